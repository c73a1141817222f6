/*
 * Joins a title and a description with one space into the info card's spoken label, at traversal
 * index 2.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex

class ContentDescriptionSemantics(
    val title: String,
    val description: String
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.traversalIndex = 2F
        // For example, title "Visa" and description "ending 1234" give "Visa ending 1234".
        receiver.contentDescription = "$title $description"
    }
}
