// Stand-in for ExoPlayer's volume-changed event: tells a listener the new volume.
package player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VolumeEvent implements ListenerSet.Event<Player.Listener> {
    private final float volume;

    public VolumeEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onVolumeChanged(volume);
    }
}
