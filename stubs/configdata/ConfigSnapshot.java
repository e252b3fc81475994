// Stand-in for Remote Config's container of values: the values and when they were fetched.
package configdata;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);
    public final JSONObject values;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject values, Date fetchTime, JSONArray experiments, JSONObject personalization,
            long templateVersion, JSONArray rollouts) throws JSONException {
        // Experiments, personalization, template version and rollouts are dropped, unlike in
        // Remote Config's container.
        this.values = new JSONObject(values.toString());
        this.fetchTime = fetchTime;
    }
}
