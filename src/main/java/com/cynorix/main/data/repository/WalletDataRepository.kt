/*
 * Implements WalletRepository by delegating every call to one of two injected WalletDataSource
 * instances, picked once at construction from the MODOPagosSource.FLOW_WITH_MOCKS flag. Each
 * method forwards its arguments and returns the source's Flow or ResponseResult untouched. The one
 * exception is parseRawQr, which first wraps the raw string in a QrRequest. Flow methods hand back
 * the source's flow as is, so when work starts depends on the source and its collector. Suspend
 * methods complete their call before returning.
 */
package com.cynorix.main.data.repository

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
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.main.MODOPagosSource

import kotlinx.coroutines.flow.Flow

/**
 * Both sources must be supplied, although only one is used. They are plain constructor parameters,
 * not properties, so the unused one is not kept by this instance.
 */
class WalletDataRepository(
    remoteDataSource: WalletDataSource,
    localDataSource: WalletDataSource
) : WalletRepository {

    // <editor-fold desc="Source data">
    private val dataSource: WalletDataSource = if (MODOPagosSource.FLOW_WITH_MOCKS) {
        // Taken when FLOW_WITH_MOCKS is true. Every later call on this instance then goes to
        // localDataSource, and a later change to the flag does not switch it.
        localDataSource
    } else {
        // Taken when the flag is false, so remoteDataSource serves every call.
        remoteDataSource
    }
    // </editor-fold>

    override fun createNewPayment(
        fingerprintAggregations: String,
        request: PaymentsRequest
    ): Flow<PaymentsResponse> {
        // fingerprintAggregations travels as a separate argument beside the request and is not
        // merged into it here.
        return dataSource.createNewPayment(fingerprintAggregations, request)
    }

    override suspend fun createPaymentsIntentions(
        request: IntentionsRequest
    ): ResponseResult<IntentionsResponse> {
        return dataSource.createPaymentsIntentions(request)
    }

    override suspend fun getAccounts(): ResponseResult<AccountsResponse> {
        return dataSource.getAccounts()
    }

    override fun getBNPLDiscovery(): Flow<List<BNPLDiscoveryItemResponse>> {
        return dataSource.getBNPLDiscovery()
    }

    override fun getCancellationDetails(bankPaymentId: String): Flow<CancellationDetailsResponse> {
        return dataSource.getCancellationDetails(bankPaymentId)
    }

    /**
     * Card art here is read through the wallet data source, which is separate from the
     * CardArtRepository implementation backed by InternalDataSourceCardArt.
     */
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        return dataSource.getCardArt(cardId)
    }

    override fun getCardDetails(cardId: String): Flow<CardDetails> {
        return dataSource.getCardDetails(cardId)
    }

    /**
     * No filtering happens in this class; the onlyBankCards flag is forwarded unchanged to the
     * chosen source.
     */
    override suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>> {
        return dataSource.getCards(onlyBankCards)
    }

    override fun getCvvViaApi(cardId: String): Flow<CvvResponse> {
        return dataSource.getCvvViaApi(cardId)
    }

    override suspend fun getEncryptionKey(): ResponseResult<EncryptionKeyResponse> {
        return dataSource.getEncryptionKey()
    }

    override fun getLastPayments(): Flow<List<ActivityItem>> {
        return dataSource.getLastPayments()
    }

    override suspend fun getPaymentDetails(uuid: String): ResponseResult<PaymentsDetailsResponse> {
        return dataSource.getPaymentDetails(uuid)

    }

    override fun getPaymentsIntentions(id: String): Flow<IntentionsResponse> {
        return dataSource.getPaymentsIntentions(id)
    }

    /**
     * The payload type is nullable, so a successful result may carry no play data, and callers
     * must handle null inside the result.
     */
    override suspend fun getScratchAndWinPlayMode(paymentId: String): ResponseResult<ScratchAndWinPlayResponse?> = dataSource.getScratchAndWinPlayMode(paymentId)
    /**
     * The return type is inferred, so it follows whatever WalletDataSource.getVoucher declares
     * rather than a type fixed here.
     */
    override suspend fun getVoucher(referenceId: String) = dataSource.getVoucher(referenceId)

    /**
     * Financing plans and installment options take the same InstallmentsRequest type but are sent
     * as separate calls to the source.
     */
    override suspend fun installmentsFinancingPlans(request: InstallmentsRequest): ResponseResult<InstallmentsFinancingResponse> {
        return dataSource.installmentsFinancingPlans(request)
    }

    override suspend fun installmentsOptions(
        request: InstallmentsRequest
    ): ResponseResult<InstallmentsOptionsResponse> {
        return dataSource.installmentsOptions(request)
    }

    override fun parseQRCancellation(
        bankPaymentId: String,
        qrRequest: QrRequest
    ): Flow<QrCancellationResponse> {
        // This path takes an already built QrRequest, unlike parseRawQr, which builds one from
        // text.
        return dataSource.parseQRCancellation(bankPaymentId, qrRequest)
    }

    override fun parseRawQr(qrBody: String): Flow<QrResponse> {
        // This is the only step that reshapes input: the scanned text becomes the sole QrRequest
        // argument. For example, a string s is sent as QrRequest(s).
        val qrRequest = QrRequest(qrBody)
        return dataSource.parseRawQr(qrRequest)
    }

    override suspend fun postCancellation(
        bankPaymentId: String,
        cancellationRequest: CancellationRequest
    ): ResponseResult<CancellationResponse> {
        return dataSource.postCancellation(bankPaymentId, cancellationRequest)
    }

    override suspend fun postLoyaltyPaymentIntent(
        request: LoyaltyPaymentIntentRequest
    ): ResponseResult<LoyaltyPaymentIntentResponse> {
        return dataSource.postLoyaltyPaymentIntent(request)
    }

    override suspend fun postLoyaltyPaymentIntentConfirm(
        request: LoyaltyPaymentIntentConfirmRequest
    ): ResponseResult<LoyaltyPaymentIntentResponse> {
        return dataSource.postLoyaltyPaymentIntentConfirm(request)
    }

    override fun postPaymentsDiscovery(request: PaymentsDiscoveryRequest): Flow<RewardsResponse> {
        return dataSource.postPaymentsDiscovery(request)
    }

    /**
     * The element type is nullable Unit, so the source may emit null as a value, which is distinct
     * from the flow failing.
     */
    override fun postScratchAndWinRewardClaimed(prizeId: String): Flow<Unit?> = dataSource.postScratchAndWinRewardClaimed(prizeId)
    /**
     * The repository's card-specific name maps onto the source's general putAuthInApp call, with
     * the request passed unchanged.
     */
    override suspend fun putAuthInAppCard(request: AuthInAppRequest): ResponseResult<Unit> = dataSource.putAuthInApp(request)
}
