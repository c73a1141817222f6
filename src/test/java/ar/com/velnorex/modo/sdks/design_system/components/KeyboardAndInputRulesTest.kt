package ar.com.velnorex.modo.sdks.design_system.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.constrainTo
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.takeLastLimited
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.charactersAfterDecimal
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.deleteAtCursor
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.keyboardKeys
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.DecimalSeparatorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.EleventhKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FirstKeyAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.FirstKeyCursorAction
import ar.com.velnorex.modo.sdks.design_system.keyboardactions.SubtractDigitAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the numeric keyboard and the inputs rest on: appending digits and the separator, deleting, inserting. */
@RunWith(RobolectricTestRunner::class)
class KeyboardAndInputRulesTest {

    @Test
    fun amountKeysAppendDigitsAndTheSeparatorOnce() {
        val separator = StringDecoder.decode("GGVa")
        // digits are appended, the separator only once
        val value = mutableStateOf("1")
        appendDigit(value, separator)
        appendDigit(value, "5")
        appendDigit(value, separator)
        assertEquals("1" + separator + "5", value.value)

        // no separator, no decimals
        assertEquals(0, charactersAfterDecimal("1234"))

        // each key appends the value it shows; delete removes the last character, and nothing on an empty value
        val typed = mutableStateOf("")
        FirstKeyAction(typed)
        EleventhKeyAction(typed)
        assertEquals(keyboardKeys[0].mainValue + keyboardKeys[10].mainValue, typed.value)
        typed.value = "12"
        SubtractDigitAction(typed)
        assertEquals("1", typed.value)
        typed.value = ""
        SubtractDigitAction(typed)
        assertEquals("", typed.value)
        DecimalSeparatorAction(typed)
        assertEquals(keyboardKeys[9].mainValue, typed.value)
    }

    @Test
    fun cursorEditsReplaceTheSelectionAndRespectThePhoneLength() {
        // deleting: a selection goes as a whole, else the character before the cursor, else nothing
        assertEquals(TextFieldValue("03", TextRange(1)), deleteAtCursor(TextFieldValue("0123", TextRange(1, 3))))
        assertEquals(TextFieldValue("013", TextRange(2)), deleteAtCursor(TextFieldValue("0123", TextRange(3))))
        val atStart = TextFieldValue("0123", TextRange(0))
        assertEquals(atStart, deleteAtCursor(atStart))

        // inserting replaces the selection and puts the cursor after the insert; a result over ten digits is refused
        assertEquals(TextFieldValue("093", TextRange(2)), insertAtCursor(TextFieldValue("0123", TextRange(1, 3)), "9"))
        val nine = TextFieldValue("123456789", TextRange(9))
        assertEquals(TextFieldValue("1234567890", TextRange(10)), insertAtCursor(nine, "0"))
        assertEquals(nine, insertAtCursor(nine, "01"))

        val field = mutableStateOf(TextFieldValue("12", TextRange(1)))
        FirstKeyCursorAction(field)
        assertEquals(TextFieldValue("1" + keyboardKeys[0].mainValue + "2", TextRange(1 + keyboardKeys[0].mainValue.length)), field.value)

        // pasted text keeps its last characters; a range is clamped into the text
        assertEquals("6789", "123456789".takeLastLimited(4))
        assertEquals("12", "12".takeLastLimited(4))
        assertEquals(TextRange(2, 3), TextRange(2, 9).constrainTo("abc"))
    }
}
