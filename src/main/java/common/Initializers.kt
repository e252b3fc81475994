/*
 * Supplies a factory that makes a fresh, empty LanguageAdapter on each call.
 */
package common

import adapter.LanguageAdapter

object Initializers {
    @JvmField val ADAPTER_FACTORY: () -> LanguageAdapter = { LanguageAdapter() }
}
