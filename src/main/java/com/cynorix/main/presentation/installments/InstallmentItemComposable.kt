/*
 * Captures one installment item's option, its selected and enabled flags, and both callbacks, so
 * Compose can redraw that single item from its restart scope.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Runs [InstallmentItem] again when its restart scope is recomposed.
 */
class InstallmentItemComposable(
    val option: InstallmentOption,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val onSelect: () -> Unit,
    val onContinue: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed back in their original order; the changed parameter is unused, and
        // the saved flags with bit 0 set are adjusted by updateChangedFlags.
        InstallmentItem(
            option,
            isSelected,
            isEnabled,
            onSelect,
            onContinue,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
