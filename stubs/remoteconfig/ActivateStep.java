// Stand-in for Remote Config's activate(): the fetched values become the active ones when newer.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigCache;
import configdata.ConfigSnapshot;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfigClient client;

    public ActivateStep(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        ConfigSnapshot fetched = client.fetchHandler.fetchedCache.peek();
        ConfigCache activeCache = client.valueReader.activeCache;
        ConfigSnapshot active = activeCache.peek();
        // Remote Config activates on any fetch time that differs from the active one; this stub
        // needs a strictly later one.
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Tasks.forResult(false);
        }
        activeCache.put(fetched);
        return Tasks.forResult(true);
    }
}
