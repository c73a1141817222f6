package ar.com.velnorex.modo.sdks.design_system.p1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.PrevTagRewards

/**
 * Recompose scope of [PrevTagRewards]: calls it again with the captured change flags.
 * */
internal class TagRewardsPreviewLambda(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 forces the restarted PrevTagRewards to run its body instead of skipping
        // it. The force argument is ignored.
        PrevTagRewards(composer, updateChangedFlags(changed or 1))
    }
}
