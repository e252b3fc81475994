@file:JvmName("RuntimeSupport")

package runtimesupport

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kotlin's own checks and launch, under the names the settings and splash screens use. */
fun checkNotNullValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun throwUninitialized(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)

fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, flags: Int) =
    scope.launch(context, block = block)
