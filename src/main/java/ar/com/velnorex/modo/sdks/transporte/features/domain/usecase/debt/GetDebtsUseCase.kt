/*
 * Contract for loading an account's debt, which may come back null when none is available.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

interface GetDebtsUseCase {

    suspend operator fun invoke(accountModel: AccountModel): DebtModel?
}
