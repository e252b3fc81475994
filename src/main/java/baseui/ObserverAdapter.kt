/*
 * An EventObserver under another name, with the same kind and handler.
 */
package baseui

import base.EventObserver

class ObserverAdapter(kind: Int, handler: (Any?) -> Unit) : EventObserver(kind, handler)
