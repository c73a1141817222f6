/*
 * Fetches every debt and keeps those whose bankId equals the argument. It returns the single
 * match, null when none match, or throws when more than one does.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.BankWithDebtsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.DebtsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt.DebtRepository

class DebtRepositoryImpl(
    private val dataSource: DebtDataSource,
) : DebtRepository {
    override suspend fun getDebtsByBankId(bankId: String): BankWithDebtsResponse? {
        val response = dataSource.fetchDebts()
        // A null body or a null debts list counts as no debts, so the method returns null.
        val debts = (response.body as DebtsListResponse?)?.debts?.filter {
            it.bankId == bankId
        } ?: emptyList()

        // For example, two debts with the requested bankId throw DuplicatedDebtsByBankException,
        // while exactly one is returned.
        if (debts.size > 1) throw CustomException.DuplicatedDebtsByBankException()
        else return debts.firstOrNull()
    }
}
