/*
 * Turns GestureDetector callbacks into GestureHelper calls. Taps are passed on directly, and a
 * fling is classified by its dominant axis into one of four swipes.
 */
package com.cynorix.main.presentation.base

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class GestureHelperListener(
    val helper: GestureHelper
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        helper.onDoubleTap()
        return super.onDoubleTap(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        helper.onClick()
        return super.onSingleTapUp(e)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            if (e1 != null) {
                // Here x holds the vertical distance and y the horizontal one. For example, a
                // fling from (0,0) to (150,20) gives y=150 and x=20, which is horizontal; with
                // |velocityX| above 100 it calls onSwipeRight.
                val x = e2.y - e1.y
                val y = e2.x - e1.x
                if (abs(y) > abs(x)) {
                    if (abs(y) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                        if (y > 0) helper.onSwipeRight() else helper.onSwipeLeft()
                } else {
                    if (abs(x) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)
                        if (x > 0) helper.onSwipeBottom() else helper.onSwipeTop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Always reports the fling as unhandled, even after a swipe callback ran.
        return false
    }

    /**
     * Returning true claims the down event, so a touch handler that returns the detector's result
     * keeps receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent) = true

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
