/*
 * Declares the wallet's payment, QR, loyalty, installment, cancellation, voucher, scratch-and-win
 * and BNPL operations on top of WalletBaseRepository's card and account reads. Two calling styles
 * sit side by side. Methods returning Flow hand their values to whoever collects the stream.
 * Suspend methods return a single result when resumed. So callers must collect the former and
 * await the latter, and results need different handling depending on which style a method uses.
 */
package com.cynorix.main.domain.repository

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
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for wallet operations.
 */
interface WalletRepository : WalletBaseRepository {

    fun getCardDetails(cardId: String): Flow<CardDetails>

    fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse>

    fun getCvvViaApi(cardId: String): Flow<CvvResponse>

    /**
     * Pairs with postLoyaltyPaymentIntentConfirm. Both return LoyaltyPaymentIntentResponse, and
     * AcceptLoyaltyProgramUseCase and ConfirmLoyaltyProgramUseCase each forward to one of them.
     */
    suspend fun postLoyaltyPaymentIntent(
        request: LoyaltyPaymentIntentRequest,
    ): ResponseResult<LoyaltyPaymentIntentResponse>

    suspend fun postLoyaltyPaymentIntentConfirm(
        request: LoyaltyPaymentIntentConfirmRequest,
    ): ResponseResult<LoyaltyPaymentIntentResponse>

    fun getPaymentsIntentions(
        id: String,
    ): Flow<IntentionsResponse>

    suspend fun createPaymentsIntentions(
        request: IntentionsRequest,
    ): ResponseResult<IntentionsResponse>

    fun parseRawQr(qrBody: String): Flow<QrResponse>

    /**
     * Needs both the bank payment id and a QrRequest, unlike parseRawQr, which takes only the raw
     * QR body string.
     */
    fun parseQRCancellation(
        bankPaymentId: String,
        qrRequest: QrRequest,
    ): Flow<QrCancellationResponse>

    /**
     * Takes fingerprintAggregations as a separate string alongside the PaymentsRequest body.
     */
    fun createNewPayment(
        fingerprintAggregations: String,
        request: PaymentsRequest,
    ): Flow<PaymentsResponse>

    suspend fun getPaymentDetails(
        uuid: String,
    ): ResponseResult<PaymentsDetailsResponse>

    suspend fun getEncryptionKey(): ResponseResult<EncryptionKeyResponse>

    suspend fun installmentsFinancingPlans(
        request: InstallmentsRequest,
    ): ResponseResult<InstallmentsFinancingResponse>

    /**
     * Returns ResponseResult<Unit>, so a caller learns only whether the call succeeded and gets no
     * payload.
     */
    suspend fun putAuthInAppCard(request: AuthInAppRequest): ResponseResult<Unit>

    suspend fun installmentsOptions(
        request: InstallmentsRequest,
    ): ResponseResult<InstallmentsOptionsResponse>

    suspend fun getVoucher(referenceId: String): ResponseResult<VoucherResponse>

    fun getLastPayments(): Flow<List<ActivityItem>>

    fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse>

    suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest,
    ): ResponseResult<CancellationResponse>

    /**
     * Has the same signature as CardArtRepository.getCardArt. It is the only suspend method here,
     * inherited ones included, whose result is not wrapped in ResponseResult, so callers check for
     * null rather than unwrapping a result.
     */
    suspend fun getCardArt(cardId: String): CardArtEntity?

    suspend fun getScratchAndWinPlayMode(paymentId: String): ResponseResult<ScratchAndWinPlayResponse>

    /**
     * The stream carries Unit, so it gives the collector no data to read.
     */
    fun postScratchAndWinRewardClaimed(prizeId: String): Flow<Unit>

    fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>>
}
