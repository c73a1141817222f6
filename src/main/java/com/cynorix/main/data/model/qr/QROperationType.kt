/*
 * Three operation type strings, decoded on first use of the object and exposed as Java static
 * fields.
 */
package com.cynorix.main.data.model.qr

import app.strings.StringDecoder

object QROperationType {
    @JvmField
    val PURCHASE = StringDecoder.decode("GzPD")
    @JvmField
    val REFUND  = StringDecoder.decode("GzPM")
    @JvmField
    val ANNULMENT  = StringDecoder.decode("GzPE")
}
