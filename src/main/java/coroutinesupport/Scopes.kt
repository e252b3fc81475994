package coroutinesupport

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers

object Scopes {
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
}

object WorkDispatchers {
    @JvmField val io = Dispatchers.IO
}
