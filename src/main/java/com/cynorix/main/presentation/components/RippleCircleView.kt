/*
 * Plain Android view that fills an antialiased circle and starts invisible.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.cynorix.main.R
import kotlin.math.min

class RippleCircleView(context: Context?) : View(context) {
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        context?.let {
            // With a null context the paint keeps its default color.
            color = ContextCompat.getColor(it, R.color.rippelColor)
        }
    }

    init {
        visibility = INVISIBLE
    }


    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side and the center is (radius, radius), so a 200x100
        // view draws radius 50 at (50,50).
        val radius = min(width, height) / 2f
        canvas.drawCircle(radius, radius, radius, paint)
    }
}
