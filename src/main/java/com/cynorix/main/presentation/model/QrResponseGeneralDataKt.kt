/*
 * Converts QR and cancellation responses into the shared QrResponseGeneralData shape. JvmName
 * fixes the Java facade class name for these extension functions.
 */
@file:JvmName("QrResponseGeneralDataKt")

package com.cynorix.main.presentation.model

import app.strings.StringDecoder
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.qr.QrResponse

/**
 * Mapper to parse QRResponse to QrResponseGeneralData.
 *
 */
internal fun QrResponse.toQrResponseGeneralData(): QrResponseGeneralData {
    // Copies all ten fields one to one; totalAmount stays mutable on the result.
    return QrResponseGeneralData(
        status = status,
        internalCode = internalCode,
        operationType = operationType,
        originalPayment = originalPayment,
        currencyCode = currencyCode,
        currencySymbol = currencySymbol,
        totalAmount = totalAmount,
        mayDoubled = mayDoubled,
        exceedUserAvailableLimit = exceedUserAvailableLimit,
        userAvailableLimit = userAvailableLimit,
    )
}

/**
 * Only status and operationType are carried over, with a decoded default for null. Other fields
 * keep constructor defaults such as totalAmount 0.0.
 */
internal fun QrCancellationResponse.toQrResponseGeneralData(): QrResponseGeneralData {
    return QrResponseGeneralData(
        status = status ?: StringDecoder.decode("Gsnty"),
        operationType = operationType ?: StringDecoder.decode("Gsnty"),
    )
}
