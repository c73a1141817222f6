/*
 * Starts a debt recovery through the repository and returns only the recoveryDebtId from its
 * response as a String, dropping the rest of the response.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository

internal class CreateDebtRecoveryUseCaseImpl(
    private val debtRecoveryRepository: DebtRecoveryRepository
): CreateDebtRecoveryUseCase {

    override suspend operator fun invoke(): String =
        debtRecoveryRepository.createDebtRecovery().recoveryDebtId
}
