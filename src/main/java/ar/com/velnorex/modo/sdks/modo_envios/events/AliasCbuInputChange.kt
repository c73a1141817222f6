/*
 * Adapts a text-field change callback to the view model: each edited TextFieldValue is forwarded
 * to updateAliasCBU together with the screen's analytics object.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

class AliasCbuInputChange(
  private val viewModel: AliasCBUViewModel,
  private val analytics: AliasCBUAnalytics
) : (TextFieldValue) -> Unit {
  override fun invoke(value: TextFieldValue) {
    viewModel.updateAliasCBU(analytics = analytics, value = value)
  }
}
