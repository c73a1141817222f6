/*
 * Stores the card number, expiry date and CVV as a SecureCard in the local data source.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

internal class SaveSecureCardJob(
    private val dataSource: SecureCardLocalDataSource,
    private val cardNumber: String,
    private val expiryDate: String,
    private val cvv: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are logged with the exception and then swallowed, so the launching coroutine
        // finishes normally and callers get no error signal.
        try {
            dataSource.saveSecureCard(SecureCard(cardNumber, expiryDate, cvv))
        } catch (ex: Exception) {
            val message = StringDecoder.decode("GsxGZ") + ex + StringDecoder.decode("GsxGm")
            Log.e(StringDecoder.decode("GsxGj"), message, ex)
        }
    }
}
