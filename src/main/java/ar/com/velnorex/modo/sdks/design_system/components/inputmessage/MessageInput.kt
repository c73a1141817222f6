/*
 * Renders a single-line text input inside a rounded border, with a title and a length counter
 * drawn over the top-left edge of that border. The composable keeps its own TextFieldValue, seeds
 * it once from the optional textState, and re-syncs it whenever that external value changes. User
 * edits go out through onValueChange. The `focused` flag requests or clears focus, and
 * hasBeenFocused limits clearing to a field that actually gained focus. The outer Box, the text
 * field and its decoration box all share one interaction source.
 */
package ar.com.velnorex.modo.sdks.design_system.components.inputmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * MessageInput component with help label and counter
 * Displays a text input field with a label and character counter
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MessageInput(
    title: String,
    label: String,
    maxLength: Int,
    enabled: Boolean = false,
    focused: Boolean = false,
    color: Color? = null,
    textState: MutableState<String>? = null,
    onValueChange: ((String) -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    themeProvider: ThemeProvider = get(),
    trailingContent: (@Composable () -> Unit)? = null
) {
    val theme = themeProvider
    // The title row paints this color behind itself so it hides the part of the border it
    // overlaps. Without a color, the theme's light background is used.
    val backgroundColor = color ?: theme.colors.backgroundLight
    val interactionSourceClick = remember { MutableInteractionSource() }
    val visualTransformation = remember { VisualTransformation.None }
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Set when the text field gains focus and reset after focus is cleared, so `focused = false`
    // only clears focus that this field took.
    val hasBeenFocused = remember { mutableStateOf(false) }

    // Internal state management for the input text
    val internalTextFieldValue = remember {
        // With no keys, remember runs this block once, so later textState changes reach the field
        // only through the LaunchedEffect below. The seeded text is not cut to maxLength here.
        val initialText = textState?.value ?: StringDecoder.decode("GGUT")
        // The caret starts at the end of existing text, so "abc" gives TextRange(3, 3). A missing
        // or empty value starts it at offset 0.
        val cursorPosition = if (textState?.value?.isNotEmpty() == true) {
            TextRange(textState.value.length, textState.value.length)
        } else {
            TextRange.Zero
        }
        mutableStateOf(
            value =  TextFieldValue(
                text = initialText,
                selection = cursorPosition
            )
        )
    }

    // Sync with external text state
    LaunchedEffect(textState?.value) {
        // The effect is keyed on the external value, so it reruns each time that string changes. A
        // null textState ends it, and the internal state then belongs to the field alone.
        val externalText = textState?.value ?: return@LaunchedEffect
        // External text longer than the limit is cut, so 15 characters with maxLength 10 keep the
        // first 10. The shortened text is not reported back through onValueChange.
        val limitedText = externalText.take(maxLength)
        // Only the text is compared, so when the caller echoes back what the user just typed, the
        // selection is left alone and the caret is not forced to the end.
        if (limitedText != internalTextFieldValue.value.text) {
            internalTextFieldValue.value = TextFieldValue(
                text = limitedText,
                selection = TextRange(limitedText.length)
            )
        }
    }

    // Request or clear focus when the focused parameter changes
    LaunchedEffect(focused) {
        // Runs on first composition and again each time `focused` changes.
        if (focused) {
            focusRequester.requestFocus()
        } else if (hasBeenFocused.value) {
            focusManager.clearFocus()
            hasBeenFocused.value = false
        }
    }

    Box(
        modifier = Modifier
            .semantics {
                // Accessibility hears the label plus the counter, for example label, then "4/140".
                // The visible title and counter are hidden from accessibility below, so they are
                // not read twice.
                contentDescription = "$label ${internalTextFieldValue.value.text.length}/$maxLength"
            }
            .height(75.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSourceClick,
                indication = null,
                onClick = {
                    focusRequester.requestFocus()
                    onFocus?.invoke()
                },
            )
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The 60dp frame sits at the bottom of the 75dp box, which leaves 15dp above it where the
        // title row crosses the top border.
        Row(
            modifier =Modifier
                .fillMaxWidth()
                .height(60.dp)
                .border(
                    width = 0.5.dp,
                    color = theme.colors.gray20,
                    shape = RoundedCornerShape(theme.radius.large)
                )
                .align(Alignment.BottomCenter)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text area whatever width the trailing content leaves free.
            Box(
                modifier = Modifier
                    .weight(1f)
                ,
                contentAlignment = Alignment.TopStart
            ) {
                val textStyle = theme.typography.captionRegular.copy(
                    color = theme.colors.textLight
                )

                BasicTextField(
                    value = internalTextFieldValue.value,
                    onValueChange = { newValue ->
                        if (newValue.text.length <= maxLength) {
                            // An edit is kept only if its whole result fits the limit. With
                            // maxLength 10 and 8 characters present, pasting 5 more is dropped
                            // entirely rather than cut to 10, and no callback fires.
                            internalTextFieldValue.value = newValue
                            onValueChange?.invoke(newValue.text)
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            isFocused.value = focusState.isFocused
                            // Gaining focus marks hasBeenFocused and notifies onFocus. Losing
                            // focus only updates isFocused.
                            if (focusState.isFocused) {
                                hasBeenFocused.value = true
                                onFocus?.invoke()
                            }
                        }
                        .semantics { testTagsAsResourceId = true }
                        .padding(theme.spacing.regular)
                        .testTag(StringDecoder.decode("GGUu"))
                    ,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    interactionSource = interactionSourceClick,
                    cursorBrush = SolidColor(
                        if (enabled) Color.Transparent else theme.colors.default
                    ),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = internalTextFieldValue.value.text,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = true,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSourceClick,
                            placeholder = {
                                Text(
                                    text = label,
                                    color = theme.colors.textGray,
                                    style = theme.typography.captionRegular
                                )
                            },
                            contentPadding = PaddingValues(0.dp),
                            container = {}
                        )
                    }
                )
            }

            // Optional trailing content (e.g., a button)

            trailingContent?.let {

                // Trailing content sits inside the frame to the right of the text area, padded 6dp
                // on every side.
                Box(
                    modifier = Modifier
                        .padding(6.dp)
                    ,
                    contentAlignment = Alignment.TopStart
                ) {
                    it()
                }

            }


        }

        // This row is declared after the frame, so it draws on top of it. The 12dp and 4dp offset
        // places it across the frame's top border, which starts 15dp down.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = 12.dp, y = 4.dp)
                .background(backgroundColor)
                .padding(
                    start = theme.spacing.xxSmall,
                    top = 0.dp,
                    end = theme.spacing.xxSmall,
                    bottom = theme.spacing.xxxSmall
                )
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Title label
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = theme.spacing.xxxSmall,
                        bottom = 0.dp
                    )
                    .semantics { invisibleToUser() },
                color = theme.colors.textLight,
                style = theme.typography.callOutMedium
            )


            // Counter of text
            val counterText = StringBuilder()
                .append(StringDecoder.decode("GGUZ"))
                .append(internalTextFieldValue.value.text.length)
                .append('/')
                .append(maxLength)
                .append(')')
                .toString()

            // The counter shows the current text length against maxLength, built from a decoded
            // prefix, the length, '/', the limit and ')'. It updates on every accepted edit or
            // external sync.
            Text(
                text = counterText,
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    ,
                color = theme.colors.textGray,
                style = theme.typography.callOutMedium
            )
        }
    }
}
