package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Handles the click event and triggers the OnInstallmentSelected action.
 *
 * @param option The installment option that was clicked.
 * @param index The index of the clicked installment.
 * @param onSelect The lambda function to be invoked when an action is performed.
 */
class InstallmentSelectedClick(
    val onSelect: (InstallmentsSelectorActions) -> Unit,
    val option: InstallmentOption,
    val index: Int
) : Function0<Unit> {
    /**
     * Sends the option together with the index fixed at construction, so the receiver gets both
     * the value and its position in the list.
     */
    override fun invoke() {
        onSelect(
            InstallmentsSelectorActions.OnInstallmentSelected(
                installment = option,
                index = index
            )
        )
    }
}
