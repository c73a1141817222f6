/*
 * Adapts the view model into a plain function type that hands each action to onAction.
 */
package com.cynorix.main.presentation.installments

class OnActionReference(
    private val viewModel: InstallmentsSelectorViewModel,
) : (InstallmentsSelectorActions) -> Unit {
    override fun invoke(actions: InstallmentsSelectorActions) {
        viewModel.onAction(actions)
    }
}
