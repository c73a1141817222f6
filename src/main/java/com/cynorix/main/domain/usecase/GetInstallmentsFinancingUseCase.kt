/*
 * Fetches installment financing plans for the request bound at construction and reshapes them into
 * InstallmentsOptionsResponse. That is the same type the options use case returns, so callers
 * handle one result shape. The repository call and the mapping both run on the injected
 * dispatcher.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInstallmentsFinancingUseCase(
    private val installmentsRequest: InstallmentsRequest,
    private val walletRepository: WalletRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Copies six fields from each plan into an InstallmentOption in the same order. An empty plans
     * list gives an empty options list.
     */
    private fun mapToInstallmentsOptionsResponse(installmentsFinancingPlanResponse: InstallmentsFinancingResponse): InstallmentsOptionsResponse {
        val installmentsOptions = ArrayList<InstallmentOption>()
        installmentsFinancingPlanResponse.installmentsFinancingPlans.forEach {
            installmentsOptions.add(
                InstallmentOption(
                    cardId = it.cardId,
                    installment = it.installment,
                    totalAmount = it.totalAmount,
                    totalFinancialCost = it.totalFinancialCost,
                    annualNominalRate = it.annualNominalRate,
                    annualEffectiveRate = it.annualEffectiveRate
                )
            )
        }
        return InstallmentsOptionsResponse(installmentsOptions = installmentsOptions)
    }

    suspend operator fun invoke(): ResponseResult<InstallmentsOptionsResponse> =
        withContext(dispatcherIO) {
            val installmentsFinancingPlanResponse = walletRepository.installmentsFinancingPlans(
                request = installmentsRequest
            )
            // Builds a new result rather than reusing the repository's. code and error are copied
            // across, and successful is set to true.
            ResponseResult<InstallmentsOptionsResponse>().apply {
                successful = true
                (installmentsFinancingPlanResponse.response)?.let {
                    response = mapToInstallmentsOptionsResponse(it)
                }
                code = installmentsFinancingPlanResponse.code
                error = installmentsFinancingPlanResponse.error
            }
        }
}
