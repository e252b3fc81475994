// Stand-in for Remote Config's fetch step: fetches unless the cached snapshot is young enough. The
// headers go to no server here.
package fetchsteps;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import configdata.ConfigSnapshot;
import configdata.FetchHandler;

public final class FetchStep implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    private final FetchHandler handler;
    private final long minimumIntervalSeconds;

    public FetchStep(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cached) throws Exception {
        return handler.fetch(cached.getResult(), minimumIntervalSeconds);
    }
}
