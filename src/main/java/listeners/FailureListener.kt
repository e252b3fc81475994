/*
 * Logs a failed remote-config fetch and does nothing else.
 */
package listeners

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** 7: the splash's remote-config fetch failed; its complete listener goes on with the defaults. */
class FailureListener(private val activity: Activity, private val case: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Logging at error level under the splash_flow tag is the only effect; nothing is retried.
        Log.e("splash_flow", "fetchRemoteConfig failed", e)
    }
}
