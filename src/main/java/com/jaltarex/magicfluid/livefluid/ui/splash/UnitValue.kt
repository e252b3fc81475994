package com.jaltarex.magicfluid.livefluid.ui.splash

/** kotlin.Unit under the name the splash uses. */
object UnitValue
