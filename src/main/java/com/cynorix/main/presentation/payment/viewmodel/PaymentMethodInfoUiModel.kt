/*
 * Carries the payment method's image, title resource, and visible and spoken descriptions.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.annotation.StringRes

internal data class PaymentMethodInfoUiModel(
    val imageUrl: String,
    @StringRes val titleRes: Int,
    val description: String,
    val accessibilityDescription: String
)
