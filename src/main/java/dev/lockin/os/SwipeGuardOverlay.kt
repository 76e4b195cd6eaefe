package dev.lockin.os

import android.content.Context

// Stand-in, not the app's code: the swipe guard is an overlay window over other apps while a real
// alarm rings, a device feature not drawn here. It only keeps whether the guard is up.
object SwipeGuardOverlay {
    var shown = false
        private set

    fun show(context: Context) { shown = true }

    fun hide(context: Context) { shown = false }
}
