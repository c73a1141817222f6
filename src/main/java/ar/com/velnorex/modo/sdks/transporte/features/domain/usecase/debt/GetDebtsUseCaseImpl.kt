/*
 * Builds a debt domain model for one account by fetching debt data for the account's bank ID,
 * formatting the total and each trip's date, and wrapping the result with the account and an
 * assets URL. It returns null when the device is offline or the repository returns no response.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.debt.DebtMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt.DebtRepository
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import ar.com.velnorex.modo.sdks.transporte.utils.formatRawAmount
import ar.com.velnorex.modo.sdks.transporte.utils.parseDateTimeToFriendlyDate
import app.strings.StringDecoder

internal class GetDebtsUseCaseImpl(
    private val debtRepository: DebtRepository,
    private val environmentManager: EnvironmentManager
): GetDebtsUseCase {

    override suspend operator fun invoke(accountModel: AccountModel): DebtModel? {
        // This check runs before any repository call, so an offline caller gets null without a
        // network attempt.
        if (MODOTransportHelper.isOffline()) return null
        // A null response skips the let block and makes the whole result null. Only the total
        // amount is passed through formatRawAmount, while each trip's amount is passed on
        // unchanged.
        return debtRepository.getDebtsByBankId(accountModel.bankId)?.let { debtsResponse ->
            val debtsData = DebtMapper.toDebtsData(
                formatRawAmount(debtsResponse.totalAmount).toString(),
                debtsResponse.trips.map { trip ->
                    DebtMapper.toTripData(
                        trip.tripId,
                        parseDateTimeToFriendlyDate(trip.createdAt),
                        trip.amount,
                        trip.iconUrl,
                        trip.transportType
                    )
                }
            )
            // The URL given to the mapper is the environment's base assets URL with a decoded
            // suffix appended.
            DebtMapper.toDebtDomainModel(
                "${environmentManager.getBaseAssetsUrl()}${StringDecoder.decode("GDgZ")}",
                accountModel,
                debtsData
            )
        }
    }

    companion object {
        private val ICON_PATH = StringDecoder.decode("GDgt")
    }
}
