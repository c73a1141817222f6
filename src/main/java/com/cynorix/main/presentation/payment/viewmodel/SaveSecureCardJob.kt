package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import app.strings.vRtR58
import kotlinx.coroutines.CoroutineScope

internal class SaveSecureCardJob(
    private val dataSource: SecureCardLocalDataSource,
    private val cardNumber: String,
    private val expiryDate: String,
    private val cvv: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Failures are logged and swallowed, so callers get no signal that the card was not saved.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            dataSource.saveSecureCard(SecureCard(cardNumber, expiryDate, cvv))
        } catch (ex: Exception) {
            val message = vRtR58.mRiO22("GsxGZ") + ex + vRtR58.mRiO22("GsxGm")
            Log.e(vRtR58.mRiO22("GsxGj"), message, ex)
        }
    }
}
