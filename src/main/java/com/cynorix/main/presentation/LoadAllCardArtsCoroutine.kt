/*
 * Refreshes art for every session card in parallel, with one async task per card on the fetch
 * dispatcher. Because coroutineScope and awaitAll wait for all tasks, the function returns only
 * after every task ends, and one failing task cancels the rest. For each card, art is skipped,
 * force-refetched, fetched when the use case asks for it, or taken from the database.
 */
package com.cynorix.main.presentation

import com.cynorix.main.domain.usecase.GetCardArtFromDatabaseUseCase
import com.cynorix.main.domain.usecase.ShouldGetArtForCardUseCase
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun loadAllCardArtsCoroutine(
    fetchCardArtDispatcher: CoroutineDispatcher,
    viewModel: MODOPagosInitializerViewModel,
    callbackDispatcher: CoroutineDispatcher
) {
    coroutineScope {
        val tasks = MODOPagosSource.session.lsCards.map { card ->
            async(fetchCardArtDispatcher) {
                // Cards with no art descriptor, or one not marked active, keep whatever image they
                // already have.
                if (card.cardArt == null || card.cardArt?.active != true) return@async

                if (card.cardArt?.force == true) {
                    // A forced refresh removes the cached row first, so the fetched art replaces
                    // it.
                    viewModel.deleteCardArtInDatabase(card.cardId)
                    viewModel.getCardArt(
                        card.cardId,
                        fetchCardArtDispatcher,
                        callbackDispatcher
                    )
                } else {
                    val shouldGetArt = ShouldGetArtForCardUseCase(
                        card.cardId,
                        viewModel.cardArtRepository
                    )

                    if (shouldGetArt()) {
                        viewModel.getCardArt(
                            card.cardId,
                            fetchCardArtDispatcher,
                            callbackDispatcher
                        )
                    } else {
                        val getCardArtFromDatabase = GetCardArtFromDatabaseUseCase(
                            card.cardId,
                            viewModel.cardArtRepository
                        )
                        val cardArtEntity = getCardArtFromDatabase()

                        // A missing entity or a null image leaves the card unchanged.
                        if (cardArtEntity?.image != null) {
                            card.setImageCard(cardArtEntity.image)
                        }
                    }
                }
            }
        }
        tasks.awaitAll()
    }
}
