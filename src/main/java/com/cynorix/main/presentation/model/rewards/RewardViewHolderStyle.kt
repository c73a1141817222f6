/*
 * Bundles text colors and font family names for title, subtitle and amount, all required.
 */
package com.cynorix.main.presentation.model.rewards

data class RewardViewHolderStyle(
    val titleColor: Int,
    val titleFontFamily: String,
    val subtitleColor: Int,
    val subtitleFontFamily: String,
    val amountTextColor: Int,
    val amountBackgroundColor: Int
)
