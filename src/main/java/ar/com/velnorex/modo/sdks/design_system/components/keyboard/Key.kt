package ar.com.velnorex.modo.sdks.design_system.components.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder

/**
 * Data class representing a single key in the custom keyboard.
 * It holds the key's value, style properties, and the action to execute when pressed.
 *
 * @param mainValue The primary character or string displayed on the key.
 * @param letterGroup The group of letters associated with the key.
 * @param isSpecialKey Whether the key is a special key rather than a common character key.
 * @param icon The drawable resource ID for the icon, if any.
 * @param iconTintColor The color to apply to the icon, if any.
 * @param iconA11yDescription A11y string description or identifier for the key.
 * @param action A lambda function that defines what happens when the key is pressed.
 * It receives the mutable state of the keyboard value and performs the appropriate update.
 * @param cursorAwareAction An optional action that works on a [TextFieldValue], taking the cursor into account.
 */
data class Key(
    val mainValue: String = StringDecoder.decode("GGVV"),
    val letterGroup: String = StringDecoder.decode("GGVV"),
    val isSpecialKey: Boolean = false,
    val icon: Int? = null,
    val iconTintColor: Color? = null,
    val iconA11yDescription: String? = null,
    val action: (input: MutableState<String>) -> Unit,
    val cursorAwareAction: ((MutableState<TextFieldValue>) -> Unit)? = null,
)
