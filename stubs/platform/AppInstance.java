// Stand-in for the Firebase app under its other name: the one instance, set up by the application.
package platform;

import android.content.Context;

public final class AppInstance extends appcore.AppInstance {
    private static AppInstance instance;

    private AppInstance(Context context) {
        super(context);
    }

    /** Sets up the instance for this application, replacing any earlier one. */
    public static synchronized void initializeApp(Context context) {
        // FirebaseApp.initializeApp keeps an existing default app; this stub replaces it.
        instance = new AppInstance(context);
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) throw new IllegalStateException("The app instance is not initialized");
        return instance;
    }
}
