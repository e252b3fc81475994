package langsupport

/** kotlin.Lazy under the name the settings screen uses. */
interface LazyValue<out T> : Lazy<T>
