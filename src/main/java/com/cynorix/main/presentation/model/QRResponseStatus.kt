/*
 * Holds QR response status strings as fields of one singleton. Each field is produced by
 * StringDecoder.decode when the object is first loaded. @JvmField makes them plain static fields
 * for Java callers.
 */
package com.cynorix.main.presentation.model

import app.strings.StringDecoder

internal object QRResponseStatus {
    /**
     * Each val is computed once at object initialization and never reassigned, so every read
     * returns the same String instance.
     */
    @JvmField internal val QR_OPEN = StringDecoder.decode("Gsn9")
    @JvmField internal val PENDING = StringDecoder.decode("Gsn2")
    @JvmField internal val USER_DAILY_LIMIT_EXCEEDED = StringDecoder.decode("Gsnx")
    @JvmField internal val UNSUPPORTED = StringDecoder.decode("Gsn7")
    @JvmField internal val EXCEED_USER_AVAILABLE_LIMIT = StringDecoder.decode("Gsnn")
    @JvmField internal val ALREADY_CANCELED = StringDecoder.decode("Gsnp")
    @JvmField internal val TIMEOUT = StringDecoder.decode("GsnU")
    @JvmField internal val QR_PARSE_ERROR_EXPIRED = StringDecoder.decode("Gsnw")
    @JvmField internal val INVALID_QR = StringDecoder.decode("GsnP")
    @JvmField internal val CANCELLATION_FAILED = StringDecoder.decode("GsnN")
    @JvmField internal val QR_CLOSED = StringDecoder.decode("Gsn1")
    @JvmField internal val INVALID_OPERATION_TYPE_ERROR = StringDecoder.decode("Gsnq")
    @JvmField internal val QR_ALREADY_PROCESSED = StringDecoder.decode("Gsn4")
    @JvmField internal val MAY_DOUBLED = StringDecoder.decode("Gsnl")
}
