/*
 * Holds an amount, currency and enabled flag so AmountSection can be called again with a supplied
 * Composer.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Lambda class for AmountSection composable.
 */
class AmountSectionLambda(
    val amount: String,
    val currency: String,
    val enabled: Boolean,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, c: Int) {
        // The flags get bit 0 set first, so a captured 0 is passed as 1.
        AmountSection(
            amount, currency, enabled,
            composer, updateChangedFlags(changedFlags or 0x1)
        )
    }
}
