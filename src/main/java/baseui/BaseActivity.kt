package baseui

import androidx.viewbinding.ViewBinding

/** base.BaseActivity under the name the settings and splash screens use. */
abstract class BaseActivity : base.BaseActivity<ViewBinding>()
