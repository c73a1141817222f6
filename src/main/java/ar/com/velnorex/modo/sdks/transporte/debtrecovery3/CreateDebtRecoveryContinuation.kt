/*
 * Exposes a no-argument use case as a suspend callable object that stores only that reference.
 */
package ar.com.velnorex.modo.sdks.transporte.debtrecovery3

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCaseImpl

/**
 * Envoltorio que invoca CreateDebtRecoveryUseCaseImpl.
 */
public class CreateDebtRecoveryContinuation(
    private val useCase: CreateDebtRecoveryUseCaseImpl
) {
    /**
     * It takes no input, and the result type follows the use case.
     */
    public suspend operator fun invoke() = useCase()
}
