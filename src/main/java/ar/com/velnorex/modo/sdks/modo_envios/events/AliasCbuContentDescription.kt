/*
 * Supplies the accessibility description for the alias/CBU field by joining a fixed label with the
 * field's current text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel

class AliasCbuContentDescription(
  private val label: String,
  private val viewModel: AliasCBUViewModel
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // The two parts are joined with no separator, so a label of "Alias " and a value of "abc" give
    // "Alias abc"; the value is read each time the semantics block runs.
    receiver.contentDescription = label + viewModel.aliasCBUValue.value
  }
}
