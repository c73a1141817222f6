/*
 * Reads a boolean remote-config flag and passes it to the card repository's fetchCards, returning
 * that response as is.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.repository.CardRepository
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GetCardsUseCase2 (
    private val walletRepository: CardRepository
) : KoinComponent {
    suspend operator fun invoke(): ApiResponse<List<CardEntity>> {
        // RemoteConfig is resolved from Koin on every call, so one must be registered before
        // invoke runs.
        val remoteConfig = get<RemoteConfig>()
        // If the flag is absent, it reads as false.
        val flagEnabled = remoteConfig.getBool(StringDecoder.decode("GC5b"), defaultValue = false)
        return walletRepository.fetchCards(flagEnabled)
    }
}
