/*
 * Stores one card art entity through the view model's repository, logging rather than rethrowing
 * any exception, then runs ApplyCardArtCoroutine for the same entity on the supplied dispatcher.
 */
package com.cynorix.main.presentation

import android.util.Log
import com.cynorix.main.data.model.cards.CardArtEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class InsertCardArtCoroutine(
    private val viewModel: MODOPagosInitializerViewModel,
    private val cardArt: CardArtEntity,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke() {
        try {
            viewModel.cardArtRepository.insertCardArt(cardArt)
        } catch (e: Exception) {
            Log.e("error inserting card art in database", e.message.toString())
        } finally {
            // Sits in finally, so the apply step also runs after a failed insert.
            withContext(dispatcher, ApplyCardArtCoroutine(cardArt))
        }
    }
}
