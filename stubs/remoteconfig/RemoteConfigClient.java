// Stand-in for the Firebase Remote Config client. Fetches read the values kept on this machine in the
// shared preferences file "remote_config_server" (a key there overrides its default); everything runs
// on the calling thread.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import configdata.ConfigCache;
import configdata.FetchHandler;
import configdata.ValueReader;
import execution.ImmediateExecutor;

public final class RemoteConfigClient {
    public final Context context;
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final FetchHandler fetchHandler;
    public final ValueReader valueReader;

    RemoteConfigClient(Context context) {
        this.context = context;
        fetchHandler = new FetchHandler(context, executor);
        valueReader = new ValueReader(new ConfigCache(), defaultsCache, executor);
    }
}
