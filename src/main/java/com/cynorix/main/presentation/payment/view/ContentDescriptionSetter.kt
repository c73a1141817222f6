/*
 * Sets a node's accessibility content description to the given text, or to a decoded fallback
 * string when the text is null.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.strings.StringDecoder

internal class ContentDescriptionSetter(private val contentDescription: String?) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription ?: StringDecoder.decode("Gs70z")
    }
}
