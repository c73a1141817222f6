package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.PaymentUnsupportedReason
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.LoadMerchantDataBeforePaymentUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.model.payment.MerchantDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds payment method selection state. Methods and rewards are read live from
 * MODOPagosSource.session on each access, so this class never keeps its own copy of either list.
 */
internal class PaymentMethodsViewModel(
    private val walletRepository: WalletRepository,
    private val loadMerchantDataUseCase: LoadMerchantDataBeforePaymentUseCase,

    ) : ViewModel(), KoinComponent {

    var unsupportedReason: PaymentUnsupportedReason? = null

    var indexInstallmentSelected = 0
    var indexPaymentMethodSelected = 0
    var installmentOptionSelected: InstallmentOption? = null
    private val _paymentIntentionsResponseResult = MutableLiveData<ResponseResult<IntentionsResponse>?>()
    // LiveData exposing the index the payment method list should scroll to
    val scrollToIndex = MutableLiveData<Int?>()
    /**
     * Starts in Init. initCVVUIState returns it to Init so an earlier card's result is not shown
     * again.
     */
    private val mutableCVVUiState = MutableLiveData<UiState<SecureCard>>(UiState.Init())
    val cvvUiState: LiveData<UiState<SecureCard>> = mutableCVVUiState
    /**
     * Has no initial value, so observers get nothing until getCvvViaApi or initCVVResponseUiState
     * sets it.
     */
    private val mutableCVVResponse = MutableLiveData<UiState<CvvResponse>>()
    /**
     * Unset until evaluateNavigation decides. Observers see no value before then.
     */
    private val _isPaymentSimplifiedFlow = MutableLiveData<Boolean>()

    private val _merchantDataModel: MutableStateFlow<MerchantDataModel> = MutableStateFlow(MerchantDataModel())
    val merchantDataModel: StateFlow<MerchantDataModel> = _merchantDataModel

    /**
     * Runs synchronously at construction, so merchantDataModel already holds the recipient before
     * anything collects it.
     */
    init {
        initializeInstallmentOptionSelected()
        loadMerchantData()
    }


    private fun initializeInstallmentOptionSelected() {
        installmentOptionSelected = null
    }

    private fun loadMerchantData() {
        val merchantData = loadMerchantDataUseCase()
        updateRecipient(merchantData)
    }

    /**
     * imageUrl and contentDescription keep their current value when the new one is null.
     * recipientName, label and defaultIcon are always overwritten, even with null.
     */
    private fun updateRecipient(merchantDataModel: MerchantDataModel) {
        _merchantDataModel.update { current ->
            current.copy(
                recipientName = merchantDataModel.recipientName,
                label = merchantDataModel.label,
                imageUrl = merchantDataModel.imageUrl ?: current.imageUrl,
                defaultIcon = merchantDataModel.defaultIcon,
                contentDescription = merchantDataModel.contentDescription ?: current.contentDescription
            )
        }
    }


    fun evaluateNavigation(payment: Payment) {
        viewModelScope.launch {
            // singleOrNull gives null when no method or more than one method matches, so two
            // eligible methods never lead to the simplified flow. ACCOUNT matches even when it is
            // not enabled.
            val applicablePaymentMethod = lsPaymentMethods.singleOrNull {
                it.type == PaymentMethod.ACCOUNT ||
                        (it.type == PaymentMethod.DEBIT && it.enabled) ||
                        (it.type == PaymentMethod.CREDIT && it.enabled)
            }
            if (applicablePaymentMethod != null) {
                // Needs exactly one entry in the whole list, not just one eligible entry. Example:
                // one account plus one disabled debit card gives one match but a size of 2, so the
                // result is false.
                handleNavigationOnSimplifiedFlow(lsPaymentMethods.size == 1, payment, applicablePaymentMethod)
            } else {
                _isPaymentSimplifiedFlow.value = false
            }
        }
    }

    private suspend fun handleNavigationOnSimplifiedFlow(
        mayNavigateToSimplifiedFlow: Boolean,
        payment: Payment,
        singlePaymentMethod: PaymentMethod
    ) {
        val secureCardLocalDataSource = get<SecureCardLocalDataSource>()
        when {
            // Coming back through back navigation always yields false, so the user is not sent
            // forward again.
            mayNavigateToSimplifiedFlow && !MODOPagosSource.session.isBackNavigation -> {
                // Assigned before the type checks, so payment.method stays set even when the
                // result is false.
                payment.method = singlePaymentMethod
                when (singlePaymentMethod.type) {
                    PaymentMethod.ACCOUNT -> {
                        _isPaymentSimplifiedFlow.value = true
                    }

                    PaymentMethod.DEBIT, PaymentMethod.CREDIT -> {
                        // When CVV is optional, the card can go straight through without a stored
                        // CVV.
                        if (payment.method?.isCVVOptional == true) {
                            _isPaymentSimplifiedFlow.value = true
                        } else {
                            // Assumes every DEBIT and CREDIT method is a CardsCard. Any other type
                            // throws ClassCastException here.
                            val cardId = (singlePaymentMethod as CardsCard).cardId
                            val card = secureCardLocalDataSource.getSecureCard(cardId)
                            // A missing card or an empty CVV means the user has to enter it. The
                            // CVV and its padding are always copied together.
                            if (card?.cvv?.isNotEmpty() == true) {
                                payment.cvv = card.cvv
                                payment.cvvEncryptionPadding = card.padding
                                _isPaymentSimplifiedFlow.value = true
                            } else {
                                _isPaymentSimplifiedFlow.value = false
                            }
                        }
                    }
                    else -> {
                        _isPaymentSimplifiedFlow.value = false
                    }

                }

            }

            else -> {
                _isPaymentSimplifiedFlow.value = false
            }
        }
    }


    /**
     * Finds the index of the first payment method that has an associated promo
     * It search for the first enabled payment method with promo in the given list.
     *
     * @param paymentMethods A list of payment methods to search for promos.
     * @return The index of the first payment method that is enabled and has a promo, or 0 if none found.
     */
    fun findFirstPromoIndex(paymentMethods: List<PaymentMethod>): Int {
        // indexOfFirst returns -1 when nothing matches, and that is mapped to 0. Example: [no
        // promo, promo but disabled, promo and enabled] gives 2. An empty list also gives 0.
        return paymentMethods.indexOfFirst { hasPromo(it) && it.enabled }.takeIf { it >= 0 } ?: 0
    }


    /**
     * Retrieves the CVV for a given payment method.
     * Fetches the CVV from the secure local data source and updates the UI state accordingly.
     * If an error occurs, it logs the error and updates the UI state with an error message.
     *
     * @param cardId The ID of the card to retrieve the CVV for.
     */
    fun getCVV(cardId: String) {
        val secureCardLocalDataSource = get<SecureCardLocalDataSource>()
        try {
            viewModelScope.launch {
                val secureCard =
                    secureCardLocalDataSource.getSecureCard(cardId)
                mutableCVVUiState.value = UiState.Success(secureCard)
            }
        } catch (e: Exception) {
            Log.e(PaymentMethodsViewModel::class.simpleName, e.message.toString())
            mutableCVVUiState.value = UiState.ErrorRoom(e.message.toString())
        }
    }

    /**
     * Function to get card details from API when needed.
     * Fetches card details if they are available, not loading, and not already present.
     * Updates the UI state accordingly.
     *
     * @param payment The payment method for which to fetch details.
     * @param currentIndex The index of the payment method in the list.
     * @param onFinish Callback to notify when details are loaded or failed.
     */
    fun getCardDetails(payment: PaymentMethod, currentIndex: Int, onFinish: (Int) -> Unit) {
        val cardsCard = payment as CardsCard
        // Skips the request while one is in flight, when details are not offered, or when they are
        // already cached. A failed load leaves cardDetails null, so a later call tries again.
        if (cardsCard.isLoadingDetails || !cardsCard.detailsAvailable || cardsCard.cardDetails != null) {
            return
        }
        viewModelScope.launch {
            // viewModelScope starts on Main.immediate, so this flag is set before getCardDetails
            // returns. That blocks a second call made right away.
            cardsCard.isLoadingDetails = true
            val detailsResponse = walletRepository.getCardDetails(cardsCard.cardId)
            when (detailsResponse) {
                is ResponseResult.Success -> {
                    cardsCard.isLoadingDetails = false
                    // A Success with a null payload still calls onFinish and clears the session
                    // flag, while cardDetails stays null.
                    detailsResponse.payload?.let { response ->
                        // Store the full API response for later use
                        cardsCard.cardDetails = response
                        response.issuingBank?.let {
                            cardsCard.backgroundAssetUrl = it.backgroundAssetUrl
                            cardsCard.bankLogoUrl = it.logoUrl
                        }
                    }
                    // Update UI for this specific card
                    onFinish(currentIndex)
                    // Clears a session-wide flag after any successful load, not just for this
                    // card.
                    MODOPagosSource.session.detailsAvailable = false

                }

                is ResponseResult.Error -> {
                    cardsCard.isLoadingDetails = false
                    // onFinish still runs so the card can show its failed state.
                    cardsCard.hasLoadingFailed = true
                    // Update UI for this specific card
                    onFinish(currentIndex)
                }
            }
        }
    }

    fun getCvvResponse(): LiveData<UiState<CvvResponse>> =
        mutableCVVResponse

    /**
     * Function to get CVV for card based on ID.
     * Makes an API call to fetch CVV details and updates the UI state accordingly.
     *
     * @param cardId The ID of the card for which to fetch CVV.
     */
    fun getCvvViaApi(cardId: String) {
        viewModelScope.launch {
            try {
                mutableCVVResponse.value = UiState.Loading()
                val cvvResponse = walletRepository.getCvvForIdCard(cardId)
                // A null payload leaves the state at Loading.
                if (cvvResponse.payload != null) {
                    mutableCVVResponse.value = UiState.Success(data = cvvResponse.payload)
                }
            } catch (ex: Exception) {
                mutableCVVResponse.value = UiState.ErrorApi(errorMessage = ex.message.toString())
            }
        }
    }

    /**
     * Function to return a list of payment methods (accounts and cards) fetched from the session.
     *
     * @return A list of PaymentMethod objects.
     */
    val lsPaymentMethods: List<PaymentMethod>
        get() = MODOPagosSource.session.lsPaymentMethods

    /**
     * Function to return a list of rewards fetched from the session.
     *
     * @return A list of RewardResponse objects.
     */
    val lsRewards: List<RewardResponse>
        get() = MODOPagosSource.session.lsRewards


    /**
     * Function to get a list of positions of payment methods that are accounts.
     *
     * @return A list of integers representing the positions of accounts.
     */
    fun getPositionListOfAccounts(): ArrayList<Int> {
        // Positions index into lsPaymentMethods. Example: [Account, CardsCard, Account] gives [0,
        // 2]. Loans appear in neither this list nor the card list.
        val listOfAccounts = ArrayList<Int>()
        lsPaymentMethods.forEachIndexed { index, paymentMethod ->
            if (paymentMethod is Account) {
                listOfAccounts.add(index)
            }
        }
        return listOfAccounts
    }

    /**
     * Function to get a list of positions of payment methods that are cards.
     *
     * @return A list of integers representing the positions of cards.
     */
    fun getPositionListOfCards(): List<Int> {
        val listOfCards = mutableListOf<Int>()
        lsPaymentMethods.forEachIndexed { index, paymentMethod ->
            if (paymentMethod is CardsCard) {
                listOfCards.add(index)
            }
        }
        return listOfCards
    }


    /**
     * Function to determine if there promo for a payment method.
     *
     * @param paymentMethod The payment method to check for a promo.
     * @return True if there's a promo for the payment method, false otherwise.
     */
    fun hasPromo(paymentMethod: PaymentMethod): Boolean {
        // Ids are compared per type, and the reward amount must be above zero. A null amount
        // counts as 0, and types other than card, account and loan never match.
        lsRewards.forEach { reward ->
            if (((paymentMethod is CardsCard && paymentMethod.cardId == reward.paymentMethodId) ||
                        (paymentMethod is Account && paymentMethod.id == reward.paymentMethodId) ||
                        (paymentMethod is Loan && paymentMethod.id == reward.paymentMethodId)) &&
                (reward.totalRewardAmount ?: 0.0) > 0.0
            )
                return true
        }
        return false
    }

    /**
     * Function to initialize the UI state for CVV response to Init state.
     */
    fun initCVVResponseUiState() {
        mutableCVVResponse.value = UiState.Init()
    }

    /**
     * Function to initialize the UI state for CVV to Init state.
     */
    fun initCVVUIState() {
        mutableCVVUiState.value = UiState.Init()
    }

    /**
     * Function to determine if the payment goes through the simplified flow.
     *
     * @return A LiveData object indicating whether the payment goes through the simplified flow.
     */
    val isPaymentSimplifiedFlow: LiveData<Boolean>
        get() {
            return _isPaymentSimplifiedFlow
        }

    /**
     * Function to get the LiveData object holding the result of the payment intentions API call.
     *
     * @return LiveData object for payment intentions response result.
     */
    fun getPaymentIntentionsResponseResult(): MutableLiveData<ResponseResult<IntentionsResponse>?> {
        // Returned as mutable, so callers can also write or reset it.
        return _paymentIntentionsResponseResult
    }


    /**
     * Function to post payment intentions to the API.
     * Initiates a coroutine to handle the request and updates the LiveData with the response result.
     *
     * @param intentionsRequest The payment request object containing payment details.
     */
    fun postIntentions(intentionsRequest: IntentionsRequest) {
        viewModelScope.launch {
            try {
                // Loading is set first and then replaced by the result. Exceptions become Error
                // carrying the exception message.
                _paymentIntentionsResponseResult.value = ResponseResult.Loading()
                val response = walletRepository.postIntentions(
                   intentionsRequest
                )
                _paymentIntentionsResponseResult.value = response
            } catch (ex: Exception) {
                _paymentIntentionsResponseResult.value =
                    ResponseResult.Error(message = ex.message.toString())
            }
        }
    }

    /**
     * Sets the scroll index to the desired position.
     * @param index The index to which the view should scroll.
     */
    fun setScrollToIndex(index: Int) {
        // Uses setValue, so it must be called on the main thread.
        scrollToIndex.value = index
    }


}
