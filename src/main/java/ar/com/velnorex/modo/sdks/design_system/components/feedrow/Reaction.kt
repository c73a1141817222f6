package ar.com.velnorex.modo.sdks.design_system.components.feedrow

import app.strings.StringDecoder

/**
 * Class to represent the Reaction Button indicator
 *
 * @param reacted to indicate if the button is in Reacted state or Non reacted state.
 * @param reactedIconName to indicate what is the icon name visible while button is in Reacted state.
 * @param unreactedIconName to indicate what is the icon name visible while button is in Non
 * reaction state.
 * @param enabled to indicate whether the button is enabled or not.
 * @param backgroundColor to indicate what is the background color of the button.
 */
data class Reaction(
    var reacted: Boolean,
    val reactedIconName: String,
    val unreactedIconName: String,
    val enabled: Boolean,
    val backgroundColor: String? = StringDecoder.decode("GGlGi"),
)
