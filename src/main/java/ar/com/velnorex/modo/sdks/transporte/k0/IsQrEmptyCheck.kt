/*
 * Reports whether no QR bitmap is held by checking the shared bitmap state for null.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

class IsQrEmptyCheck(
    private val qrBitmapState: MutableState<Bitmap?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return qrBitmapState.value == null
    }
}
