/*
 * Replays one TagStatus call: the text, variant, style and theme captured at construction are
 * passed again to TagStatus each time this is invoked with a Composer.
 */
package ar.com.velnorex.modo.sdks.design_system.q1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatus
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusStyles
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [TagStatus]: calls it again with the captured arguments.
 * */
internal class TagStatusLambda(
    private val text: String,
    private val variants: TagStatusVariants,
    private val styles: TagStatusStyles,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is ignored; only the captured flags matter.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 marks the call as forced so TagStatus does not skip, and defaults carries
        // the original omitted-argument mask through unchanged.
        TagStatus(text, variants, styles, themeProvider, composer, updateChangedFlags(changed or 1), defaults)
    }
}
