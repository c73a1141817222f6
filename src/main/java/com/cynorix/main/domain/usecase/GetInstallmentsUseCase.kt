/*
 * Picks an installments source by InstallmentsTypes. Options come straight from the repository,
 * while financing plans are mapped into the same InstallmentsOptionsResponse shape. The request is
 * passed per call, and no dispatcher switch is made here, so the repository calls run in the
 * caller's coroutine context.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository

class GetInstallmentsUseCase(
    private val walletRepository: WalletRepository
) {
    private suspend fun getInstallmentsFinancingPlans(installmentsRequest: InstallmentsRequest):
            ResponseResult<InstallmentsOptionsResponse> {
        val installmentsFinancingPlanResponse = walletRepository.installmentsFinancingPlans(
            request = installmentsRequest
        )
        // successful is forced to true, and code and error are copied. A null body leaves response
        // at its default.
        return ResponseResult<InstallmentsOptionsResponse>().apply {
            successful = true
            (installmentsFinancingPlanResponse.response)?.let {
                response = mapToInstallmentsOptionsResponse(it)
            }
            code = installmentsFinancingPlanResponse.code
            error = installmentsFinancingPlanResponse.error
        }
    }

    private suspend fun getInstallmentsOptions(installmentsRequest: InstallmentsRequest):
            ResponseResult<InstallmentsOptionsResponse> {
        return walletRepository.installmentsOptions(request = installmentsRequest)
    }

    /**
     * Converts each plan into an InstallmentOption with the same six fields, keeping list order.
     * For example, three plans give three options.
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

    /**
     * The when has no else branch, so it compiles only while it covers every InstallmentsTypes
     * value. Adding a new value requires a branch here.
     */
    suspend operator fun invoke(
        installmentType: InstallmentsTypes,
        installmentsRequest: InstallmentsRequest
    ): ResponseResult<InstallmentsOptionsResponse> =
        when (installmentType) {
            InstallmentsTypes.INSTALLMENTS_OPTIONS -> getInstallmentsOptions(installmentsRequest)
            InstallmentsTypes.INSTALLMENTS_FINANCING_PLANS ->
                getInstallmentsFinancingPlans(installmentsRequest)

            // NONE makes no repository call and returns a ResponseResult with all its constructor
            // defaults.
            InstallmentsTypes.NONE -> ResponseResult()
        }
}
