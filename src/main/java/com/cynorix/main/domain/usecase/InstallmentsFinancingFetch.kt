/*
 * Requests financing plans for this use case's installments request from the wallet repository and
 * returns that result unchanged.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.response.ResponseResult

suspend fun GetInstallmentsFinancingUseCase.fetchInstallmentsFinancing():
        ResponseResult<InstallmentsFinancingResponse> {
    return this@fetchInstallmentsFinancing
        .walletRepository.installmentsFinancingPlans(installmentsRequest)
}
