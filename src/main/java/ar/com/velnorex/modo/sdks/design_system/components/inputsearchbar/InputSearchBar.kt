/*
 * Renders a themed search field in a 48dp row: a rounded box holding a search icon, a single-line
 * text field and, while text is present, a close icon, followed by a cancel label shown only when
 * the field is focused and the variant is not FLOATING. The typed text lives in local state seeded
 * from the text parameter. Every edit, clear or cancel updates that state and reports through
 * onSearchInputChange, while the keyboard Done action passes the current text to onSearchAction.
 * Focus is read from one interaction source shared by the text field, the close box and the cancel
 * label, and gaining focus calls onClearSearchInput. The variant selects the background colour, a
 * bottom shadow for FLOATING and a border for DARK.
 */
package ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.bottomShadow
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The text parameter only seeds the field's first value. themeProvider falls back to one resolved
 * through Koin's get(). The placeholder, whose default comes from StringDecoder, is also used as
 * the description of the whole row.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun InputSearchBar(
    themeProvider: ThemeProvider = get(),
    text: String,
    onSearchInputChange: (String) -> Unit = {},
    placeHolder: String = StringDecoder.decode("GGxt"),
    variant: InputSearchBarVariant = InputSearchBarVariant.LIGHT,
    onSearchAction: (String) -> Unit = {},
    onClearSearchInput: () -> Unit = {},
    onFocusChange: () -> Unit = {},
    onFocusClear: () -> Unit = {},
) {
    // The same source is given to the text field, its decoration box, the close box and the cancel
    // label, so they all feed the focus state collected below.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // Remembered so the decoration box gets the same no-op transformation on every recomposition.
    val visualTransformation = remember { VisualTransformation.None }
    // Delegated from a val, so it keeps its initial true value and the decoration box is always
    // rendered as enabled.
    val hasFocus by remember { mutableStateOf(true) }

    // True while the text field holds focus. It drives both the effect below and whether the
    // cancel label is shown.
    val isFocused: Boolean by interactionSource.collectIsFocusedAsState()

    // Only used to build the bottom shadow of the FLOATING variant.
    val density = LocalDensity.current

    // Remembered without a key, so a later change to the text argument does not replace what the
    // field shows. Only typing, the close icon and the cancel label change it.
    var inputText by remember { mutableStateOf(text) }

    // Restarts whenever isFocused changes, but only the change to true calls onClearSearchInput.
    // For example, focus, blur, then focus again calls it twice, and blurring calls nothing.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            onClearSearchInput()
        }
    }

    // LIGHT uses gray03, while DARK and FLOATING use white. Because the when is an expression with
    // no else branch, a new variant value needs a branch here.
    val decorationBoxColor = when (variant) {
        InputSearchBarVariant.LIGHT -> themeProvider.colors.gray03
        InputSearchBarVariant.DARK, InputSearchBarVariant.FLOATING -> themeProvider.colors.white
    }

    // The row is announced with the placeholder text, and the inner content row is hidden from
    // accessibility, so screen readers get this one description.
    val rowModifier = Modifier.Companion
        .semantics {
            contentDescription = placeHolder
        }
        .fillMaxWidth()
        .height(48.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the box all width not taken by the cancel label. The shadow comes
        // before clip, so the clip does not cut it off. The border and background come after clip,
        // so both follow the rounded shape.
        Box(
            modifier = Modifier.Companion
                .weight(1f)
                .then(
                    if (variant == InputSearchBarVariant.FLOATING) {
                        // FLOATING only. It uses the same large radius as the clip, so the shadow
                        // corners match the box corners.
                        Modifier.bottomShadow(
                            color = themeProvider.colors.opacityGray05,
                            shape = RoundedCornerShape(themeProvider.radius.large),
                            density,
                            2.dp
                        )
                    } else Modifier.Companion
                )
                .clip(shape = RoundedCornerShape(themeProvider.radius.large))
                .then(
                    if (variant == InputSearchBarVariant.DARK) {
                        // DARK only, drawn as a medium stroke in opacityGray05 along the same
                        // rounded shape.
                        Modifier.Companion.border(
                            border = BorderStroke(
                                width = themeProvider.strokes.medium,
                                color = themeProvider.colors.opacityGray05
                            ),
                            shape = RoundedCornerShape(themeProvider.radius.large)
                        )
                    } else Modifier.Companion
                )
                .background(decorationBoxColor),
            contentAlignment = Alignment.Companion.CenterStart
        ) {
            // Hidden from accessibility so the icons are not announced separately. There is no end
            // padding, so the close box sets its own spacing.
            Row(
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .padding(
                        start = themeProvider.spacing.xxSmall,
                        top = themeProvider.spacing.xxxSmall,
                        end = 0.dp,
                        bottom = themeProvider.spacing.xxxSmall
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // Decorative search icon at the start, tinted with the default colour like the
                // close icon and the cursor.
                Icon(
                    themeProvider,
                    iconResId = R.drawable.icon_simple_search,
                    width = ThemeBaseStyles.IconDimension.medium, height = ThemeBaseStyles.IconDimension.medium,
                    tint = themeProvider.colors.default
                )
                // weight(1f) pushes the close icon to the far end. Each keystroke stores the new
                // value in inputText before calling onSearchInputChange, so the field and the
                // caller see the same text. Done sends inputText to onSearchAction and leaves the
                // text unchanged. The decoration box gets inputText to decide when to show the
                // placeholder. It has zero padding and an empty container, so the outer box
                // supplies the background.
                BasicTextField(
                    modifier = Modifier.Companion
                        .semantics { contentDescription = "SEARCH_TEXT_FIELD" }
                        .weight(1f)
                        .testTag(StringDecoder.decode("GGxT")),
                    singleLine = true,
                    value = inputText,
                    onValueChange = {
                        inputText = it
                        onSearchInputChange(it)
                    },
                    textStyle = themeProvider.typography.captionRegular.copy(color = themeProvider.colors.textLight),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Companion.Text,
                        imeAction = ImeAction.Companion.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onSearchAction(inputText)
                        },
                    ),
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(themeProvider.colors.default),
                    decorationBox = { input ->
                        TextFieldDefaults.DecorationBox(
                            value = inputText,
                            innerTextField = input,
                            enabled = hasFocus,
                            singleLine = true,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            placeholder = {
                                Text(
                                    text = placeHolder,
                                    style = themeProvider.typography.captionRegular,
                                    color = themeProvider.colors.textLight
                                )
                            },
                            contentPadding = PaddingValues(0.dp),
                            container = {},
                        )
                    }
                )
                // The close icon shows only while there is text. Typing one character adds it, and
                // clearing removes it on the next recomposition.
                if (inputText.isNotEmpty()) {
                    // A click reports an empty string, calls onFocusClear, and then empties the
                    // local text. indication is null, so no ripple is drawn.
                    Box(
                        modifier = Modifier.Companion
                            .semantics { invisibleToUser() }
                            .padding(end = themeProvider.spacing.xxxSmall)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onSearchInputChange("")
                                    onFocusClear()
                                    inputText = ""
                                }
                            )
                    ) {
                        // Close icon, the same medium size and tint as the search icon.
                        Icon(
                            themeProvider,
                            iconResId = R.drawable.icon_simple_close,
                            width = ThemeBaseStyles.IconDimension.medium, height = ThemeBaseStyles.IconDimension.medium,
                            tint = themeProvider.colors.default
                        )
                    }
                }
            }

        }
        // The FLOATING variant never shows the cancel label, and the other variants show it only
        // while focused.
        if (isFocused && variant != InputSearchBarVariant.FLOATING) {
            // Like the close icon, a click reports an empty string and empties the text, but it
            // calls onFocusChange instead of onFocusClear. The label has 8dp of start padding from
            // the search box.
            Text(
                modifier = Modifier
                    .clickableWithoutRippleAndTransparent(
                        interactionSource,
                        onClick = {
                            onSearchInputChange("")
                            onFocusChange()
                            inputText = ""
                        }
                    )
                    .padding(start = 8.dp)
                    .testTag(StringDecoder.decode("GGxu")),
                text = stringResource(R.string.cancelar),
                style = themeProvider.typography.captionRegular,
                color = themeProvider.colors.default
            )
        }
    }
}

/**
 * Renders once for each theme supplied by ThemeProviderPreviewParameter.
 */
@androidx.compose.runtime.Composable
@Preview
internal fun InputSearchBarPreview(
    @PreviewParameter(
        ThemeProviderPreviewParameter::class
    ) themeProvider: ThemeProvider
) {

    // All three bars share this one state. Each bar seeds its own field only once, so typing in
    // one bar updates this value but not the text shown in the other two.
    var text by remember { mutableStateOf(StringDecoder.decode("GGxm")) }

    androidx.compose.foundation.layout.Column(
        modifier = Modifier.Companion.padding(20.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Thin dividers separate the three bars so their edges, shadow and border are easy to
        // compare.
        HorizontalDivider(Modifier.padding(vertical = 2.dp), thickness = 1.dp)
        // The LIGHT variant shows the gray background with no shadow or border.
        InputSearchBar(
            themeProvider = themeProvider,
            text = text,
            onSearchInputChange = { text = it },
            placeHolder = StringDecoder.decode("GGxj"),
            variant = InputSearchBarVariant.LIGHT,
            onFocusChange = {}
        )
        HorizontalDivider(Modifier.padding(vertical = 2.dp), thickness = 1.dp)
        // The DARK variant shows a white background with the stroke border.
        InputSearchBar(
            themeProvider = themeProvider,
            text = text,
            onSearchInputChange = { text = it },
            placeHolder = StringDecoder.decode("GGxE"),
            variant = InputSearchBarVariant.DARK,
            onFocusChange = {}
        )
        HorizontalDivider(Modifier.padding(vertical = 2.dp), thickness = 1.dp)
        // The FLOATING variant shows a white background with the bottom shadow and never shows the
        // cancel label.
        InputSearchBar(
            themeProvider = themeProvider,
            text = text,
            onSearchInputChange = { text = it },
            placeHolder = StringDecoder.decode("GGxD"),
            variant = InputSearchBarVariant.FLOATING,
            onFocusChange = {}
        )
    }
}
