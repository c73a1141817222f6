/*
 * Stores the modifier, theme, optional count and tint, variants, click handler and Compose flags
 * of one NavigationButton call, and replays that call on the Composer handed in by the runtime.
 * Nullable count and tint are kept as given, so a null reaches NavigationButton again.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationbutton

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButton
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonBackgroundVariant
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Recomposition callback that runs NavigationButton again with the captured arguments.
internal class NavigationButtonComposable(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val count: Int?,
    private val tint: Color?,
    private val variant: NavigationButtonVariant,
    private val backgroundVariant: NavigationButtonBackgroundVariant,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the runtime's Int; it sends the captured changed flags through updateChangedFlags
     * with bit 0 set, and passes defaults unchanged.
     */
    override fun invoke(composer: Composer, ignoredFlags: Int) =
        NavigationButton(modifier, themeProvider, count, tint, variant, backgroundVariant, onClick, composer,
            updateChangedFlags(changed or 1), defaults)
}
