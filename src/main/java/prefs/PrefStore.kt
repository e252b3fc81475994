/*
 * A static entry to PrefsHelper.put.
 */
package prefs

import utils.PrefsHelper

object PrefStore {
    /**
     * Lets Java call PrefStore.put without INSTANCE.
     */
    @JvmStatic
    fun put(value: Any, key: String) = PrefsHelper.put(value, key)
}
