/*
 * Semantics block merging two parts and an optional description into one grouped label.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import app.strings.StringDecoder

/**
 * Semantics block that groups the transfer description and builds its content description.
 */
internal class TransferDescriptionSemantics(
    private val firstPart: String,
    private val secondPart: String,
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
        // Non-empty description: decoded prefix plus description; empty: a decoded fallback.
        val descText = if (description.isNotEmpty()) {
            "${StringDecoder.decode("GMUX")}$description"
        } else {
            StringDecoder.decode("GMU3")
        }
        // Joined with single spaces: parts "A" and "B" give "A B " then descText.
        receiver.contentDescription = "$firstPart $secondPart $descText"
    }
}
