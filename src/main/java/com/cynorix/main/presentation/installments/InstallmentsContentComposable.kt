/*
 * Holds everything InstallmentsContent needs (UI state, payment method, enabled flag, back and
 * action callbacks, theme provider) so the whole content can be recomposed on its own.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Runs [InstallmentsContent] again when its restart scope is recomposed.
 */
class InstallmentsContentComposable(
    val state: InstallmentsSelectorUiState,
    val method: PaymentMethod,
    val isEnabled: Boolean,
    val onBack: () -> Unit,
    val onSelect: (InstallmentsSelectorActions) -> Unit,
    val provider: ThemeProvider,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // State is the reference captured when this holder was created; the changed argument is
        // ignored, and the saved flags with their lowest bit set go through updateChangedFlags.
        InstallmentsContent(
            state,
            method,
            isEnabled,
            onBack,
            onSelect,
            provider,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
