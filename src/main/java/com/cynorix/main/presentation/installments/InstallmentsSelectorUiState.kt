package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * selectedInstallment is derived from data and not stored. It is null whenever the index lies
 * outside installmentOptions, as with an empty list.
 */
data class InstallmentsSelectorUiState(
    val data: InstallmentsData = InstallmentsData(),
    val showLoanBottomSheet: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val isLoan: Boolean = false,
) {
    /**
     * A computed property to easily get the currently selected installment option.
     */
    val selectedInstallment: InstallmentOption?
        get() = data.installmentOptions.getOrNull(data.selectedInstallmentIndex)
}
