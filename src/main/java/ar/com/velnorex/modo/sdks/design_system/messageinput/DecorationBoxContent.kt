/*
 * Supplies the decoration box for a basic text field: the field passes in its inner text field,
 * and this wraps it in the outlined text field decoration with a CaptionText placeholder built
 * from the label. The current text is read from the shared textState, so the placeholder and the
 * box follow any edit made through that state. interactionSource should be the same one the field
 * uses, so that the decoration reacts to its focus.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class DecorationBoxContent(
    private val enabled: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val textState: MutableState<TextFieldValue>,
    private val themeProvider: ThemeProvider,
    private val label: String
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // All container and indicator colors are transparent and horizontal padding is zero, so
        // the box draws no background or outline and the text lines up with the content around it.
        // singleLine is always true here.
        OutlinedTextFieldDefaults.DecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = !enabled,
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            placeholder = CaptionText(themeProvider, label),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 0.dp)
        )
    }
}
