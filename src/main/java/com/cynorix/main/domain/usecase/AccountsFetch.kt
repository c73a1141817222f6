/*
 * Builds a fresh accounts use case from this use case's wallet repository and invokes it.
 */
package com.cynorix.main.domain.usecase

suspend fun GetPaymentMethodsUseCase.fetchAccounts() =
    GetAccountsUseCase(walletRepository).invoke()
