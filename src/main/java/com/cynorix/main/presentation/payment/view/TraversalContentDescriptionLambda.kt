/*
 * Joins the two text parts with a decoded separator into a single content description. It also
 * marks the node as a traversal group with index 2, so screen readers treat it as one unit and
 * visit it after siblings with lower indices.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import app.strings.StringDecoder

internal class TraversalContentDescriptionLambda(private val firstPart: String, private val secondPart: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 2f
        receiver.contentDescription = firstPart + StringDecoder.decode("Gs7j4") + secondPart
        receiver.isTraversalGroup = true
    }
}
