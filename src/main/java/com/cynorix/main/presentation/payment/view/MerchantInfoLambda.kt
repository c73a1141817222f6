/*
 * Captures a theme provider plus merchant name and detail. Each composable invoke renders
 * MerchantInfo with exactly those values, and nothing is recomputed between calls.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class MerchantInfoLambda(
    private val themeProvider: ThemeProvider,
    private val merchantName: String,
    private val merchantDetail: String,
) {
    @Composable
    operator fun invoke() {
        MerchantInfo(
            themeProvider = themeProvider,
            merchantName = merchantName,
            merchantDetail = merchantDetail,
        )
    }
}
