/*
 * Declares the suspend card operations the data layer offers. Unlike ApiRepository, every wrapper
 * returned here is non-null, and card lists arrive already mapped to domain CardEntity objects.
 */
package com.lorriria.sdk.nfc.restricted.data.repository

import com.lorriria.sdk.nfc.restricted.data.model.CardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CardCvv
import com.lorriria.sdk.nfc.restricted.data.model.cvv.EncryptionConfig
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity

internal interface CardRepository {
    /**
     * The flag narrows the result to bank cards when true.
     */
    suspend fun fetchCards(onlyBankCards: Boolean): ApiResponse<List<CardEntity>>
    suspend fun fetchCvvInfo(): ApiResponse<EncryptionConfig>
    suspend fun fetchCvvData(cardId: String): ApiResponse<CardCvv>
    suspend fun deleteCard(deleteCardRequest: CardWalletRequest): ApiResponse<Unit>
}
