/*
 * Adapts a plain function to a LiveData Observer, passing every value, null included, straight
 * through.
 */
package base

import androidx.lifecycle.Observer

/** Hands each application event to the handler; kind only tells the call sites apart. */
open class EventObserver(kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}
