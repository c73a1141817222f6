/*
 * Shows or hides an activity's system bars through the AndroidX insets controller, and pairs each
 * change with whether the decor view fits system windows.
 */
package com.cynorix.main.utils

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemUIHelper {
    fun showSystemUI(activity: Activity, view: View) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        val controller = WindowInsetsControllerCompat(activity.window, view)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    fun hideSystemUI(activity: Activity, view: View) {
        // Passing false lets content draw edge to edge behind the hidden bars instead of keeping
        // insets for them.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val controller = WindowInsetsControllerCompat(activity.window, view)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // While the bars are hidden, a swipe from the edge shows them briefly, and they then hide
        // again by themselves.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun hideStatusBar(activity: Activity, view: View) {
        // Unlike hideSystemUI, the layout still fits system windows here, so only the status bar
        // hides and the content keeps its insets.
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        val controller = WindowInsetsControllerCompat(activity.window, view)
        controller.hide(WindowInsetsCompat.Type.statusBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
