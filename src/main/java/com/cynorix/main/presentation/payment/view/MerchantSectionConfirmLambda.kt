/*
 * Re-runs MerchantSectionConfirm with the index, merchant name and loyalty acceptance it captured.
 * The incoming changed argument is ignored, and the stored flags are passed on with their lowest
 * bit set.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel

internal class MerchantSectionConfirmLambda(private val index: Int, private val merchantName: String, private val loyaltyAcceptance: LoyaltyAcceptanceModel, private val changedFlags: Int) : (
    Composer,
    Int
) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MerchantSectionConfirm(
            index,
            merchantName,
            loyaltyAcceptance,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )
    }
}
