package baseui

import bindingbase.BindingRoot

/** base.BaseActivity under the name the settings and splash screens use. */
abstract class BaseActivity : base.BaseActivity<BindingRoot>()
