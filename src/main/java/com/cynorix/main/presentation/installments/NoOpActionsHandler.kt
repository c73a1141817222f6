/*
 * Function object that accepts any selector action and ignores it.
 */
package com.cynorix.main.presentation.installments

object NoOpActionsHandler : ((InstallmentsSelectorActions) -> Unit) {
    override fun invoke(action: InstallmentsSelectorActions) {
        // No operation
    }
}
