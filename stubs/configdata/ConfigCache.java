// Stand-in for Remote Config's snapshot caches, held in memory.
package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized ConfigSnapshot peek() {
        return snapshot;
    }

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    /**
     * Completes at once, without the real cache's file read.
     */
    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(peek());
    }
}
