// Stand-in for ExoPlayer's audio focus manager: this app never asks for audio focus (the intro plays
// muted), so playback follows playWhenReady alone.
package player;

public final class AudioFocus {
    public static final int DO_NOT_PLAY = -1;
    public static final int PLAY_WHEN_READY = 1;
    public float volumeMultiplier = 1.0f;

    public int updateFocus(int playbackState, boolean playWhenReady) {
        return playWhenReady ? PLAY_WHEN_READY : DO_NOT_PLAY;
    }
}
