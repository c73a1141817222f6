/*
 * Implements WalletDataSource over ApiService, turning each remote call into either a cold Flow or
 * a ResponseResult. Flow methods wrap one ApiService call that runs on every collection and emits
 * its value once, so any error goes to the collector. ResponseResult methods suspend on the
 * Retrofit response, copy its success flag and HTTP code, then store either the body or the error
 * body's text. Thrown exceptions are caught there and logged through RemoteErrorLogger with a
 * per-method tag. The only shared state is one Gson instance, which getCards uses to reshape its
 * body.
 */
package com.cynorix.main.data.datasource.remote

import com.google.gson.Gson
import com.cynorix.main.data.datasource.WalletDataSource
import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.authInApp.AuthInAppRequest
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.data.model.cards.CardDetails
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.cards.CardsResponse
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
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import com.cynorix.main.data.service.ApiService
import com.cynorix.main.main.MODOPagosSource

import app.strings.StringDecoder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.awaitResponse

/**
 * Has no state of its own beyond the injected ApiService and the Gson converter. Every method
 * makes exactly one ApiService call, and methods do not depend on being called in any order.
 */
internal class RemoteWalletDataSource(
    private val apiService: ApiService,
) : WalletDataSource {

    /**
     * Read only by getCards, to turn a response body into JSON and parse it again as card types;
     * Gson instances can be shared between threads, so one per data source is enough.
     */
    private val gson = Gson()

    /**
     * The flow builder is cold, so each collect makes a new request, and an exception from the API
     * call reaches the collector, not a ResponseResult.
     */
    override fun getCardDetails(cardId: String): Flow<CardDetails> =
        flow { emit(apiService.getCardDetails(cardId)) }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> =
        flow { emit(apiService.getCancellationDetails(bankPaymentId)) }

    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> =
        flow { emit(apiService.getPaymentsIntentions(id)) }

    /**
     * Same single-emission pattern as the other Flow methods: nothing is requested until the flow
     * is collected.
     */
    override fun getLastPayments(): Flow<List<ActivityItem>> = flow { emit(apiService.getLastPayments()) }

    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> = flow { emit(apiService.getCvvViaApi(cardId)) }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> =
        flow { emit(apiService.postPaymentsDiscovery(request)) }

    /**
     * Emits a value only as a completion signal.
     */
    override fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit> =
        flow {
            // The call's return value, if any, is discarded; if it throws, the flow ends with that
            // exception and no Unit is emitted.
            apiService.postScratchAndWinRewardClaimed(prizedId)
            emit(Unit)
        }

    override fun parseQRCancellation(bankPaymentId: String, qr: QrRequest): Flow<QrCancellationResponse> =
        flow { emit(apiService.parseQRCancellation(bankPaymentId, qr)) }

    override fun parseRawQr(request: QrRequest): Flow<QrResponse> =
        flow { emit(apiService.parseQRPayload(request)) }

    /**
     * The first of the ResponseResult methods: a fresh result object is filled step by step and
     * returned on every path, so callers check successful instead of catching.
     */
    override suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse> {
        val responseResult = ResponseResult<IntentionsResponse>()
        try {
            // awaitResponse suspends until the Retrofit Call completes and returns a Response for
            // any HTTP status, so a 4xx or 5xx reply goes to the else branch and only network or
            // conversion failures reach the catch block.
            val response = apiService.postCreatePaymentsIntentions(request).awaitResponse()
            // isSuccessful is true for codes 200 to 299, so for example a 201 counts as success
            // and a 404 does not.
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                // The body can be null even on success, for instance with an empty 204 reply, so
                // callers must not assume response is set when successful is true.
                responseResult.response = response.body()
                return responseResult
            } else {
                // Kept as the text of the error body object, while code still carries the HTTP
                // status for callers that branch on it.
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            // ex.message can be null, and Kotlin's toString on a null value yields the text
            // "null", so error is never null on this path.
            responseResult.error = ex.message.toString()
            // Each method passes its own decoded tag here, together with the class name, so logged
            // failures can be told apart by method.
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GzoI")),
                this::class.java.simpleName,
                ex
            )
        }
        // Reached only after an exception, since both branches of the try return early.
        return responseResult
    }

    override fun createNewPayment(fingerprintAggregations: String, request: PaymentsRequest): Flow<PaymentsResponse> =
        flow { emit(apiService.createNewPayment(fingerprintAggregations, request)) }

    /**
     * Here the ApiService call already returns a Response, so there is no awaitResponse step; the
     * same result-filling pattern follows.
     */
    override suspend fun putAuthInApp(request: AuthInAppRequest): ResponseResult<Unit> {
        val responseResult = ResponseResult<Unit>()
        try {
            val response = apiService.putAuthInAppCard(request)
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                // Any body is ignored; Unit only marks that the server accepted the request.
                responseResult.response = Unit
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                java.lang.StringBuilder(StringDecoder.decode("Gzok")),
                this::class.java.simpleName,
                ex
            )
        }
        // Reached both after a non-success reply and after an exception, unlike
        // createPaymentsIntentions where only the catch path falls through.
        return responseResult
    }

    /**
     * Accepts two body shapes from the server and returns a plain list of cards in both cases.
     */
    override suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        val responseResult = ResponseResult<List<CardsCard>>()
        try {
            val response = apiService.getCards(onlyBankCards).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                // The body is either a bare list of cards or a wrapper holding them
                if (response.body() is List<*>) {
                    // Round trip through JSON: the already converted body is written back to JSON
                    // and read as Array<CardsCard>, so a body of two card objects gives a list of
                    // two cards.
                    val data = gson.fromJson(
                        gson.toJson(response.body()),
                        Array<CardsCard>::class.java
                    )
                    responseResult.response = data.toList()
                } else {
                    // Any non-list body is read as CardsResponse and its cards list is kept; a
                    // null body turns into a null CardsResponse here, and reading cards from it
                    // throws, which ends in the catch block.
                    responseResult.response =
                        gson.fromJson(gson.toJson(response.body()), CardsResponse::class.java).cards
                }
            } else {
                responseResult.successful = false
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                java.lang.StringBuilder(StringDecoder.decode("GzoQ")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Sends a cancellation for the given bank payment and reports the outcome in the usual
     * ResponseResult fields.
     */
    override suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse> {
        val responseResult = ResponseResult<CancellationResponse>()
        try {
            val response =
                apiService.postCancellation(bankPaymentId, cancellationRequest).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                java.lang.StringBuilder(StringDecoder.decode("Gzo7")),
                this::class.java.simpleName,
                ex
            )
        }
        // Shared exit for the error-body branch and the exception branch.
        return responseResult
    }

    /**
     * Same pattern as createPaymentsIntentions, returning early from both success and error
     * branches.
     */
    override suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse> {
        val responseResult = ResponseResult<VoucherResponse>()
        try {
            val response = apiService.getVoucher(referenceId).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("Gzoq")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Uses a direct Response from ApiService, like putAuthInApp, instead of awaiting a Call.
     */
    override suspend fun getScratchAndWinPlayMode(paymentId: String): ResponseResult<ScratchAndWinPlayResponse> {
        val responseResult = ResponseResult<ScratchAndWinPlayResponse>()
        try {
            val response = apiService.getScratchAndWinPlayMode(paymentId)
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GzoN")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Looks up one payment by its uuid; the uuid is passed to ApiService unchanged.
     */
    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        val responseResult = ResponseResult<PaymentsDetailsResponse>()
        try {
            val response = apiService.getPaymentDetails(uuid).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("Gzo3")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Takes no input; the key comes back as the body on success, otherwise only code and error are
     * set.
     */
    override suspend fun getEncryptionKey(): ResponseResult<EncryptionKeyResponse> {
        val responseResult = ResponseResult<EncryptionKeyResponse>()
        try {
            val response = apiService.getEncryptionKey().awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GzoF")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Creates a loyalty payment intent; its confirm counterpart below returns the same response
     * type.
     */
    override suspend fun postLoyaltyPaymentIntent(
        request: LoyaltyPaymentIntentRequest
    ): ResponseResult<LoyaltyPaymentIntentResponse> {
        val responseResult = ResponseResult<LoyaltyPaymentIntentResponse>()
        try {
            val response = apiService.postLoyaltyPaymentIntent(request)
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GzoV")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Sends the confirmation step; the request is forwarded to ApiService unchanged and errors are
     * reported the same way as for the create step.
     */
    override suspend fun postLoyaltyPaymentIntentConfirm(
        request: LoyaltyPaymentIntentConfirmRequest
    ): ResponseResult<LoyaltyPaymentIntentResponse> {
        val responseResult = ResponseResult<LoyaltyPaymentIntentResponse>()
        try {
            val response = apiService.postLoyaltyPaymentIntentConfirm(request)
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GzoJ")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Same pattern; successful is set to false again on the error branch, matching the value
     * isSuccessful already gave.
     */
    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        val responseResult = ResponseResult<AccountsResponse>()
        try {
            val response = apiService.getAccounts().awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.successful = false
                responseResult.error = response.errorBody().toString()
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("Gzor")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    // Payment source header value, chosen from the current session's process
    internal fun getXPaymentSourceHeader(): String {
        // The checks run in order, so if the session reports more than one process at once, the
        // deep link value wins over subscription, and subscription over activity feed; when none
        // match, the last decoded value is the default.
        return if (MODOPagosSource.session.isDeepLinkProcess())
            StringDecoder.decode("Gzoz")
        else if (MODOPagosSource.session.isSubscriptionProcess())
            "subscription"
        else if (MODOPagosSource.session.isActivityFeedProcess())
            StringDecoder.decode("GzoC")
        else
            StringDecoder.decode("GzoR")
    }

    //Con Flujo
    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> =
        flow { emit(apiService.getBNPLDiscovery()) }

    /**
     * Unlike the ResponseResult methods there is no try block, so a network failure or a header
     * that does not parse as a number is thrown to the caller.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        val response = apiService.getCardArt(cardId)
        // One decoded value serves as the fallback for a missing image and for every field of the
        // failure result.
        val defaultValue = StringDecoder.decode("Gzo5")
        // On success the given cardId is kept and image falls back to the default when the body or
        // its image is null; expires is read from a response header as a Long and stays null when
        // that header is absent. On failure even cardId is replaced by the default and expires is
        // 0.
        return if (response.isSuccessful) {
            CardArtEntity(
                cardId = cardId,
                image = response.body()?.image ?: defaultValue,
                expires = response.headers()[StringDecoder.decode("Gzob")]?.toLong()
            )
        } else CardArtEntity(
            cardId = defaultValue,
            image = defaultValue,
            expires = 0
        )
    }

    /**
     * Financing plans for an installments request, following the same early-return pattern as
     * getVoucher.
     */
    override suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        val responseResult = ResponseResult<InstallmentsFinancingResponse>()
        try {
            val response = apiService.installmentsFinancingPlans(request).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("Gzol")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

    /**
     * Takes the same InstallmentsRequest type as installmentsFinancingPlans but calls a different
     * endpoint and returns an options response; the error handling is identical.
     */
    override suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse> {
        val responseResult = ResponseResult<InstallmentsOptionsResponse>()
        try {
            val response = apiService.installmentsOptions(request).awaitResponse()
            responseResult.successful = response.isSuccessful
            responseResult.code = response.code()
            if (response.isSuccessful) {
                responseResult.response = response.body()
                return responseResult
            } else {
                responseResult.error = response.errorBody().toString()
                return responseResult
            }
        } catch (ex: Exception) {
            responseResult.successful = false
            responseResult.error = ex.message.toString()
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("Gzo4")),
                this::class.java.simpleName,
                ex
            )
        }
        return responseResult
    }

}
