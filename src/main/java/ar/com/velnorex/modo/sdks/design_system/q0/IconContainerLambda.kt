/*
 * Replays one IconContainer call with the container color, icon color and theme it captured, for
 * whichever Composer invokes it.
 */
package ar.com.velnorex.modo.sdks.design_system.q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.messagebubble.IconContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [IconContainer]: calls it again with the captured arguments.
 * */
internal class IconContainerLambda(
    private val containerColor: Color,
    private val iconColor: Color,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is not read here.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set to force the rerun, and no defaults mask is passed, only the adjusted
        // changed flags.
        IconContainer(containerColor, iconColor, themeProvider, composer, updateChangedFlags(changed or 1))
    }
}
