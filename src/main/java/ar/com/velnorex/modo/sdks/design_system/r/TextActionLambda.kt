/*
 * Captures the action and theme of one TextAction call and calls TextAction again with them for
 * whichever Composer invokes this.
 */
package ar.com.velnorex.modo.sdks.design_system.r

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.TextAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [TextAction]: calls it again with the captured arguments.
 * */
internal class TextActionLambda(
    private val action: DividerTitleAction,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force parameter is ignored.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the forced bit before updateChangedFlags adjusts the flags; no
        // defaults mask is passed here.
        TextAction(action, themeProvider, composer, updateChangedFlags(changed or 1))
    }
}
