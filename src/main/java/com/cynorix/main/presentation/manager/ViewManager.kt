/*
 * Picks Android resource ids and image keys for screen states. getDrawableByError reads the shared
 * screenBackgroundColor and asks ColorUtils whether it is dark, then maps a string indicator to a
 * dark or light resource. getErrorImageResourceByOperationError maps operation error codes to
 * ErrorResources values. processCardIssuer sizes and plays a Lottie animation for one issuer. Set
 * screenBackgroundColor before resolving resources, because the object keeps it between calls.
 */
package com.cynorix.main.presentation.manager

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import app.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.cynorix.main.R
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.utils.ColorUtils
import com.cynorix.main.utils.DimensionUtils

internal object ViewManager {
    @JvmField internal val CARD_ERROR = StringDecoder.decode("GsNt")
    @JvmField internal val CHEVRON_ERROR = StringDecoder.decode("GsNG")
    @JvmField internal val CONFETTI = StringDecoder.decode("GsNT")
    @JvmField internal val LOADER = StringDecoder.decode("GsNu")
    @JvmField internal val LOTTIE_PRISMA_V1 = StringDecoder.decode("GsNZ")
    @JvmField internal val PENDING = StringDecoder.decode("GsNm")
    @JvmField internal val SCRATCH_AND_WIN_BOTTOM_SHEET = StringDecoder.decode("GsNj")
    @JvmField internal val SCRATCH_AND_WIN_HAND = StringDecoder.decode("GsNE")
    @JvmField internal val VTS = StringDecoder.decode("GsND")
    @JvmField internal val WARNING_CLOSE = StringDecoder.decode("GsNM")
    /**
     * Every caller of this singleton shares this value, and changing it switches the resources
     * later calls return.
     */
    var screenBackgroundColor: Int = Color.WHITE

    fun getDrawableByError(viewIndicator: String): Int {
        val isDarkScreen = ColorUtils.isDarkColor(screenBackgroundColor)
        // Keys are decoded on each call and matched by string equality, so an indicator must equal
        // the decoded text exactly.
        val sheetDrawableKey = StringDecoder.decode("GsNY")
        val closeDrawableKey = StringDecoder.decode("GsNz")
        val prismaDrawableKey = StringDecoder.decode("GsNC")
        val chevronDrawableKey = StringDecoder.decode("GsNR")
        val handDrawableKey = StringDecoder.decode("GsN0")
        val confettiDrawableKey = StringDecoder.decode("GsNs")

        // Unknown indicators fall back to the loader animation
        val modoEmbebedDrawables = if (isDarkScreen) {
            // The branches mix R.drawable and R.raw ids in one Int. For example, the prisma key
            // gives a raw animation while the sheet key gives a drawable, so the caller must know
            // which loader to use.
            when (viewIndicator) {
                sheetDrawableKey -> R.drawable.ic_scratch_and_win_sheet_white
                closeDrawableKey -> R.drawable.ic_warning_close_white
                prismaDrawableKey -> R.raw.prisma_v1_dark
                chevronDrawableKey -> R.drawable.ic_chevron_error_white
                handDrawableKey -> R.raw.raspa_gana_mano_blanca
                confettiDrawableKey -> R.drawable.ic_confetti_white
                else -> R.raw.m_loader_modo_dark
            }
        } else {
            when (viewIndicator) {
                sheetDrawableKey -> R.drawable.ic_scratch_and_win_sheet
                closeDrawableKey -> R.drawable.ic_warning_close
                prismaDrawableKey -> R.raw.payment_prisma_v1
                chevronDrawableKey -> R.drawable.ic_chevron_error
                handDrawableKey -> R.raw.raspa_gana_mano
                confettiDrawableKey -> R.drawable.ic_confetti
                else -> R.raw.m_loader_modo
            }
        }

        return modoEmbebedDrawables
    }

    /**
     * Two codes share CARD_ERROR, and any unmatched code returns a fallback decoded string, never
     * null.
     */
    fun getErrorImageResourceByOperationError(operationError: String): String {
        return when (operationError) {
            StringDecoder.decode("GsNS"), StringDecoder.decode("GsNI") -> {
                ErrorResources.CARD_ERROR.value
            }
            StringDecoder.decode("GsNr") -> {
                ErrorResources.MERCHANT_ERROR.value
            }
            StringDecoder.decode("GsNv") -> {
                ErrorResources.CX_ALERT.value
            }
            else -> {
                StringDecoder.decode("GsNo")
            }
        }
    }

    /**
     * Returns true only for the exact lowercase "visa"; any other issuer returns false and leaves
     * the view unchanged.
     */
    fun LottieAnimationView.processCardIssuer(cardIssuer: String) =
        when (cardIssuer) {
            "visa" -> {
                val animationResId = R.raw.visa_token_lottie

                setAnimation(animationResId)

                val desiredWidth = DimensionUtils.dpToPx(180).toInt()

                val layoutParams = layoutParams

                // If the params are null or not MarginLayoutParams, the size step is skipped, but
                // the animation is still set and played and true is returned.
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams

                marginParams?.let {
                    it.width = desiredWidth

                    // Integer division makes the height half the width, rounded down: a width of
                    // 361 px gives a height of 180 px.
                    it.height = desiredWidth / 2
                }

                scaleType = ImageView.ScaleType.FIT_CENTER

                // Editing the params object in place does not trigger a layout pass, so this call
                // applies the new size.
                requestLayout()

                playAnimation()

                true
            }
            else -> {
                false
            }
        }

}
