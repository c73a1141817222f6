/*
 * Bundles nullable integer ids, text and image URLs for an unsupported-payment message, and
 * implements Serializable so the whole object can be written with Java serialization.
 */
package com.cynorix.main.data.model.qr

import app.strings.StringDecoder
import java.io.Serializable

/**
 * The first four fields must be passed explicitly, even if only as null, while the last three
 * default to null.
 */
data class PaymentUnsupportedReason(
    val reasonStringId: Int?,
    val customReason: String?,
    val subtitleStringId: Int?,
    val iconUrl: String?,
    val retryButtonStringId: Int? = null,
    val reasonStringParam: String? = null,
    val imageUrl: String? = null
) : Serializable {
    override fun toString(): String {
        return "${StringDecoder.decode("GzPt")}$reasonStringId${StringDecoder.decode("GzPG")}$customReason" +
            "${StringDecoder.decode("GzPT")}$subtitleStringId${StringDecoder.decode("GzPu")}$iconUrl" +
            "${StringDecoder.decode("GzPZ")}$retryButtonStringId${StringDecoder.decode("GzPm")}$reasonStringParam" +
            "${StringDecoder.decode("GzPj")}$imageUrl)"
    }
}
