// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the one member the
// bindings call.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    /** The view with that id under rootView, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // androidx searches only rootView's children; this stub can return rootView itself.
        return rootView.findViewById(id);
    }
}
