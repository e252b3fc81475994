// Stand-in for Remote Config's call of one listener with the key read and its snapshot.
package common;

import com.google.android.gms.common.util.BiConsumer;

import configdata.ConfigSnapshot;

public final class ListenerTask implements Runnable {
    private final BiConsumer<String, ConfigSnapshot> listener;
    private final String key;
    private final ConfigSnapshot snapshot;

    public ListenerTask(int kind, BiConsumer<String, ConfigSnapshot> listener, String key, ConfigSnapshot snapshot) {
        this.listener = listener;
        this.key = key;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        listener.accept(key, snapshot);
    }
}
