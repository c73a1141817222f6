/*
 * Records one SecondaryButton call's click handler, label, theme, optional count and Compose flags
 * so the button can be rebuilt on a later Composer.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.SecondaryButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Recomposition callback that runs SecondaryButton again with the captured arguments.
internal class SecondaryButtonComposable(
    private val onClick: Function0<Unit>,
    private val label: String,
    private val themeProvider: ThemeProvider,
    private val count: Int?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The runtime's Int is unused; changed gets bit 0 set and goes through updateChangedFlags, and
     * defaults passes unchanged.
     */
    override fun invoke(composer: Composer, ignoredFlags: Int) =
        SecondaryButton(onClick, label, themeProvider, count, composer, updateChangedFlags(changed or 1), defaults)
}
