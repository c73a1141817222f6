/*
 * Sets accessibility semantics for a displayed amount: a spoken description built from a decoded
 * prefix followed by the amount formatted for accessibility, marked as a polite live region.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import app.strings.StringDecoder
import com.cynorix.main.utils.FormatUtils
import kotlin.text.toDoubleOrNull

/**
 * Lambda class for accessibility amount description.
 */
class AmountAccessibilityDescription(
    val amount: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A value that does not parse as a double, such as "" or "1,50", is described as 0.0,
        // while "12.5" is passed on as 12.5.
        receiver.contentDescription = StringBuilder(StringDecoder.decode("Gs7T")).
        append(FormatUtils.formatCentsForAccessibility(amount.toDoubleOrNull() ?: 0.0)).
        toString()
        // Polite lets screen readers announce a changed description without interrupting speech
        // already in progress.
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
