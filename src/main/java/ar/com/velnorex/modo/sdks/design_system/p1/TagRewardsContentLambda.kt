/*
 * Captures the arguments of one TagRewards call and replays that call against whichever Composer
 * invokes it, so the composable runs again with the same size, position, text, colors and theme;
 * only the change flags are rebuilt on each replay.
 */
package ar.com.velnorex.modo.sdks.design_system.p1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewards
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewardsPosition
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewardsSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [TagRewards]: calls it again with the captured arguments.
 * */
internal class TagRewardsContentLambda(
    private val size: TagRewardsSize,
    private val position: TagRewardsPosition,
    private val text: String,
    private val backgroundColor: Color?,
    private val contentColor: Color?,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming force argument is never read; forcing comes from the captured flags instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 into changed sets bit 0 so the replay is forced to run, and defaults passes on
        // the original omitted-argument bits so the same defaults are reapplied.
        TagRewards(
            size,
            position,
            text,
            backgroundColor,
            contentColor,
            themeProvider,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
