package ar.com.velnorex.modo.sdks.transporte.k0

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.utils.generateQRCode
import kotlinx.coroutines.delay

/**
 * Each call is one pass: render the QR, wait out its time to live, then ask for a new one.
 */
class QrRefreshLoop(
    private val transportQrModel: TransportQrModel,
    private val qrSize: Int,
    private val onExpired: () -> Unit,
    private val qrBitmapState: MutableState<Bitmap?>,
    private val isLoading: State<Boolean>
) {
    suspend operator fun invoke() {
        val qr = transportQrModel.qr

        // With no payload the bitmap is cleared and no expiry is scheduled.
        if (qr == null) {
            qrBitmapState.value = null
            return
        }

        // Render the QR payload into a bitmap
        val generatedBitmap = generateQRCode(qr, qrSize)
        qrBitmapState.value = generatedBitmap

        // Once the QR's time to live has passed, request a new one unless loading
        delay(transportQrModel.qrTtlInSeconds * 1000L)

        // If loading is already in progress when the wait ends, the expiry callback is skipped.
        if (!isLoading.value) {
            onExpired()
        }
    }
}
