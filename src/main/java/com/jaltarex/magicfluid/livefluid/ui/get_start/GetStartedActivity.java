/*
 * Drives the get-started screen. On creation it starts a lazily built ScreenHelper, schedules a
 * delayed task on the main thread, subscribes to application-wide events with this activity as
 * owner, and wires the apply row to a click action. onBack is empty, so back presses do nothing
 * here.
 */
package com.jaltarex.magicfluid.livefluid.ui.get_start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;
import base.EventObserver;

import com.jaltarex.magicfluid.livefluid.BaseApplication;

import common.ActivityRunnable;

import databinding.ActivityGetStartedBinding;

import getstarted.GetStartedAction;

import handlers.ActivityEventHandler;

import helpers.ScreenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import utils.ViewExtensions;

public final class GetStartedActivity extends BaseActivity {
    public final Lazy lazyHelper = LazyKt.lazy(new GetStartedAction(this, 0));

    public final static int defaultMode = 0;

    @Override
    public ViewBinding inflateViewBinding(LayoutInflater layoutInflater) {
        return ActivityGetStartedBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getValue runs the GetStartedAction initializer; later reads return the same
        // cached helper.
        ScreenHelper screenHelper = (ScreenHelper) lazyHelper.getValue();
        screenHelper.start();

        // The task runs 2500 milliseconds after onCreate, on the main looper, so it may touch
        // views.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 26), 2500L);

        BaseApplication application = BaseApplication.instance;
        ActivityEventHandler eventHandler = new ActivityEventHandler(this, 4);
        application.events.observe(this, new EventObserver(2, eventHandler));

        RelativeLayout rlApply = ((ActivityGetStartedBinding) getBinding()).rlApply;
        // Throws before any listener is attached if the binding has no rlApply view.
        Intrinsics.checkNotNullExpressionValue(rlApply, "rlApply");
        ViewExtensions.clickWithDelay(rlApply, 0L, new GetStartedAction(this, 2), 7);
    }

    @Override
    public void onBack() {
    }

}
