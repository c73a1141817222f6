/*
 * Keeps the text, variant and theme of one MessageBubble call and calls MessageBubble again with
 * them whenever it is invoked with a Composer.
 */
package ar.com.velnorex.modo.sdks.design_system.q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ar.com.velnorex.modo.sdks.design_system.components.messagebubble.MessageBubble
import ar.com.velnorex.modo.sdks.design_system.components.messagebubble.MessageBubbleVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Recompose scope of [MessageBubble]: calls it again with the captured arguments.
 * */
internal class MessageBubbleLambda(
    private val text: String,
    private val variants: MessageBubbleVariants,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force parameter goes unused.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The forced bit is OR-ed into changed before adjustment, and defaults is forwarded
        // unchanged so the same parameters take their defaults again.
        MessageBubble(text, variants, themeProvider, composer, updateChangedFlags(changed or 1), defaults)
    }
}
