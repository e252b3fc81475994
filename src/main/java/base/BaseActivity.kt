/*
 * Gives each screen a view binding and one back handler. onCreate inflates the subclass's binding,
 * makes its root the content view, and routes every back press or gesture to onBack, which
 * finishes the screen by default. The other open methods are hooks that do nothing or return true
 * unless overridden.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<B : ViewBinding> : FragmentActivity() {
    /**
     * lateinit, so it must not be read before super.onCreate has run.
     */
    lateinit var binding: B
        private set

    abstract fun inflateViewBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        // The callback is tied to this activity's lifecycle and stays enabled while the activity
        // is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }

    open fun onBack() = finish()

    open fun actionInterNet(isNet: Boolean) {}

    open fun isShowActionNoInternet() = true

    open fun canShowOpenAd() = true
}
