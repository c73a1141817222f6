/*
 * Deletes one stored secure card by id from the local data source. Any Exception raised is logged
 * with its stack trace and not rethrown, so the caller continues.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log

import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource

import app.strings.StringDecoder

class DeleteSecureCardCoroutine(
    private val dataSource: SecureCardLocalDataSource,
    private val cardId: String
) {

    suspend fun invoke() {
        try {
            dataSource.deleteSecureCard(cardId = cardId)
        } catch (throwable: Exception) {
            Log.e(
                StringDecoder.decode("GsxC"),
                StringDecoder.decode("GsxY") + throwable + StringDecoder.decode("Gsxz"),
                throwable
            )
        }
    }
}
