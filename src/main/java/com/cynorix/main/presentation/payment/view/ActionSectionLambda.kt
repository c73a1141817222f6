/*
 * Wraps a call to ActionSection in a function object. The object captures the theme, label,
 * enabled and loading flags, key-press and confirm callbacks, so the composable can be called
 * again later with a supplied Composer.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Lambda class for ActionSection composable.
 */
class ActionSectionLambda(
    val themeProvider: ThemeProvider,
    val label: String,
    val enabled: Boolean,
    val loading: Boolean,
    val onKeyPress: (String) -> Unit,
    val onConfirm: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, c: Int) {
        // Bit 0 is forced on in the captured flags before updateChangedFlags adjusts them, so a
        // captured 6 is sent as 7 and a 7 stays 7.
        ActionSection(
            themeProvider, label, enabled, loading,
            onKeyPress, onConfirm,
            composer, updateChangedFlags(changedFlags or 0x1)
        )
    }
}
