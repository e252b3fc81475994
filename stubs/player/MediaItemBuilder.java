// Stand-in for ExoPlayer's MediaItem.Builder under the name the splash uses.
package player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class MediaItemBuilder {
    public Uri uri;

    public PlayableItem build() {
        return new PlayableItem(new MediaItem.Builder().setUri(uri).build());
    }
}
