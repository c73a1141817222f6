/*
 * Draws a three-column on-screen keypad in Compose from the keyboardKeys list, showing each key as
 * an icon or as a main value with an optional letter group. Keyboard walks rows and columns and
 * maps each grid slot to a list index, with some rows reordered for the calculator layout. It
 * swaps special keys for a key the caller passes or for the layout's variant, then attaches a
 * remembered click callback to each slot. That callback calls keyboardAction, which edits either a
 * TextFieldValue state through the key's cursor-aware action or a String state through the key's
 * or the caller's action. Colors, typography, spacing and radius come from a ThemeProvider, which
 * Koin resolves by default.
 */
package ar.com.velnorex.modo.sdks.design_system.components.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * The row loop uses this count while keyboardIndex steps by KEY_PER_ROW, so the two must stay
 * equal or slots would skip or repeat list entries.
 */
const val KEYBOARD_COLUMNS = 3
const val KEY_PER_ROW = 3

@Composable
fun Key(
    enabled: Boolean? = false,
    pressed: Boolean = false,
    key: Key,
    themeProvider: ThemeProvider = get(),
) {
    // An icon takes precedence over mainValue, and a key with neither an icon nor a mainValue
    // renders nothing.
    val iconColors = getIconColorStyles(key, themeProvider)
    val colors = themeProvider.colors

    val textColor = if (pressed) colors.textGray else colors.textLight
    when {
        key.icon != null -> {
            Icon(
                iconResId = key.icon,
                contentDescription = key.iconA11yDescription
                    ?: stringResource(R.string.a11y_generic_icon),
                tint = if (pressed) {
                    iconColors.disabledColor
                } else {
                    iconColors.enabledColor
                }
            )
        }
        key.mainValue.isNotEmpty() -> {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = key.mainValue,
                    color = textColor,
                    style = themeProvider.typography.h1Medium,
                )
                // A null enabled counts as false here, so the letter group appears only when the
                // flag is exactly true.
                if (enabled == true && key.letterGroup.isNotEmpty()) {
                    Text(
                        text = key.letterGroup,
                        color = textColor,
                        style = themeProvider.typography.overLineSMedium,
                    )
                }
            }
        }
    }
}

@Composable
fun Keyboard(
    valueState: MutableState<String>? = null,
    cursorState: MutableState<TextFieldValue>? = null,
    layout: KeyboardLayout = KeyboardLayout.SIMPLE,
    uppercase: Boolean = false,
    enabled: Boolean? = false,
    key: Key? = null,
    action: ((MutableState<String>) -> Unit)? = null,
    themeProvider: ThemeProvider = get(),
) {
    // The calculator layout shows the last row of keys on top and the first row at the bottom.
    fun keyboardIndex(keyboardLayout: KeyboardLayout, row: Int, column: Int): Int {
        if (keyboardLayout == KeyboardLayout.CALCULATOR) {
            if (row == 0) {
                // With CALCULATOR, row 0 reads the entries used by row 2 and row 2 reads row 0's,
                // while other rows keep the plain formula: row 0 column 1 gives 7, row 2 column 1
                // gives 1, and row 3 column 2 gives 11.
                return column + 6
            }
            if (row == 2) {
                return column
            }
        }
        return column + row * KEY_PER_ROW
    }

    // Special keys are replaced by the given key, or by the layout's variant when none is given.
    @Composable
    fun keyboardKey(customKey: Key?, keyboardLayout: KeyboardLayout, defaultKey: Key): Key =
        if (defaultKey.isSpecialKey) {
            customKey ?: getSpecialKeyVariant(keyboardLayout)
        } else {
            defaultKey
        }

    fun keyboardAction(
        enabled: Boolean?,
        action: ((MutableState<String>) -> Unit)?,
        key: Key,
        specialKey: Key,
        valueState: MutableState<String>? = null,
        cursorState: MutableState<TextFieldValue>? = null,
    ) {
        if (enabled == false) {
            // The action is read into a local so that the null check and the invoke both use the
            // same value.
            val cursorAwareAction = key.cursorAwareAction
            if (cursorState != null && cursorAwareAction != null) {
                cursorAwareAction.invoke(cursorState)
            } else if (valueState != null) {
                // A custom action only applies to special keys.
                val keyAction = action?.takeIf { specialKey.isSpecialKey } ?: key.action
                keyAction.invoke(valueState)
            }
        }
    }

    // At most one of the two states may be passed, and passing both throws
    // IllegalArgumentException; if neither is passed, clicks change nothing.
    require(valueState == null || cursorState == null) {
        StringDecoder.decode("GGVtf")
    }
    val keysListSize = keyboardKeys.size
    // Integer division drops a partial last row, so with 12 entries there are 4 rows, and with 13
    // entries the thirteenth is never drawn.
    val rowCount = keysListSize / KEY_PER_ROW
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.xxSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(rowCount) { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(themeProvider.spacing.xxSmall),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(KEYBOARD_COLUMNS) { column ->
                    val index = keyboardIndex(layout, row, column)
                    val currentKey = keyboardKey(key, layout, keyboardKeys[index])
                    // Because remember is called at the same position in each loop pass, every
                    // grid slot keeps its own interaction source across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    val isDisabled = enabled == false
                    // The keys list makes the lambda rebuild whenever any value it captures
                    // changes, so a click never acts on an outdated state or action.
                    val clickCallback = remember(currentKey, index, valueState, cursorState, enabled, action) {
                        {
                            keyboardAction(
                                enabled = enabled,
                                action = action,
                                key = currentKey,
                                valueState = valueState,
                                cursorState = cursorState,
                                specialKey = keyboardKeys[index],
                            )
                        }
                    }
                    // Every key is 46dp tall, and weight 1f splits the row width evenly among the
                    // three boxes after the xxSmall gaps.
                    Box(
                        modifier = Modifier
                            .height(46.dp)
                            .background(
                                color = if (isDisabled) {
                                    themeProvider.colors.gray03
                                } else {
                                    themeProvider.colors.opacityBlack05
                                },
                                shape = RoundedCornerShape(themeProvider.radius.small),
                            )
                            .weight(1f)
                            .clickableWithoutRippleAndTransparent(
                                interactionSource = interactionSource,
                                enabled = isDisabled,
                                onClick = clickCallback,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Key(
                            enabled = uppercase,
                            pressed = enabled == true,
                            key = currentKey,
                        )
                    }
                }
            }
        }
    }
}

// The fingerprint icon keeps the light tint in both states.
@Composable
private fun getIconColorStyles(key: Key, themeProvider: ThemeProvider): KeyColors {
    val colors = themeProvider.colors
    // A non-null iconTintColor on the key overrides the theme color in both slots, so such icons
    // look the same whether pressed or not.
    return if (key.icon != R.drawable.icon_simple_finger_print) {
        KeyColors(
            key.iconTintColor ?: colors.textLight,
            key.iconTintColor ?: colors.textGray,
        )
    } else {
        KeyColors(
            key.iconTintColor ?: colors.textLight,
            key.iconTintColor ?: colors.textLight,
        )
    }
}
