/*
 * Builds the accessibility content description for an amount: a decoded prefix string followed by
 * the raw amount in cents, formatted for accessibility by FormatUtils.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.strings.StringDecoder
import com.cynorix.main.utils.FormatUtils

class AmountContentDescription(
    private val data: AmountSectionData
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.contentDescription =
            StringDecoder.decode("Gs7D0") +
                FormatUtils.formatCentsForAccessibility(data.rawAmount)
    }
}
