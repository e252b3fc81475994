// Stand-in for Remote Config's setConfigSettingsAsync: stores the minimum fetch interval.
package settingstasks;

import java.util.concurrent.Callable;

import common.FetchSettings;
import remoteconfig.RemoteConfigClient;

public final class ApplySettingsCall implements Callable<Void> {
    private final RemoteConfigClient client;
    private final FetchSettings settings;

    public ApplySettingsCall(int kind, RemoteConfigClient client, FetchSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Remote Config also stores the fetch timeout; only the interval is stored here.
        client.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
