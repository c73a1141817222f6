/*
 * Keeps the arguments of a HandleUiEvents call so Compose can rerun it when its restart scope
 * recomposes.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Runs [HandleUiEvents] again when its restart scope is recomposed.
 */
class HandleUiEventsComposable(
    val event: InstallmentsSelectorEvent,
    val callbacks: NavigationCallbacks,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with the lowest bit set, go
        // through updateChangedFlags instead.
        HandleUiEvents(
            event,
            callbacks,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
