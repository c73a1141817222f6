/*
 * Repeats one DividerTitlePreview call with its captured theme for the Composer given, rebuilding
 * only the change flags.
 */
package ar.com.velnorex.modo.sdks.design_system.r

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitlePreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [DividerTitlePreview]: calls it again with the captured arguments.
 * */
internal class DividerTitlePreviewLambda(
    private val themeProvider: ThemeProvider,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is never read.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is OR-ed in to force the rerun; this call passes no defaults mask.
        DividerTitlePreview(themeProvider, composer, updateChangedFlags(changed or 1))
    }
}
