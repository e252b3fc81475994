// Stand-in for the Firebase app (FirebaseApp), whose Remote Config is not served here: it hands out
// the remote-config stand-in, which keeps its values on this machine.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigRegistry;

public class AppInstance {
    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    protected AppInstance(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppInstance getInstance() {
        return platform.AppInstance.getInstance();
    }

    /** This app is never deleted, so there is nothing to refuse. */
    public void ensureNotDeleted() {
    }

    public synchronized <T> T get(Class<T> type) {
        // FirebaseApp serves every registered component; this stub serves only
        // RemoteConfigRegistry and throws for any other type.
        if (type != RemoteConfigRegistry.class) throw new IllegalArgumentException("No component " + type);
        return type.cast(components.computeIfAbsent(type, t -> new RemoteConfigRegistry(context)));
    }
}
