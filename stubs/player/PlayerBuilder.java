// Stand-in for ExoPlayer's builder under the name the splash uses; VideoPlayer builds the served
// ExoPlayer 2.19.1 from it.
package player;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    /**
     * Nothing checks or sets this flag; ExoPlayer.Builder refuses a second build.
     */
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
