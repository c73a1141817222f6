/*
 * Contract for starting a debt recovery and returning its ID.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery

interface CreateDebtRecoveryUseCase {

    suspend operator fun invoke(): String
}
