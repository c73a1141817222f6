/*
 * Assembles debt domain objects from their plain parts. The caller builds TripData first, wraps
 * the list in DebtsData and then wraps that in DebtModel.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.debt

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

object DebtMapper {
    /**
     * Puts the icon, the account and the aggregated debts into one model.
     */
    fun toDebtDomainModel(
        iconUrl: String,
        accountModel: AccountModel,
        debtsData: DebtModel.DebtsData
    ) =
        DebtModel(
            iconUrl = iconUrl,
            account = accountModel,
            debtsData = debtsData
        )

    /**
     * totalDebt is kept as the string the caller gives and is not computed from the trips.
     */
    fun toDebtsData(
        totalDebt: String,
        tripList: List<DebtModel.TripData>
    ) =
        DebtModel.DebtsData(
            totalDebt = totalDebt,
            trips = tripList
        )

    /**
     * Renames the fields: id becomes debtId, amount becomes totalDebt, transportType becomes the
     * title and travelTime becomes the date.
     */
    fun toTripData(
        id: String,
        travelTime: String,
        amount: Double,
        iconUrl: String,
        transportType: String
    ) =
        DebtModel.TripData(
            debtId = id,
            totalDebt = amount,
            transportIconUrl = iconUrl,
            transportTitle = transportType,
            date = travelTime
        )
}
