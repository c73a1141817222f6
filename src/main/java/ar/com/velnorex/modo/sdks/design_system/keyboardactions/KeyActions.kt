/*
 * Gives each keypad key a ready-made action object, so a key can hold one stable function instead
 * of a new lambda. Most keys come in two forms: one for a plain MutableState<String>, which goes
 * through appendDigit, and one for a MutableState<TextFieldValue>, which goes through
 * insertAtCursor and writes the result back. Both read the key's value from keyboardKeys by
 * position, so the indexes used here must match the order of that list. The layout-specific
 * special keys append a fixed decoded string instead, and the biometric key leaves the state
 * alone.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.keyboardKeys
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.subtractDigit

/**
 * The actions of the keys of [keyboardKeys]: a digit key appends (or inserts at the cursor) the
 * value it shows, the separator key appends the value it shows once, delete removes the last digit.
 */
private fun appendKeyValue(state: MutableState<String>, index: Int) = appendDigit(state, keyboardKeys[index].mainValue)

/**
 * insertAtCursor returns a new TextFieldValue, and assigning it to value is what lets Compose see
 * the change and recompose the readers of this state.
 */
private fun insertKeyValue(state: MutableState<TextFieldValue>, index: Int) {
    state.value = insertAtCursor(state.value, keyboardKeys[index].mainValue)
}

/**
 * Positions 0 to 8 of keyboardKeys map to FirstKeyAction through NinthKeyAction, each with a
 * String form and a cursor form; reordering keyboardKeys shifts the value of every one of them.
 */
object FirstKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 0)
}

object FirstKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 0)
}

object SecondKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 1)
}

object SecondKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 1)
}

object ThirdKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 2)
}

object ThirdKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 2)
}

object FourthKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 3)
}

object FourthKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 3)
}

object FifthKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 4)
}

object FifthKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 4)
}

object SixthKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 5)
}

object SixthKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 5)
}

object SeventhKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 6)
}

object SeventhKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 6)
}

object EighthKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 7)
}

object EighthKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 7)
}

object NinthKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 8)
}

object NinthKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 8)
}

/**
 * Reads index 10, the position right after the one DecimalSeparatorAction reads.
 */
object EleventhKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 10)
}

object EleventhKeyCursorAction : (MutableState<TextFieldValue>) -> Unit {
    override fun invoke(state: MutableState<TextFieldValue>) = insertKeyValue(state, 10)
}

/**
 * Appends the value at index 9 through appendDigit; it has no cursor form, so these objects give a
 * TextFieldValue field no separator.
 */
object DecimalSeparatorAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendKeyValue(state, 9)
}

/**
 * Takes no index: subtractDigit works on the current string, and there is no TextFieldValue form
 * of it here.
 */
object SubtractDigitAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = subtractDigit(state)
}

/**
 * The special keys of each layout append the value they show (see getSpecialKeyVariant).
 */
object AmountKeyAction : (MutableState<String>) -> Unit {
    /**
     * Appends a fixed string, decoded again on each call, rather than a value from keyboardKeys,
     * so it does not follow changes to that list.
     */
    override fun invoke(state: MutableState<String>) = appendDigit(state, StringDecoder.decode("GGVn"))
}

/**
 * Same as AmountKeyAction, with its own encoded string.
 */
object CalculatorKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendDigit(state, StringDecoder.decode("GGVp"))
}

/**
 * Same as AmountKeyAction, with its own encoded string.
 */
object SimpleKeyAction : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) = appendDigit(state, StringDecoder.decode("GGVP"))
}

/**
 * The fingerprint key has no value of its own: its work is the custom action the caller gives the
 * keyboard for special keys.
 */
object BiometricKeyAction : (MutableState<String>) -> Unit {
    /**
     * Leaves the state untouched yet has the same type as the other actions, so it fits the same
     * key slot.
     */
    override fun invoke(state: MutableState<String>) {
    }
}
