/*
 * Answers most wallet calls from JSON strings already held on MODOPagosSource.session rather than
 * from any remote call, turning each string into the requested model with one shared Gson
 * instance. Suspend methods build a ResponseResult, mark it successful and fill response from the
 * matching session field. Flow methods wrap a helper block, built with this instance, in the
 * kotlinx flow builder, so that helper runs only when the flow is collected. Request arguments
 * such as ids and bodies are not read, so each call reflects whatever the session holds at that
 * moment. Only getCards catches parse failures; elsewhere a Gson exception propagates to the
 * caller.
 */
package com.cynorix.main.data.datasource.local

import app.strings.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalWalletDataSource : WalletDataSource {

    /**
     * Shared by every parsing method here and reachable by the flow helpers through the instance
     * passed to them; Gson can be reused across calls, so one instance suffices.
     */
    val gson = Gson()

    /**
     * Marks success before parsing, but if jsonPaymentDetails is malformed fromJson throws and
     * nothing is returned, so a failed parse never reaches a caller flagged as successful.
     */
    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        val result = ResponseResult<PaymentsDetailsResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonPaymentDetails,
            PaymentsDetailsResponse::class.java
        )
        return result
    }

    override fun parseRawQr(request: QrRequest): Flow<QrResponse> {
        // flow only stores the block; ClosedQrFlow runs anew each time the returned flow is
        // collected, and the QrRequest is not handed to it.
        return flow(ClosedQrFlow(this))
    }

    override fun parseQRCancellation(
        bankPaymentId: String,
        qr: QrRequest
    ): Flow<QrCancellationResponse> {
        return flow(QrCancellationFlow(this))
    }

    override fun createNewPayment(
        fingerprintAggregations: String,
        request: PaymentsRequest
    ): Flow<PaymentsResponse> {
        return flow(NewPaymentsFlow(this))
    }

    /**
     * Comes through WalletBaseRepository rather than WalletDataSource's own declarations, and
     * follows the same single-result pattern as the others.
     */
    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        val result = ResponseResult<AccountsResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonAccounts,
            AccountsResponse::class.java
        )
        return result
    }

    override fun getCardDetails(cardId: String): Flow<CardDetails> {
        return flow(CardDetailsFlow(this))
    }

    override suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse> {
        val result = ResponseResult<VoucherResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonVoucherResponse,
            VoucherResponse::class.java
        )
        return result
    }

    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> {
        return flow(CvvFlow(this))
    }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> {
        return flow(CancellationDetailsFlow(this))
    }

    override suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse> {
        val result = ResponseResult<CancellationResponse>()
        result.successful = true
        // Unlike the sibling single-result methods, this one also sets code to 200 alongside
        // successful.
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonCancellationResponse,
            CancellationResponse::class.java
        )
        result.code = 200
        return result
    }

    override fun getLastPayments(): Flow<List<ActivityItem>> {
        // The anonymous TypeToken subclass keeps the ArrayList<ActivityItem> element type, which a
        // plain class literal would lose to erasure, so the helper can give Gson a full generic
        // type.
        val listType = object : TypeToken<ArrayList<ActivityItem>>() {}.type
        return flow(LastPaymentsFlow(this, listType))
    }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> {
        return flow(RewardsFlow(this))
    }

    /**
     * cardId is not used, so every card gets the same art parsed from jsonCardArt.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        val cardArt = gson.fromJson(
            MODOPagosSource.session.jsonCardArt,
            CardArtEntity::class.java
        )
        return cardArt
    }

    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> {
        val listType = object : TypeToken<ArrayList<BNPLDiscoveryItemResponse>>() {}.type
        return flow(BnplDiscoveryFlow(this, listType))
    }

    /**
     * code is set to 200 up front and stays 200 even when the catch clears successful, so callers
     * should check successful rather than code.
     */
    override suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        val result = ResponseResult<List<CardsCard>>()
        result.successful = true
        result.code = 200
        try {
            // Parsing to Any first lets Gson pick the shape: a JSON array becomes a List and an
            // object becomes a map, which drives the branch below.
            val any = gson.fromJson(
                MODOPagosSource.session.jsonCards,
                Any::class.java
            )

            // The stored JSON is either a bare card array or a CardsResponse wrapper
            if (any is List<*>) {
                // Re-serialising the untyped tree and parsing it again into Array<CardsCard>
                // produces typed cards, so "[{...},{...}]" yields a two-element list.
                val json = gson.toJson(any)
                val parseJson = gson.fromJson(json, Array<CardsCard>::class.java)
                result.response = parseJson.toList()
            } else {
                // An object such as {"cards":[...]} is read as CardsResponse and only its cards
                // list is kept. A blank or "null" string leaves any null, lands here, and the
                // dereference of the null parse is caught below.
                val json = gson.toJson(any)
                result.response = gson.fromJson(json, CardsResponse::class.java).cards
            }
        } catch (e: Exception) {
            // On any failure successful becomes false and error holds the message; an exception
            // without a message is stored as the text "null" because toString runs on the nullable
            // message.
            result.successful = false
            result.error = e.message.toString()
        }
        return result

    }

    /**
     * Emits through UnitEmitFlow, built without this instance, and the prize id is not passed on.
     */
    override fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit> {
        return flow(UnitEmitFlow())
    }

    override suspend fun getScratchAndWinPlayMode(paymentId: String): ResponseResult<ScratchAndWinPlayResponse> {
        val result = ResponseResult<ScratchAndWinPlayResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonScratchAndWinPlayResponse,
            ScratchAndWinPlayResponse::class.java
        )
        return result
    }

    override suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse> {
        val result = ResponseResult<IntentionsResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonIntentionsResponse,
            IntentionsResponse::class.java
        )
        return result
    }

    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> {
        // Same Flow pattern as the others; the id argument does not reach IntentionsResponseFlow.
        return flow(IntentionsResponseFlow(this))
    }

    override suspend fun putAuthInApp(request: AuthInAppRequest): ResponseResult<Unit> {
        return ResponseResult<Unit>()
    }

    override suspend fun getEncryptionKey(): ResponseResult<EncryptionKeyResponse> {
        val result = ResponseResult<EncryptionKeyResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonEncryptionKey,
            EncryptionKeyResponse::class.java
        )
        return result
    }

    override suspend fun postLoyaltyPaymentIntent(request: LoyaltyPaymentIntentRequest): ResponseResult<LoyaltyPaymentIntentResponse> {
        throw NotImplementedError(StringDecoder.decode("GzSa"))
    }

    override suspend fun postLoyaltyPaymentIntentConfirm(request: LoyaltyPaymentIntentConfirmRequest): ResponseResult<LoyaltyPaymentIntentResponse> {
        throw NotImplementedError(StringDecoder.decode("GzSy"))
    }

    /**
     * Options and financing plans read separate session fields, even though both take the same
     * InstallmentsRequest type.
     */
    override suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse> {
        val result = ResponseResult<InstallmentsOptionsResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonInstallmentsOptions,
            InstallmentsOptionsResponse::class.java
        )
        return result
    }

    override suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        val result = ResponseResult<InstallmentsFinancingResponse>()
        result.successful = true
        result.response = gson.fromJson(
            MODOPagosSource.session.jsonInstallmentsFinancingPlans,
            InstallmentsFinancingResponse::class.java
        )
        return result
    }

}
