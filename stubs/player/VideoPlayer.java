// Stand-in for ExoPlayer's player internals under the names the splash uses: a Player that hands
// everything on to the served ExoPlayer 2.19.1.
package player;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Renderer;

public final class VideoPlayer extends ForwardingPlayer {
    private final ExoPlayer player;
    public final PlayerListeners listeners;
    public final AudioFocus audioFocus = new AudioFocus();
    public float volume = 1.0f;

    public VideoPlayer(PlayerBuilder builder) {
        this(new ExoPlayer.Builder(builder.context).build());
    }

    private VideoPlayer(ExoPlayer player) {
        super(player);
        this.player = player;
        listeners = new PlayerListeners(player);
    }

    public void verifyThread() {
        if (Looper.myLooper() != player.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        // Only an audio volume message has any effect here; ExoPlayer sends any message to the
        // renderers of that track type.
        if (trackType == C.TRACK_TYPE_AUDIO && messageType == Renderer.MSG_SET_VOLUME) {
            player.setVolume((Float) payload);
        }
    }

    public void setMediaItem(PlayableItem item) {
        player.setMediaItem(item.mediaItem);
    }

    public void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady && playerCommand != AudioFocus.DO_NOT_PLAY);
    }
}
