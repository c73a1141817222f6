/*
 * Sets a fixed content description on a semantics receiver, so it can serve as the lambda of a
 * Compose semantics modifier.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionSetter(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
