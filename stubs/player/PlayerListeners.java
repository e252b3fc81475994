// Stand-in for ExoPlayer's listener set: listeners added here hear the served player, and sendEvent
// tells each of them one event.
package player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerListeners {
    private final Player player;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();

    PlayerListeners(Player player) {
        this.player = player;
    }

    public void add(Player.Listener listener) {
        listeners.add(listener);
        player.addListener(listener);
    }

    public void sendEvent(int eventFlag, ListenerSet.Event<Player.Listener> event) {
        // eventFlag is ignored, unlike ExoPlayer's ListenerSet, which passes it on in the onEvents
        // flags.
        for (Player.Listener listener : listeners) event.invoke(listener);
    }
}
