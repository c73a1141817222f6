package com.cynorix.main.presentation.components.installments

/**
 * Data class to hold all text and configuration parameters for the RadioButtonFee.
 */
data class RadioButtonFeeModel(
    val installmentValue: String,
    val installmentCount: String,
    val description: String? = null,
    val finalAmount: String? = null,
    val subtitle: String? = null,
    val showTagRewards: Boolean,
    val isBNPLPayment: Boolean = false,
    val lines: LineCount = LineCount.TWO,
    val accessibilityLabel: String
)
