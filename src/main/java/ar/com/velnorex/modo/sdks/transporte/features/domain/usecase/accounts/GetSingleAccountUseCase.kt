/*
 * Resolves one AccountModel for a route; GetSingleAccountUseCaseImpl falls back to the last-used
 * account when accountFromParams is null.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.main.Account

internal interface GetSingleAccountUseCase {
    suspend operator fun invoke(accountFromParams: Account? = null, routeId: String): AccountModel
}
