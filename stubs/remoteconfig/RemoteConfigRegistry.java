// Stand-in for Firebase Remote Config's component registry (firebase-config is not served here).
package remoteconfig;

import android.content.Context;

public final class RemoteConfigRegistry {
    private final Context context;
    private RemoteConfigClient client;

    public RemoteConfigRegistry(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getDefault() {
        if (client == null) client = new RemoteConfigClient(context);
        return client;
    }
}
