/*
 * Turns pasted clipboard text into a new field value for the alias/CBU input, updates the typing
 * and error flags, marks the paste in analytics, then hands the value to the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

class AliasCbuPasteHandler(
  private val viewModel: AliasCBUViewModel,
  private val isValidInput: Boolean,
  private val analytics: AliasCBUAnalytics
) : (String) -> Unit {
  override fun invoke(pasteRaw: String) {
    // Keeps at most 22 characters, the same limit the clipboard button is given; a 30-character
    // paste keeps its first 22 and the caret lands at index 22.
    val paste = pasteRaw.take(22)
    val selection = TextRange(index = paste.length)
    val value: TextFieldValue =
        TextFieldValue(
            text = paste,
            selection = selection,
        )
    // This must be set before the next statement, which reads it; an empty paste leaves it false,
    // so the error flag also ends up false.
    viewModel.hasStartedTyping.value = value.text.isNotEmpty()
    // The error uses the isValidInput flag given at construction rather than a check of the pasted
    // text.
    viewModel.forceErrorHelper.value =
        viewModel.hasStartedTyping.value && !isValidInput
    // Set before the update call, so it is already true on the analytics object that
    // updateAliasCBU receives.
    analytics.cbuAliasPasted = true
    viewModel.updateAliasCBU(analytics = analytics, value = value)
  }
}
