/*
 * Gets an encrypted CVV for the selected card and then runs the payment eligibility check,
 * publishing progress, results and errors through LiveData. The CVV comes from one of three
 * sources: a locally stored value, a remote fetch, or user input encrypted with an RSA key that
 * the repository supplies. The flow shares the mutable state encryptedCvv, encryptionKeyResponse
 * and _selectedCard. Callers must resolve the card before checking eligibility, and the key must
 * be fetched and cached before the manual encrypt step runs.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.data.model.CardPaymentRequest
import com.lorriria.sdk.nfc.restricted.data.model.DeviceInfo
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CvvKeyProvider
import com.lorriria.sdk.nfc.restricted.data.model.cvv.EncryptionConfig
import com.lorriria.sdk.nfc.restricted.data.repository.CardRepository
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.domain.entity.CvvTypeNFC
import com.lorriria.sdk.nfc.restricted.domain.usecase.CheckEligibilityUseCase
import com.lorriria.sdk.nfc.restricted.domain.usecase.FetchCardCvvUseCase
import com.lorriria.sdk.nfc.restricted.domain.usecase.GetCardsUseCase2
import com.lorriria.sdk.nfc.restricted.domain.usecase.GetCvvUseCase2
import com.lorriria.sdk.nfc.restricted.presentation.model.CheckEligibilityResultNFC
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.DeviceUtils
import com.lorriria.sdk.nfc.restricted.utils.RsaEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * ViewModel for the cvv step of an NFC payment.
 */
class CvvNFCViewModel(
    private val walletNFCRepository: CardRepository,
    private val getRemoteCVVUseCase: FetchCardCvvUseCase,
    private val getLocalCvvUseCase: GetCvvUseCase2,
    private val getCardsNFCUseCase: GetCardsUseCase2,
    private val checkEligibilityUseCase: CheckEligibilityUseCase,
) : ViewModel() {

    /**
     * Starts as true so observers show loading before any request has run.
     */
    private val _showProgress = MutableLiveData(true)
    val showProgress: LiveData<Boolean>
        get() = _showProgress

    /**
     * LiveData to indicate eligibility check success.
     */
    private val _eligibilityCheckSuccess = MutableLiveData<Boolean>()
    val eligibilityCheckSuccess: LiveData<Boolean>
        get() = _eligibilityCheckSuccess

    /**
     * LiveData to indicate cvv retrieval success.
     */
    private val _getCVVSuccess = MutableLiveData<String>()
    /**
     * Emits the encrypted CVV from either the local or the remote source, and the same string is
     * kept in encryptedCvv.
     */
    val getCVVSuccess: LiveData<String>
        get() = _getCVVSuccess

    /**
     * LiveData to signal that the encryption key could not be obtained.
     */
    private val _getRSAError = MutableLiveData<Unit>()
    /**
     * Posted when the key request fails, returns no data, or returns a null or blank publicKey.
     */
    val getRSAError: LiveData<Unit>
        get() = _getRSAError

    /**
     * Set directly by resolveCardEntity or asynchronously by getCards. getEncryptionKey reads it
     * for analytics and checkEligibility reads its cardId.
     */
    private val _selectedCard = MutableLiveData<CardEntity>()
    val selectedCard:LiveData<CardEntity>
        get() = _selectedCard

    /**
     * lateinit variable to hold the  encrypted cvv.
     */
    lateinit var encryptedCvv: String

    /**
     * Holds a cached copy of the encryption key for the current checkout/session.
     */
    private lateinit var encryptionKeyResponse: EncryptionConfig

    /**
     * LiveData to hold the error message from the eligibility check.
     */
    private val _checkEligibilityError = MutableLiveData<String?>()
    val checkEligibilityError: LiveData<String?>
        get() = _checkEligibilityError

    /**
     * LiveData to signal that the card could not be resolved.
     */
    private val _cardEntityError = MutableLiveData<Unit>()
    val cardEntityError: LiveData<Unit>
        get() = _cardEntityError

    /**
     * Holds the result of the last successful eligibility check.
     */
    var checkEligibilityResult: CheckEligibilityResultNFC? = null

    /**
     * Encrypts the cvv with the cached encryption key.
     * @return The encrypted cvv.
     */
    private fun encryptCvv(cvv:ByteArray):String {
        // publicKey and padding come from the config cached by getEncryptionKey. If that has not
        // run yet, the lateinit access throws UninitializedPropertyAccessException.
        with(encryptionKeyResponse) {
            // The result is stored in encryptedCvv as well as returned, because checkEligibility
            // reads the field.
            encryptedCvv = RsaEncryptor.encrypt(
                publicKey,
                cvv, CvvKeyProvider.keyData(padding)
            )
             return encryptedCvv
        }
    }

    private fun getCards(cardId:String){
        // viewModelScope defaults to the main dispatcher, which is why .value can be assigned here
        // instead of postValue.
        viewModelScope.launch {
            val result = getCardsNFCUseCase.getCardsIfEnabled()
            if(result.isSuccessful){
                // If no card has a matching cardId, or data is null, null is assigned. If the
                // result is not successful, the previous selection is left unchanged.
                _selectedCard.value = result.data?.firstOrNull { it.cardId == cardId }
                _selectedCard.value
            }
        }
    }


    /**
     * Function to get card encrypted cvv.
     * If no cvv is returned it falls back to requesting the encryption key.
     */
    private fun getCvv(cardId: String) {
        // Runs on Dispatchers.IO, so every LiveData update in this block goes through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Update state to show loading indicator
            _showProgress.postValue(true)
            // Fetch cvv from remote
            val cvvResult = getRemoteCVVUseCase.fetchCardCvv(cardId)
            _showProgress.postValue(false)
            // A failed fetch and a successful fetch with a null or empty cvv are treated the same
            // way: both fall through to fetching the encryption key for manual entry.
            if (cvvResult.isSuccessful.not() || cvvResult.data?.cvv.isNullOrEmpty()) {
                getEncryptionKey()
            } else {
                cvvResult.data?.cvv?.let {
                    encryptedCvv = it
                    _getCVVSuccess.postValue(encryptedCvv)
                }
            }
        }
    }

    /**
     * Priority is a given card, then a lookup by cardId, then an error. For example, with card
     * null and cardId "abc", the list lookup runs and selectedCard is only set once that coroutine
     * finishes.
     */
    fun resolveCardEntity(card:CardEntity?,cardId:String?) {
        if(card != null) {
            _selectedCard.value = card
        }else{
            if(cardId != null){
                getCards(cardId)
            }else{
                _cardEntityError.postValue(Unit)
                NfcLogger.logError(TAG,"unresolved card")
            }
        }
    }

    /**
     * Tries the local store first. On failure, cards whose cvvType equals AUTOMATIC's type go to
     * the remote fetch, and all other cards go straight to the key fetch. A successful local
     * result with a null cvv emits nothing.
     */
    fun verifyCvvType(card:CardEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            _showProgress.postValue(true)
            val result = getLocalCvvUseCase.getCvv(card.cardId)
            _showProgress.postValue(false)
            if (result.isSuccessful) {
                result.data?.cvv?.let {
                    encryptedCvv = it
                    _getCVVSuccess.postValue(encryptedCvv)
                }

            } else {
                if (card.cvvType == CvvTypeNFC.AUTOMATIC.type) {
                    getCvv(card.cardId)
                } else {
                    getEncryptionKey()
                }
            }
        }
    }
    private fun getEncryptionKey() {
        // Starts its own coroutine on the main dispatcher, even when called from the IO coroutines
        // in getCvv or verifyCvvType.
        viewModelScope.launch {
            // Update state to show loading indicator
            _showProgress.postValue(true)
            // Fetch encryption key from repository
            val encryptionKeyResult = walletNFCRepository.fetchCvvInfo()
            _showProgress.postValue(false)
            // Success alone is not enough: the data must also be non-null before it is cached.
            if (encryptionKeyResult.isSuccessful && encryptionKeyResult.data != null) {
                // Cache the encryption key
                encryptionKeyResponse = encryptionKeyResult.data!!
                // Verify public key is valid
                val keyData = encryptionKeyResult.data?.publicKey
                // The config is cached before this check, so a blank publicKey is still stored,
                // but the error LiveData is posted.
                if (!keyData.isNullOrBlank()) {
                    // Log cvv requested event
                    _selectedCard.value?.let { logCvvRequested(it) }
                } else {
                    _getRSAError.postValue(Unit)
                }
            } else {
                // The analytics event is logged only when a card is already selected. The RSA
                // error is posted either way.
                _selectedCard.value?.let {
                    logTokenizationFinishedEvent(
                        it,
                        StringDecoder.decode("GC2tM")
                    )
                }
                _getRSAError.postValue(Unit)
            }
        }
    }
    /**
     * Logs the cvv requested event.
     */
    private fun logCvvRequested(card: CardEntity) {
        // The logger is resolved from Koin on every call instead of being injected.
        val logger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
        logger.trackCardInfo(
            cardType = card.cardType,
            cardIssuer = card.cardIssuer,
            lastFour = card.lastDigits,
            firstFour = card.bin,
            cardName = card.bank,
        )
    }

    /**
     * Logs tokenization finished event with error details.
     */
    private fun logTokenizationFinishedEvent(card: CardEntity, error: String) {
        val logger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
        logger.trackTokenization(
            cardType = card.cardType,
            cardIssuer = card.cardIssuer,
            lastFour = card.lastDigits,
            firstFour = card.bin,
            cardName = card.bank,
            stepName = StringDecoder.decode("GC2E"),
            error = error,
        )
    }

    /**
     * Function to check eligibility.
     */
    fun checkEligibility(context: Context, bankName: String) {
        // Runs on IO, so the result, success and error LiveData are all set with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Update state to show loading indicator
            _showProgress.postValue(true)
            // Device identity is built from the context and DeviceUtils and sent with the request.
            val obj = DeviceInfo(
                DeviceUtils.getAndroidId(context),
                DeviceUtils.getBrandAndProduct(),
                DeviceUtils.getPlatform(),
                DeviceUtils.getSdkVersion(),
            )
            // The request needs selectedCard to hold a card (the !! throws otherwise) and
            // encryptedCvv to be set (lateinit).
            val result = checkEligibilityUseCase.execute(
                CardPaymentRequest(
                    cardId = selectedCard.value?.cardId!!,
                    bank = bankName,
                    cvv = encryptedCvv,
                    deviceInfo = obj,
                    walletId = if (walletId.isEmpty()) {
                        // If the lazily cached walletId was empty, the manager is read again on
                        // each request.
                        MobileGatewayManager.INSTANCE.cardEnrollmentService.walletId
                    } else {
                        walletId
                    }
                )
            )
            val data = result.data
            if (result.isSuccessful && data != null) {

                // The result is kept on the ViewModel so that later steps can read
                // correlationIdValue and tncValue.
                checkEligibilityResult = CheckEligibilityResultNFC(
                    correlationIdValue = data.correlationIdValue,
                    tncValue = data.tncValue
                )
                // A successful response with an empty encryptedCvv posts false rather than true.
                _eligibilityCheckSuccess.postValue(encryptedCvv.isNotEmpty())
            } else {
                // Log error event
                _selectedCard.value?.let { logTokenizationFinishedEvent(it, StringDecoder.decode("GC2k")) }
                // Post error message
                _checkEligibilityError.postValue(result.error)
            }
        }
    }

    /**
     * Function to encrypt the cvv and then check eligibility.
     */
    fun encryptCvvAndCheckEligibility(cvv: ByteArray, context: Context, bankName: String) {
        // Encryption runs on the main dispatcher. checkEligibility is called only after
        // encryptedCvv has been assigned, so its IO coroutine reads the new value.
        viewModelScope.launch{
            encryptedCvv = encryptCvv(cvv)
            checkEligibility(context, bankName)
        }
    }

    /**
     * The wallet id is read once on first access and reused after that.
     */
    val walletId:String by lazy{
        MobileGatewayManager.INSTANCE.cardEnrollmentService.walletId
    }

    companion object{

        private val CHECK_ELIGIBILITY_FAIL = StringDecoder.decode("GC2t")

        private val ENCRYPTION_KEY_FAIL = StringDecoder.decode("GC2G")

        /**
         * Tag passed to NfcLogger when the card cannot be resolved.
         */
        private val TAG = CvvNFCViewModel::class.simpleName

    }


}
