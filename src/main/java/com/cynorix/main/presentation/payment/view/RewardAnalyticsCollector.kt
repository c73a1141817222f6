package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.rewards.RewardResponse

/**
 * Collects each loaded reward into the analytics buckets (rewardIds and the promotion counter).
 */
internal object RewardAnalyticsCollector : (RewardResponse) -> Unit {
    /**
     * The same response goes into both buckets. This object keeps no state of its own.
     */
    override fun invoke(rewardResponse: RewardResponse) {
        AnalyticsHelper.eventProperty.rewardIds.add(rewardResponse)
        AnalyticsHelper.eventProperty.totalPromotionPaymentMethodsCounter.add(rewardResponse)
    }
}
