package com.facebook.internal;

import android.content.Context;

import utils.NetworkKt;

public final class m0_2 {
    /** Whether the device has a connected network. */
    public static boolean I(Context context) {
        return NetworkKt.isNetworkAvailable(context);
    }
}
