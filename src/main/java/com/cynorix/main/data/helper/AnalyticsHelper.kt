/*
 * Collects analytics properties from the shared eventProperty, the session's QR response and the
 * state held in AnalyticsHelperUtils, then sends them through the injected AnalyticsManager.
 * Callers fill eventProperty during a flow; logQrCodeScannedEvent, for instance, stores the
 * merchant, amount and QR first. They then call logEventByName, which matches the decoded event
 * name to a builder and always ends with one sendEvent. Some branches also send their own property
 * maps to MarketingEventsManager destinations before the analytics event goes out. clear() swaps
 * in a fresh EventProperty, so values from one flow do not leak into the next.
 */
package com.cynorix.main.data.helper

import android.util.Log
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.analytics.marketing.EventDestination
import ar.com.velnorex.modo.sdks.core.analytics.marketing.MarketingEventsManager
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.analytics.EventProperty
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.providers.PagosConfigProvider
import com.cynorix.main.utils.RewardUtils
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A singleton KoinComponent: the three dependencies below use Koin's lazy inject(), so they are
 * resolved on first use and Koin must be started before any method that touches them runs.
 */
internal object AnalyticsHelper : KoinComponent {
    private val analyticsManager: AnalyticsManager by inject()
    private val pagosConfigProvider: PagosConfigProvider by inject()
    private val marketingEventsManager: MarketingEventsManager by inject()
    /**
     * Shared, publicly writable state that almost every builder reads. It lives until clear()
     * replaces it, so a value set early in a flow is still seen by every later event unless
     * something overwrites it.
     */
    var eventProperty = EventProperty()
    /**
     * Fills the map for the payment-result branch of logEventByName; it sends nothing itself, the
     * caller sends the map after this returns. Every helper writes into the same map, and a later
     * put under the same key replaces an earlier one, so call order decides which value survives a
     * shared key.
     */
    private fun logPaymentResult(properties: MutableMap<String, Any?>) {
        // The payment source goes in first, read from AnalyticsHelperUtils.paymentSource, even
        // when that value is null.
        properties.addPaymentSource()
        AnalyticsHelperUtils.addMerchantCuit(properties)
        AnalyticsHelperUtils.addMerchantName(properties)
        AnalyticsHelperUtils.addTerminalId(properties)
        AnalyticsHelperUtils.addSupportedPaymentMethods(properties)
        AnalyticsHelperUtils.addInstallmentFinancingEnabled(properties)
        AnalyticsHelperUtils.addQRType(properties)
        AnalyticsHelperUtils.addAcquirer(properties)
        AnalyticsHelperUtils.addAmount(properties)
        AnalyticsHelperUtils.addTotalAvailablePaymentMethods(properties)
        AnalyticsHelperUtils.addRatioAvailablePaymentMethods(properties)
        AnalyticsHelperUtils.addTotalUnavailablePaymentMethods(properties)
        AnalyticsHelperUtils.addPaymentMethodTypeAvailable(properties)
        AnalyticsHelperUtils.addPaymentMethodType(properties)
        AnalyticsHelperUtils.addPaymentMethodPosition(properties)
        AnalyticsHelperUtils.addBankName(properties)
        AnalyticsHelperUtils.addBrand(properties)
        AnalyticsHelperUtils.addPaymentMethodSubType(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
        AnalyticsHelperUtils.addBalanceVisibility(properties)
        AnalyticsHelperUtils.addBalanceVisibilityModified(properties)
        AnalyticsHelperUtils.addPaymentResultStatus(properties)
        AnalyticsHelperUtils.addSufficientBalance(properties)
        AnalyticsHelperUtils.addCVVStoredAndCVVOptional(properties)
    }

    /**
     * Properties for the shared-success branch of logEventByName: CVV, merchant logo flag, balance
     * visibility and interaction, sufficient balance, available methods, BIN, installment
     * financing, merchant CUIT and name, and the cash-withdrawal amount and flag.
     */
    private fun MutableMap<String, Any?>.logPaymentSuccededShared() {
        AnalyticsHelperUtils.addCVV(this)
        AnalyticsHelperUtils.addHasMerchantLogo(this)
        AnalyticsHelperUtils.addBalanceVisibilityModified(this)
        AnalyticsHelperUtils.addSufficientBalance(this)
        AnalyticsHelperUtils.addAvailablePaymentMethods(this)
        AnalyticsHelperUtils.addBalanceVisibility(this)
        AnalyticsHelperUtils.addBalanceVisibilityInteracted(this)
        AnalyticsHelperUtils.addBin(this)
        AnalyticsHelperUtils.addInstallmentFinancingEnabled(this)
        AnalyticsHelperUtils.addMerchantCuit(this)
        AnalyticsHelperUtils.addMerchantName(this)
        AnalyticsHelperUtils.addPaymentAmountCashWithdrawal(this)
        AnalyticsHelperUtils.addPaymentCashWithdrawal(this)
    }

    /**
     * Calls the same helpers in the same order as logPaymentSuccededShared, for a different event
     * branch; the two lists are separate, so a change to one does not reach the other.
     */
    private fun MutableMap<String, Any?>.logPaymentSuccededAppShared() {
        AnalyticsHelperUtils.addCVV(this)
        AnalyticsHelperUtils.addHasMerchantLogo(this)
        AnalyticsHelperUtils.addBalanceVisibilityModified(this)
        AnalyticsHelperUtils.addSufficientBalance(this)
        AnalyticsHelperUtils.addAvailablePaymentMethods(this)
        AnalyticsHelperUtils.addBalanceVisibility(this)
        AnalyticsHelperUtils.addBalanceVisibilityInteracted(this)
        AnalyticsHelperUtils.addBin(this)
        AnalyticsHelperUtils.addInstallmentFinancingEnabled(this)
        AnalyticsHelperUtils.addMerchantCuit(this)
        AnalyticsHelperUtils.addMerchantName(this)
        AnalyticsHelperUtils.addPaymentAmountCashWithdrawal(this)
        AnalyticsHelperUtils.addPaymentCashWithdrawal(this)
    }

    /**
     * Saves the scan details into eventProperty before dispatching, because the branch that
     * logEventByName picks reads them back from there rather than from these arguments.
     */
    fun logQrCodeScannedEvent(
        isPaymentFlow: Boolean,
        merchantName: String?,
        totalAmount: Double?,
        operationType: String?,
        qr: String? = null
    ) {
        // merchantName is assigned even when null, so a null argument clears the name left by an
        // earlier scan; the next three fields only change when their argument is non-null and
        // otherwise keep earlier values.
        eventProperty.merchantName = merchantName
        totalAmount?.let {
            eventProperty.amount = it
        }
        operationType?.let { eventProperty.operationType = it }
        qr?.let { eventProperty.qrValue = qr }
        // The flag picks one of two decoded event names, and each name is routed to its own
        // builder.
        val eventName = if (isPaymentFlow) {
            StringDecoder.decode("Gz5uS")
        } else {
            StringDecoder.decode("Gz5uo")
        }
        // If the decoded name matches no branch, logEventByName logs an error and still sends the
        // event with an empty property map.
        logEventByName(eventName)
    }

    /**
     * Sends directly to the analytics manager without going through logEventByName, so no
     * eventProperty values are attached.
     */
    fun logSecurePaymentChangeLoginTypeEvent(
        finished: Boolean,
        result: String? = null,
        willWaitForDeviceBinding: Boolean
    ) {
        // The map takes non-null values only, so result is added under its decoded key only when
        // present; with a null result the key is left out rather than stored as null.
        val properties = mutableMapOf<String, Any>(
            "will wait for device binding" to willWaitForDeviceBinding
        )
        if (result != null) properties[StringDecoder.decode("Gz5uH")] = result
        // finished chooses between two decoded event names that carry the same property set.
        val eventName = if (finished) StringDecoder.decode("Gz5uQ") else StringDecoder.decode("Gz5ua")
        analyticsManager.sendEvent(eventName, properties)
    }

    // region Payment Results Events
    private fun MutableMap<String, Any?>.noSupportedPaymentMethodsShowed() {
        // Builds the properties for one logEventByName branch. The unsupported reason is added
        // first, then the payment source, then merchant, terminal, QR and payment-method totals,
        // with the raw QR last.
        AnalyticsHelperUtils.addUnsupportedReason(this)
        addPaymentSource()
        AnalyticsHelperUtils.addMerchantCuit(this)
        AnalyticsHelperUtils.addMerchantName(this)
        AnalyticsHelperUtils.addTerminalId(this)
        AnalyticsHelperUtils.addSupportedPaymentMethods(this)
        // Calls addInstallmentsFinancingEnabled and addTotalAmount, while logPaymentResult calls
        // addInstallmentFinancingEnabled and addAmount. These are separate helpers of
        // AnalyticsHelperUtils.
        AnalyticsHelperUtils.addInstallmentsFinancingEnabled(this)
        AnalyticsHelperUtils.addQRType(this)
        AnalyticsHelperUtils.addAcquirer(this)
        AnalyticsHelperUtils.addTotalAmount(this)
        AnalyticsHelperUtils.addTotalAvailablePaymentMethods(this)
        AnalyticsHelperUtils.addTotalUnavailablePaymentMethods(this)
        AnalyticsHelperUtils.addRawQR(this)
    }

    private fun MutableMap<String, Any?>.logPaymentSuccededShowed() {
        addPaymentSource()
        // getCVVIndicator returns a value only when the method at the selected carousel position
        // is a CardsCard; for accounts or an out-of-range position the key is left out.
        val cvvIndicator = getCVVIndicator()
        cvvIndicator?.let { put(StringDecoder.decode("Gz5tw"), it) }
        AnalyticsHelperUtils.addCVVStoredAndCVVOptional(this)
        // Each payment id is added only when the payment exists and that id is non-null, so the
        // bank id can appear without the payment id and the other way round.
        eventProperty.payment?.let {
            it.bankPaymentId?.let { id -> put(StringDecoder.decode("Gz5tU"), id) }
            it.paymentId?.let { id -> put(StringDecoder.decode("Gz5t7"), id) }
        }
        // paymentFlow is put even when null, so the key is always present; merchantName below is
        // added only when set.
        put(StringDecoder.decode("Gz5tx"), eventProperty.paymentFlow)
        eventProperty.merchantName?.let {
            put(StringDecoder.decode("Gz5tV"), it)
        }
        // Type and subtype come from AnalyticsHelperUtils, not eventProperty, so they must have
        // been set there before this event fires; clear() does not reset them.
        AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5tc"), it) }
        AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5tJ"), it) }
        eventProperty.subscriptionPlanId?.let {
            put("subscription plan id", it)
        }
        // appSource and the two subscription and tips values are stored as they are, including
        // null or default values.
        put(StringDecoder.decode("Gz5tA"), eventProperty.appSource)
        put("subscription payment method change", eventProperty.subscriptionPaymentMethodChange)
        put("tips showed", eventProperty.tipsShowed)
        AnalyticsHelperUtils.addAmount(this)

        // The marketing maps are built separately from session and eventProperty data, not copied
        // from this map. Both marketing events are sent here, before logEventByName sends the
        // analytics event.
        val insiderProps = getInsiderProps()
        marketingEventsManager.trackEvent(StringDecoder.decode("Gz5tB"), EventDestination.INSIDER, insiderProps)

        val appsFlyerProps = getAppsFlyerProps()
        marketingEventsManager.trackEvent(StringDecoder.decode("Gz5ti"), EventDestination.APPS_FLYER, appsFlyerProps)
    }

    /**
     * Sends directly with one property, the cause under its decoded key; eventProperty is not
     * read.
     */
    fun logInterruptedEvent(cause: String) {
        val properties = mutableMapOf<String, Any?>()
        properties[StringDecoder.decode("Gz5Tw")] = cause
        analyticsManager.sendEvent(StringDecoder.decode("Gz5TU"), properties)
    }
    // endregion

    // region Not accumulated card
    private fun logCancellationPaymentSucceededShowed(properties: MutableMap<String, Any?>) {
        // Properties for the cancellation-success branch: merchant CUIT and name, acquirer,
        // amount, method type, bank, brand, payment id and subtype.
        AnalyticsHelperUtils.addMerchantCuit(properties)
        AnalyticsHelperUtils.addMerchantName(properties)
        AnalyticsHelperUtils.addAcquirer(properties)
        AnalyticsHelperUtils.addAmount(properties)
        AnalyticsHelperUtils.addPaymentMethodType(properties)
        AnalyticsHelperUtils.addBankName(properties)
        AnalyticsHelperUtils.addBrand(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
        AnalyticsHelperUtils.addPaymentMethodSubType(properties)
    }

    private fun logCancellationPaymentRejectedShowed(properties: MutableMap<String, Any?>) {
        // The rejected variant leaves out merchant CUIT and acquirer and otherwise uses the
        // success fields, in a slightly different order.
        AnalyticsHelperUtils.addMerchantName(properties)
        AnalyticsHelperUtils.addAmount(properties)
        AnalyticsHelperUtils.addPaymentMethodType(properties)
        AnalyticsHelperUtils.addBankName(properties)
        AnalyticsHelperUtils.addBrand(properties)
        AnalyticsHelperUtils.addPaymentMethodSubType(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
    }

    private fun logCancellationPaymentConfirmationShowed(properties: MutableMap<String, Any?>) {
        // The confirmation-shown variant adds the card account type in place of the payment-method
        // subtype.
        AnalyticsHelperUtils.addMerchantCuit(properties)
        AnalyticsHelperUtils.addMerchantName(properties)
        AnalyticsHelperUtils.addAcquirer(properties)
        AnalyticsHelperUtils.addAmount(properties)
        AnalyticsHelperUtils.addPaymentMethodType(properties)
        AnalyticsHelperUtils.addBankName(properties)
        AnalyticsHelperUtils.addBrand(properties)
        AnalyticsHelperUtils.addCardAccountType(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
    }

    private fun logCancellationPaymentConfirmed(properties: MutableMap<String, Any?>) {
        // Uses the same helpers as logCancellationPaymentSucceededShowed, with subtype before
        // payment id; the set of properties is the same.
        AnalyticsHelperUtils.addMerchantCuit(properties)
        AnalyticsHelperUtils.addMerchantName(properties)
        AnalyticsHelperUtils.addAcquirer(properties)
        AnalyticsHelperUtils.addAmount(properties)
        AnalyticsHelperUtils.addPaymentMethodType(properties)
        AnalyticsHelperUtils.addBankName(properties)
        AnalyticsHelperUtils.addBrand(properties)
        AnalyticsHelperUtils.addPaymentMethodSubType(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
    }

    fun logMarkingScreenShowed(
        bankName: String,
        cardType: String,
        cardIssuer: String
    ) {
        // An immutable map of the three arguments under decoded keys. Each of the five marking and
        // auth methods below decodes its own key set and event name, so no keys are shared between
        // them.
        val properties = mapOf(
            StringDecoder.decode("Gz5TL") to bankName,
            StringDecoder.decode("Gz5Th") to cardType,
            StringDecoder.decode("Gz5TW") to cardIssuer
        )
        analyticsManager.sendEvent(StringDecoder.decode("Gz5Te"), properties)
    }

    fun logMarkingValidationDone(
        bankName: String,
        cardType: String,
        cardIssuer: String
    ) {
        // Same shape as logMarkingScreenShowed, with its own decoded keys and event name.
        val properties = mapOf(
            StringDecoder.decode("Gz5ut") to bankName,
            StringDecoder.decode("Gz5uG") to cardType,
            StringDecoder.decode("Gz5uT") to cardIssuer
        )
        analyticsManager.sendEvent(StringDecoder.decode("Gz5uu"), properties)
    }

    fun logMarkingValidationFailed(
        bankName: String,
        cardType: String,
        cardIssuer: String
    ) {
        // Same shape again, sent under the validation-failed event's own decoded name.
        val properties = mapOf(
            StringDecoder.decode("Gz5uE") to bankName,
            StringDecoder.decode("Gz5uD") to cardType,
            StringDecoder.decode("Gz5uM") to cardIssuer
        )
        analyticsManager.sendEvent(StringDecoder.decode("Gz5uY"), properties)
    }

    fun logAuthTapped(
        bankName: String,
        cardType: String,
        cardIssuer: String
    ) {
        // The auth-tap event sends the same three card fields under its own decoded keys.
        val properties = mapOf(
            StringDecoder.decode("Gz5Gt") to bankName,
            StringDecoder.decode("Gz5GG") to cardType,
            StringDecoder.decode("Gz5GT") to cardIssuer
        )
        analyticsManager.sendEvent(StringDecoder.decode("Gz5Gu"), properties)
    }

    fun logPendingAuthShowed(
        bankName: String,
        cardType: String,
        cardIssuer: String
    ) {
        // The pending-auth event follows the same three-field pattern.
        val properties = mapOf(
            StringDecoder.decode("Gz5ud") to bankName,
            StringDecoder.decode("Gz5uI") to cardType,
            StringDecoder.decode("Gz5uv") to cardIssuer
        )
        analyticsManager.sendEvent(StringDecoder.decode("Gz5ur"), properties)
    }

    fun logDeviceBindingEvent(success: Boolean) {
        // The key is the plain literal "success", not a decoded value.
        val properties = mapOf("success" to success)
        analyticsManager.sendEvent(StringDecoder.decode("Gz5GZ"), properties)
    }

    fun logPaymentGiveTip(tipsTapped: Boolean, paymentId: String?) {
        // tipsTapped is always sent; the payment id is added only when non-null, so a missing id
        // leaves the key out rather than sending null.
        val properties = mutableMapOf<String, Any?>()
        properties["tips tapped"] = tipsTapped
        if (paymentId != null) {
            properties[StringDecoder.decode("Gz5uz")] = paymentId
        }
        analyticsManager.sendEvent(StringDecoder.decode("Gz5uC"), properties)
    }
    fun logTransportBottomSheetOpenedEvent(
        accountId: String,
        cbuHash: String,
        balance: Double,
        isFavourite: Boolean
    ) {
        // All four arguments are sent as given, balance as a Double, plus a fixed "transport sdk"
        // value under its own decoded key; the transport events below add the same constant.
        val properties = mutableMapOf<String, Any?>()
        properties[StringDecoder.decode("Gz5uX")] = accountId
        properties[StringDecoder.decode("Gz5u3")] = cbuHash
        properties[StringDecoder.decode("Gz5uO")] = balance
        properties[StringDecoder.decode("Gz5up")] = isFavourite
        properties[StringDecoder.decode("Gz5uN")] = "transport sdk"
        analyticsManager.sendEvent(StringDecoder.decode("Gz5un"), properties)
    }

    fun logTransportSdkAvailable(isAvailable: Boolean) {
        val properties = mutableMapOf<String, Any?>()
        // The availability flag plus the fixed transport value, under this event's decoded keys.
        properties[StringDecoder.decode("Gz5uq")] = isAvailable
        properties[StringDecoder.decode("Gz5uP")] = "transport sdk"
        analyticsManager.sendEvent(StringDecoder.decode("Gz5ul"), properties)
    }

    fun logTransportSdkErrorShown(errorType: String, errorMessage: String) {
        val properties = mutableMapOf<String, Any?>()
        // The error type and message are passed through unchanged, with no trimming or length
        // check.
        properties[StringDecoder.decode("Gz5u1")] = errorType
        properties[StringDecoder.decode("Gz5u9")] = errorMessage
        properties[StringDecoder.decode("Gz5uw")] = "transport sdk"
        analyticsManager.sendEvent(StringDecoder.decode("Gz5uU"), properties)
    }

    // endregion
    // region Loyalty program
    fun logLoyaltyPrepaymentShowed(programName: String) {
        // One property, the program name, under a decoded key.
        val properties = mutableMapOf<String, Any?>()
        properties[StringDecoder.decode("Gz5TA")] = programName
        analyticsManager.sendEvent(StringDecoder.decode("Gz5TB"), properties)
    }

    fun logLoyaltyPrepaymentAccepted(programName: String, action: String) {
        // Program name and the chosen action are sent under decoded keys different from the ones
        // in logLoyaltyPrepaymentShowed.
        val properties = mutableMapOf<String, Any?>()
        properties[StringDecoder.decode("Gz5TV")] = programName
        properties[StringDecoder.decode("Gz5Tx")] = action
        analyticsManager.sendEvent(StringDecoder.decode("Gz5Tc"), properties)
    }
    // endregion

    // region Carousel
    private fun logAccumulatedPromosDetailsTapped(properties: MutableMap<String, Any?>) {
        // Properties for the promo-details tap branch: CVV, bank payment id and payment id, all
        // filled by AnalyticsHelperUtils.
        AnalyticsHelperUtils.addCVV(properties)
        AnalyticsHelperUtils.addBankPaymentId(properties)
        AnalyticsHelperUtils.addPaymentId(properties)
    }

    private fun logPromotionTooltipPressed(properties: MutableMap<String, Any?>) {
        // The tooltip branch carries only the screen value provided by AnalyticsHelperUtils.
        AnalyticsHelperUtils.addScreen(properties)
    }
    // endregion

    // region reward
    // Only the promotion of the last matching reward is kept
    private fun rewardsIdByPaymentMethodId(product: PaymentMethod?): List<String>? {
        // Returns null for a null product; otherwise a one-element list or null. Accounts are
        // matched on id and CardsCard on cardId, each check running over all of
        // eventProperty.rewardIds. Example: rewardIds [(A, p1), (B, p2), (A, p3)] with an Account
        // whose id is A gives ["p3"].
        var rewards: List<String>?
        if (product == null) {
            rewards = null
        } else {
            var idRewards: MutableList<String>? = null
            // The two type checks are independent; a product that is neither Account nor CardsCard
            // skips both loops and yields null.
            if (product as? Account != null) {
                eventProperty.rewardIds.forEach {
                    if (it.paymentMethodId == product.id) {
                        idRewards = mutableListOf(it.promotionId)
                    }
                }
            }
            if (product as? CardsCard != null) {
                eventProperty.rewardIds.forEach {
                    if (it.paymentMethodId == product.cardId) {
                        idRewards = mutableListOf(it.promotionId)
                    }
                }
            }
            // A null result reaches logEventByName through JSONArray(...), and Android's org.json
            // JSONArray(Collection) turns a null collection into an empty array.
            rewards = idRewards
        }
        return rewards
    }
    // endregion

    fun logScratchEventByName(eventName: String) {
        // Sends the given name as is, skipping logEventByName's builders, so only the prize may be
        // attached.
        val eventProperties = mutableMapOf<String, Any?>()
        try {
            if (eventName == "Modo Play SDK Card Discovered") {
                eventProperty.prize?.let {
                    eventProperties["prize"] = it.toDouble()
                }
            }
            this.analyticsManager.sendEvent(eventName, eventProperties)
        } catch (e: Exception) {
            // Any exception from building or sending is caught and passed to RemoteErrorLogger, so
            // the event is dropped instead of reaching the caller.
            RemoteErrorLogger.logError(
                e,
                StringBuilder(StringDecoder.decode("Gz5ub")),
                StringDecoder.decode("Gz5u8"),
                e
            )
        }
    }

    /**
     * Counts only ACCOUNT entries, split by enabled. Example: entries [account on, account off,
     * credit on, account on] give (2, 1). Each of the two filter passes walks the whole list.
     */
    private fun getTotalAvailableAndUnavailableAccounts(pm: List<PaymentMethod>): Pair<Int, Int> {
        var totalAvailableAccounts = 0
        var totalUnavailableAccounts = 0
        pm.filter {
            it.type == PaymentMethod.ACCOUNT
        }.forEach { account ->
            if (account.enabled) {
                totalAvailableAccounts++
            }
        }
        pm.filter {
            it.type == PaymentMethod.ACCOUNT
        }.forEach { account ->
            if (!account.enabled) {
                totalUnavailableAccounts++
            }
        }
        return Pair(totalAvailableAccounts, totalUnavailableAccounts)
    }

    /**
     * Counts CREDIT and DEBIT entries together, split by enabled. Example: [credit on, debit off,
     * account on, debit on] gives (2, 1).
     */
    private fun getTotalAvailableAndUnavailableCards(pm: List<PaymentMethod>): Pair<Int, Int> {
        var totalAvailableCards = 0
        var totalUnavailableCards = 0
        pm.filter {
            it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT
        }.forEach { card ->
            if (card.enabled) {
                totalAvailableCards++
            }
        }
        pm.filter {
            it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT
        }.forEach { card ->
            if (!card.enabled) {
                totalUnavailableCards++
            }
        }
        return Pair(totalAvailableCards, totalUnavailableCards)
    }

    private fun MutableMap<String, Any?>.addPaymentSource() {
        // Stores AnalyticsHelperUtils.paymentSource under a decoded key even when null, so every
        // caller of this extension always has the key present.
        put(StringDecoder.decode("Gz5tr"), AnalyticsHelperUtils.paymentSource)
    }

    /**
     * Builds the map for the INSIDER marketing event sent by logPaymentSuccededShowed, reading
     * merchant, terminal and acquirer from the session's QR response rather than from
     * eventProperty.
     */
    private fun getInsiderProps(): MutableMap<String, Any?> {
        val insiderProps = mutableMapOf<String, Any?>()
        with(insiderProps) {
            // MODOPagosSource.session.qrResponse is read directly, so the session must already
            // hold a QR response when a payment-success event is logged.
            put(StringDecoder.decode("Gz5tX"), MODOPagosSource.session.qrResponse.merchantTaxId)
            put(StringDecoder.decode("Gz5t3"), MODOPagosSource.session.qrResponse.terminalId)
            put(StringDecoder.decode("Gz5tO"), eventProperty.paymentFlow)
            eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5tp"), it) }
            eventProperty.amount?.let {
                put(StringDecoder.decode("Gz5tN"), it.toDouble())
            }
            put(StringDecoder.decode("Gz5tn"), MODOPagosSource.session.qrResponse.acquirer)
            // Falls back to eventProperty.appSource when AnalyticsHelperUtils has no bank name.
            put(StringDecoder.decode("Gz5tq"), AnalyticsHelperUtils.bankName ?: eventProperty.appSource)
            AnalyticsHelperUtils.brand?.let { put(StringDecoder.decode("Gz5tP"), it) }
            // A fixed decoded value under a decoded key, the same on every call.
            put(StringDecoder.decode("Gz5tl"), StringDecoder.decode("Gz5t2"))
            eventProperty.payment?.let {
                it.paymentId?.let { id ->
                    put(StringDecoder.decode("Gz5t4"), id)
                }
            }
            AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5t1"), it) }
            // The reward key is always present: it starts as an empty list and is replaced by the
            // matched reward ids only when a payment method is set and a reward matches.
            val rewardedPayment = emptyList<String>()
            put(StringDecoder.decode("Gz5t9"), rewardedPayment)
            AnalyticsHelperUtils.paymentMethod?.let { pm ->
                rewardsIdByPaymentMethodId(pm)?.let {
                    put(StringDecoder.decode("Gz5t9"), it)
                }
            }
        }
        return insiderProps
    }

    /**
     * Builds the map for the APPS_FLYER marketing event. Terminal and acquirer come from
     * paymentDetailsResponse, not the session, so they are missing when that response is null.
     */
    private fun getAppsFlyerProps(): MutableMap<String, Any?> {
        val appsFlyerProps = mutableMapOf<String, Any?>()
        with(appsFlyerProps) {
            eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5tS"), it) }
            put(StringDecoder.decode("Gz5to"), eventProperty.paymentFlow)
            eventProperty.paymentDetailsResponse?.apply {
                put(StringDecoder.decode("Gz5t5"), this.terminalId)
                put(StringDecoder.decode("Gz5tb"), this.qrAcquirerName)
            }
            eventProperty.payment?.let {
                it.paymentId?.let { id ->
                    put(StringDecoder.decode("Gz5t8"), id)
                }
            }
            eventProperty.amount?.let {
                put(StringDecoder.decode("Gz5tH"), it.toDouble())
            }
            put(StringDecoder.decode("Gz5tQ"), StringDecoder.decode("Gz5ta"))
            AnalyticsHelperUtils.bankName?.let { put(StringDecoder.decode("Gz5ty"), it) }
            // getOrNull returns null for a position outside the list (for example -1 or the list
            // size), so the issuer is added only for a CardsCard at a valid index.
            val pm = eventProperty.lsPaymentMethod.getOrNull(eventProperty.paymentMethodPosition)
            if (pm as? CardsCard != null) {
                put(StringDecoder.decode("Gz5tF"), pm.cardIssuer)
            }
        }
        return appsFlyerProps
    }

    /**
     * Returns the CVV type of the selected card, or null for accounts, for other types or for an
     * out-of-range position; callers skip the key on null.
     */
    private fun getCVVIndicator(): String? {
        val result: String?
        val pm = eventProperty.lsPaymentMethod.getOrNull(eventProperty.paymentMethodPosition)
        if (pm as? CardsCard != null) {
            result = pm.cvvType
        } else {
            result = null
        }
        return result
    }

    /**
     * The count is the size of eventProperty's promotion collection, as filled elsewhere during
     * the carousel flow.
     */
    private fun getTotalPromotionPaymentMethods() = eventProperty.totalPromotionPaymentMethodsCounter.size

    /**
     * Returns the QR status only when internalCode is null and null otherwise. Example:
     * internalCode null with status "X" gives "X"; any non-null internalCode gives null and the
     * key is left out.
     */
    private fun processInternalCode(qrResponse: QrResponse): String? {
        return if (qrResponse.internalCode == null) qrResponse.status else null
    }

    // Builds the properties that belong to the given event and sends it; unknown events are logged and sent without extra properties
    fun logEventByName(eventName: String) {
        // The when conditions are decoded one by one, in order, until one equals eventName, so the
        // first matching branch wins. Whatever branch runs, including none, the map is sent by the
        // single sendEvent at the end.
        val properties = mutableMapOf<String, Any?>()
        when (eventName) {
            StringDecoder.decode("Gz5Tl") -> properties.noSupportedPaymentMethodsShowed()
            StringDecoder.decode("Gz5TP") -> properties.addPaymentSource()
            // Payment source plus appSource under its decoded key.
            StringDecoder.decode("Gz5Tq") -> {
                properties.addPaymentSource()
                properties[StringDecoder.decode("Gz5Go")] = eventProperty.appSource
            }
            // Bank name falls back to appSource; brand, operation error, merchant name and bank
            // payment id are added only when present.
            StringDecoder.decode("Gz5Tp") -> {
                with(properties) {
                    put(StringDecoder.decode("Gz5TN"), MODOPagosSource.session.qrResponse.acquirer)
                    put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: eventProperty.appSource)
                    AnalyticsHelperUtils.brand?.let { put(StringDecoder.decode("Gz5Gv"), it) }
                    eventProperty.paymentDetailsResponse?.operationError?.let {
                        put(StringDecoder.decode("Gz5Tn"), it)
                    }
                    put(StringDecoder.decode("Gz5GD"), MODOPagosSource.session.qrResponse.merchantTaxId)
                    eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                    eventProperty.payment?.let { payment ->
                        payment.bankPaymentId?.let {
                            put(StringDecoder.decode("Gz5GE"), it)
                        }
                    }
                    AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                    // The subtype goes under the plain literal "type", not a decoded key.
                    AnalyticsHelperUtils.paymentMethodSubType?.let { put("type", it) }
                    AnalyticsHelperUtils.addAmount(this)
                }
            }
            StringDecoder.decode("Gz5T3") -> {
                // Sends only the session QR response's mayDoubled value.
                properties[StringDecoder.decode("Gz5TO")] = MODOPagosSource.session.qrResponse.mayDoubled
            }
            StringDecoder.decode("Gz5TX") -> logPromotionTooltipPressed(properties)
            StringDecoder.decode("Gz5TF") -> logAccumulatedPromosDetailsTapped(properties)
            StringDecoder.decode("Gz5Ty") -> logCancellationPaymentSucceededShowed(properties)
            StringDecoder.decode("Gz5Ta") -> logCancellationPaymentRejectedShowed(properties)
            StringDecoder.decode("Gz5TH") -> {
                with(properties) {
                    // Adds the QR status only when the session response has no internal code; see
                    // processInternalCode.
                    processInternalCode(MODOPagosSource.session.qrResponse)?.let {
                        put(
                            StringDecoder.decode("Gz5TQ"), it
                        )
                    }
                }
            }
            // Counts accounts and cards before building the map. Example: two enabled accounts,
            // one disabled account and one enabled debit card give accounts (2, 1) and cards (1,
            // 0).
            StringDecoder.decode("Gz5TR") -> {
                val (totalAvailableAccounts, totalUnavailableAccounts) =
                    getTotalAvailableAndUnavailableAccounts(eventProperty.lsPaymentMethod)
                val (totalAvailableCards, totalUnavailableCards) =
                    getTotalAvailableAndUnavailableCards(eventProperty.lsPaymentMethod)
                with(properties) {
                    addPaymentSource()
                    put(StringDecoder.decode("Gz5T0"), AnalyticsHelperUtils.getPaymentMethodTypeAvailable(
                        eventProperty.lsPaymentMethod)
                    )
                    put(
                        StringDecoder.decode("Gz5Ts"),
                        AnalyticsHelperUtils.getRatioAvailablePaymentMethods(eventProperty.lsPaymentMethod)
                    )
                    put("total available accounts", totalAvailableAccounts)
                    put("total unavailable accounts", totalUnavailableAccounts)
                    put(
                        "total available payment methods",
                        AnalyticsHelperUtils.getTotalAvailablePaymentMethods(eventProperty.lsPaymentMethod)
                    )
                    put("total promotion payment methods", getTotalPromotionPaymentMethods())
                    put("total available cards", totalAvailableCards)
                    put("total unavailable cards", totalUnavailableCards)
                    put(
                        "total unavailable payment methods",
                        AnalyticsHelperUtils.getTotalUnavailablePaymentMethods(eventProperty.lsPaymentMethod)
                    )
                    put(StringDecoder.decode("Gz5GS"), eventProperty.paymentFlow)
                    eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                    eventProperty.subscriptionPlanId?.let { put("subscription plan id", it) }
                    put(StringDecoder.decode("Gz5Go"), eventProperty.appSource)
                    put("subscription payment method change", eventProperty.subscriptionPaymentMethodChange)
                    AnalyticsHelperUtils.addAmount(this)
                }
                // A separate INSIDER map, sent right away through the marketing manager, before
                // this branch's analytics event.
                val insiderProperties = mutableMapOf<String, Any?>()
                with(insiderProperties) {
                    put(StringDecoder.decode("Gz5Td"), MODOPagosSource.session.qrResponse.merchantTaxId)
                    put(StringDecoder.decode("Gz5TI"), MODOPagosSource.session.qrResponse.terminalId)
                    put(StringDecoder.decode("Gz5Tv"), MODOPagosSource.session.qrResponse.status)
                    put(StringDecoder.decode("Gz5Tr"), eventProperty.paymentFlow)
                    eventProperty.merchantName?.let {
                        put(StringDecoder.decode("Gz5TS"), it)
                    }
                    put(StringDecoder.decode("Gz5To"), AnalyticsHelperUtils.paymentSource)
                    eventProperty.amount?.let {
                        put(StringDecoder.decode("Gz5T5"), it.toDouble())
                    }
                    put(StringDecoder.decode("Gz5Tb"), MODOPagosSource.session.qrResponse.acquirer)
                }
                marketingEventsManager.trackEvent(StringDecoder.decode("Gz5T8"), EventDestination.INSIDER, insiderProperties)
            }
            StringDecoder.decode("Gz5TC") -> logCancellationPaymentConfirmed(properties)
            StringDecoder.decode("Gz5Gg") -> {
                // Mostly copies the session QR response, with supported types wrapped in a
                // JSONArray; qrValue and paymentFlow are put even when null.
                with(properties) {
                    addPaymentSource()
                    put(StringDecoder.decode("Gz5GD"), MODOPagosSource.session.qrResponse.merchantTaxId)
                    put("terminal id", MODOPagosSource.session.qrResponse.terminalId)
                    put(
                        "supported payment methods",
                        JSONArray(MODOPagosSource.session.qrResponse.supportedPaymentTypes)
                    )
                    put(
                        StringDecoder.decode("Gz5GK"),
                        MODOPagosSource.session.qrResponse.installmentsFinancingEnable
                    )
                    put(StringDecoder.decode("Gz5Tf"), MODOPagosSource.session.qrResponse.status)
                    put(StringDecoder.decode("Gz5Tt"), MODOPagosSource.session.qrResponse.acquirer)
                    put(StringDecoder.decode("Gz5TG"), eventProperty.qrValue)
                    put(StringDecoder.decode("Gz5GS"), eventProperty.paymentFlow)
                    eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                    eventProperty.operationType?.let { put(StringDecoder.decode("Gz5TT"), it) }
                    MODOPagosSource.session.qrResponse.mcc?.let { put(StringDecoder.decode("Gz5Tu"), it) }
                    // This branch takes the bank name from pagosConfigProvider, where other
                    // branches use appSource under the same decoded key.
                    put(StringDecoder.decode("Gz5Go"), pagosConfigProvider.bankName)
                    AnalyticsHelperUtils.addAmount(this)
                }
                val insiderProperties = mutableMapOf<String, Any?>()
                with(insiderProperties) {
                    put(StringDecoder.decode("Gz5TZ"), MODOPagosSource.session.qrResponse.merchantTaxId)
                    put(StringDecoder.decode("Gz5Tm"), MODOPagosSource.session.qrResponse.terminalId)
                    // Here supported types are added only when non-null and as the raw value, not
                    // wrapped in a JSONArray as in the analytics map above.
                    MODOPagosSource.session.qrResponse.supportedPaymentTypes?.let {
                        put(StringDecoder.decode("Gz5Tj"), it)
                    }
                    put(StringDecoder.decode("Gz5TE"), MODOPagosSource.session.qrResponse.status)
                    put(StringDecoder.decode("Gz5TD"), eventProperty.paymentFlow)
                    eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5TM"), it) }
                    put(StringDecoder.decode("Gz5TY"), AnalyticsHelperUtils.paymentSource)
                }
                marketingEventsManager.trackEvent(StringDecoder.decode("Gz5Tz"), EventDestination.INSIDER, insiderProperties)
            }
            StringDecoder.decode("Gz5GW") -> {
                with(properties) {
                    // Same fields as the branch using bankPaymentId, but the id under that shared
                    // decoded key comes from the session's originalPayment.
                    put(StringDecoder.decode("Gz5Ge"), MODOPagosSource.session.qrResponse.acquirer)
                    put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: eventProperty.appSource)
                    AnalyticsHelperUtils.brand?.let { put(StringDecoder.decode("Gz5Gv"), it) }
                    put(StringDecoder.decode("Gz5GD"), MODOPagosSource.session.qrResponse.merchantTaxId)
                    eventProperty.merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                    MODOPagosSource.session.qrResponse.originalPayment?.id?.let {
                        put(StringDecoder.decode("Gz5GE"), it)
                    }
                    AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                    AnalyticsHelperUtils.paymentMethodSubType?.let { put("type", it) }
                    AnalyticsHelperUtils.addAmount(this)
                }
            }
            StringDecoder.decode("Gz5GL") -> {
                with(properties) {
                    // Only the amount, as a Double, and only when set.
                    eventProperty.amount?.let {
                        put(StringDecoder.decode("Gz5Gh"), it.toDouble())
                    }
                }
            }
            // Both decoded names share this branch and send identical property sets.
            StringDecoder.decode("Gz5G6"),
            StringDecoder.decode("Gz5Gi") -> {
                with(properties) {
                    with(eventProperty) {
                        put(StringDecoder.decode("Gz5GS"), paymentFlow)
                        merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                        subscriptionPlanId?.let { put("subscription plan id", it) }
                        put(StringDecoder.decode("Gz5Go"), appSource)
                        put("subscription payment method change", subscriptionPaymentMethodChange)
                    }
                    AnalyticsHelperUtils.addAmount(this)
                }
            }
            StringDecoder.decode("Gz5Gk") -> logCancellationPaymentConfirmationShowed(properties)
            StringDecoder.decode("Gz5GB") -> {
                properties.logPaymentSuccededShared()
            }
            StringDecoder.decode("Gz5GA") -> {
                properties.logPaymentSuccededShowed()
            }
            StringDecoder.decode("Gz5GV") -> {
                with(properties) {
                    with(eventProperty) {
                        // The BIN is added only when the selected position holds a CardsCard.
                        val pm = lsPaymentMethod.getOrNull(paymentMethodPosition)
                        if (pm is CardsCard) {
                            put(StringDecoder.decode("Gz5Gc"), pm.bin)
                        }
                        addPaymentSource()
                        put(StringDecoder.decode("Gz5GS"), paymentFlow)
                        merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                        subscriptionPlanId?.let { put("subscription plan id", it) }
                        put(StringDecoder.decode("Gz5Go"), appSource)
                        put("subscription payment method change", subscriptionPaymentMethodChange)
                        AnalyticsHelperUtils.addCVVStoredAndCVVOptional(properties)
                        AnalyticsHelperUtils.addAmount(properties)
                    }
                }
                // Also tracks a FIREBASE marketing event with no properties, sent before the
                // analytics event.
                marketingEventsManager.trackEvent(StringDecoder.decode("Gz5GJ"), EventDestination.FIREBASE)
            }
            StringDecoder.decode("Gz5Gx") -> {
                with(properties) {
                    with(eventProperty) {
                        // Bank name falls back to appSource when AnalyticsHelperUtils has none.
                        put(StringDecoder.decode("Gz5Gd"), AnalyticsHelperUtils.isBalanceVisible)
                        put(StringDecoder.decode("Gz5Gs"), balanceInteracted)
                        put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: appSource)
                        put(StringDecoder.decode("Gz5GR"), counterUniquePaymentMethodList.size)
                        // The position is stored 1-based: index 0 is sent as 1.
                        put(StringDecoder.decode("Gz5GC"), paymentMethodPosition + 1)
                        payment?.let { put(StringDecoder.decode("Gz5GY"), RewardUtils.hasReward(it)) }
                        val pm = lsPaymentMethod.getOrNull(paymentMethodPosition)
                        // Always present: the reward ids for the method at the selected position,
                        // or an empty array when there is none.
                        put(
                            StringDecoder.decode("Gz5Gz"),
                            JSONArray(rewardsIdByPaymentMethodId(pm))
                        )
                        put("swipes counter", swipesCounter)
                        AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5GM"), it) }
                        AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                        if (pm is CardsCard) {
                            // This branch sends cardBrand under this decoded key, while the branch
                            // that follows sends cardIssuer under the same key.
                            put(StringDecoder.decode("Gz5Gv"), pm.cardBrand)
                        }
                        if (pm is Account) {
                            // The sufficient-balance flag is computed only when the selected
                            // method is an Account.
                            put("sufficient balance", AnalyticsHelperUtils.hasSufficientBalance(pm))
                        }
                        // Adds both max-installment values, which are stored even when null.
                        putEventPropertiesForMaxInstallments(properties)
                    }
                }
            }
            StringDecoder.decode("Gz5G9") -> {
                properties[StringDecoder.decode("Gz5Gw")] = eventProperty.merchantCancellation
                // True only when paymentFlow equals the decoded value, so a null flow gives false.
                properties[StringDecoder.decode("Gz5G7")] =
                    eventProperty.paymentFlow == StringDecoder.decode("Gz5GU")
            }
            StringDecoder.decode("Gz5G1") -> {
                properties.logPaymentSuccededAppShared()
            }
            StringDecoder.decode("Gz5G2") -> {
                with(properties) {
                    with(eventProperty) {
                        // Like the earlier selection branch, plus payment source, installment
                        // financing from the payment, the card issuer, and the flow, merchant,
                        // subscription and amount fields; no max-installment values.
                        addPaymentSource()
                        put(StringDecoder.decode("Gz5Gd"), AnalyticsHelperUtils.isBalanceVisible)
                        put(StringDecoder.decode("Gz5Gs"), balanceInteracted)
                        put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: appSource)
                        put(StringDecoder.decode("Gz5GR"), counterUniquePaymentMethodList.size)
                        put(StringDecoder.decode("Gz5GC"), paymentMethodPosition + 1)
                        payment?.let {
                            put(StringDecoder.decode("Gz5GY"), RewardUtils.hasReward(it))
                            put(StringDecoder.decode("Gz5G4"), it.installmentsFinancingEnable)
                        }
                        val pm = lsPaymentMethod.getOrNull(paymentMethodPosition)
                        put(
                            StringDecoder.decode("Gz5Gz"),
                            JSONArray(rewardsIdByPaymentMethodId(pm))
                        )
                        put("swipes counter", swipesCounter)
                        AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5GM"), it) }
                        AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                        if (pm is CardsCard) {
                            put(StringDecoder.decode("Gz5Gv"), pm.cardIssuer)
                        }
                        if (pm is Account) {
                            put("sufficient balance", AnalyticsHelperUtils.hasSufficientBalance(pm))
                        }
                        put(StringDecoder.decode("Gz5GS"), paymentFlow)
                        merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                        subscriptionPlanId?.let { put("subscription plan id", it) }
                        put(StringDecoder.decode("Gz5Go"), appSource)
                        put("subscription payment method change", subscriptionPaymentMethodChange)
                        AnalyticsHelperUtils.addAmount(properties)
                    }
                }
            }
            StringDecoder.decode("Gz5Gp") -> {
                // The same map instance goes to both marketing destinations and then to sendEvent,
                // so all three receive the same properties.
                with(properties) {
                    addPaymentSource()
                    AnalyticsHelperUtils.addCVVStoredAndCVVOptional(this)
                    eventProperty.paymentDetailsResponse?.status?.let { put(StringDecoder.decode("Gz5GN"), it) }
                    eventProperty.paymentDetailsResponse?.operationError?.let {
                        put(StringDecoder.decode("Gz5Gn"), it)
                    }
                    eventProperty.payment?.let {
                        it.bankPaymentId?.let { id -> put(StringDecoder.decode("Gz5GE"), id) }
                    }
                    put(StringDecoder.decode("Gz5Gq"), eventProperty.hasBiometrics)
                }
                marketingEventsManager.trackEvent(StringDecoder.decode("Gz5GP"), EventDestination.INSIDER, properties)
                marketingEventsManager.trackEvent(StringDecoder.decode("Gz5Gl"), EventDestination.APPS_FLYER, properties)
            }
            StringDecoder.decode("Gz5GO") -> {
                // Delegates to logPaymentResult; see there for the field order.
                logPaymentResult(properties)
            }
            StringDecoder.decode("Gz5Gy") -> {
                // A fixed decoded value plus qrValue and paymentFlow, both stored even when null.
                properties[StringDecoder.decode("Gz5GF")] = StringDecoder.decode("Gz5GX")
                properties[StringDecoder.decode("Gz5G3")] = eventProperty.qrValue
                properties[StringDecoder.decode("Gz5GS")] = eventProperty.paymentFlow
            }
            StringDecoder.decode("Gz5GH") -> {
                with(properties) {
                    with(eventProperty) {
                        // Same properties as the selection branch that uses cardBrand, plus the
                        // not-selected installment and interest values.
                        put(StringDecoder.decode("Gz5Gd"), AnalyticsHelperUtils.isBalanceVisible)
                        put(StringDecoder.decode("Gz5Gs"), balanceInteracted)
                        put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: appSource)
                        put(StringDecoder.decode("Gz5GR"), counterUniquePaymentMethodList.size)
                        put(StringDecoder.decode("Gz5GC"), paymentMethodPosition + 1)
                        payment?.let { put(StringDecoder.decode("Gz5GY"), RewardUtils.hasReward(it)) }
                        val pm = lsPaymentMethod.getOrNull(paymentMethodPosition)
                        put(
                            StringDecoder.decode("Gz5Gz"),
                            JSONArray(rewardsIdByPaymentMethodId(pm))
                        )
                        put("swipes counter", swipesCounter)
                        AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5GM"), it) }
                        AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                        if (pm is CardsCard) {
                            put(StringDecoder.decode("Gz5Gv"), pm.cardBrand)
                        }
                        if (pm is Account) {
                            put("sufficient balance", AnalyticsHelperUtils.hasSufficientBalance(pm))
                        }
                        putEventPropertiesForMaxInstallments(properties)
                        put(StringDecoder.decode("Gz5GQ"), notSelectedInstallment)
                        put(StringDecoder.decode("Gz5Ga"), installmentInterest)
                    }
                }
            }
            StringDecoder.decode("Gz5Gb") -> {
                with(properties) {
                    with(eventProperty) {
                        // Takes the payment method from AnalyticsHelperUtils.paymentMethod, not
                        // from the list at the selected position, and reads the brand there too.
                        addPaymentSource()
                        put(StringDecoder.decode("Gz5Gd"), AnalyticsHelperUtils.isBalanceVisible)
                        put(StringDecoder.decode("Gz5Gs"), balanceInteracted)
                        put(StringDecoder.decode("Gz5Gr"), AnalyticsHelperUtils.bankName ?: appSource)
                        put(StringDecoder.decode("Gz5GR"), counterUniquePaymentMethodList.size)
                        put(StringDecoder.decode("Gz5GC"), paymentMethodPosition + 1)
                        payment?.let { put(StringDecoder.decode("Gz5GY"), RewardUtils.hasReward(it)) }
                        // Unlike the branches above, the reward key is added only when
                        // AnalyticsHelperUtils.paymentMethod is set.
                        AnalyticsHelperUtils.paymentMethod?.let {
                            put(StringDecoder.decode("Gz5Gz"), JSONArray(rewardsIdByPaymentMethodId(it)))
                        }
                        put("swipes counter", swipesCounter)
                        AnalyticsHelperUtils.paymentMethodSubType?.let { put(StringDecoder.decode("Gz5GM"), it) }
                        AnalyticsHelperUtils.paymentMethodType?.let { put(StringDecoder.decode("Gz5GI"), it) }
                        AnalyticsHelperUtils.brand?.let { put(StringDecoder.decode("Gz5Gv"), it) }
                        AnalyticsHelperUtils.paymentMethod?.let {
                            if (it is Account) {
                                put("sufficient balance", AnalyticsHelperUtils.hasSufficientBalance(it))
                            }
                        }
                        put(StringDecoder.decode("Gz5GS"), paymentFlow)
                        merchantName?.let { put(StringDecoder.decode("Gz5G5"), it) }
                        subscriptionPlanId?.let { put("subscription plan id", it) }
                        put(StringDecoder.decode("Gz5Go"), appSource)
                        put("subscription payment method change", subscriptionPaymentMethodChange)
                        put(StringDecoder.decode("Gz5G8"), isPaymentSimplifiedFlow)
                        AnalyticsHelperUtils.addCVVStoredAndCVVOptional(properties)
                        AnalyticsHelperUtils.addAmount(properties)
                    }
                }
            }
            else -> {
                // An unknown name is only logged here; execution falls through and the event is
                // still sent with an empty map.
                Log.e(
                    StringDecoder.decode("Gz5T1"),
                    StringDecoder.decode("Gz5T2") + eventName + StringDecoder.decode("Gz5T4")
                )
            }
        }
        analyticsManager.sendEvent(eventName, properties)
    }

    internal fun putEventPropertiesForMaxInstallments(properties: MutableMap<String, Any?>) {
        // Both values are written unconditionally, so the two keys are always present, holding
        // null when not set.
        val maxInstallments = eventProperty.maxInstallmentsAvailable
        properties[StringDecoder.decode("Gz5ux")] = maxInstallments
        val maxInstallmentsInterestFree = eventProperty.maxInstallmentsAvailableInterestFree
        properties[StringDecoder.decode("Gz5uV")] = maxInstallmentsInterestFree
    }

    fun clear() {
        // Only eventProperty is reset; the values in AnalyticsHelperUtils (payment source, bank
        // name, brand, method type and others) are not touched here.
        eventProperty = EventProperty()
    }
    fun isInvalidQr(qrResponse: QrResponse): Boolean {
        // Returns true when the status equals any of five decoded values; any other status,
        // including null, matches no branch and returns false.
        when (qrResponse.status) {
            StringDecoder.decode("Gz5te"), StringDecoder.decode(
                "Gz5tW"
            ), StringDecoder.decode(
                "Gz5th"
            ), StringDecoder.decode(
                "Gz5tL"
            ), StringDecoder.decode("Gz5t6") -> return true
        }
        return false
    }
}
