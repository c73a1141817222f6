/*
 * Deletes a card's stored art through the view model's repository, logging the exception message
 * instead of rethrowing if deletion fails.
 */
package com.cynorix.main.presentation

import android.util.Log
import app.strings.StringDecoder

suspend fun deleteCardArtCoroutine(
    viewModel: MODOPagosInitializerViewModel,
    cardId: String
) {
    try {
        viewModel.cardArtRepository.deleteCardArt(cardId)
    } catch (e: Exception) {
        val errorMessage = e.message.toString()

        Log.e(StringDecoder.decode("GsYtd"), errorMessage)
    }
}
