/*
 * Refreshes the session's account list from the wallet repository and returns it, filling in each
 * account with details held in the session's account data.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.main.MODOPagosSource

internal class GetAccountsUseCase(private val walletRepository: WalletRepository) {
    private fun processAccounts(accountListResponse: List<Account>): List<Account> {
        // Each account is tagged as ACCOUNT and takes cbu and balance from every accountDataList
        // entry with the same cbuHash, so the last match wins. A null accountDataList leaves those
        // fields as received.
        accountListResponse.forEach { response ->
            response.apply {
                this.type = PaymentMethod.ACCOUNT
                MODOPagosSource.session.accountDataList?.forEach { accData ->
                    if (response.cbuHash == accData.cbuHash) {
                        response.cbu = accData.cbu
                        response.balance = accData.balance
                    }
                }
                MODOPagosSource.session.lsAccounts.add(response)
            }
        }

        return MODOPagosSource.session.lsAccounts
    }

    suspend operator fun invoke(): List<Account> {
        // Because the list is cleared first, a failed or empty fetch leaves the session with no
        // accounts and returns a separate empty list.
        MODOPagosSource.session.lsAccounts.clear()

        walletRepository.getAccounts().run {
            return if (this.isSuccessful && this.response != null && this.response.accounts?.isNotEmpty() == true) {
                //If there are accounts, we set it's type as account.
                processAccounts(this.response!!.accounts!!)
            } else {
                return arrayListOf()
            }
        }
    }
}
