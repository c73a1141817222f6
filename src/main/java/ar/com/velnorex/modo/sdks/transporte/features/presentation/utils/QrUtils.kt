/*
 * Renders a string as a square QR bitmap with ZXing on the IO dispatcher, copying each cell of the
 * bit matrix into a black or white ARGB pixel.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This size is in dp, so callers convert it to pixels before passing it as sizePx.
 */
internal val QR_SIZE_BITMAP = 200.dp

internal suspend fun generateQRCode(data: String, sizePx: Int): Bitmap? {
    return withContext(Dispatchers.IO) {
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, sizePx, sizePx)
        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until bitMatrix.width) {
            for (y in 0 until bitMatrix.height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    }
}
