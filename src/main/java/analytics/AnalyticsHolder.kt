/*
 * Holds the process-wide analytics instance, which is null until assigned, and a bare object to
 * synchronize on while assigning it.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The shared analytics instance, created on first use under lock. */
object AnalyticsHolder {
    @JvmField var instance: FirebaseAnalytics? = null
    @JvmField val lock = Any()
}
