/*
 * Asks the wallet repository for installments options for this use case's request.
 */
package com.cynorix.main.domain.usecase

suspend fun GetInstallmentsOptionsUseCase.fetchInstallmentsOptions() =
    this@fetchInstallmentsOptions.walletRepository.installmentsOptions(installmentsRequest)
