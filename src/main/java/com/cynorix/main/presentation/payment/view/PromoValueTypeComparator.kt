/*
 * Sorts rewards so those whose promo value type equals one decoded value come first.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.rewards.RewardResponse

import app.strings.StringDecoder

import java.util.Comparator

import kotlin.comparisons.compareValues

// Descending order: rewards with the matching promo value type come first
class PromoValueTypeComparator<T : RewardResponse> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val bPromoValueType = b.promoValueType
        val promoValueType = StringDecoder.decode("Gs7DK")
        // Booleans compare false before true, so for a matching a and non-matching b,
        // compareValues(false, true) returns -1 and a sorts first; two matching rewards return 0.
        return compareValues(
            bPromoValueType == promoValueType,
            a.promoValueType == promoValueType
        )
    }
}
