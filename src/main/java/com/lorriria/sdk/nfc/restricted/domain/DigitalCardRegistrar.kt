/*
 * Starts card activation in the background for a digital card id. On a new coroutine scope it sets
 * up the SDK if it is not initialized, fetches an access token for the card, runs
 * ActivateCardUseCase with that token and the one stored in preferences, then logs through
 * PaymentTrackingHelper that a payment push arrived for the card's tokenized id. Dependencies are
 * pulled from Koin's global container inside the coroutine, after the setup step. Any exception is
 * caught and logged, so callers receive neither a result nor an error.
 */
package com.lorriria.sdk.nfc.restricted.domain

import android.content.Context

import app.strings.StringDecoder

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.lorriria.sdk.nfc.MODONFCInit
import com.lorriria.sdk.nfc.restricted.SdkBootstrap
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.domain.usecase.AccessTokenFetcher
import com.lorriria.sdk.nfc.restricted.domain.usecase.ActivateCardUseCase
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.PaymentTrackingHelper
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.get

/**
 * Manages the registration of a digital card and tracks payment activation.
 *
 * Handles access tokens, initializes dependencies if needed, and logs events
 * for push notifications and payment tracking.
 * Ensures all operations run asynchronously in a coroutine.
 */
internal class DigitalCardRegistrar {

    companion object {
        private val TAG: String = DigitalCardRegistrar::class.java.simpleName
    }

    /**
     * Reads ACCESS_TOKEN from the unqualified PreferencesManager, the one Koin builds over the
     * encrypted store, passing null as the default.
     */
    private fun loadAccessToken(): String? =
        get<PreferencesManager>(PreferencesManager::class.java).getString(PreferencesManager.Key.ACCESS_TOKEN, null)

    /**
     * The default overload runs the work on Dispatchers.IO; the other overload lets a caller
     * supply its own dispatcher.
     */
    fun registerDigitalCard(context: Context, digitalCardId: String) =
        registerDigitalCard(context, digitalCardId, Dispatchers.IO)

    fun registerDigitalCard(
        context: Context,
        digitalCardId: String,
        dispatcher: CoroutineDispatcher,
    ) {
        // The function returns as soon as the coroutine is launched; everything below runs later
        // on the given dispatcher.
        CoroutineScope(dispatcher).launch {
            NfcLogger.debug(TAG, StringDecoder.decode("GCrj"))

            try {
                // Setup runs before any of the Koin lookups below.
                if (!MODONFCInit.isInitialized) {
                    SdkBootstrap.setupSdkInternal(context)
                }

                val fetcher = get<AccessTokenFetcher>(AccessTokenFetcher::class.java)
                val activateUseCase = get<ActivateCardUseCase>(ActivateCardUseCase::class.java)

                // A null token ends the coroutine through return@launch, so activation and
                // tracking are both skipped.
                val accessToken =
                    fetcher.fetchAccessToken(digitalCardId) ?: run {
                        NfcLogger.warn(
                            TAG,
                            "Access token is null. Payment cannot be registered.",
                        )
                        return@launch
                    }

                // The freshly fetched token and the stored one, which may be null, are passed side
                // by side.
                activateUseCase.activateCard(digitalCardId, accessToken, loadAccessToken())

                val trackingHelper = get<PaymentTrackingHelper>(PaymentTrackingHelper::class.java)
                // The helper receives this coroutine's scope before the push is logged below.
                trackingHelper.setCoroutineScope(this)

                // Log that the payment push was received for this card's token
                val tokenizedCard = DigitalizedCardManager.getTokenizedCardId(digitalCardId)!!
                trackingHelper.logPaymentPushReceived(tokenizedCard)
            } catch (error: Exception) {
                // The message is concatenated as is, so an exception without a message logs the
                // text "null".
                NfcLogger.error(TAG, StringDecoder.decode("GCrE") + error.message + ".", error)
            }
        }
    }
}
