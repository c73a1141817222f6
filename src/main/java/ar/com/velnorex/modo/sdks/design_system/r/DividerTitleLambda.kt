/*
 * Holds the text, action and theme of one DividerTitle call and repeats that call with them for
 * the Composer passed in.
 */
package ar.com.velnorex.modo.sdks.design_system.r

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitle
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [DividerTitle]: calls it again with the captured arguments.
 * */
internal class DividerTitleLambda(
    private val text: String,
    private val action: DividerTitleAction,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not used.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 forces DividerTitle to run again, while defaults keeps the caller's
        // omitted-argument bits so defaults resolve as before.
        DividerTitle(text, action, themeProvider, composer, updateChangedFlags(changed or 1), defaults)
    }
}
