/*
 * An ActivityEventHandler under another name; case picks its behaviour exactly as there.
 */
package appcallbacks

import android.app.Activity
import handlers.ActivityEventHandler

class ActivityCallback(activity: Activity, case: Int) : ActivityEventHandler(activity, case)
