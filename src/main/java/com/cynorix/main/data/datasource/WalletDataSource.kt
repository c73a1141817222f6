/*
 * Declares the wallet operations a data source must supply on top of WalletBaseRepository,
 * covering payments, QR parsing, cards, cancellations, rewards, scratch-and-win, intentions,
 * loyalty and installments. Two result styles coexist. Suspend functions return one ResponseResult
 * wrapper, while the others return a cold Flow that does its work only when collected, so callers
 * must collect those to get any value. Implementations may back these with remote calls or with
 * stored JSON, as LocalWalletDataSource does.
 */
package com.cynorix.main.data.datasource

import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.authInApp.AuthInAppRequest
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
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
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.data.model.voucher.VoucherResponse
import com.cynorix.main.domain.repository.WalletBaseRepository
import kotlinx.coroutines.flow.Flow

interface WalletDataSource : WalletBaseRepository {

    /**
     * Suspends and returns a single ResponseResult, whose successful flag should be read before
     * trusting response.
     */
    suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse>
    /**
     * Returns a cold Flow, so nothing runs for this QR request until the flow is collected.
     */
    fun parseRawQr(request: QrRequest): Flow<QrResponse>
    /**
     * Pairs a bank payment id with a QR request and yields a QrCancellationResponse through a
     * Flow.
     */
    fun parseQRCancellation(
        bankPaymentId: String,
        qr: QrRequest
    ): Flow<QrCancellationResponse>
    /**
     * fingerprintAggregations travels as a separate string beside the PaymentsRequest body.
     */
    fun createNewPayment(
        fingerprintAggregations: String,
        request: PaymentsRequest
    ): Flow<PaymentsResponse>
    fun getCardDetails(cardId: String): Flow<CardDetails>
    /**
     * Unlike the other card calls, returns CardArtEntity directly with no ResponseResult wrapper,
     * so there is no successful flag to check.
     */
    suspend fun getCardArt(cardId: String): CardArtEntity
    suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse>
    fun getCvvViaApi(cardId: String): Flow<CvvResponse>
    fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse>
    /**
     * Suspends for a single ResponseResult, while getCancellationDetails for the same
     * bankPaymentId is a Flow.
     */
    suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse>

    fun getLastPayments(): Flow<List<ActivityItem>>
    fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse>
    fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>>

    suspend fun getScratchAndWinPlayMode(
        paymentId: String
    ): ResponseResult<ScratchAndWinPlayResponse>
    /**
     * Flow<Unit> only signals that emission happened; the emitted value carries no data.
     */
    fun postScratchAndWinRewardClaimed(prizedId: String): Flow<Unit>
    suspend fun createPaymentsIntentions(request: IntentionsRequest): ResponseResult<IntentionsResponse>
    fun getPaymentsIntentions(id: String): Flow<IntentionsResponse>
    /**
     * ResponseResult<Unit> carries only status fields such as successful, with no payload.
     */
    suspend fun putAuthInApp(request: AuthInAppRequest): ResponseResult<Unit>
    suspend fun getEncryptionKey(): ResponseResult<EncryptionKeyResponse>
    suspend fun postLoyaltyPaymentIntent(request: LoyaltyPaymentIntentRequest): ResponseResult<LoyaltyPaymentIntentResponse>
    suspend fun postLoyaltyPaymentIntentConfirm(request: LoyaltyPaymentIntentConfirmRequest): ResponseResult<LoyaltyPaymentIntentResponse>
    suspend fun installmentsOptions(request: InstallmentsRequest): ResponseResult<InstallmentsOptionsResponse>
    suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse>

}
