/*
 * Exposes the injected use case as a suspend callable object that holds no state beyond that
 * reference.
 */
package ar.com.velnorex.modo.sdks.transporte.account

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.main.Account

/**
 * Envoltorio que invoca GetSingleAccountUseCaseImpl.
 */
public class GetSingleAccountContinuation(
    private val useCase: GetSingleAccountUseCaseImpl
) {
    /**
     * The return type is inferred from the use case call, and both arguments pass through
     * unchanged.
     */
    public suspend operator fun invoke(account: Account, accountId: String) = useCase(account, accountId)
}
