package bindingbase

import androidx.viewbinding.ViewBinding

/** ViewBinding under the name the settings and splash screens use. */
interface BindingRoot : ViewBinding
