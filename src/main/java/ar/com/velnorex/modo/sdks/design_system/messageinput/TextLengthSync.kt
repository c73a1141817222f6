package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder

// Copies the external text, cut to maxLength, into the field state when they differ.
fun TextLengthSync(
    state: MutableState<String?>?,
    maxLength: Int,
    textState: MutableState<TextFieldValue>
) {
    // A null state or null value falls back to a decoded constant, which is not cut to maxLength.
    val text = state?.value?.take(maxLength) ?: StringDecoder.decode("Gu5Y")

    // The check avoids resetting the selection on every call. When the text is replaced, the
    // cursor moves to the end.
    if (text != textState.value.text) {
        textState.value = TextFieldValue(text = text, selection = TextRange(text.length))
    }
}
