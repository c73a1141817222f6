/*
 * Fetches one card's art from the wallet repository, repackages its image and ttl as a cache
 * entity, and hands it to the view model for database insertion.
 */
package com.cynorix.main.presentation

import android.util.Log
import app.strings.StringDecoder
import com.cynorix.main.data.model.cards.CardArtEntity
import kotlinx.coroutines.CoroutineDispatcher

suspend fun fetchCardArtCoroutine(
    viewModel: MODOPagosInitializerViewModel,
    cardId: String,
    fetchCardArtDispatcher: CoroutineDispatcher,
    callbackDispatcher: CoroutineDispatcher
) {
    try {
        val image = viewModel.walletRepository.getCardArt(cardId)

        val cacheImg = CardArtEntity(cardId, image.image, image.ttl)
        viewModel.insertCardArtInDatabase(cacheImg, fetchCardArtDispatcher, callbackDispatcher)
    } catch (e: Exception) {
        val errorMessage = e.message.toString()

        Log.e(StringDecoder.decode("GsYtS"), errorMessage)
    }
}
