/*
 * Declares the Retrofit endpoints of the payment backend as paths under payment-bff, resolved
 * against the service's base URL. Methods returning Call are executed or enqueued by the caller.
 * Suspend methods returning Response leave status checks to the caller, while suspend methods
 * returning a bare type yield the parsed body or throw on a non-2xx status. Cards, payments, QR,
 * loyalty, cancellation, installments, gamification, encryption key and accounts all share this
 * one interface.
 */
package com.cynorix.main.data.service

import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure
import app.strings.StringDecoder
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.authInApp.AuthInAppRequest
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtImageDto
import com.cynorix.main.data.model.cards.CardDetails
import com.cynorix.main.data.model.cvv.CvvResponse
import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.loan.BNPLDiscoveryItemResponse
import com.cynorix.main.data.model.payments.EncryptionKeyResponse
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentConfirmRequest
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentRequest
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentResponse
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The body is untyped, so the caller must convert the result itself.
     */
    @GET("payment-bff/cards")
    fun getCards(@Query("only_my_bank_cards") onlyBankCards: Boolean): Call<Any>

    /**
     * Returns the parsed body directly, so a non-2xx status throws instead of returning a
     * Response. The parameter holds the card id, despite its name.
     */
    @GET("payment-bff/cards/{card_id}/details")
    suspend fun getCardDetails(@Path("card_id") cardDetails: String): CardDetails

    @GET("payment-bff/cards/{card_id}/art")
    suspend fun getCardArt(@Path("card_id") cardId: String): Response<CardArtImageDto>

    @GET("payment-bff/cards/{card_id}/cvv")
    suspend fun getCvvViaApi(@Path("card_id") cardId: String): Response<CvvResponse>

    @GET("payment-bff/payments")
    suspend fun getLastPayments(): Response<List<ActivityItem>>

    /**
     * The fingerprint header is nullable, and Retrofit leaves out a header whose value is null.
     * Secure is the SDK's request-signing annotation, and only this endpoint carries it.
     */
    @Secure
    @POST("payment-bff/payments")
    suspend fun postCreateNewPayment(@Header("x-fingerprint") fingerprintAggregations: String?, @Body post: PaymentsRequest): Response<PaymentsResponse>

    /**
     * The x-payment-source header is non-null and is always sent.
     */
    @POST("payment-bff/payments/qr")
    suspend fun postRawQR(@Header("x-payment-source") xPaymentSource: String, @Body qrRequest: QrRequest): Response<QrResponse>

    @POST("payment-bff/loyalty/programs/payment-intent")
    suspend fun postLoyaltyPaymentIntent(@Body request: LoyaltyPaymentIntentRequest): Response<LoyaltyPaymentIntentResponse>

    /**
     * Uses the same response type as the payment-intent creation call above.
     */
    @POST("payment-bff/loyalty/programs/payment-intent/confirm")
    suspend fun postLoyaltyPaymentIntentConfirm(@Body request: LoyaltyPaymentIntentConfirmRequest): Response<LoyaltyPaymentIntentResponse>

    @POST("payment-bff/payments/discovery")
    suspend fun postPaymentsDiscovery(@Body request: PaymentsDiscoveryRequest): Response<RewardsResponse>

    @GET("payment-bff/payments/{bank_payment_id}")
    fun getPaymentDetails(@Path("bank_payment_id") bankPaymentId: String): Call<PaymentsDetailsResponse>

    @GET("payment-bff/payments/intentions/{intention_id}")
    suspend fun getPaymentsIntentions(@Path("intention_id") id: String): Response<IntentionsResponse>

    @POST("payment-bff/payments/intentions")
    fun postCreatePaymentsIntentions(@Body request: IntentionsRequest): Call<IntentionsResponse>

    /**
     * Retrofit rejects a null path value when it builds the request, so a null referenceId fails
     * before anything is sent.
     */
    @GET("payment-bff/payments/vouchers/{reference_id}")
    fun getVoucher(@Path("reference_id") referenceId: String?): Call<VoucherResponse>

    /**
     * Takes the same QrRequest body as postRawQR, but under a specific payment id.
     */
    @POST("payment-bff/payments/{bank_payment_id}/qr_cancellation")
    suspend fun parseQRCancellation(@Path("bank_payment_id") bankPaymentId: String, @Body qr: QrRequest): Response<QrCancellationResponse>

    @POST("payment-bff/payments/{bank_payment_id}/cancellation")
    fun postCancellation(
        @Path("bank_payment_id") bankPaymentId: String,
        @Body request: CancellationRequest
    ): Call<CancellationResponse>

    @GET("payment-bff/payments/{bank_payment_id}/cancellation_details")
    suspend fun getCancellationDetails(@Path("bank_payment_id") bankPaymentId: String): Response<CancellationDetailsResponse>

    /**
     * Both installments calls take the same InstallmentsRequest body and differ only in path and
     * response type.
     */
    @POST("payment-bff/payments/installments_options")
    fun installmentsOptions(@Body post: InstallmentsRequest): Call<InstallmentsOptionsResponse>

    @POST("payment-bff/payments/installments_financing")
    fun installmentsFinancingPlans(@Body post: InstallmentsRequest): Call<InstallmentsFinancingResponse>

    @GET("payment-bff/bnpl/discovery")
    suspend fun getBNPLDiscovery(): Response<List<BNPLDiscoveryItemResponse>>

    /**
     * When omitted, operation_type and types come from decoded constants, evaluated on each call.
     * Only operation_id must be supplied.
     */
    @GET("payment-bff/gamification/v2/prizes/modo-play")
    suspend fun getScratchAndWinPlayMode(
        @Query("operation_id") paymentId: String,
        @Query("operation_type") operationType: String = StringDecoder.decode("GzJt"),
        @Query("types") type: String = StringDecoder.decode("GzJG")
    ): Response<ScratchAndWinPlayResponse>

    /**
     * No return type means Unit. The body is discarded, and a non-2xx status throws.
     */
    @POST("payment-bff/gamification/v2/prizes/{prize_id}/claim")
    suspend fun postScratchAndWinRewardClaimed(@Path("prize_id") prizeId: String)

    @GET("payment-bff/crypto/encryption_key")
    fun getEncryptionKey(): Call<EncryptionKeyResponse>

    /**
     * Response<Unit> keeps the status visible to the caller without parsing a body.
     */
    @PUT("payment-bff/payment-authorization/auth_in_app_mark_card")
    suspend fun putAuthInAppCard(@Body authInAppRequest: AuthInAppRequest): Response<Unit>

    @GET("payment-bff/accounts")
    fun getAccounts(): Call<AccountsResponse>
}
