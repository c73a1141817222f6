/*
 * Supplies a semantics block that sets a fixed accessibility content description, read by screen
 * readers, on whatever element the block is applied to.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionLambda(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = contentDescription
    }
}
