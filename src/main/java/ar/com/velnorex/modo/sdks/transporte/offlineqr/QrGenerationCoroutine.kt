package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.generateQRCode

import kotlinx.coroutines.delay

/**
 * This class will handle the coroutine and will contain the logic to
 * generate the QR code, display it, wait for the TTL, and then trigger the expiration callback.
 */
internal class QrGenerationCoroutine(
    private val transportQrModel: TransportQrModel,
    private val isLoading: MutableState<Boolean>,
    private val qrSize: Int,
    private val onQrExpired: () -> Unit,
    private val qrBitmap: MutableState<Bitmap?>,
) {
    suspend operator fun invoke() {
        isLoading.value = false

        val qr = transportQrModel.qr
        if (qr != null) {
            val bitmap = generateQRCode(qr, qrSize)
            qrBitmap.value = bitmap

            // For example, a TTL of 30 gives a 30000 ms delay; the Long literal makes the product
            // a Long.
            val ttlInMillis = transportQrModel.qrTtlInSeconds * 1000L
            delay(ttlInMillis)

            // If the coroutine is cancelled during the delay, these steps and onQrExpired never
            // run.
            qrBitmap.value = null

            isLoading.value = true

            onQrExpired()
        } else {
            // With no QR the state ends as loading without a bitmap, and onQrExpired is not
            // called.
            qrBitmap.value = null
            isLoading.value = true
        }
    }
}
