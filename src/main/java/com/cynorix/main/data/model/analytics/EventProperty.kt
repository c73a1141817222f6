/*
 * Holds mutable analytics state as plain internal fields with no methods, so any code in the
 * module reads and writes values directly and nothing enforces an order of updates. Defaults mark
 * the unset state: null for optional values, zero for counters and decoded strings for text
 * fields.
 */
package com.cynorix.main.data.model.analytics

import app.strings.StringDecoder
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.rewards.RewardResponse

class EventProperty {
    internal var qrValue: String = StringDecoder.decode("GzHG")
    internal var payment: Payment? = null
    internal var paymentMethodPosition: Int = 0
    internal var prize: Double? = null
    internal var screen: String = StringDecoder.decode("GzHG")
    internal var amount: Double? = null
    internal var hasBiometrics: Boolean = false
    internal var isCvvStored: Boolean = false
    /**
     * Uses a different decoded constant from the other string defaults.
     */
    internal var paymentFlow: String = StringDecoder.decode("GzHt")
    internal var rewardsApplied: Boolean = false
    internal var paymentStatus: String = StringDecoder.decode("GzHG")
    internal var lsPaymentMethod: List<PaymentMethod> = ArrayList()
    /**
     * Declared val, so the set itself is never replaced; entries are added in place and a repeated
     * string counts once.
     */
    internal val counterUniquePaymentMethodList: HashSet<String> = HashSet()
    internal var swipesCounter: Int = 0
    internal var isPaymentSimplifiedFlow: Boolean = false
    /**
     * Starts true, as does isBalanceVisible; every other boolean flag starts false.
     */
    internal var notSelectedInstallment: Boolean = true
    internal var installmentInterest: String = StringDecoder.decode("GzHG")
    internal var balanceInteracted: Boolean = false
    internal var isBalanceVisible: Boolean = true
    internal var maxInstallmentsAvailableInterestFree: Int = 0
    internal var maxInstallmentsAvailable: Int = 0
    internal var appSource: String = StringDecoder.decode("GzHG")
    internal var merchantCancellation: Boolean = false
    internal var paymentDetailsResponse: PaymentsDetailsResponse? = null
    internal var tipsShowed: Boolean = false
    /**
     * Duplicate removal relies on RewardResponse's equals and hashCode.
     */
    internal val rewardIds: HashSet<RewardResponse> = HashSet()
    internal var operationType: String? = null
    /**
     * Unlike the other two sets, this one is var, so it can be replaced as well as changed in
     * place.
     */
    internal var totalPromotionPaymentMethodsCounter: HashSet<RewardResponse> = HashSet()
    internal var subscriptionPlanId: String? = null
    internal var subscriptionPaymentMethodChange: Boolean = false
    internal var merchantName : String? = null
}
