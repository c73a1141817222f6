/*
 * Holds the optional image URL, action text, value text and colors for one loyalty tag, with only
 * the background color required.
 */
package com.cynorix.main.presentation.components

import androidx.compose.ui.graphics.Color

data class LoyaltyTagUiModel(
    val url: String?,
    val action: String?,
    val value: String?,
    val bgColor: Color,
    val actionColor: Color?,
    val valueColor: Color?
)
