/*
 * Handles an emoji pick in two steps: it first marks emojis as used in analytics, then passes the
 * emoji string unchanged to the supplied callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class EmojiSelectedAction(
    private val analytics: AmountAnalytics,
    private val onEmojiSelected: (String) -> Unit,
) : (String) -> Unit {
    override operator fun invoke(emoji: String) {
        analytics.setEmojisUsed(newValue = true)
        onEmojiSelected(emoji)
    }
}
