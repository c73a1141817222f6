/*
 * Declares the suspend Retrofit endpoints of the payment backend used by the NFC flows: card
 * provisioning, payment and transit registration, card listing, encryption key and CVV retrieval,
 * merchant payment notification, card deletion and eligibility checks. Every method sends the
 * caller's fingerprint string as the x-fingerprint header and returns a Retrofit Response, so
 * non-2xx statuses arrive as unsuccessful responses rather than exceptions and callers must check
 * them.
 */
package com.lorriria.sdk.nfc.restricted.data.service

import ar.com.velnorex.modo.sdks.core.networking.timeout.CustomTimeout

import com.lorriria.sdk.nfc.restricted.data.model.CardPaymentRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardActivationRequest
import com.lorriria.sdk.nfc.restricted.data.model.BankTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.DigitalCardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.EnrollmentRequest
import com.lorriria.sdk.nfc.restricted.data.model.PaymentTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.TncAcceptanceRequest
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CardCvv
import com.lorriria.sdk.nfc.restricted.data.model.cvv.EncryptionConfig

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface NfcPaymentApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path; this
     * call and checkEligibility are the only ones carrying a 60-second CustomTimeout annotation.
     */
    @POST("payment-bff/nfc/provision")
    @CustomTimeout(timeoutSeconds = 60)
    suspend fun provisionCard(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body provisionRequest: EnrollmentRequest,
    ): Response<CardActivationRequest>

    /**
     * A Unit body means only the status matters; any response content is discarded.
     */
    @POST("payment-bff/nfc/register")
    suspend fun registerPayment(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body paymentRegisterRequest: BankTokenRequest,
    ): Response<Unit>

    /**
     * Retrofit renders the Boolean as "true" or "false" in the query string, and the Any body type
     * leaves the caller to cast whatever the converter produces.
     */
    @GET("payment-bff/cards")
    suspend fun getCards(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Query("only_my_bank_cards") onlyBankCards: Boolean,
    ): Response<Any>

    @POST("payment-bff/nfc/tap/register")
    suspend fun registerTransitPayment(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body transitPaymentIntentionRequest: DigitalCardWalletRequest,
    ): Response<Unit>

    @GET("payment-bff/crypto/encryption_key")
    suspend fun getEncryptionKey(
        @Header("x-fingerprint") fingerprintAggregations: String,
    ): Response<EncryptionConfig>

    @POST("payment-bff/nfc/notification/payment")
    suspend fun sendMerchantPaymentNotification(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body merchantPaymentIntentionRequest: PaymentTokenRequest,
    ): Response<Unit>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set is what lets the CardWalletRequest travel with a DELETE.
     */
    @HTTP(method = "DELETE", path = "payment-bff/nfc/card", hasBody = true)
    suspend fun deleteCard(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body deleteCardRequest: CardWalletRequest,
    ): Response<Unit>

    /**
     * Retrofit URL-encodes cardId into the {card_id} segment, so a slash in an id is escaped
     * instead of adding a path segment.
     */
    @GET("payment-bff/cards/{card_id}/cvv")
    suspend fun getCardCvv(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Path("card_id") cardId: String,
    ): Response<CardCvv>

    @POST("payment-bff/nfc/checkEligibility")
    @CustomTimeout(timeoutSeconds = 60)
    suspend fun checkEligibility(
        @Header("x-fingerprint") fingerprintAggregations: String,
        @Body checkEligibilityRequest: CardPaymentRequest,
    ): Response<TncAcceptanceRequest>
}
