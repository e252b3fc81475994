package com.facebook.internal;

import android.view.View;

public final class i_2 {
    /** The child of root with that id, or null. */
    public static View j(int id, View root) {
        return root.findViewById(id);
    }
}
