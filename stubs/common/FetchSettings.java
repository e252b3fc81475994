// Stand-in for Remote Config's settings and their builder.
package common;

import configdata.FetchHandler;

public final class FetchSettings {
    public long minimumFetchInterval = FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;

    public FetchSettings() {
    }

    public FetchSettings(FetchSettings builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }
}
