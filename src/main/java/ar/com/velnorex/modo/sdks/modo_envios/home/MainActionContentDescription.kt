/*
 * Semantics block that sets the accessibility content description to the label, a space, then the
 * action's cta text. A label "Send" with cta "money" becomes "Send money".
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.MainAction

internal class MainActionContentDescription(
    private val label: String,
    private val mainAction: MainAction
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "$label ${mainAction.ui.cta}"
    }
}
