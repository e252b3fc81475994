// Stand-in for ExoPlayer's Util.constrainValue under the name the splash uses.
package numbers;

import com.google.android.exoplayer2.util.Util;

public final class NumberUtil {
    public static float constrain(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }
}
