/*
 * Forwards the first-time-use modal from the navigation argument to the fragment's scratch-and-win
 * bottom sheet handler.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg

internal class ScratchAndWinLauncher(private val fragment: PaymentSuccessFragment, private val navArg: ScratchAndWinNavArg) {
    fun launchScratchAndWin() {
        fragment.handleScratchAndWinBottomSheet(navArg.ftuModal)
    }
}
