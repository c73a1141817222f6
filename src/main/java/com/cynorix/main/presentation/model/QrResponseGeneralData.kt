package com.cynorix.main.presentation.model

import app.strings.StringDecoder
import com.cynorix.main.data.model.qr.OriginalPayment

/**
 * General data class for Status and QR data common for the flow.
 *
 */
internal class QrResponseGeneralData(
    val status: String = StringDecoder.decode("GsnD"),
    val internalCode: String? = null,
    val operationType: String = StringDecoder.decode("GsnD"),
    val originalPayment: OriginalPayment? = null,
    val currencyCode: String? = null,
    val currencySymbol: String = StringDecoder.decode("GsnM"),
    var totalAmount: Double = 0.0,
    val mayDoubled: Boolean = false,
    val exceedUserAvailableLimit: Boolean = false,
    val userAvailableLimit: Double = 0.0,
)
