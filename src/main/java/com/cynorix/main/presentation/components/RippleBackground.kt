/*
 * Draws a set of growing, fading circles behind its content, all driven by one shared AnimatorSet.
 * initWidget builds the circles and their animators once, when the view is created with
 * attributes. startRippleAnimation and stopRippleAnimation toggle the set, and the
 * isRippleAnimationRunning flag makes repeated calls do nothing. setThemeStyle is separate: it
 * recolors an image view found by id.
 */
package com.cynorix.main.presentation.components

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.strings.StringDecoder
import com.cynorix.main.R

class RippleBackground : RelativeLayout {

    /**
     * Set by startRippleAnimation and cleared by stopRippleAnimation. Both public methods and the
     * warm-up helper check it before touching the set.
     */
    private var isRippleAnimationRunning = false
    private var animatorSet: AnimatorSet = AnimatorSet()
    private val rippleViewList = ArrayList<RippleCircleView>()

    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWidget()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWidget()
    }

    //region PRIVATE METHODS
    private fun fakeRippleAnimation() {
        // Only acts while the set is not running. It starts the set, hides every circle, then ends
        // it at once, all before the real start in startRippleAnimation.
        if (!isRippleAnimationRunning) {
            animatorSet.start()
            for (rippleView in rippleViewList) {
                rippleView.visibility = INVISIBLE
            }
            animatorSet.end()
        }
    }

    private fun initWidget() {
        // Skipped in the layout editor, so no circles or animators exist there.
        if (isInEditMode) {
            return
        }

        val rippleRadius = resources.getDimension(R.dimen.rippleRadius)
        // Each circle is a square with sides RADIUS_SCALE times the dimension, so a 40px
        // rippleRadius gives a 100px side. All circles share these centered params.
        val rippleSize = (RADIUS_SCALE * rippleRadius).toInt()
        val layoutParams = LayoutParams(rippleSize, rippleSize)
        layoutParams.addRule(CENTER_IN_PARENT, -1)

        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        val animators = ArrayList<Animator>()

        // Each of the DEFAULT_RIPPLE_COUNT circles gets three animators. With 3 circles the set
        // holds 9, and playTogether starts them all at once.
        for (i in 0 until DEFAULT_RIPPLE_COUNT) {
            val rippleView = RippleCircleView(context)
            addView(rippleView, layoutParams)
            rippleViewList.add(rippleView)


            // Animates the property from INITIAL_XY_SCALE to FINAL_XY_SCALE, that is from 0.4 to
            // 1.0.
            val scaleXAnimator =
                ObjectAnimator.ofFloat(
                    rippleView,
                    StringDecoder.decode("Gsdc"),
                    INITIAL_XY_SCALE,
                    FINAL_XY_SCALE
                )
            animators.add(setupObjectAnimator(scaleXAnimator, i))

            val scaleYAnimator =
                ObjectAnimator.ofFloat(
                    rippleView,
                    StringDecoder.decode("GsdA"),
                    INITIAL_XY_SCALE,
                    FINAL_XY_SCALE
                )
            animators.add(setupObjectAnimator(scaleYAnimator, i))

            // Animates from fully opaque to transparent over the same period as the two scale
            // animators.
            val alphaAnimator =
                ObjectAnimator.ofFloat(
                    rippleView,
                    StringDecoder.decode("GsdB"),
                    INITIAL_ALPHA_SCALE,
                    FINAL_ALPHA_SCALE
                )
            animators.add(setupObjectAnimator(alphaAnimator, i))
        }
        animatorSet.playTogether(animators)
    }

    private fun setupObjectAnimator(
        objectAnimator: ObjectAnimator,
        position: Int
    ): ObjectAnimator {
        // Repeats forever and restarts from the start value on each cycle, so the set only stops
        // through end().
        objectAnimator.repeatCount = -1
        objectAnimator.repeatMode = ValueAnimator.RESTART
        // Spaces the circles a third of a period apart. Positions 0, 1 and 2 start after 0, 1000
        // and 2000 ms, each with a 3000 ms duration, so the rings follow one another evenly.
        objectAnimator.startDelay = (position * DURATION_TIME / 3).toLong()
        objectAnimator.duration = DURATION_TIME.toLong()
        return objectAnimator
    }
    //endregion

    //region PUBLIC METHODS
    fun setThemeStyle(
        @ColorInt offBackground: Int,
        @ColorInt offIcon: Int,
        @ColorInt onBackground: Int,
        @ColorInt onIcon: Int,
        isChecked: Boolean,
    ) {
        // Looks up the id from the window's root view, not from this layout, so the image must
        // exist somewhere in that hierarchy.
        val view = rootView.findViewById<ImageView>(R.id.flashlight_imageview)
        val background = GradientDrawable()
        // isChecked picks the on or the off pair for both the oval background and the icon tint.
        val bgColor = if (isChecked) onBackground else offBackground
        val iconColor = if (isChecked) onIcon else offIcon

        view.imageTintList = ColorStateList.valueOf(iconColor)
        background.setColor(bgColor)
        background.setStroke(bgColor, bgColor)
        background.shape = GradientDrawable.OVAL
        view.background = background
    }

    fun startRippleAnimation() {
        // Runs first, so the warm-up start and end happen before the real start below. Both check
        // the same flag, so neither acts while the set is already running.
        fakeRippleAnimation()
        if (!isRippleAnimationRunning) {
            animatorSet.start()
            for (rippleView in rippleViewList) {
                rippleView.visibility = VISIBLE
            }
            isRippleAnimationRunning = true
        }
    }

    fun stopRippleAnimation() {
        // Ends the set and clears the flag, so a later startRippleAnimation call starts it again.
        if (isRippleAnimationRunning) {
            animatorSet.end()
            isRippleAnimationRunning = false
        }
    }
    //endregion

    companion object {

        private const val DURATION_TIME = 3000
        private const val DEFAULT_RIPPLE_COUNT = 3
        private const val INITIAL_ALPHA_SCALE = 1.0f
        private const val FINAL_ALPHA_SCALE = 0.0f
        private const val INITIAL_XY_SCALE = 0.4f
        private const val FINAL_XY_SCALE = 1.0f
        private const val RADIUS_SCALE = 2.5f

    }
}
