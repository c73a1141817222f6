/*
 * Builds the property maps attached to analytics events in the payment flow, drawing on two shared
 * sources: AnalyticsHelper.eventProperty (selected method list and position, current payment,
 * amount, balance flags, screen) and MODOPagosSource.session (process type and the scanned
 * qrResponse). Each add method writes one or two keys into a map the caller owns and often skips
 * the key when its source value is null. Private helpers classify a PaymentMethod by its subclass
 * (CardsCard, Account, Loan), and the public no-argument overloads apply them to whatever
 * getPaymentMethod selects. Callers must fill eventProperty and the session before calling the add
 * methods; among themselves they need no order, and a repeated key simply overwrites.
 */
package com.cynorix.main.data.helper

import app.strings.StringDecoder
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import org.json.JSONArray

object AnalyticsHelperUtils {
    /**
     * Both addBalanceVisibility and addBalanceVisibilityModified call this, so the two properties
     * always carry the same label for the same flag.
     */
    fun isBalanceVisible(): String {
        return if (AnalyticsHelper.eventProperty.isBalanceVisible) "visible" else StringDecoder.decode("Gz5tv")
    }

    /**
     * Returns a Double rather than an Int so the ratio below divides in floating point.
     */
    fun getTotalAvailablePaymentMethods(pm: List<PaymentMethod>): Double {
        return pm.count { it.enabled }.toDouble()
    }

    fun getTotalUnavailablePaymentMethods(pm: List<PaymentMethod>): Double {
        return pm.count { !it.enabled }.toDouble()
    }

    /**
     * Uses the same list for numerator and denominator, so the denominator is the full list size:
     * 3 enabled and 1 disabled give 3 / (3 + 1) = 0.75. An empty list gives 0.0 / 0.0, which is
     * NaN.
     */
    fun getRatioAvailablePaymentMethods(pm: List<PaymentMethod>): Double {
        return getTotalAvailablePaymentMethods(pm) / (getTotalAvailablePaymentMethods(pm) + getTotalUnavailablePaymentMethods(pm))
    }

    // Selected entry of the payment method list, or the payment's method when the list is empty
    fun getPaymentMethod(): PaymentMethod? {
        return if (AnalyticsHelper.eventProperty.lsPaymentMethod.isNotEmpty()) {
            // Requires paymentMethodPosition to be a valid index whenever the list is non-empty.
            AnalyticsHelper.eventProperty.lsPaymentMethod[AnalyticsHelper.eventProperty.paymentMethodPosition]
        } else {
            AnalyticsHelper.eventProperty.payment?.method
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun getPaymentSource(): String {
        // Only DEEP_LINK and SUBSCRIPTION get their own labels; every other process type falls to
        // the else label.
        val processType = MODOPagosSource.session.processType
        val source = when (processType) {
            LaunchParams.ProcessTypes.DEEP_LINK -> StringDecoder.decode("Gz5tR")
            LaunchParams.ProcessTypes.SUBSCRIPTION -> "subscription deeplink"
            else -> StringDecoder.decode("Gz5tC")
        }
        return source
    }

    private fun getBrand(paymentMethod: PaymentMethod): String? {
        return if (paymentMethod is CardsCard) paymentMethod.cardBrand else null
    }

    private fun getBankName(paymentMethod: PaymentMethod): String? {
        return if (paymentMethod is CardsCard) paymentMethod.bank else null
    }

    /**
     * Card, account and loan each map to a PaymentMethod constant; any other subclass yields null,
     * and callers then skip the property.
     */
    private fun getPaymentMethodType(paymentMethod: PaymentMethod): String? {
        return when (paymentMethod) {
            is CardsCard -> PaymentMethod.CARD
            is Account -> PaymentMethod.ACCOUNT
            is Loan -> PaymentMethod.LOAN
            else -> null
        }
    }

    /**
     * Loans have no subtype here, so they return null just like unknown kinds.
     */
    private fun getPaymentMethodSubType(paymentMethod: PaymentMethod): String? {
        return when (paymentMethod) {
            is CardsCard -> paymentMethod.cardType
            is Account -> paymentMethod.accountType
            else -> null
        }
    }

    /**
     * Scans every entry and keeps the category of the last enabled card (CREDIT or DEBIT) or
     * account, so a later match overrides an earlier one. For example, [DEBIT enabled, ACCOUNT
     * enabled, CREDIT disabled] gives ACCOUNT, because disabled entries never reset mInfo. If
     * nothing enabled matches, the default label is returned.
     */
    fun getPaymentMethodTypeAvailable(pm: List<PaymentMethod>): String {
        val mCard = PaymentMethod.CARD
        val mAccount = PaymentMethod.ACCOUNT
        var mInfo = mDefaultPaymentMethodTypeAvailable
        pm.forEach {
            when {
                it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT -> {
                    if (it.enabled) {
                        mInfo = mCard
                    }
                }

                it.type == PaymentMethod.ACCOUNT -> {
                    if (it.enabled) {
                        mInfo = mAccount
                    }
                }
            }
        }
        return mInfo
    }

    /**
     * Inverts the account's insufficientFunds flag, so true means the account can cover the
     * payment.
     */
    fun hasSufficientBalance(account: Account): Boolean {
        return !account.insufficientFunds
    }

    /**
     * True only for a card with a non-empty bankLogo; null, accounts and loans all give false.
     */
    private fun hasMerchantLogo(paymentMethod: PaymentMethod?): Boolean {
        return if (paymentMethod != null && paymentMethod is CardsCard) {
            !paymentMethod.bankLogo.isNullOrEmpty()
        } else false
    }

    /**
     * These no-argument overloads return null both when no method is selected and when the helper
     * has no value for that kind.
     */
    fun getBankName(): String? {
        return getPaymentMethod()?.run {
            getBankName(this)
        }
    }

    fun getBrand(): String? {
        return getPaymentMethod()?.run {
            getBrand(this)
        }
    }

    fun getPaymentMethodType(): String? {
        return getPaymentMethod()?.run {
            getPaymentMethodType(this)
        }
    }

    fun getPaymentMethodSubType(): String? {
        return getPaymentMethod()?.run {
            getPaymentMethodSubType(this)
        }
    }

    /**
     * Leaves the key out entirely when merchantName is null.
     */
    fun addMerchantName(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.merchantName?.run {
            properties[mMerchantName] = this
        }
    }

    fun addQRType(properties: MutableMap<String, Any?>) {
        properties[mQrType] = MODOPagosSource.session.qrResponse.status
    }

    fun addTotalAmount(properties: MutableMap<String, Any?>) {
        properties[mTotalAmount] = MODOPagosSource.session.qrResponse.totalAmount
    }

    /**
     * Stores a Boolean, not the amount: a cashout of 0.0 gives false and 150.0 gives true.
     * addPaymentCashWithdrawal stores the amount itself.
     */
    fun addPaymentAmountCashWithdrawal(properties: MutableMap<String, Any?>) {
        properties[mPaymentAmountCashWithdrawal] =
            MODOPagosSource.session.qrResponse.cashout > 0.0
    }

    fun addPaymentCashWithdrawal(properties: MutableMap<String, Any?>) {
        properties[mPaymentCashWithdrawal] = MODOPagosSource.session.qrResponse.cashout
    }

    fun addTerminalId(properties: MutableMap<String, Any?>) {
        properties[mTerminalId] = MODOPagosSource.session.qrResponse.terminalId
    }

    fun addMerchantCuit(properties: MutableMap<String, Any?>) {
        properties[mMerchantCuit] =
            MODOPagosSource.session.qrResponse.merchantTaxId
    }

    fun addInstallmentsFinancingEnabled(properties: MutableMap<String, Any?>) {
        properties[mInstallmentsFinancingEnabled] =
            MODOPagosSource.session.qrResponse.installmentsFinancingEnable
    }

    /**
     * Reads the card from payment.method, not from the list selection used by getBrand(), and
     * writes nothing for non-card methods.
     */
    fun addBrand(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            if (this.method is CardsCard) {
                properties[mBrand] = (this.method as CardsCard).cardBrand
            }
        }
    }

    fun addScreen(properties: MutableMap<String, Any?>) {
        properties[mScreen] = AnalyticsHelper.eventProperty.screen
    }

    /**
     * addBankPaymentId writes this same bankPaymentId under its own key.
     */
    fun addPaymentId(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            this.bankPaymentId?.let {
                properties[mPaymentId] = it
            }
        }
    }

    fun addCVV(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            // Records only whether a CVV was entered, never its value.
            properties[mCVV] = !this.cvv.isNullOrEmpty()
        }
    }

    fun addCVVStoredAndCVVOptional(properties: MutableMap<String, Any?>) {
        properties[mCVVStored] = AnalyticsHelper.eventProperty.isCvvStored
        // Falls back to false when no method is selected.
        properties[mCvvOptional] = getPaymentMethod()?.isCVVOptional() ?: false
    }

    fun addTotalUnavailablePaymentMethods(properties: MutableMap<String, Any?>) {
        properties[mTotalUnavailablePaymentMethods] =
            (MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.size ?: 0) + (MODOPagosSource.session.qrResponse.supportedPaymentMethods?.size
                ?: 0)
    }

    fun addTotalAvailablePaymentMethods(properties: MutableMap<String, Any?>) {
        properties[mTotalAvailablePaymentMethods] = 0
    }

    /**
     * Stores the count of enabled entries in lsPaymentMethod as a Double.
     */
    fun addAvailablePaymentMethods(properties: MutableMap<String, Any?>) {
        properties[mAvailablePaymentMethods] =
            getTotalAvailablePaymentMethods(AnalyticsHelper.eventProperty.lsPaymentMethod)
    }

    /**
     * Only accounts carry this property; cards and loans leave it out.
     */
    fun addSufficientBalance(properties: MutableMap<String, Any?>) {
        getPaymentMethod()?.let {
            if (it is Account) {
                properties[mSufficientBalance] = hasSufficientBalance(it)
            }
        }
    }

    /**
     * Writes only when payment, its method and a known type are all present, so a method of an
     * unknown kind adds no key.
     */
    fun addPaymentMethodType(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            this.method
        }?.let {
            getPaymentMethodType(it)?.let { mPaymentMethodType ->
                properties[mMPaymentMethodType] = mPaymentMethodType
            }
        }
    }

    fun addPaymentMethodPosition(properties: MutableMap<String, Any?>) {
        // Shifts the zero-based list index to one-based, so the first entry (position 0) is
        // reported as 1.
        properties[mPaymentMethodPosition] =
            AnalyticsHelper.eventProperty.paymentMethodPosition + 1
    }

    fun addPaymentMethodSubType(properties: MutableMap<String, Any?>) {
        getPaymentMethod()?.let {
            getPaymentMethodSubType(it)?.run {
                properties[mPaymentMethodSubType] = this
            }
        }
    }

    /**
     * Currency is added only together with an amount; with no amount neither key is written, and a
     * null currencyCode omits just the currency.
     */
    fun addAmount(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.amount?.run {
            properties[mAmount] = this.toDouble()
            MODOPagosSource.session.qrResponse.currencyCode?.let {
                properties[mCurrency] = it
            }
        }
    }

    fun addUnsupportedReason(properties: MutableMap<String, Any?>) {
        // Joins the reasons of all unsupported methods in list order into a single string; the key
        // is skipped when the list itself is null.
        MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.run {
            val reasons = this.map { it.reason }
            properties[mUnsupportedReason] =
                reasons.joinToString(separator = StringDecoder.decode("Gz5tM"))
        }
    }

    fun addHasMerchantLogo(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            // Written whenever a payment exists, as false when its method is null or not a card.
            properties[mHasMerchantLogo] = hasMerchantLogo(this.method)
        }
    }

    fun addAcquirer(properties: MutableMap<String, Any?>) {
        properties[mAcquirer] = MODOPagosSource.session.qrResponse.acquirer
    }

    fun addRawQR(properties: MutableMap<String, Any?>) {
        // Writes qrValue whenever a payment exists, even if the value is null.
        AnalyticsHelper.eventProperty.payment?.run {
            properties[mRawQR] = this.qrValue
        }
    }

    fun addRatioAvailablePaymentMethods(properties: MutableMap<String, Any?>) {
        properties[mRatioAvailablePaymentMethods] =
            getRatioAvailablePaymentMethods(AnalyticsHelper.eventProperty.lsPaymentMethod)
    }

    fun addPaymentMethodTypeAvailable(properties: MutableMap<String, Any?>) {
        properties[mPaymentMethodTypeAvailable] =
            getPaymentMethodTypeAvailable(AnalyticsHelper.eventProperty.lsPaymentMethod)
    }

    fun addBankPaymentId(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            this.bankPaymentId?.let {
                properties[mBankPaymentId] = it
            }
        }
    }

    fun addSupportedPaymentMethods(properties: MutableMap<String, Any?>) {
        // Wraps the session's supported payment types in an org.json JSONArray, so the property
        // holds a JSON array rather than a Kotlin collection.
        properties[mSupportedPaymentMethods] =
            JSONArray(MODOPagosSource.session.qrResponse.supportedPaymentTypes)
    }

    /**
     * Writes the same session flag as addInstallmentsFinancingEnabled, under its own key.
     */
    fun addInstallmentFinancingEnabled(properties: MutableMap<String, Any?>) {
        properties[mInstallmentFinancingEnabled] =
            MODOPagosSource.session.qrResponse.installmentsFinancingEnable
    }

    fun addPaymentResultStatus(properties: MutableMap<String, Any?>) {
        properties[mPaymentResultStatus] = AnalyticsHelper.eventProperty.paymentStatus
    }

    fun addBalanceVisibilityModified(properties: MutableMap<String, Any?>) {
        properties[mBalanceVisibilityModified] = isBalanceVisible()
    }

    fun addBalanceVisibilityInteracted(properties: MutableMap<String, Any?>) {
        properties[mBalanceVisibilityInteracted] = AnalyticsHelper.eventProperty.balanceInteracted
    }

    fun addBalanceVisibility(properties: MutableMap<String, Any?>) {
        properties[mBalanceVisibility] = isBalanceVisible()
    }

    fun addCardAccountType(properties: MutableMap<String, Any?>) {
        // Shares getPaymentMethodSubType with addPaymentMethodSubType, so both keys get the same
        // card or account subtype.
        getPaymentMethodSubType()?.run {
            properties[mCardAccountType] = this
        }
    }

    fun addBin(properties: MutableMap<String, Any?>) {
        // The type test goes through getPaymentMethod, but the bin is read from the list entry at
        // paymentMethodPosition, so this needs a non-empty list with a valid position.
        if (getPaymentMethod() is CardsCard) {
            with(AnalyticsHelperUtils) {
                val jpm = AnalyticsHelper.eventProperty.lsPaymentMethod[AnalyticsHelper.eventProperty.paymentMethodPosition] as CardsCard
                properties[mBin] =
                    jpm.bin
            }
        }
    }

    fun addBankName(properties: MutableMap<String, Any?>) {
        AnalyticsHelper.eventProperty.payment?.run {
            this.method
        }?.let {
            // For a non-card method getBankName returns null, and appSource is stored in its
            // place.
            properties[mBankName] = getBankName(it) ?: AnalyticsHelper.eventProperty.appSource
        }
    }

    /**
     * These private vals hold the map keys used by the add methods. As members of an object, they
     * are set when the object is first initialized, before any of its methods can run. Some keys
     * are plain literals; the others come from StringDecoder.
     */
    private val mPaymentMethodTypeAvailable = StringDecoder.decode("Gz5k")

    private val mRatioAvailablePaymentMethods = StringDecoder.decode("Gz5g")

    private val mAvailablePaymentMethods = StringDecoder.decode("Gz5j")

    private val mAmount = StringDecoder.decode("Gz5u")

    private val mBin = StringDecoder.decode("Gz5r")
    private val mInstallmentsFinancingEnabled =
        StringDecoder.decode("Gz5n")
    private val mSupportedPaymentMethods = "supported payment methods"
    private val mUnsupportedReason = "unsupported reason"
    private val mInstallmentFinancingEnabled =
        StringDecoder.decode("Gz5p")
    private val mMerchantName = StringDecoder.decode("Gz52")
    private val mTotalUnavailablePaymentMethods =
        "total unavailable payment methods"
    private val mRawQR = StringDecoder.decode("Gz5tf")
    private val mAcquirer = StringDecoder.decode("Gz5G")
    private val mTotalAvailablePaymentMethods =
        "total available payment methods"
    private val mHasMerchantLogo = StringDecoder.decode("Gz53")
    private val mPaymentResultStatus = StringDecoder.decode("Gz5L")
    private val mSufficientBalance = "sufficient balance"
    private val mQrType = StringDecoder.decode("Gz5W")
    private val mBalanceVisibilityModified =
        StringDecoder.decode("Gz5C")
    private val mBalanceVisibility = StringDecoder.decode("Gz5D")
    private val mCardAccountType = StringDecoder.decode("Gz5F")
    private val mCVVStored = StringDecoder.decode("Gz5Q")
    private val mCvvOptional = StringDecoder.decode("Gz5a")
    private val mMerchantCuit = StringDecoder.decode("Gz5P")
    private val mTerminalId = "terminal id"
    private val mPaymentCashWithdrawal = StringDecoder.decode("Gz5w")
    private val mBankName = StringDecoder.decode("Gz50")
    private val mCurrency = StringDecoder.decode("Gz5Z")
    private val mBrand = StringDecoder.decode("Gz55")
    private val mTotalAmount = "total amount"
    private val mScreen = StringDecoder.decode("Gz5tG")
    private val mPaymentId = StringDecoder.decode("Gz57")
    private val mBankPaymentId = StringDecoder.decode("Gz5d")
    private val mCVV = StringDecoder.decode("Gz58")
    private val mPaymentMethodPosition = StringDecoder.decode("Gz5V")
    private val mMPaymentMethodType = StringDecoder.decode("Gz5B")
    private val mPaymentMethodSubType = StringDecoder.decode("Gz5J")
    private val mPaymentAmountCashWithdrawal =
        StringDecoder.decode("Gz51")

    private val mBalanceVisibilityInteracted =
        StringDecoder.decode("Gz5Y")

    /**
     * Result of getPaymentMethodTypeAvailable when no enabled card or account is in the list.
     */
    private val mDefaultPaymentMethodTypeAvailable = StringDecoder.decode("Gz5tz")
}
