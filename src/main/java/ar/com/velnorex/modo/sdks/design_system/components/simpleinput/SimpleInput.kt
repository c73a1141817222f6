/*
 * Draws a single-line text field with label, border and helper text, plus a row of trailing
 * controls for inputs. SimpleInput reads its text from the caller's MutableState and writes
 * accepted edits back into it, so the caller owns the value and the field redraws from it. The
 * error and valid flags are worked out on each composition and colour both the border and the
 * helper text. Edits reach onChange either straight from the edit callback or, with a debounce,
 * from an effect keyed on the value.
 */
package ar.com.velnorex.modo.sdks.design_system.components.simpleinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import kotlinx.coroutines.delay
import org.koin.androidx.compose.get

/**
 * A labelled text field: [label] above, the field between [leftContent] and [rightContent] in a
 * rounded border (red on error, green once valid), and [helperText] below. Edits longer than
 * [maxLength] are dropped; [onChange] hears each accepted edit, [debounceMillis] after the last one
 * when that is above zero. As in the rest of the inputs, [enable] true locks the field.
 */
@Composable
fun SimpleInput(
    themeProvider: ThemeProvider = get(),
    value: MutableState<TextFieldValue>,
    onChange: (TextFieldValue) -> Unit = {},
    placeholder: String? = null,
    label: String? = null,
    helperText: String? = null,
    isStatusValid: Boolean = false,
    isSemanticsValid: Boolean = true,
    isError: Boolean = false,
    leftContent: (@Composable () -> Unit)? = null,
    rightContent: (@Composable () -> Unit)? = null,
    enable: Boolean = false,
    debounceMillis: Long = 0L,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    minLength: Int = 0,
    maxLength: Int = Int.MAX_VALUE,
    isRequired: Boolean = false,
    autoFocus: Boolean = false,
) {
    val colors = themeProvider.colors
    // Remembered so that one requester stays attached to the field across recompositions. A fresh
    // one each time would leave the autofocus effect holding a requester that is no longer
    // attached.
    val focusRequester = remember { FocusRequester() }
    val text = value.value.text
    // A required field is flagged only once it has text shorter than minLength, so an empty field
    // is not an error. For example, with minLength 4, "12" shows the error and "" does not.
    // Without isRequired, minLength is ignored.
    val showError = isError || !isSemanticsValid || (isRequired && text.isNotEmpty() && text.length < minLength)
    // Error wins over valid, so a field that is both shows red.
    val borderColor = when {
        showError -> colors.systemErrorDark
        isStatusValid -> colors.systemSuccessDark
        else -> colors.gray20
    }
    if (debounceMillis > 0) {
        // Keyed on the value, so each new value cancels the pending delay and starts another;
        // onChange fires once, debounceMillis after the last change. The effect also runs when it
        // first enters composition and for values the caller sets, so onChange hears the initial
        // value too.
        LaunchedEffect(value.value) {
            delay(debounceMillis)
            onChange(value.value)
        }
    }
    if (autoFocus) {
        // Keyed on Unit, so focus is requested once when the field enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        label?.let {
            Text(text = it, color = colors.textGray, style = themeProvider.typography.callOutMedium)
            Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(themeProvider.radius.small))
                .padding(horizontal = themeProvider.spacing.small, vertical = themeProvider.spacing.xSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leftContent?.invoke()
            BasicTextField(
                value = value.value,
                onValueChange = { newValue ->
                    if (newValue.text.length <= maxLength) {
                        value.value = newValue
                        // With a debounce, the effect above reports the edit, so calling onChange
                        // here as well would report it twice.
                        if (debounceMillis <= 0) onChange(newValue)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .testTag("simple_input_field"),
                enabled = !enable,
                readOnly = readOnly,
                singleLine = true,
                textStyle = themeProvider.typography.bodyMedium.copy(color = colors.textLight),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                decorationBox = { field ->
                    if (text.isEmpty() && placeholder != null) {
                        // Uses the text read at composition, so the placeholder shows only while
                        // the stored value is empty and a placeholder was given.
                        Text(text = placeholder, color = colors.textGray, style = themeProvider.typography.bodyMedium)
                    }
                    field()
                },
            )
            rightContent?.invoke()
        }
        helperText?.let {
            Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))
            // Turns red under the same error state as the border.
            Text(
                text = it,
                color = if (showError) colors.systemErrorDark else colors.textGray,
                style = themeProvider.typography.captionMedium,
            )
        }
    }
}

/**
 * The right side of an input: a button that clears [value] (when [showIcon] and there is text), then
 * [trailingContent] when [showTrailing].
 */
@Composable
fun RightElements(
    value: String,
    theme: ThemeProvider,
    enabled: Boolean,
    onChange: (String) -> Unit,
    color: Color,
    showIcon: Boolean,
    showTrailing: Boolean,
    trailingContent: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The clear button needs showIcon, some text and enabled false. It only passes an empty
        // string to onChange, so the caller must clear its own state.
        if (showIcon && value.isNotEmpty() && !enabled) {
            IconButton(
                variant = IconButtonVariant.ALPHA,
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_simple_close,
                color = color,
                provider = theme,
                onClick = { onChange("") },
            )
        }
        if (showTrailing) {
            trailingContent()
        }
    }
}
