/*
 * JvmName exposes these helpers to Java as ViewExtensions statics; each one wraps a single call,
 * and openActivity starts a screen.
 */
@file:JvmName("ViewExtensions")

package utils

import android.app.Activity
import android.content.Intent
import android.view.View
import extensions.setClick
import extensions.setDebouncedClick
import extensions.setVisibleIf

/** The view helpers of package extensions, as statics for the Java screens; flags is unused. */
fun clickWithDelay(view: View, delay: Long, action: () -> Any?, flags: Int) = view.setDebouncedClick(delay) { action() }

/**
 * The action's result is dropped.
 */
fun click(view: View, action: () -> Any?) = view.setClick { action() }

/**
 * Starts target with an explicit intent; when finish is true, the caller is finished straight
 * after, as goNext does.
 */
fun openActivity(activity: Activity, target: Class<*>, finish: Boolean) {
    activity.startActivity(Intent(activity, target))
    if (finish) activity.finish()
}

fun gone(view: View) = view.setVisibleIf(false)

fun visible(view: View) = view.setVisibleIf(true)

/**
 * False hides the view through setVisibleIf.
 */
fun visibleIf(view: View, visible: Boolean) = view.setVisibleIf(visible)
