/*
 * Declares two suspend wallet reads, cards (given an onlyBankCards flag) and accounts, each
 * wrapped in ResponseResult.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.accounts.AccountsResponse
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.response.ResponseResult

interface WalletBaseRepository {

    suspend fun getCards(onlyBankCards: Boolean): ResponseResult<List<CardsCard>>

    suspend fun getAccounts(): ResponseResult<AccountsResponse>
}
