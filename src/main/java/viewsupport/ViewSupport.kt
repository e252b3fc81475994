/*
 * JvmName makes these ViewSupport statics; each forwards to the utils.ViewExtensions call with its
 * arguments unchanged.
 */
@file:JvmName("ViewSupport")

package viewsupport

import android.view.View
import com.google.android.exoplayer2.util.Assertions
import utils.click
import utils.clickWithDelay
import utils.visible

/** utils.ViewExtensions under the names the settings and splash screens use. */
fun setOnClick(view: View, action: () -> Any?) = click(view, action)

/**
 * delay is the debounce interval.
 */
fun setOnSingleClick(view: View, delay: Long, action: () -> Any?, flags: Int) = clickWithDelay(view, delay, action, flags)

fun makeVisible(view: View) = visible(view)

/**
 * Fails with IllegalStateException when expression is false.
 */
fun checkState(expression: Boolean) = Assertions.checkState(expression)
