/*
 * Enrolls a card into an NFC wallet. First, provision asks a use case for activation data. On
 * success, enrollCard registers a push callback with the wallet's push manager and passes it the
 * activation code. When that callback completes, the wallet's cards are loaded, and the one
 * matching the provisioning result's digital card id is cached, turned into a digitalized
 * CardEntity and posted on enrolledCardRegistrationCompleted. walletId, cardDigitalCardId and
 * provisionResponse are shared state that provision fills in and the later callbacks read.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.NfcCardManager
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.data.database.model.CardCredentials
import com.lorriria.sdk.nfc.restricted.data.model.CardActivationRequest
import com.lorriria.sdk.nfc.restricted.data.model.EnrollmentRequest
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.domain.usecase.ProvisionCardUseCase
import com.lorriria.sdk.nfc.restricted.domain.usecase.SaveCardCvvUseCase
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.GetAllCardsHandler
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.push.PushTokenManager
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import com.lorriria.sdk.nfc.restricted.utils.ValueFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The provisioning and CVV-saving use cases and the preferences manager come in through the
 * constructor, while the analytics logger and the application Context are fetched from Koin where
 * they are used.
 */
class CardEnrollmentNFCViewModel(
    private val provisionUseCase: ProvisionCardUseCase,
    private val insertCVVUseCase: SaveCardCvvUseCase,
    private val sharedPreferencesManager: PreferencesManager
) : ViewModel() {
    companion object {
        internal val TAG = StringDecoder.decode("GC2h")
        private val ENROLLMENT_FAIL = StringDecoder.decode("GC26")
        private val PROVISION_FAIL = StringDecoder.decode("GC2L")
    }

    /**
     * Read from the gateway's enrollment service once in init; provision reads it again if it is
     * still empty at call time.
     */
    private var walletId: String = StringDecoder.decode("GC2g")
    /**
     * Carries no data: each post only signals that enrollment stopped at some stage, so observers
     * react to the event itself.
     */
    private val _provisionError = MutableLiveData<Unit>()
    /**
     * Posted with the digitalized copy of the card, and only from the tokenized card's image-load
     * callback.
     */
    private val _enrolledCardRegistrationCompleted = MutableLiveData<CardEntity>()
    val enrolledCardRegistrationCompleted: LiveData<CardEntity>
        get() = _enrolledCardRegistrationCompleted
    val provisionError: LiveData<Unit>
        get() = _provisionError
    private val _insertCVV = MutableLiveData<Boolean>()
    /**
     * Set from the provisioning result just before enrollCard runs, then copied into the
     * digitalized CardEntity by saveDigitalizedCard.
     */
    private var cardDigitalCardId: String = StringDecoder.decode("GC2g")
    private var digitalizedCard: CardEntity? = null
    /**
     * Assigned after enrollCard has been started; onComplete reads card art and flow from here,
     * whereas onError reads them from the provisioning result it was given.
     */
    private var provisionResponse: CardActivationRequest? = null

    init {
        walletId = getWalletId()
    }

    private fun getWalletId(): String {
        return MobileGatewayManager.INSTANCE.cardEnrollmentService.getWalletId()
    }

    /**
     * Runs on the IO dispatcher and does nothing when cardId is null; the save's success flag is
     * posted from that background thread, which is why postValue is used.
     */
    private fun insertCvv(
        cardId: String?, cvv: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            cardId?.let {
                val result = insertCVVUseCase.saveCardCvv(CardCredentials(cardId, cvv))
                _insertCVV.postValue(result.isSuccessful)
            }
        }
    }

    /**
     * Sends one tokenization analytics event built from the card's descriptive fields;
     * errorDetail, cardArt and flow stay null unless the caller passes them, as on the
     * provisioning-failure path.
     */
    private fun logTokenizationFinishedEvent(
        cardEntity: CardEntity,
        errorDetail: String? = null,
        status: String,
        cardArt: Boolean? = null,
        flow: String? = null
    ) {
        KoinJavaComponent.get(AmplitudeEventLogger::class.java).trackTokenization(
            cardType = cardEntity.cardType,
            cardIssuer = cardEntity.cardIssuer,
            bin = cardEntity.bin,
            lastDigits = cardEntity.lastDigits,
            bankName = cardEntity.bank,
            hasCardArt = cardArt,
            tokenizationStatus = status,
            errorDescription = errorDetail,
            flow = flow
        )
    }

    /**
     * Entry point of the flow. The request carries the correlation id, the current time and the
     * wallet id; a failed result logs a failed tokenization and posts provisionError.
     */
    fun provision(
        context: Context,
        correlationId: String,
        cardEntity: CardEntity,
        encryptedCvv: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val provision = EnrollmentRequest(
                correlationId,
                ValueFormatter.now(),
                walletId.ifEmpty { getWalletId() },
                true
            )

            val result = provisionUseCase.provision(provision)
            if(result.isSuccessful){
                // A successful result with null data skips enrollment, yet the encrypted CVV is
                // still saved under the card's id below.
                result.data?.let {
                    cardDigitalCardId = it.digitalCardId
                    enrollCard(context, it,cardEntity)
                }
                provisionResponse = result.data
                insertCvv(cardEntity.cardId, encryptedCvv)
            } else {
                logTokenizationFinishedEvent(
                    cardEntity = cardEntity,
                    errorDetail = StringDecoder.decode("GC2GT"),
                    status = StringDecoder.decode("GC2Gu"),
                )
                _provisionError.postValue(Unit)
            }
        }
    }


    /**
     * The push callback is registered before setActivationCode is called, so it is already in
     * place when the enrollment manager receives the code; both callback paths unregister it
     * again.
     */
    private fun enrollCard(context: Context, provision: CardActivationRequest, cardEntity:CardEntity) {
        NfcLogger.log(TAG, StringDecoder.decode("GC2K"))
        NfcWalletManager.getInstance().pushManager.setCallback(object : PushTokenManager.PushCallback {
            override fun getCard(): CardEntity? {
                return cardEntity
            }

            override fun onComplete() {
                NfcLogger.log(TAG, StringDecoder.decode("GC2GZ"))
                // Unregistering first means later pushes are no longer delivered to this object.
                NfcWalletManager.getInstance().pushManager.setCallback(null)

                val hasCardArt = provisionResponse?.cardArts != null
                val flow = provisionResponse?.flow
                logTokenizationFinishedEvent(cardEntity = cardEntity, status = StringDecoder.decode("GC2Gm"), cardArt = hasCardArt, flow = flow)
                getDigitalizedCardsFromTsh(context, cardEntity, provision)
            }

            override fun onError() {
                NfcWalletManager.getInstance().pushManager.setCallback(null)
                val hasCardArt = provision.cardArts != null
                val flow = provision.flow

                logTokenizationFinishedEvent(
                    cardEntity = cardEntity,
                    errorDetail = StringDecoder.decode("GC2Gj"),
                    status = StringDecoder.decode("GC2GE"),
                    cardArt = hasCardArt,
                    flow = flow
                )
                _provisionError.postValue(Unit)
                // Deletes any locally stored digitalized card whose digital card id equals this
                // provisioning result's.
                unsetDigitalizedCardFromTsh(provision)
            }
        })
        NfcWalletManager.getInstance().enrollmentManager.setActivationCode(
            provision.activationCode
        )
    }

    /**
     * Registers the listener before calling loadCards. A listing error is only logged, a null or
     * empty list posts provisionError, and a non-empty list with no matching digitalCardId ends by
     * throwing NoSuchElementException inside the coroutine.
     */
    private fun getDigitalizedCardsFromTsh(
        context: Context,
        cardEntity: CardEntity,
        provision: CardActivationRequest
    ) {
        NfcWalletManager.getInstance()
            .getCardLoadListener(object : GetAllCardsHandler.GetAllCardsCallback {
                override fun onGetAllCardsError(error: String?) {
                    NfcLogger.log(TAG, StringBuilder(StringDecoder.decode("GC2tY")).append(error).toString(), RuntimeException(error))
                }

                override fun onGetAllCardsSuccess(cardWrappers: List<TokenizedCard>?) {
                    if (!cardWrappers.isNullOrEmpty()) {
                        viewModelScope.launch {
                            for (cardWrapper in cardWrappers) {
                                if (cardWrapper.digitalCardId == provision.digitalCardId) {
                                    NfcCardManager.cacheCard(cardEntity.cardId,cardWrapper)
                                    // With exactly one card in the wallet, it is made the
                                    // contactless default and the card is saved in that call's
                                    // callback whether or not it succeeded. Example: a one-card
                                    // list whose card matches goes through setContactlessDefault;
                                    // a two-card list whose second card matches is saved directly.
                                    if(cardWrappers.size==1){
                                        val onlyCard = cardWrappers[0]
                                        onlyCard.setContactlessDefault { success, error ->
                                            if (success) {
                                                NfcLogger.log(TAG, StringDecoder.decode("GC2t6"))
                                            } else {
                                                NfcLogger.log(TAG, StringDecoder.decode("GC2tL"))
                                            }
                                            saveDigitalizedCard(cardWrapper, cardEntity, provision)
                                        }
                                    }else{
                                        NfcLogger.log(TAG, StringDecoder.decode("GC2th"))
                                        saveDigitalizedCard(cardWrapper, cardEntity, provision)
                                    }
                                    // Leaving on the first match means the throw below is reached
                                    // only when no card matched.
                                    return@launch
                                }
                            }
                            throw NoSuchElementException(StringDecoder.decode("GC2tW"))
                        }
                    } else {
                        _provisionError.postValue(Unit)
                        NfcLogger.logWarning(TAG, StringDecoder.decode("GC2tz"))
                    }
                }

            })
        NfcWalletManager.getInstance().loadCards(context)
    }

    /**
     * Builds a copy of the user's card marked as digitalized. digitalCardId comes from
     * cardDigitalCardId, the background id from the provisioning card art or a default when there
     * is none, and imageUrl from the tokenized card id.
     */
    private fun saveDigitalizedCard(
        cardWrapper: TokenizedCard,
        card: CardEntity,
        provision: CardActivationRequest
    ) {
        digitalizedCard = CardEntity(
            cardId = card.cardId,
            bin = card.bin,
            lastDigits = card.lastDigits,
            expiry = card.expiry,
            cardIssuer = card.cardIssuer,
            cardBrand = card.cardBrand,
            bank = card.bank,
            expired = card.expired,
            cardType = card.cardType,
            from = card.from,
            category = card.category,
            segment = card.segment,
            cardAccountId = card.cardAccountId,
            isFavourite = card.isFavourite,
            cardColor = card.cardColor,
            bankLogo = card.bankLogo,
            issuerLogo = card.issuerLogo,
            issuerBackgroundLogo = card.issuerBackgroundLogo,
            cvvType = card.cvvType,
            digitalCardId = cardDigitalCardId,
            isDigitalizedCard = true,
            cardBackgroundCombinedResourceId = provision.cardArts?.cardBackgroundCombinedResourceIdValue
                ?: StringDecoder.decode("GC2tt"),
            imageUrl = cardWrapper.tokenizedCardId,
        )

        // Stores the chosen background resource id in preferences through the tokenized card.
        cardWrapper.saveCardName(sharedPreferencesManager, digitalizedCard!!.cardBackgroundCombinedResourceId)

        val context = KoinJavaComponent.get(Context::class.java)
        cardWrapper.getCachedCardInfo(context)
        // The completion event is posted from the image-load callback regardless of its arguments,
        // so observers hear of the new card only after this load reports back.
        cardWrapper.loadImage(
            context
        ) { _, _, _ ->
            _enrolledCardRegistrationCompleted.postValue(digitalizedCard!!)
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher; when no local digitalized card has the matching
     * id it returns without deleting, and otherwise only the first match is deleted.
     */
    private fun unsetDigitalizedCardFromTsh(provision: CardActivationRequest) {
        viewModelScope.launch {
            val card = CardHelpers.getDigitalizedCards(KoinJavaComponent.get(Context::class.java))
                .firstOrNull {
                    it.digitalCardId == provision.digitalCardId
                } ?: return@launch
            CardHelpers.deleteDigitalizedCard(card)
        }
    }

}
