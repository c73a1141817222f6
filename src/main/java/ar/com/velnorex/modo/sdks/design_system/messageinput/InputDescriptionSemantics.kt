/*
 * Builds the accessibility description of the message field from the shared text state. The
 * description is the text, or the empty label plus a decoded separator when there is no text,
 * followed by the character count and maxLength.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder

class InputDescriptionSemantics(
    private val emptyLabel: String,
    private val maxLength: Int,
    private val textState: MutableState<TextFieldValue>
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val isEmpty = textState.value.text.isEmpty()
        val separator = StringDecoder.decode("Gu5G")
        // For the text "hola" and a maxLength of 10, the result is "hola 4", then the separator,
        // then "10", then a second decoded string.
        receiver.contentDescription = buildString {
            append(
                if (isEmpty) {
                    emptyLabel + separator
                } else {
                    textState.value.text
                }
            )
            append(' ')
            append(textState.value.text.length)
            append(separator)
            append(maxLength)
            append(StringDecoder.decode("Gu5T"))
        }
    }
}
