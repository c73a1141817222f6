package ar.com.velnorex.modo.sdks.design_system.components.marchantcard

import androidx.annotation.DrawableRes

/**
 * This object is defined to help create generic CTAs with a common
 * interface.
 *
 * @param icon Icon for the CTA.
 * @param onClick Action to be triggered when the button is clicked.
 */
data class CTA(
    @DrawableRes val icon: Int,
    val onClick: (() -> Unit)?
)
