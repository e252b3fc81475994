package com.facebook.internal;

import com.jaltarex.magicfluid.livefluid.BaseApplication;

public final class r_2 {
    public static BaseApplication m() {
        return BaseApplication.instance;
    }
}
