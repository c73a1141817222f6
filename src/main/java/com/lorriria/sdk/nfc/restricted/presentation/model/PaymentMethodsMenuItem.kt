/*
 * Menu entry built from resource ids and a click callback; font color and size default to null.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

data class PaymentMethodsMenuItem(
    val titleResId: Int,
    val iconResId: Int,
    val fontColor: Int? = null,
    val fontSize: Float? = null,
    val onClickAction: () -> Unit
)
