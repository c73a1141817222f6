/*
 * Composable wrapper that passes visibility, amount data and theme unchanged to RewardSection,
 * adding no state of its own.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Re-invokes the reward section on recomposition. */
@Composable
private fun RewardSectionLambda(
    isVisible: Boolean,
    amountData: AmountSectionData,
    themeProvider: ThemeProvider
) {
    RewardSection(
        isVisible,
        amountData,
        themeProvider
    )
}
