/*
 * Holds the mutable state for one launch: the chosen process type, the lists of cards, accounts,
 * payment methods and rewards, and a set of raw JSON payload strings. Every JSON field starts from
 * one shared decoded value set in init, and every list starts empty. The boolean flags are
 * recomputed from processType on each read, so reassigning processType changes them at once.
 */
package com.cynorix.main.launcher

import app.strings.StringDecoder
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.launcher.model.AccountData
import com.cynorix.main.launcher.model.LaunchParams

class Session {

    var securePaymentEnabled = false
    /**
     * Defaults to PAYMENT, so isPaying reads true until a caller assigns another process type.
     */
    var processType =  LaunchParams.ProcessTypes.PAYMENT
    var qrResponse: QrResponse = QrResponse()
    var lsCards: MutableList<CardsCard> = mutableListOf()
    var lsAccounts: MutableList<Account> = mutableListOf()
    /**
     * lsPaymentMethods and lsRewards are val, so callers change their contents in place rather
     * than replacing the list.
     */
    val lsPaymentMethods: MutableList<PaymentMethod> = mutableListOf()
    val lsRewards:MutableList<RewardResponse> = mutableListOf()

    /**
     * Null means no data has been assigned, which differs from an empty list.
     */
    var accountDataList: List<AccountData>? = null

    var isBackNavigation: Boolean = false

    /**
     * These String fields have no initializer at their declaration, so init must assign each one
     * before the object is used.
     */
    var jsonOpenQR: String
    var jsonClosedQR: String
    var jsonInstallmentsQR: String
    var jsonUnsupportedQR: String
    var jsonCards: String
    var jsonAccounts: String
    var jsonInstallmentsOptions: String
    var jsonInstallmentsFinancingPlans: String
    var jsonEncryptionKey: String

    var jsonNewPayment: String
    var jsonPaymentDetails: String
    var jsonIntentionsResponse: String
    var jsonIntentionsResponseDueEmpty: String
    var jsonVoucherResponse: String
    var jsonCancellationDetails: String
    /**
     * This parsed value is stored apart from jsonQrCancellationResponse, and nothing in this class
     * keeps the two in step.
     */
    var qrCancellationResponse: QrCancellationResponse? = null
    var jsonQrCancellationResponse: String
    var jsonCancellationResponse: String
    var jsonLastPayments: String
    var jsonRewards: String
    var jsonRewardsForceLabel: String
    var jsonCvv: String
    var jsonBNPLDiscovery: String
    var jsonScratchAndWinPlayResponse: String
    var jsonScratchAndWinRewardStatus: String
    var jsonScratchAndWinCashbackResponse: String
    var jsonCardArt: String
    var jsonCardDetails: String

    init {
        // All JSON payloads start from the same decoded default value
        val initialJson: String = StringDecoder.decode("GzLt")
        jsonOpenQR = initialJson
        jsonClosedQR = initialJson
        jsonInstallmentsQR = initialJson
        jsonUnsupportedQR = initialJson
        jsonCards = initialJson
        jsonAccounts = initialJson
        jsonInstallmentsOptions = initialJson
        jsonInstallmentsFinancingPlans = initialJson
        jsonEncryptionKey = initialJson
        jsonNewPayment = initialJson
        jsonPaymentDetails = initialJson
        jsonIntentionsResponse = initialJson
        jsonIntentionsResponseDueEmpty = initialJson
        jsonVoucherResponse = initialJson
        jsonCancellationDetails = initialJson
        jsonQrCancellationResponse = initialJson
        jsonCancellationResponse = initialJson
        jsonLastPayments = initialJson
        jsonRewards = initialJson
        jsonRewardsForceLabel = initialJson
        jsonCvv = initialJson
        jsonBNPLDiscovery = initialJson
        jsonScratchAndWinPlayResponse = initialJson
        jsonScratchAndWinRewardStatus = initialJson
        jsonScratchAndWinCashbackResponse = initialJson
        jsonCardArt = initialJson
        jsonCardDetails = initialJson
    }

    /**
     * Private, so callers see this check only through isPaying.
     */
    private val isPaymentProcess: Boolean
        get() = processType == LaunchParams.ProcessTypes.PAYMENT

    val isActivityFeedProcess: Boolean
        get() = processType == LaunchParams.ProcessTypes.ACTIVITY_FEED

    val isDeepLinkProcess: Boolean
        get() = processType == LaunchParams.ProcessTypes.DEEP_LINK

    /**
     * The getter reads isSubscriptionProcess, which is declared below, only when isPaying is
     * accessed. For example, with processType set to DEEP_LINK, isPaying is true, but with
     * ACTIVITY_FEED or REFUND it is false.
     */
    val isPaying: Boolean
        get() = isPaymentProcess || isDeepLinkProcess || isSubscriptionProcess

    val isSubscriptionProcess: Boolean
        get() = processType == LaunchParams.ProcessTypes.SUBSCRIPTION

    val isRefundProcess: Boolean
        get() = processType == LaunchParams.ProcessTypes.REFUND

}
