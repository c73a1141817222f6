/*
 * Holds route ID strings, decoded at runtime when RoutesIdValues is first accessed. They can be
 * compared in when-branches but cannot be used where a compile-time constant is required.
 */
package com.cynorix.main.data.constants

import app.strings.StringDecoder.decode

object RoutesConstants {
    object RoutesIdValues {
        val PAYMENT_QR = decode("GzsI")
        val TRANSPORT_QR = decode("GzsS")
        val PAYMENT_CANCELLATION_QR = decode("Gzs0")
        val PAYMENT_ONLINE = decode("Gzsd")
        val PAYMENT_HISTORY = decode("Gzss")
        val PAYMENT_SUBSCRIPTION = decode("Gzsv")
        val TRANSFER_TO_CBU_OR_ALIAS = decode("Gzsr")
    }
}
