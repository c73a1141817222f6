/*
 * Holds one touch sample per pointer: its index in the event, its coordinates and an action code,
 * with a toString assembled from decoded pieces. fromMotionEvent flattens a MotionEvent batch into
 * a list ordered oldest first: all historical samples, then the current one, each listing pointers
 * by index.
 */
package com.obtalia.tools

import android.view.MotionEvent

import app.strings.StringDecoder

/**
 * pointerIndex is the position within its own event, not the pointer id, so the same index may
 * name a different finger in another event.
 */
data class ScratchPathPoint constructor (val pointerIndex: Int, val x: Float, val y: Float, val action: Int){

    override fun toString(): String {
        return StringDecoder.decode("GRLt") + pointerIndex +
                StringDecoder.decode("GRLG") + x +
                StringDecoder.decode("GRLT") + y +
                StringDecoder.decode("GRLu") + action +
                StringDecoder.decode("GRLZ")
    }

    companion object{
        // Expands a touch event into one point per pointer, historical samples first.
        fun fromMotionEvent(event: MotionEvent): List<ScratchPathPoint>{
            val history = event.historySize
            val pointerCount = event.pointerCount

            // Sized exactly: history 3 and 2 pointers give 3*2+2 = 8 slots, matching the points
            // added.
            val groupedPoints =
                ArrayList<ScratchPathPoint>(history * pointerCount + pointerCount)
            // Historical points are always tagged ACTION_MOVE.
            for (i in 0 until history) {
                var pointerIndex = 0
                while (pointerIndex < pointerCount) {
                    groupedPoints.add(
                        ScratchPathPoint(
                            pointerIndex = pointerIndex,
                            x = event.getHistoricalX(pointerIndex, i),
                            y = event.getHistoricalY(pointerIndex, i),
                            action = MotionEvent.ACTION_MOVE
                        )
                    )
                    pointerIndex += 1
                }
            }
            var pointerIndex = 0
            while (pointerIndex < pointerCount) {
                // The current samples take actionMasked, which drops the pointer-index bits, so
                // every pointer in this group gets the same action.
                groupedPoints.add(
                    ScratchPathPoint(
                        pointerIndex = pointerIndex,
                        x = event.getX(pointerIndex),
                        y = event.getY(pointerIndex),
                        action = event.actionMasked
                    )
                )
                pointerIndex += 1
            }
            return groupedPoints
        }
    }
}
