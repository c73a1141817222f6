package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the preview composable with the recomposition flags it was first called with
class PrevInstallmentSelectorContent(private val changed: Int) : ((Composer, Int) -> Unit) {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The low bit forces a recomposition, and the incoming changedFlags are not used.
        PrevInstallmentSelector(composer, updateChangedFlags(changed or 1))
    }
}
