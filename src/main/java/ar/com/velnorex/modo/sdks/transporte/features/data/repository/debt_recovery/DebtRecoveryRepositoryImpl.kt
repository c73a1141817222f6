/*
 * Stores a pending debt payment on the device, then uses it to open a debt recovery request on the
 * server and polls that request until it reaches a final status. Call saveDebtPaymentModel before
 * createDebtRecovery, because createDebtRecovery rebuilds the request body from the stored model
 * and fails with NoDebtToPayException when nothing is stored. The preferences store is the only
 * state shared between the methods.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery.DebtRecoveryDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse.DebtRecoveryStatusResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository
import kotlinx.coroutines.delay

class DebtRecoveryRepositoryImpl(
    private val remoteDataSource: DebtRecoveryDataSource,
    private val sharedPreferences: TransportSharedPreferences
) : DebtRecoveryRepository {

    override suspend fun saveDebtPaymentModel(model: DebtPaymentModel) {
        sharedPreferences.run {
            // Clearing first means the stored model is replaced rather than combined with an
            // earlier one, so each later read sees only the latest payment.
            clearDebtPaymentModel()
            saveDebtPaymentModel(model)
        }
    }

    /**
     * A missing model surfaces as NoDebtToPayException, never as null, so callers can use the
     * result directly.
     */
    override suspend fun getDebtPaymentModel(): DebtPaymentModel =
        sharedPreferences.getDebtPaymentModel()
            ?: throw CustomException.NoDebtToPayException()

    override suspend fun createDebtRecovery(): DebtRecoveryResponse {
        val debtPaymentModel = getDebtPaymentModel()
        val debtRecoveryBody = createDebtRecoveryBody(
            debtTripIdsList = debtPaymentModel.debtTripIdsList,
            paymentMethodId = debtPaymentModel.paymentDetailData.paymentMethodId
        )

        return remoteDataSource.createDebtRecovery(debtRecoveryBody).run {
            // An unsuccessful response or a null body becomes UnpaidDebtPaymentException, and any
            // error content from the server is dropped.
            body?.takeIf { isSuccessful } ?: throw CustomException.UnpaidDebtPaymentException()
        }
    }

    override suspend fun getDebtRecoveryStatus(debtRecoveryId: String): DebtRecoveryStatusResponse {
        // In the worst case this makes 20 requests with 5,000 ms between pending answers, which is
        // about 100 seconds of waiting plus request time.
        repeat(MAX_RETRY_COUNT_POLLING) {
            remoteDataSource.getDebtRecoveryStatus(debtRecoveryId).run {
                // An unsuccessful response or a null body skips this attempt with no delay, so
                // repeated failures use up the attempts quickly.
                body?.takeIf { isSuccessful }?.let {
                    when (val debtRecoveryStatus = DebtRecoveryStatusResponse.fromValue(it.status)) {
                        // A status string that fromValue does not recognise stops polling at once
                        // with an exception, instead of retrying.
                        null -> throw CustomException.UnknownDebtRecoveryStatusException()
                        DebtRecoveryStatusResponse.SUCCESS, DebtRecoveryStatusResponse.FAILED -> return debtRecoveryStatus
                        DebtRecoveryStatusResponse.PENDING -> delay(POLLING_DELAY)
                    }
                }
            }
        }

        // Callers must treat PENDING as "still unresolved", not as an error.
        return DebtRecoveryStatusResponse.PENDING // polling exhausted without a final status
    }

    private fun createDebtRecoveryBody(
        debtTripIdsList: List<String>,
        paymentMethodId: String
    ) = DebtRecoveryBody(
        ids = debtTripIdsList,
        paymentMethodId = paymentMethodId
    )

    companion object {
        const val MAX_RETRY_COUNT_POLLING = 20
        const val POLLING_DELAY = 5_000L
    }
}
