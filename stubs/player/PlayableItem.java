// Stand-in for ExoPlayer's MediaItem under the name the splash uses.
package player;

import com.google.android.exoplayer2.MediaItem;

public final class PlayableItem {
    public final MediaItem mediaItem;

    PlayableItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
