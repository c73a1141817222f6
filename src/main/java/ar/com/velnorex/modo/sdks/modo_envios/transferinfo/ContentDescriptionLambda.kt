/*
 * Wraps a fixed text as a semantics lambda, so a Compose semantics block can set that text as the
 * accessibility content description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferinfo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionLambda(

    private val contentDescription: String

) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
    }
}
