package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

/**
 * Class that checks the condition for displaying expired QR message.
 *
 * Returns: Boolean (true if no QR bitmap is set and isLoading is false)
 */
class QrVisibilityCondition(
    private val qrBitmap: MutableState<Bitmap?>,
    private val isLoading: MutableState<Boolean>
) : () -> Boolean {
    
    /**
     * A null bitmap during loading does not count as expired; both conditions must hold.
     */
    override fun invoke(): Boolean {
        return qrBitmap.value == null && !isLoading.value
    }
}
