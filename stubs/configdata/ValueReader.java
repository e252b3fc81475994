// Stand-in for Remote Config's value getter: the active and default snapshots and the listeners told
// of each active value read.
package configdata;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ValueReader {
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;
    public final Set<BiConsumer<String, ConfigSnapshot>> listeners = new HashSet<>();
    public final Executor executor;

    public ValueReader(ConfigCache activeCache, ConfigCache defaultsCache, Executor executor) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }
}
