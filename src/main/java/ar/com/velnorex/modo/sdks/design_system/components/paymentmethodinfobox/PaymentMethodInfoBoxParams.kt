/*
 * Holds the three colors that one variant assigns to the info box.
 */
package ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox

import androidx.compose.ui.graphics.Color

data class PaymentMethodInfoBoxParams(
    val titleColor: Color,
    val detailColor: Color,
    val strokeColor: Color
)
