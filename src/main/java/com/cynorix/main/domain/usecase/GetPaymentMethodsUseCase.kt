/*
 * Reports whether the repository's full wallet data list has any entries. The check runs on the
 * injected dispatcher, which is IO by default.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPaymentMethodsUseCase(
    private val walletRepository: WalletRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO

) {
    suspend operator fun invoke(): Boolean = withContext(dispatcherIO) {
        walletRepository.getAllWalletData().isNotEmpty()
    }

}
