package com.cynorix.main.presentation.payment.view

/**
 * Called by the cashout bottom sheet when the scan button is pressed, after the sheet has been
 * dismissed.
 */
interface CashoutBottomSheetDialogFragmentRestartFlowCallback {
    fun restartFlow()
}
