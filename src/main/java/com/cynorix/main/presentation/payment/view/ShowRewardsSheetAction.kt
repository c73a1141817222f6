/*
 * Logs an analytics event, then shows the rewards bottom sheet for the fragment's payment on the
 * parent fragment manager. Missing rewards become an empty list, so the sheet still opens.
 */
package com.cynorix.main.presentation.payment.view

import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import kotlin.collections.emptyList

internal class ShowRewardsSheetAction(private val fragment: PaymentSuccessFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsHelper.logEventByName(StringDecoder.decode("Gs7TT"))
        RewardsBottomSheetDialogFragment(fragment.safeArgs.payment.rewards ?: emptyList()).show(
            fragment.parentFragmentManager,
            StringDecoder.decode("Gs7Tu")
        )
    }
}
