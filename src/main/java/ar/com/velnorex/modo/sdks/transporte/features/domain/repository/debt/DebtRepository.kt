/*
 * Contract that fetches, by bank id, the bank and its debts as a raw response.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.BankWithDebtsResponse

internal interface DebtRepository {

    suspend fun getDebtsByBankId(bankId: String): BankWithDebtsResponse
}
