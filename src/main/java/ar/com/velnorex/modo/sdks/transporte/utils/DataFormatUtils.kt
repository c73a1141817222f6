/*
 * Builds hex-oriented strings for QR data: an expiry timestamp through dateTimeParser and
 * getDateFormattedForQr, a signer's public key as uppercase two-digit hex per byte, and a hex TTL
 * converted back to an Int.
 */
package ar.com.velnorex.modo.sdks.transporte.utils

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager

fun getAPKExpirationTimeInHex(validTo: String): String {
    val expirationDate = dateTimeParser(validTo)
    return getDateFormattedForQr(expirationDate)
}

fun getAPKInHex(signerManager: TransportDataSignerManager): String {
    // A missing key becomes an empty array, which yields an empty string.
    return (signerManager.getPublicKey() ?: ByteArray(0))
        .joinToString(StringDecoder.decode("GECP")) { "%02x".format(it) }
        .uppercase()
}

fun getQrTtlInDecimal(qrTtlInHex: String): Int {
    // Radix 16 turns "1E" into 30; text that is not hex, or that exceeds Int, throws
    // NumberFormatException.
    return Integer.parseInt(qrTtlInHex, 16)
}
