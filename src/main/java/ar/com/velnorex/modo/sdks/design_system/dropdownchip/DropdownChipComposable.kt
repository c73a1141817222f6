/*
 * Captures one DropdownChip call's theme, label, hint, click handler and Compose flags so the call
 * can be replayed on whatever Composer the runtime passes.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdownchip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.components.dropdownchip.DropdownChip
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Recomposition callback that runs DropdownChip again with the captured arguments.
internal class DropdownChipComposable(
    private val themeProvider: ThemeProvider,
    private val label: String,
    private val hint: String,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The runtime's Int is dropped; the captured flags, with bit 0 set by or 1, are used instead.
     */
    override fun invoke(composer: Composer, ignoredFlags: Int) =
        DropdownChip(themeProvider, label, hint, onClick, composer, updateChangedFlags(changed or 1), defaults)
}
