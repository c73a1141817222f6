/*
 * Opens the loan bottom sheet through the navigation callbacks only when the state currently in
 * effect sets showLoanBottomSheet.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.State

class LoanBottomSheetEffect(
    val callbacks: NavigationCallbacks,
    val state: State<InstallmentsSelectorState>,
) {
    suspend operator fun invoke() {
        if (state.value.showLoanBottomSheet) {
            callbacks.openLoanBottomSheet()
        }
    }
}
