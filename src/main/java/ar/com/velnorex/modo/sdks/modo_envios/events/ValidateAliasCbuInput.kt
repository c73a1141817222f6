/*
 * Binds a view model, analytics object and alias text into a no-argument callback that asks the
 * view model to validate that text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

class ValidateAliasCbuInput(
  private val viewModel: AliasCBUViewModel,
  private val analytics: AliasCBUAnalytics,
  private val aliasInput: String
) : () -> Unit {
  override fun invoke() {
    // The alias text was captured at construction, so this checks that string even if the field
    // has changed since.
    viewModel.validateInput(analytics = analytics, aliasInput = aliasInput)
  }
}
