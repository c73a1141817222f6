/*
 * Semantics block for the reward amount: sets a traversal index and a description made of a
 * decoded label followed by the cents amount formatted for speech.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex

import app.strings.StringDecoder

import com.cynorix.main.utils.FormatUtils

/** Sets the reward amount content description and traversal order. */
private class RewardAccessibilitySemantics(
    private val amountData: AmountSectionData
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // 1.2 sorts after nodes with index 0 or 1 in the same traversal group.
        receiver.traversalIndex = 1.2f
        receiver.contentDescription = buildString {
            append(StringDecoder.decode("Gs7R7"))
            append(FormatUtils.formatCentsForAccessibility(amountData.rewardAmount))
        }
    }
}
