/*
 * Builds and filters the list of payment methods offered for a scanned QR payment. It keeps no
 * list of its own: it reads and rewrites the shared MODOPagosSource.session, mainly
 * session.lsPaymentMethods, using the QR response's supported and unsupported entries.
 * processPaymentMethods rebuilds that list from accounts, cards and loans, and loans appear only
 * if fetchForLoansIfNeeded has already filled the BNPL discovery cache.
 * fetchForRewardsAndInstallments starts two requests whose completion flags feed a mediator, which
 * sorts the list and emits once both are done. When nothing can be used,
 * getPaymentUnsupportedReason walks a fixed priority chain and createUnsupportedPaymentMethodError
 * turns the chosen reason into a ResponseErrorModel.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Currency
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.PaymentUnsupportedReason
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.qr.UnsupportedPaymentMethod
import com.cynorix.main.data.model.qr.UnsupportedPaymentMethodReason
import com.cynorix.main.domain.usecase.GetBNPLDiscoveryUseCase
import com.cynorix.main.domain.usecase.GetInstallmentsUseCase
import com.cynorix.main.domain.usecase.PostPaymentsDiscoveryUseCase
import com.cynorix.main.domain.usecase.SortPaymentMethodUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.ResponseErrorModel
import app.strings.StringDecoder
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Being a KoinComponent lets processAccounts resolve AccountBalanceLocalDataSource with get() at
 * call time instead of taking it as a constructor argument.
 */
internal class PaymentMethodsProcessingViewModel(
    private val getInstallmentsUseCase: GetInstallmentsUseCase,
    private val getBNPLDiscoveryUseCase: GetBNPLDiscoveryUseCase,
    private val postPaymentsDiscoveryUseCase: PostPaymentsDiscoveryUseCase,
    private val sortPaymentMethodUseCase: SortPaymentMethodUseCase
) : ViewModel(), KoinComponent {

    /**
     * Set to true after BNPL discovery emits, or at once when the QR does not accept loans. A true
     * value means lsBNPLDiscoveryItems holds whatever processLoan will read.
     */
    private val _getBNPLDiscoveryHasFinished = MutableLiveData<Boolean>()
    val getBNPLDiscoveryHasFinished: LiveData<Boolean> = _getBNPLDiscoveryHasFinished

    /**
     * Completion flags for the two requests started together; both are set to false before either
     * request is launched.
     */
    private val _getRewardsHasFinished = MutableLiveData<Boolean>()
    private val _getInstallmentsHasFinished = MutableLiveData<Boolean>()
    /**
     * The mediator re-checks whenever either flag changes but emits only when both are true, so
     * resetting a flag to false emits nothing.
     */
    private val _installmentsAndRewardsRequestsHaveFinished = MediatorLiveData<Event<Boolean>>().apply {
        addSource(_getRewardsHasFinished) { notifyAllRequestsHasFinishedIfNeeded() }
        addSource(_getInstallmentsHasFinished) { notifyAllRequestsHasFinishedIfNeeded() }
    }
    val installmentsAndRewardsRequestsHaveFinished: LiveData<Event<Boolean>> get() = _installmentsAndRewardsRequestsHaveFinished

    /**
     * Replaced wholesale on each successful discovery and left untouched on failure, so a failed
     * call keeps the items from the previous success.
     */
    private val lsBNPLDiscoveryItems = mutableListOf<BNPLDiscoveryItemResponse>()

    /**
     * The flag is cleared before the request so an observer cannot read a true left over from an
     * earlier fetch.
     */
    fun fetchForLoansIfNeeded() {
        _getBNPLDiscoveryHasFinished.value = false
        getBNPLDiscovery()
    }

    /**
     * Both flags go false before the requests start; otherwise the mediator could pair a fresh
     * result with a stale true from the other request. Rewards from an earlier payment are cleared
     * from the session first.
     */
    fun fetchForRewardsAndInstallments(payment: Payment) {
        _getInstallmentsHasFinished.value = false
        _getRewardsHasFinished.value = false
        MODOPagosSource.session.lsRewards.clear()
        getRewards(payment)
        getInstallments(payment)
    }

    /**
     * Returns null when the method is not an Account or the account has no bank name. If the name
     * starts with the decoded prefix, ignoring case, the first six characters are dropped.
     */
    fun getBankNameIfAccountPaymentMethod(payment: Payment): String? {
        return (payment.method as? Account)?.let {
            var bankName = it.bankName
            if (bankName?.startsWith(StringDecoder.decode("GsxGn"), true) == true) {
                bankName = bankName.substring(6)
            }
            bankName
        }
    }

    /**
     * Reads the list built by processPaymentMethods; on an empty list, such as before that call,
     * it returns false.
     */
    fun hasSupportedPaymentMethods(): Boolean {
        return MODOPagosSource.session.lsPaymentMethods.any { it.enabled }
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. When the QR lists no supported
     * methods the list stays empty, and hasSupportedPaymentMethods then returns false.
     */
    fun processPaymentMethods(payment: Payment) {
        cleanPaymentMethods()

        if (MODOPagosSource.session.qrResponse.supportedPaymentMethods.isNullOrEmpty()) {
            return
        }

        // Insertion order is accounts, then cards, then loans; this is the order the list has
        // before sortPaymentMethods runs.
        processAccounts(payment)
        processCards()
        processLoan()
    }

    fun resetLiveDataValues() {
        _getBNPLDiscoveryHasFinished.value = false
        _getInstallmentsHasFinished.value = false
        _getRewardsHasFinished.value = false
        // Set directly so observers see a false event; changing the source flags alone would make
        // the mediator emit nothing.
        _installmentsAndRewardsRequestsHaveFinished.value = Event(false)
    }

    /**
     * Looks only at unsupported entries with one decoded reason. It returns null when there are
     * none. When there is exactly one, whose card is found with a non-empty issuer, it returns an
     * issuer-specific reason carrying the issuer name and logo. Any other case, such as two
     * matching entries or an unknown card, gets defaultTitle.
     */
    private fun cardIssuerUnavailable(defaultTitle: PaymentUnsupportedReason?): PaymentUnsupportedReason? {
        val lsUnsupportedCards = MODOPagosSource.session.qrResponse.unsupportedPaymentMethods
            ?.filter { it.reason == StringDecoder.decode("GsxGs") }

        if (lsUnsupportedCards.isNullOrEmpty()) {
            return null
        }

        return if (lsUnsupportedCards.size == 1) {
            val unsupportedCard = lsUnsupportedCards[0]
            val card = MODOPagosSource.session.lsCards.firstOrNull { it.cardId == unsupportedCard.id }
            val issuer = card?.cardIssuer

            if (issuer.isNullOrEmpty()) {
                defaultTitle
            } else {
                PaymentUnsupportedReason(
                    R.string.unsupported_payment_methods_card_issuer_unavailable_title,
                    null,
                    R.string.unsupported_payment_methods_card_issuer_unavailable_subtitle,
                    null,
                    reasonStringParam = issuer,
                    imageUrl = CardIssuerType.getIssuerLogoUrl(issuer)
                )
            }
        } else {
            defaultTitle
        }
    }

    private fun cleanPaymentMethods() {
        MODOPagosSource.session.lsPaymentMethods.clear()
    }

    /**
     * The default argument is evaluated only when the caller passes no reason; it can change
     * payment.method through getDisabledBankMessage. Missing string ids fall back to defaults. The
     * fifth argument is true only when the reason set no retry button of its own.
     */
    fun createUnsupportedPaymentMethodError(
        payment: Payment,
        unsupportedReason: PaymentUnsupportedReason = getPaymentUnsupportedReason(payment)
    ): ResponseErrorModel {
        return ResponseErrorModel(
            unsupportedReason.reasonStringId ?: R.string.unsupported_payment_methods_default,
            unsupportedReason.subtitleStringId,
            unsupportedReason.retryButtonStringId ?: R.string.ir_al_inicio,
            null,
            unsupportedReason.retryButtonStringId == null,
            false,
            isCustomReason = unsupportedReason.customReason,
            iconUrl = unsupportedReason.iconUrl,
            issuerName = unsupportedReason.reasonStringParam,
            imageUrl = unsupportedReason.imageUrl ?: ErrorResources.ALERT_DEFAULT.value
        )
    }

    /**
     * Every credit or debit entry is first disabled, then re-enabled only if some plan's
     * paymentMethodId equals its cardId. Example: plans exist only for card A, so card B ends up
     * disabled even if processCards enabled it. Accounts and loans are not touched. The cast
     * assumes entries of these two types are CardsCard.
     */
    private fun enableCardsDependingOnFinancingPlans(financingPlans: List<InstallmentOption>) {
        MODOPagosSource.session.lsPaymentMethods.forEach {
            if (it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT) {
                val card = it as CardsCard
                card.enabled = false
                financingPlans.forEach { financing ->
                    if (card.cardId == financing.paymentMethodId) {
                        card.enabled = true
                    }
                }
            }
        }
    }

    /**
     * Discovery runs only when the QR's supported types include LOAN; otherwise the flag becomes
     * true immediately and the cache keeps its contents.
     */
    private fun getBNPLDiscovery() {
        if (MODOPagosSource.session.qrResponse.supportedPaymentTypes?.contains(PaymentMethod.LOAN) == true) {
            viewModelScope.launch {
                getBNPLDiscoveryUseCase.execute(Unit).collect {
                    when (it) {
                        is ApiWrapper.Success<*> -> {
                            lsBNPLDiscoveryItems.clear()
                            lsBNPLDiscoveryItems.addAll(it.data as List<BNPLDiscoveryItemResponse>)
                        }
                        else -> { }
                    }

                    // Set after every emission, success or not, so a failed call still lets
                    // waiting observers continue.
                    _getBNPLDiscoveryHasFinished.value = true
                }
            }
        } else {
            _getBNPLDiscoveryHasFinished.value = true
        }
    }

    /**
     * A missing method id or type is sent as an empty string.
     */
    private fun getInstallments(payment: Payment) {
        viewModelScope.launch {
            getInstallmentsUseCase.execute(
                GetInstallmentsUseCase.Params(
                    id = payment.method?.id ?: "",
                    type = payment.method?.type ?: ""
                )
            ).collect {
                when (it) {
                    is ApiWrapper.Success<*> -> {
                        val lsPlans = it.data as List<InstallmentOption>
                        // Order matters: old plans are cleared, new plans attached, loans without
                        // plans dropped, and only then are cards enabled or disabled. Dropping
                        // loans before attaching plans would remove every loan.
                        removePreviousInstallments()
                        lsPlans.forEach { plan ->
                            processFinancingPlan(plan)
                        }
                        removeLoanPaymentMethodIfThereAreNoInstallmentsOptions()
                        enableCardsDependingOnFinancingPlans(lsPlans)
                    }
                    else -> { }
                }

                // Marked finished on any emission, including errors, so the combined event still
                // fires when installments fail.
                _getInstallmentsHasFinished.value = true
                notifyAllRequestsHasFinishedIfNeeded()
            }
        }
    }

    // Picks the reason shown when the QR cannot be paid with any of the user's payment methods.
    private fun getPaymentUnsupportedReason(payment: Payment): PaymentUnsupportedReason {
        // All three candidates are built on each call; the chain below either returns one of them,
        // returns a more specific reason, or stores one in unsupportedReason.
        val DEFAULT_UNSUPPORTED_METHOD_ERROR = PaymentUnsupportedReason(
            R.string.unsupported_payment_methods_default,
            null,
            null,
            null,
            imageUrl = ErrorResources.ILUSTRA_CARD_X.value
        )

        val SYSTEM_UNAVAILABLE_ERROR = PaymentUnsupportedReason(
            R.string.unsupported_payment_methods_system_unavailable,
            null,
            R.string.unsupported_payment_methods_system_subtitle,
            null,
            null
        )

        val ACQUIRER_UNAVAILABLE_ERROR: PaymentUnsupportedReason = PaymentUnsupportedReason(
            R.string.unsupported_payment_methods_acquirer_unavailable,
            null,
            null,
            null,
            null
        )

        val unsupportedReason: PaymentUnsupportedReason
        val lsUnsupportedPaymentMethods = MODOPagosSource.session.qrResponse.unsupportedPaymentMethods;

        // Priority order: a custom reason from the backend wins over everything. After that come
        // all banks disabled, cashout, the single-payment-type case, insufficient funds, foreign
        // currency, card-only and, last, the generic acquirer checks.
        if (hasCustomReason(lsUnsupportedPaymentMethods).isNullOrEmpty()) {
            if (banksDisabled(lsUnsupportedPaymentMethods)) {
                unsupportedReason = getDisabledBankMessage(lsUnsupportedPaymentMethods, payment);
            } else {
                // Any positive cashout amount selects the cashout message before the remaining
                // checks are made.
                if (MODOPagosSource.session.qrResponse.cashout > 0) {
                    return PaymentUnsupportedReason(
                        R.string.unsupported_payment_methods_cashout,
                        null,
                        null,
                        null,
                        imageUrl = ErrorResources.ILUSTRA_CASHOUT_WITHOUT_PMS.value
                    )
                } else if (onlyHasThisPaymentType(StringDecoder.decode("GsxGI"))) {
                    if (lsUnsupportedPaymentMethods.isNullOrEmpty() ||
                        lsUnsupportedPaymentMethods.none {
                            it.reason == StringDecoder.decode("GsxGv") || it.reason == StringDecoder.decode(
                                "GsxGr"
                            )
                        }
                    ) {
                        if (MODOPagosSource.session.lsAccounts.isEmpty()) {
                            return PaymentUnsupportedReason(
                                R.string.unsupported_payment_methods_pct_noaccounts,
                                null,
                                R.string.unsupported_payment_methods_pct_noaccounts_subtitle,
                                null,
                                imageUrl = ErrorResources.LINKING_PAYMENT_METHOD.value
                            )
                        }
                        return DEFAULT_UNSUPPORTED_METHOD_ERROR
                    }
                    return SYSTEM_UNAVAILABLE_ERROR
                } else if (!lsUnsupportedPaymentMethods.isNullOrEmpty() &&
                    lsUnsupportedPaymentMethods.any { it.reason == StringDecoder.decode("GsxGS") }
                ) {
                    return PaymentUnsupportedReason(
                        R.string.unsupported_insufficient_funds,
                        null,
                        R.string.unsupported_insufficient_funds_subtitle,
                        null,
                        imageUrl = ErrorResources.LINKING_PAYMENT_METHOD.value
                    )
                } else if (invalidQrForCurrency()) {
                    return PaymentUnsupportedReason(
                        R.string.invalid_qr_for_currency,
                        null,
                        R.string.invalid_qr_for_currency_subtitle,
                        null,
                        retryButtonStringId = R.string.retry_new_payment,
                        reasonStringParam = MODOPagosSource.session.qrResponse.currencyNamePlural,
                        imageUrl = ErrorResources.LINKING_PAYMENT_METHOD.value
                    )
                } else if (onlyHasThisPaymentType(StringDecoder.decode("GsxGo"))) {
                    if (cardIssuerUnavailable(ACQUIRER_UNAVAILABLE_ERROR) != null) {
                        return cardIssuerUnavailable(ACQUIRER_UNAVAILABLE_ERROR)!!
                    } else if (validateInstallmentsNoCredit()) {
                        return PaymentUnsupportedReason(
                            R.string.unsupported_no_credit_cards_installments,
                            null,
                            null,
                            null,
                            imageUrl = ErrorResources.ILUSTRA_CASHOUT_WITHOUT_PMS.value
                        )
                    } else if (MODOPagosSource.session.lsCards.isEmpty()) {
                        return PaymentUnsupportedReason(
                            R.string.unsupported_no_cards,
                            null,
                            R.string.unsupported_no_cards_subtitle,
                            null,
                            imageUrl = ErrorResources.ILUSTRA_CASHOUT_WITHOUT_PMS.value
                        )
                    }
                    // Because all() is true on an empty list, a non-null but empty unsupported
                    // list picks SYSTEM_UNAVAILABLE_ERROR, while a null list falls through to the
                    // default.
                    unsupportedReason = if (acquirerUnavailable(lsUnsupportedPaymentMethods)) {
                        SYSTEM_UNAVAILABLE_ERROR
                    } else if (acquirerMerchantUnavailable(lsUnsupportedPaymentMethods)) {
                        ACQUIRER_UNAVAILABLE_ERROR
                    } else {
                        DEFAULT_UNSUPPORTED_METHOD_ERROR
                    }
                } else {
                    if (acquirerUnavailable(lsUnsupportedPaymentMethods)) {
                        unsupportedReason = SYSTEM_UNAVAILABLE_ERROR
                    } else if (acquirerMerchantUnavailable(lsUnsupportedPaymentMethods)) {
                        unsupportedReason = ACQUIRER_UNAVAILABLE_ERROR
                    } else {
                        unsupportedReason = DEFAULT_UNSUPPORTED_METHOD_ERROR
                    }
                }
            }
        } else {
            // The custom reason text goes in the second position, and no string id is set, so
            // createUnsupportedPaymentMethodError falls back to its default title id.
            unsupportedReason = PaymentUnsupportedReason(
                null,
                hasCustomReason(lsUnsupportedPaymentMethods),
                null,
                null,
                null
            )
        }

        return unsupportedReason
    }

    /**
     * True only when every unsupported entry has the decoded reason; a null list gives false and
     * an empty list gives true.
     */
    private fun acquirerMerchantUnavailable(lsUnsupportedPaymentMethods: List<UnsupportedPaymentMethod>?): Boolean {
        return lsUnsupportedPaymentMethods?.all { it.reason == StringDecoder.decode("GsxG5") } == true
    }

    /**
     * Same rule as acquirerMerchantUnavailable with a different decoded reason: null gives false
     * and empty gives true.
     */
    private fun acquirerUnavailable(lsUnsupportedPaymentMethods: List<UnsupportedPaymentMethod>?): Boolean {
        return lsUnsupportedPaymentMethods?.all { it.reason == StringDecoder.decode("GsxGb") } == true
    }

    /**
     * Requires at least one account and a non-empty list in which every entry is an account marked
     * BANK_UNAVAILABLE. A single card entry in the list makes it false.
     */
    private fun banksDisabled(lsUnsupportedPaymentMethods: List<UnsupportedPaymentMethod>?): Boolean {
        return MODOPagosSource.session.lsAccounts.isNotEmpty() && !lsUnsupportedPaymentMethods.isNullOrEmpty() &&
                lsUnsupportedPaymentMethods.all {
                    UnsupportedPaymentMethodReason.BANK_UNAVAILABLE == UnsupportedPaymentMethodReason.fromValue(
                        it.reason
                    )
                            && it.type == PaymentMethod.ACCOUNT
                }
    }

    /**
     * With exactly one entry carrying the decoded reason, the matching account becomes
     * payment.method as a side effect; this is null if no account has that id. Its logo and name
     * are shown, with a decoded fallback name. A null list has no size of 1, so it gets the
     * generic multi-bank message.
     */
    private fun getDisabledBankMessage(
        lsUnsupportedPaymentMethods: List<UnsupportedPaymentMethod>?,
        payment: Payment
    ): PaymentUnsupportedReason {
        val lsUnsupportedBanks = lsUnsupportedPaymentMethods
            ?.filter { it.reason == StringDecoder.decode("GsxG8") }

        return if (lsUnsupportedBanks?.size == 1) {
            val unsupportedBank = lsUnsupportedBanks[0]
            val account = MODOPagosSource.session.lsAccounts.firstOrNull { unsupportedBank.id == it.id }

            payment.method = account

            PaymentUnsupportedReason(
                R.string.unsupported_payment_methods_single_bank_unavailable,
                null,
                R.string.unsupported_payment_methods_bank_subtitle,
                account?.bankImageUrl,
                reasonStringParam = account?.bankName ?: StringDecoder.decode("GsxGH")
            )
        } else {
            PaymentUnsupportedReason(
                R.string.unsupported_payment_methods_bank_unavailable,
                null,
                R.string.unsupported_payment_methods_bank_subtitle,
                null,
                imageUrl = ErrorResources.ALERT_DEFAULT.value
            )
        }
    }

    /**
     * Returns the reason text of the first entry flagged as custom. An entry flagged custom with
     * an empty reason counts as no custom reason for the isNullOrEmpty check in the caller.
     */
    private fun hasCustomReason(lsUnsupportedPaymentMethods: List<UnsupportedPaymentMethod>?) =
        lsUnsupportedPaymentMethods?.firstOrNull {
            it.hasCustomReason == true
        }?.reason

    /**
     * True only when the QR lists no supported methods and Currency.isForeignCurrency accepts its
     * currency code.
     */
    private fun invalidQrForCurrency(): Boolean {
        return (MODOPagosSource.session.qrResponse.supportedPaymentMethods.isNullOrEmpty()
                && Currency.isForeignCurrency(MODOPagosSource.session.qrResponse.currencyCode))
    }

    /**
     * The result is not read here; any emission, success or failure, marks rewards as finished.
     */
    private fun getRewards(payment: Payment) {
        viewModelScope.launch {
            postPaymentsDiscoveryUseCase.execute(
                PostPaymentsDiscoveryUseCase.Params(payment)
            ).collect {
                _getRewardsHasFinished.value = true
                notifyAllRequestsHasFinishedIfNeeded()
            }
        }
    }

    /**
     * Order of checks: a custom flag returns the reason text unchanged. Next, a card with more
     * than one installment plan whose type or cardType matches a decoded value gets the
     * installment tooltip. Only after that is the reason mapped through
     * UnsupportedPaymentMethodReason. Example: such a card with 3 plans gets the installment
     * tooltip whatever its reason.
     */
    private fun getTooltipUnsupportedReason(hasCustomReason: Boolean?, reason: String?, card: CardsCard?): PaymentUnsupportedReason {
        if (hasCustomReason == true) {
            return PaymentUnsupportedReason(null, reason, null, null, null)
        } else if (card?.installments?.isNotEmpty() == true && card.installments?.size!! > 1 &&
            (card.type == StringDecoder.decode("GsxGQ") || card.cardType == StringDecoder.decode("GsxGa"))
        ) {
            return PaymentUnsupportedReason(R.string.tooltip_installment, reason, null, null, null)
        }

        return when (UnsupportedPaymentMethodReason.fromValue(reason)) {
            UnsupportedPaymentMethodReason.UNSUPPORTED_DEBIT_CARD ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_debit_card, null, null, null)
            UnsupportedPaymentMethodReason.UNSUPPORTED_CREDIT_CARD ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_credit_card, null, null, null)
            UnsupportedPaymentMethodReason.UNSUPPORTED_EXPIRED_CARD ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_expired_card, null, null, null)
            UnsupportedPaymentMethodReason.RISKY_ISSUER ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_risky_issuer, null, null, null)
            UnsupportedPaymentMethodReason.UNSUPPORTED_CASHOUT ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_cashout, null, null, null)
            UnsupportedPaymentMethodReason.INSUFFICIENT_FUNDS ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_insufficient_funds, null, null, null)
            UnsupportedPaymentMethodReason.BANK_UNAVAILABLE ->
                PaymentUnsupportedReason(R.string.tooltip_unsupported_unavailable, null, null, null)
            UnsupportedPaymentMethodReason.ISSUER_UNAVAILABLE,
            UnsupportedPaymentMethodReason.ACQUIRER_MERCHANT_UNAVAILABLE,
            UnsupportedPaymentMethodReason.ACQUIRER_UNAVAILABLE ->
                PaymentUnsupportedReason(R.string.tooltip_system_unavailable, null, null, null)
            UnsupportedPaymentMethodReason.UNSUPPORTED_CURRENCY ->
                PaymentUnsupportedReason(
                    R.string.tooltip_unsupported_currency,
                    null,
                    null,
                    null,
                    reasonStringParam = MODOPagosSource.session.qrResponse.currencyNamePlural
                )
            UnsupportedPaymentMethodReason.UNSUPPORTED_SCHEMA,
            UnsupportedPaymentMethodReason.UNSUPPORTED_ONLY_BANK_CARDS,
            UnsupportedPaymentMethodReason.UNSOPPORTED_MERCHANT ->
                PaymentUnsupportedReason(R.string.not_accepted_in_this_merchant, null, null, null)
            UnsupportedPaymentMethodReason.INSTALLMENTS_NOT_SUPPORTED ->
                PaymentUnsupportedReason(R.string.tooltip_installment, null, null, null)
            else -> PaymentUnsupportedReason(R.string.method_payment_not_accepted_qr, null, null, null)
        }
    }

    /**
     * Acts only when both flags are true: the session list is sorted first, then the event is
     * posted, so observers read an already sorted list.
     */
    private fun notifyAllRequestsHasFinishedIfNeeded() {
        when {
            (_getInstallmentsHasFinished.value == true && _getRewardsHasFinished.value == true) -> {
                sortPaymentMethods()
                // postValue hands the value to the main thread instead of setting it in place.
                _installmentsAndRewardsRequestsHaveFinished.postValue(Event(true))
            }
        }
    }

    /**
     * True only when exactly one payment type is supported and it equals the argument; a null list
     * gives false.
     */
    private fun onlyHasThisPaymentType(methodPaymentType: String): Boolean {
        return MODOPagosSource.session.qrResponse.supportedPaymentTypes.let { paymentTypes ->
            paymentTypes?.size == 1 && paymentTypes.contains(methodPaymentType)
        }
    }

    private fun processAccounts(payment: Payment) {
        // Resolved once per call and reused for every account's balance lookup.
        val accountBalanceDatasource = get<AccountBalanceLocalDataSource>()

        // Every account is added to the list whether or not it ends up enabled. The balance is
        // refreshed before the insufficient-funds check that uses it.
        MODOPagosSource.session.lsAccounts.forEach { account ->
            account.balance = resolveBalance(account, accountBalanceDatasource)

            MODOPagosSource.session.qrResponse.supportedPaymentTypes?.let { supportedPaymentTypes ->
                if (supportedPaymentTypes.contains(PaymentMethod.ACCOUNT)) {

                    MODOPagosSource.session.qrResponse.supportedPaymentMethods?.let { supportedPaymentMethods ->
                        supportedPaymentMethods.forEach {
                            // A supported entry is matched by cbuHash and supplies the account id
                            // that the unsupported pass below matches on. Example: balance 500
                            // against totalAmount 800 gives insufficientFunds true; a null balance
                            // gives false.
                            if (it.type == PaymentMethod.ACCOUNT && account.cbuHash == it.cbuHash) {
                                account.enabled = true
                                account.id = it.id
                                account.insufficientFunds = account.balance?.let { balance ->
                                    balance < payment.totalAmount
                                } == true
                            }
                        }
                    }

                    // Runs after the supported pass, so an account listed in both ends up
                    // disabled, with a tooltip reason.
                    MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.let { unsupportedPaymentMethods ->
                        unsupportedPaymentMethods.forEach {
                            if (it.type == PaymentMethod.ACCOUNT && account.id == it.id) {
                                account.enabled = false
                                account.unsupportedReason =
                                    getTooltipUnsupportedReason(it.hasCustomReason, it.reason, null)
                            }
                        }
                    }

                }
            }

            account.type = PaymentMethod.ACCOUNT
            MODOPagosSource.session.lsPaymentMethods.add(account)
        }
    }

    /**
     * Cards follow the same two-pass rule as accounts, matched by cardId. The unsupported pass
     * runs last and wins, and every card is added to the list.
     */
    private fun processCards() {
        MODOPagosSource.session.lsCards.forEach { card ->

            MODOPagosSource.session.qrResponse.supportedPaymentTypes?.let { supportedPaymentTypes ->
                if (supportedPaymentTypes.contains(PaymentMethod.CARD)) {
                    MODOPagosSource.session.qrResponse.supportedPaymentMethods?.let { supportedPaymentMethods ->
                        supportedPaymentMethods.forEach {
                            if (it.type == PaymentMethod.CARD && card.cardId == it.id) {
                                card.enabled = true
                                // A missing flag from the backend is treated as the CVV being
                                // required.
                                card.isCVVOptional = it.isCvvOptional ?: false
                            }
                        }
                    }

                    MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.let { unsupportedPaymentMethods ->
                        unsupportedPaymentMethods.forEach {
                            if (it.type == PaymentMethod.CARD && card.cardId == it.id) {
                                card.enabled = false
                                card.unsupportedReason =
                                    getTooltipUnsupportedReason(it.hasCustomReason, it.reason, card)
                            }
                        }
                    }
                }
            }

            // The entry type comes from cardType, which is what the CREDIT and DEBIT checks in the
            // installment methods compare against.
            card.type = card.cardType
            MODOPagosSource.session.lsPaymentMethods.add(card)
        }
    }

    /**
     * Only credit cards and loans hold plans; debit cards are skipped.
     */
    private fun removePreviousInstallments() {
        MODOPagosSource.session.lsPaymentMethods.forEach {
            if (it.type == PaymentMethod.CREDIT) {
                (it as CardsCard).installments = null
            }

            if (it.type == PaymentMethod.LOAN) {
                (it as Loan).installments = null
            }
        }
    }

    /**
     * The plan is appended to every credit card whose cardId, and every loan whose id, equals its
     * paymentMethodId. The list is created when the first plan arrives. Since
     * removePreviousInstallments ran first, only the current response's plans accumulate.
     */
    private fun processFinancingPlan(financingPlan: InstallmentOption) {
        MODOPagosSource.session.lsPaymentMethods.forEach {
            if (it.type == PaymentMethod.CREDIT && it is CardsCard) {
                if (it.cardId == financingPlan.paymentMethodId) {
                    if (it.installments.isNullOrEmpty()) {
                        it.installments = ArrayList()
                    }
                    it.installments?.add(financingPlan)
                }
            }
            if (it.type == PaymentMethod.LOAN && it is Loan) {
                if (it.id == financingPlan.paymentMethodId) {
                    if (it.installments.isNullOrEmpty()) {
                        it.installments = ArrayList()
                    }
                    it.installments?.add(financingPlan)
                }
            }
        }
    }

    /**
     * A loan entry is created only for a supported LOAN entry that has a BNPL discovery item with
     * the same id; entries without a match are skipped. Loans start enabled and are dropped later
     * by the installments response if they get no plans.
     */
    private fun processLoan() {
        MODOPagosSource.session.qrResponse.supportedPaymentMethods?.forEach {
            when (it.type) {
                PaymentMethod.LOAN -> {
                    searchLoanData(it, lsBNPLDiscoveryItems)?.let { loanResponse ->
                        MODOPagosSource.session.lsPaymentMethods.add(
                            Loan(
                                it.id,
                                it.relatedPaymentMethodId,
                                loanResponse.accountLastDigits,
                                imageUrl = loanResponse.bankLogo,
                                color = loanResponse.bankColor,
                                subtitle = loanResponse.bankName,
                                tycUrl = loanResponse.tycUrl,
                                bankTycUrl = loanResponse.bankTycUrl,
                                loanDetailsUrl = loanResponse.loanDetailsUrl
                            ).apply {
                                type = PaymentMethod.LOAN
                                requireSecurityCode = it.requireSecurityCode
                                enabled = true
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches by instance type, not by the type field, and removes each Loan whose plan list is
     * null or empty.
     */
    private fun removeLoanPaymentMethodIfThereAreNoInstallmentsOptions() {
        MODOPagosSource.session.lsPaymentMethods.filter {
            it is Loan && (it.installments == null || it.installments.isNullOrEmpty())
        }.let { result ->
            MODOPagosSource.session.lsPaymentMethods.removeAll { result.contains(it) }
        }
    }

    private fun removeLoanFromPaymentMethods() {
        val result = MODOPagosSource.session.lsPaymentMethods.filter {
            it.type == PaymentMethod.LOAN
        }

        MODOPagosSource.session.lsPaymentMethods.removeAll { result.contains(it) }
    }

    /**
     * A stored balance for the same cbuHash takes precedence. The account's own balance is used
     * when no stored entry exists or the stored balance is null.
     */
    private fun resolveBalance(
        account: Account,
        accountBalanceDatasource: AccountBalanceLocalDataSource
    ) : Double? {
        return accountBalanceDatasource.all.firstOrNull { it.cbuHash == account.cbuHash }?.balance
            ?: account.balance
    }

    private fun searchLoanData(
        loanMethod: QrPaymentMethod,
        lsLoans: List<BNPLDiscoveryItemResponse>
    ): BNPLDiscoveryItemResponse? {
        // Returns null when no discovery item shares the loan entry's id, and processLoan then
        // skips that loan.
        return lsLoans.firstOrNull { it.id == loanMethod.id }
    }

    private fun sortPaymentMethods() {
        sortPaymentMethodUseCase.invoke()
    }

    /**
     * The first part is true when the unsupported list is non-empty and every entry carries the
     * decoded reason. The second sets the result true when the status equals a decoded value,
     * installments are present, and no card is typed CREDIT. Either condition alone is enough.
     */
    private fun validateInstallmentsNoCredit(): Boolean {
        var mustShowNoInstallmentsCredit =
            !MODOPagosSource.session.qrResponse.unsupportedPaymentMethods.isNullOrEmpty()
                    && (MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.isEmpty() == true
                    || MODOPagosSource.session.qrResponse.unsupportedPaymentMethods?.all {
                it.reason == StringDecoder.decode("GsxGX")
            } == true)

        if (MODOPagosSource.session.qrResponse.status == StringDecoder.decode("GsxG3") &&
            MODOPagosSource.session.qrResponse.installments != null &&
            MODOPagosSource.session.lsCards.none { it.type == PaymentMethod.CREDIT }
        ) {
            mustShowNoInstallmentsCredit = true
        }
        return mustShowNoInstallmentsCredit
    }
}
