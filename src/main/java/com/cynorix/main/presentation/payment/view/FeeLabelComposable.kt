/*
 * Re-runs the FeeLabel composable with the installments, fee text and theme provider it captured.
 * The incoming changed argument is ignored, and the stored flags are passed on with their lowest
 * bit set.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.installments.Installments

internal class FeeLabelComposable(private val installments: Installments, private val feeText: String, private val themeProvider: ThemeProvider?, private val changedFlags: Int) : (
    Composer,
    Int
) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FeeLabel(
            installments,
            feeText,
            themeProvider,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )
    }
}
