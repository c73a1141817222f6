/*
 * Keeps the theme provider and change flags of one NavigationButtonPreview call for replay on a
 * later Composer.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationbutton

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Recomposition callback that runs NavigationButtonPreview again with the captured arguments.
internal class NavigationButtonPreviewComposable(
    private val themeProvider: ThemeProvider,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Unlike the other replays here, no defaults mask is passed; the captured flags get bit 0 set
     * and the runtime's Int is ignored.
     */
    override fun invoke(composer: Composer, ignoredFlags: Int) =
        NavigationButtonPreview(themeProvider, composer, updateChangedFlags(changed or 1))
}
