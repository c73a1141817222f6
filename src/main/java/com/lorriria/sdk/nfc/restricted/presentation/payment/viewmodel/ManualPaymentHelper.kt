/*
 * Switches the contactless default card to a user-chosen card for one manual payment, and can put
 * the previous default back afterwards. startManualPayment asks DigitalizedCardManager for the
 * current contactless default, and the answer arrives in ManualPaymentHandler.onComplete. That
 * method deactivates the payment service and compares the digital ids of the two cards. If they
 * differ, it stores the old default in PreferencesManager, makes the selected card the default,
 * then starts contactless authentication. restoreDefaultCardIfNeeded reads that stored id back,
 * makes it the default again, and clears both the stored id and temporaryDefaultTshCardId.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import app.strings.StringDecoder.decode
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessService
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import org.koin.java.KoinJavaComponent.get

object ManualPaymentHelper {
    /**
     * The tag comes from the nested handler class, so the helper and the handler log under the
     * same tag.
     */
    private val TAG = ManualPaymentHandler::class.java.simpleName
    /**
     * Set only when the selected card's set-default callback runs, and cleared by the restore
     * callback. It lives in memory only, while the saved original id persists in preferences.
     */
    private var temporaryDefaultTshCardId: String? = null

    /**
     * Runs in the restore callback, so the saved id is dropped whether or not restoring succeeded.
     */
    private fun removeOriginalDefaultCard() {
        get(PreferencesManager::class.java).remove(PreferencesManager.PreferenceKeys.DEFAULT_CARD_ID)
    }

    private fun saveOriginalDefaultCard(cardId: String) {
        NfcLogger.log(TAG, "${decode("GC2ta")}$cardId")
        get(PreferencesManager::class.java).putString(PreferencesManager.PreferenceKeys.DEFAULT_CARD_ID, cardId)
    }

    /**
     * Returns false for every id while no temporary default is recorded, because the field is then
     * null.
     */
    fun isTemporaryDefaultTshCardId(tshCardId: String): Boolean = temporaryDefaultTshCardId == tshCardId

    fun restoreDefaultCardIfNeeded() {
        val cardIdToRestore = get(PreferencesManager::class.java).getString(PreferencesManager.PreferenceKeys.DEFAULT_CARD_ID, null)
        // A missing or blank stored id means no earlier switch is pending, so nothing changes and
        // only a log line is written.
        if (!cardIdToRestore.isNullOrBlank()) {
            NfcLogger.log(TAG, "${decode("GC2ty")}$cardIdToRestore")
            // The callback ignores isSuccess for state purposes: it always clears the temporary
            // marker and the saved id.
            TokenizedCard(cardIdToRestore).setContactlessDefault { isSuccess, message ->
                temporaryDefaultTshCardId = null
                NfcLogger.log(TAG, "${decode("GC2tH")}$isSuccess${decode("GC2tQ")}$message")
                removeOriginalDefaultCard()
            }
        } else {
            NfcLogger.log(TAG, decode("GC2tF"))
        }
    }

    class ManualPaymentHandler(private val selectedTshCardId: String) :
        AbstractAsyncHandler<String>() {
        /**
         * result.result holds the card id of the current contactless default.
         */
        override fun onComplete(result: AsyncResult<String>) {
            val paymentManager: PaymentBusinessService =
                PaymentBusinessManager.getPaymentBusinessService()
            // The service is deactivated first, and authentication is started again on both
            // branches below.
            paymentManager.deactivate()

            val defaultCardId = result.result
            val defaultTshCardId = DigitalizedCardManager.getDigitalCardId(defaultCardId)
            val selectedDigitalCardId = DigitalizedCardManager.getDigitalCardId(selectedTshCardId)

            NfcLogger.log(
                TAG,
                "${decode("GC2t2")}${selectedDigitalCardId == defaultTshCardId}${decode("GC2t4")}$selectedDigitalCardId${decode("GC2t1")}$defaultTshCardId"
            )

            // For example, if the selected id maps to A and the default maps to B, the code saves
            // B's card id, sets the selected card as default, then authenticates. If both map to
            // A, it goes straight to authentication.
            if (selectedDigitalCardId != defaultTshCardId) {
                NfcLogger.log(TAG, decode("GC2t9"))
                // Remember the current default so it can be restored after the payment
                saveOriginalDefaultCard(defaultCardId!!)

                val tokenizedCard = TokenizedCard(selectedTshCardId)
                // The success flag and message are ignored, so the card is marked as the temporary
                // default and authentication starts even when switching failed.
                tokenizedCard.setContactlessDefault { _, _ ->
                    temporaryDefaultTshCardId = selectedTshCardId
                    paymentManager.startAuthentication(
                        NfcWalletManager.getInstance().paymentManager,
                        PaymentType.CONTACTLESS
                    )
                }
            } else {
                paymentManager.startAuthentication(
                    NfcWalletManager.getInstance().paymentManager,
                    PaymentType.CONTACTLESS
                )
            }
        }
    }

    /**
     * Returns at once; the rest of the flow continues asynchronously in
     * ManualPaymentHandler.onComplete.
     */
    fun startManualPayment(tshCardId: String) {
        val paymentHandler = ManualPaymentHandler(tshCardId)
        DigitalizedCardManager.getDefault(
            PaymentType.CONTACTLESS,
            paymentHandler
        )
    }
}
