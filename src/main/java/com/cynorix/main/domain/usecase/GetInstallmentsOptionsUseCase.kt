/*
 * Passes the request fixed at construction to the repository's installments options call and
 * returns that result unchanged. The call runs on the injected dispatcher, which is IO unless
 * another is supplied.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentsOptionsResponse
import com.cynorix.main.data.model.installments.InstallmentsRequest
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInstallmentsOptionsUseCase(
    private val installmentsRequest: InstallmentsRequest,
    private val walletRepository: WalletRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(): ResponseResult<InstallmentsOptionsResponse> =
        withContext(dispatcherIO) {
            walletRepository.installmentsOptions(request = installmentsRequest)
        }
}
