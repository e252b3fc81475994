// Stand-in for Remote Config's fetch: the "server" is the shared preferences file
// "remote_config_server" on this machine; every key there is a published value.
package configdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FetchHandler {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor;
    private final SharedPreferences server;

    public FetchHandler(Context context, Executor executor) {
        this.executor = executor;
        metadata = new FetchMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        server = context.getSharedPreferences("remote_config_server", Context.MODE_PRIVATE);
    }

    /** The cached snapshot while younger than the interval, else a new one from the server. */
    public Task<ConfigSnapshot> fetch(ConfigSnapshot cached, long minimumIntervalSeconds) throws JSONException {
        if (cached != null && cached.fetchTime.getTime() + minimumIntervalSeconds * 1000L > System.currentTimeMillis()) {
            return Tasks.forResult(cached);
        }
        JSONObject values = new JSONObject();
        for (Map.Entry<String, ?> entry : server.getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Unlike Remote Config, there is no throttling, backoff or network failure here: every
        // expired fetch succeeds.
        return fetchedCache.put(new ConfigSnapshot(values, new Date(), new JSONArray(), new JSONObject(), 0L, new JSONArray()));
    }
}
