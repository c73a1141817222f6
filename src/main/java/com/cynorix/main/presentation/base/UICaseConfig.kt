/*
 * Picks animation resources and a colour based on the easterEgg flag. null and false both give the
 * default resource, and only true gives the alternative one.
 */
package com.cynorix.main.presentation.base

import android.graphics.Color
import com.cynorix.main.R
import app.strings.StringDecoder

class UICaseConfig {

    companion object {

        @JvmStatic
        fun getLoaderAnimation(easterEgg: Boolean?): Int {
            return when (easterEgg) {
                null -> R.raw.loading_lottie
                true -> R.raw.modo_hincha_pelota
                false -> R.raw.loading_lottie
            }
        }

        @JvmStatic
        fun getLoopedLottie(easterEgg: Boolean?): Int {
            return when (easterEgg) {
                null -> R.raw.looped_lottie
                true -> R.raw.modo_hincha_looped_lottie
                false -> R.raw.looped_lottie
            }
        }

        @JvmStatic
        fun getBaseScaleFourth(easterEgg: Boolean?,baseScaleFourthColor: Int):Int{
            return when (easterEgg) {
                null -> baseScaleFourthColor
                true -> Color.parseColor(StringDecoder.decode("Gssm"))
                false -> baseScaleFourthColor
            }
        }

        @JvmStatic
        fun getSwipeLottie(easterEgg: Boolean?): Int {
            return when (easterEgg) {
                null -> R.raw.swipe_lottie
                true -> R.raw.modo_hincha_swipe_lottie
                false -> R.raw.swipe_lottie
            }
        }
    }
}
