/*
 * Process-wide switches: one flag changed at run time and one constant fixed at compile time.
 */
package config

object DebugFlags {
    /** Set once the notification permission has been asked for in this process. */
    var notificationAsked = false

    /** Debug builds offer the rate and overlay dialogs on every resume; this build is not one. */
    const val isEnabled = false
}
