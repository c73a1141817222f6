package ar.com.velnorex.modo.sdks.design_system.components.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.AmountKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.BiometricKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.CalculatorKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.DecimalSeparatorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.DeleteAtCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.EighthKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.EighthKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.EleventhKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.EleventhKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FifthKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FifthKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FirstKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FirstKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FourthKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FourthKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.NinthKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.NinthKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SecondKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SecondKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SeventhKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SeventhKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SimpleKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SixthKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SixthKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SubtractDigitAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.ThirdKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.ThirdKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * The default key set of the numeric keyboard.
 */
val keyboardKeys = listOf(
    Key(
        mainValue = StringDecoder.decode("GGVG"),
        letterGroup = StringDecoder.decode("GGVT"),
        action = FirstKeyAction,
        cursorAwareAction = FirstKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVu"),
        letterGroup = StringDecoder.decode("GGVZ"),
        action = SecondKeyAction,
        cursorAwareAction = SecondKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVm"),
        letterGroup = StringDecoder.decode("GGVj"),
        action = ThirdKeyAction,
        cursorAwareAction = ThirdKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVE"),
        letterGroup = StringDecoder.decode("GGVD"),
        action = FourthKeyAction,
        cursorAwareAction = FourthKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVM"),
        letterGroup = StringDecoder.decode("GGVY"),
        action = FifthKeyAction,
        cursorAwareAction = FifthKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVz"),
        letterGroup = StringDecoder.decode("GGVC"),
        action = SixthKeyAction,
        cursorAwareAction = SixthKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVR"),
        letterGroup = StringDecoder.decode("GGV0"),
        action = SeventhKeyAction,
        cursorAwareAction = SeventhKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVs"),
        letterGroup = StringDecoder.decode("GGVd"),
        action = EighthKeyAction,
        cursorAwareAction = EighthKeyCursorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVI"),
        letterGroup = StringDecoder.decode("GGVv"),
        action = NinthKeyAction,
        cursorAwareAction = NinthKeyCursorAction,
    ),
    Key(
        isSpecialKey = true,
        mainValue = StringDecoder.decode("GGVr"),
        letterGroup = StringDecoder.decode("GGVS"),
        action = DecimalSeparatorAction,
    ),
    Key(
        mainValue = StringDecoder.decode("GGVo"),
        letterGroup = StringDecoder.decode("GGV5"),
        action = EleventhKeyAction,
        cursorAwareAction = EleventhKeyCursorAction,
    ),
    // Delete Key
    Key(
        mainValue = StringDecoder.decode("GGVb"),
        letterGroup = StringDecoder.decode("GGV8"),
        icon = R.drawable.icon_simple_delete,
        action = SubtractDigitAction,
        cursorAwareAction = DeleteAtCursorAction,
    ),
)

/**
 * The separator character for decimal values.
 */
@JvmField
val DECIMAL_SEPARATOR = StringDecoder.decode("GGVt")

/**
 * The maximum number of decimal places allowed after the [DECIMAL_SEPARATOR].
 */
const val DECIMAL_AMOUNT = 2

/**
 * Calculates the new keyboard state string after applying a digit or separator input.
 *
 * It appends the separator only once and limits the number of decimal places.
 *
 * @param currentValue The mutable state holding the current string value of the keyboard input.
 * @param inputValue The digit or separator string pressed by the user.
 */
fun appendDigit(currentValue: MutableState<String>, inputValue: String) {
    var newStringValue = currentValue.value
    // Both Step 1 and Step 2 compare the input against this string. charactersAfterDecimal
    // searches with its own decoded string, so the two must match for the decimal limit to apply.
    val separator = StringDecoder.decode("GGVa")

    // Step 1: Append the key value if it's not the decimal separator.
    if (inputValue != separator) {
        newStringValue += inputValue
    }

    // Step 2: Append the separator only if the value doesn't contain one yet.
    if (inputValue == separator && !newStringValue.contains(separator)) {
        // A second separator press is ignored because this branch only runs while none is present.
        newStringValue += inputValue

        // A separator entered as the first character gets a prefix before it.
        if (newStringValue.length == 1) {
            // The value was empty before this press, so the prefix replaces the lone separator
            // instead of leaving the value starting with it.
            newStringValue = StringDecoder.decode("GGVy") + inputValue
        }
    }

    // Step 3: Limit the characters after the decimal separator.
    val suffixLength = charactersAfterDecimal(newStringValue)
    // Worked example: a seven-character value with the separator at index 3 has 3 characters after
    // it, so this is 3 - 2 = 1 and one character is dropped. With fewer decimals than
    // DECIMAL_AMOUNT this is negative, so the next step clamps it to zero.
    val indexModification = suffixLength - DECIMAL_AMOUNT

    // Apply modification to drop characters to ensure the value doesn't exceed the DECIMAL_AMOUNT
    val charactersToDelete = if (indexModification > 0) indexModification else 0
    // Trimming from the end is enough because the surplus decimals can only come from what this
    // call just appended.
    newStringValue = newStringValue.dropLast(charactersToDelete)

    // The state is written once at the end, so observers never see an intermediate value that
    // still has too many decimals.
    currentValue.value = newStringValue
}

/**
 * Helper function to calculate the length of characters after the decimal separator,
 * or 0 if there is none. Used by [appendDigit].
 */
fun charactersAfterDecimal(newStringValue: String): Int {
    val index = newStringValue.indexOf(StringDecoder.decode("GGVX"))
    // Returns 0 when no separator is found. Otherwise it counts the characters after the first
    // occurrence; for a seven-character value with the separator at index 3, that is 7 - 3 - 1 =
    // 3.
    return if (index == -1) 0 else newStringValue.length - index - 1
}

/**
 * Deletes the selected text, or the character immediately preceding the cursor
 * when nothing is selected.
 */
fun deleteAtCursor(current: TextFieldValue): TextFieldValue {
    val selection = current.selection
    val start = selection.start
    val end = selection.end

    // With the cursor at 0 and no selection, the same value is returned unchanged.
    return when {
        // A selection is deleted as a whole and the cursor collapses to where it began, so no
        // extra character is removed.
        start != end -> {
            val newText = current.text.removeRange(start, end).toString()
            TextFieldValue(newText, TextRange(start))
        }
        start > 0 -> {
            // Removes the single character before the cursor. Example: in a five-character text
            // with the cursor at 3, index 2 is removed and the cursor moves to 2.
            val newText = current.text.removeRange(start - 1, start).toString()
            TextFieldValue(newText, TextRange(start - 1))
        }
        else -> current
    }
}

/**
 * Removes the last character of the current value, if there is any.
 */
fun subtractDigit(currentValue: MutableState<String>) {
    val oldString = currentValue.value
    // On an empty value the state is left untouched, so no write occurs.
    if (oldString.length > 0) {
        currentValue.value = oldString.dropLast(1)
    }
}

/**
 * Composable function dynamically generating the Key data class based on the specified
 * keyboard variant and theme.
 *
 * @param variant The enum value representing the specific key layout (e.g., SIMPLE, BIOMETRIC).
 * @param themeProvider The [ThemeProvider] used to access theme colors (defaulting to a Koin-resolved instance).
 */
@Composable
fun getSpecialKeyVariant(
    variant: KeyboardLayout,
    themeProvider: ThemeProvider = get(),
): Key {
    // This is an exhaustive when with no else branch, so adding a KeyboardLayout value fails to
    // compile until a key is defined for it here.
    return when (variant) {
        // This key keeps the default mainValue and letterGroup and is not marked as special. It is
        // shown only through its tinted icon.
        KeyboardLayout.BIOMETRIC -> Key(
            icon = R.drawable.icon_simple_finger_print,
            iconTintColor = themeProvider.colors.systemLinks,
            action = BiometricKeyAction
        )
        KeyboardLayout.AMOUNT -> Key(
            mainValue = StringDecoder.decode("GGVn"),
            icon = null,
            letterGroup = StringDecoder.decode("GGVq"),
            isSpecialKey = true,
            action = AmountKeyAction
        )
        KeyboardLayout.CALCULATOR -> Key(
            mainValue = StringDecoder.decode("GGVp"),
            icon = null,
            letterGroup = StringDecoder.decode("GGVN"),
            isSpecialKey = true,
            action = CalculatorKeyAction
        )
        KeyboardLayout.SIMPLE -> Key(
            mainValue = StringDecoder.decode("GGVP"),
            icon = null,
            letterGroup = StringDecoder.decode("GGVl"),
            isSpecialKey = true,
            action = SimpleKeyAction
        )
    }
}
