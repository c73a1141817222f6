/*
 * Renders a single-line text input inside a RowScope: a weighted BasicTextField styled from the
 * theme, followed by RightElements. The text lives in the caller's MutableState, which both the
 * field and RightElements read and write, each then forwarding the new value to onValueChange.
 * Edits typed into the field pass a length check against maxLines, while edits from RightElements
 * skip it. A RowScope is required because the field's weight modifier only exists there.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.RightElements
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Holds every input for one render and remembers nothing between calls, so the caller owns state,
 * focusRequester and interactionSource. Note the mapping as coded: keyboardType feeds
 * KeyboardOptions.capitalization and imeAction feeds KeyboardOptions.keyboardType. The same
 * interactionSource goes to both the field and its decoration box, so focus-dependent styling
 * follows the real field.
 */
class NativeFunctions(
    val scope: RowScope,
    val focusRequester: FocusRequester,
    val state: MutableState<TextFieldValue>,
    val theme: ThemeProvider,
    val enabled: Boolean,
    val keyboardType: KeyboardCapitalization,
    val imeAction: KeyboardType,
    val maxLines: Int,
    val onValueChange: (TextFieldValue) -> Unit,
    val interactionSource: MutableInteractionSource,
    val containerColor: Color,
    val readOnly: Boolean,
    val error: Boolean,
    val leadingContent: @Composable () -> Unit,
    val visualTransformation: VisualTransformation,
    val trailingContent: @Composable () -> Unit,
    val label: String
) {
    /**
     * The opt-in covers the Material3 DecorationBox and colors APIs used inside the decoration
     * box.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // RowScope is needed for weight(1f), which gives the field whatever width is left after
        // RightElements, an unweighted child, is measured.
        with(scope) {
            // The field hooks the shared focusRequester, carries a test tag, and hides its own
            // node from accessibility with mergeDescendants off. readOnly is always false and
            // singleLine always true here. The decoration box reads state.value.text, so the label
            // placeholder shows only while the text is empty. Its container and indicator colours
            // are all transparent and its padding is zero, so only the theme text style and cursor
            // brush show.
            BasicTextField(
                value = state.value,
                onValueChange = { value ->
                    // Edits that would exceed the length limit are dropped
                    if (value.text.length <= maxLines) {
                        // State is written before the callback, so the listener can read the
                        // accepted value back from state. Example with maxLines = 10: a typed
                        // 11-character value is dropped, state keeps the old value and
                        // onValueChange is not called. Because the field displays state.value, it
                        // shows the old text again.
                        state.value = value
                        // The listener gets the full TextFieldValue, including selection and
                        // composition, exactly as stored.
                        onValueChange(value)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .testTag(StringDecoder.decode("Guq0"))
                    .semantics(
                        mergeDescendants = false,
                        properties = HiddenFromAccessibility
                    ),
                enabled = !enabled,
                readOnly = false,
                textStyle = theme.typography.h3Regular.copy(
                    color = theme.colors.textLight
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = keyboardType,
                    keyboardType = imeAction
                ),
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(theme.colors.default),
                decorationBox = { innerTextField ->
                    val currentValue = state.value.text

                    TextFieldDefaults.DecorationBox(
                        value = currentValue,
                        innerTextField = innerTextField,
                        enabled = !enabled,
                        singleLine = true,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = {
                            Text(
                                text = label,
                                modifier = Modifier.semantics(
                                    mergeDescendants = false,
                                    properties = HiddenSemanticsProperties
                                ),
                                color = theme.colors.textGray,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = theme.typography.h3Regular
                            )
                        },
                        prefix = trailingContent,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = containerColor,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        ),
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            )
            // RightElements receives the same text and writes back through onChange. Its edits
            // replace the text via copy, which keeps the current selection, but the listener gets
            // a fresh TextFieldValue carrying only the text. This path does not apply the maxLines
            // check. The flags are passed as coded: readOnly becomes showIcon, error becomes
            // showTrailing, and leadingContent becomes its trailingContent.
            RightElements(
                value = state.value.text,
                theme = theme,
                enabled = enabled,
                onChange = { text ->
                    state.value = state.value.copy(text = text)
                    onValueChange(TextFieldValue(text = text))
                },
                color = containerColor,
                showIcon = readOnly,
                showTrailing = error,
                trailingContent = leadingContent
            )
        }
    }
}
