/*
 * Encodes the string as a QR code with low error correction and no margin, crops the encoded
 * matrix to the rectangle its dark modules occupy, then stretches that crop over a square
 * black-and-white bitmap of the requested size.
 */
package ar.com.velnorex.modo.sdks.transporte.qrcode

import android.graphics.Bitmap

import androidx.core.graphics.createBitmap
import androidx.core.graphics.set

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal suspend fun generateQrBitmap(
    content: String,
    size: Int,
): Bitmap {
    val writer = QRCodeWriter()
    val hints =
        mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L,
            EncodeHintType.MARGIN to 0,
        )
    val matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
    // Crop the code to its enclosing rectangle, then scale it up to fill the bitmap.
    val template = matrix.enclosingRectangle
    // The rectangle holds left, top, width and height, so the loop below copies the crop into a
    // matrix whose origin is its top-left corner.
    val qrWidth = template[2]
    val qrHeight = template[3]
    val bitMatrix = BitMatrix(qrWidth, qrHeight)
    for (x in 0 until qrWidth) {
        for (y in 0 until qrHeight) {
            if (matrix[template[0] + x, template[1] + y]) {
                bitMatrix[x] = y
            }
        }
    }
    // Each output pixel is mapped back to a crop cell through these ratios: with size 300 and a
    // crop 290 wide the ratio is about 1.034, so pixel 299 maps to column 289, the last one.
    val moduleWidth = size.toFloat() / qrWidth
    val moduleHeight = size.toFloat() / qrHeight
    val bitmap = createBitmap(size, size)
    for (x in 0 until size) {
        for (y in 0 until size) {
            // Set cells become opaque black and clear cells opaque white, as ARGB ints.
            bitmap[x, y] =
                if (bitMatrix[(x / moduleWidth).toInt(), (y / moduleHeight).toInt()]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
    }
    return bitmap
}
