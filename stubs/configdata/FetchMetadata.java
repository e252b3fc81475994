// Stand-in for Remote Config's stored fetch settings.
package configdata;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
