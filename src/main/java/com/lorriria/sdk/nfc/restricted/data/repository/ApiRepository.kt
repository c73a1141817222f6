/*
 * Declares the suspend network operations that ApiRepositoryImpl carries out. Each takes one
 * request model and returns an ApiResponse wrapper, whose data type is Unit when the caller only
 * needs success, code and error.
 */
package com.lorriria.sdk.nfc.restricted.data.repository

import com.lorriria.sdk.nfc.restricted.data.model.BankTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardActivationRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardPaymentRequest
import com.lorriria.sdk.nfc.restricted.data.model.DigitalCardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.EnrollmentRequest
import com.lorriria.sdk.nfc.restricted.data.model.PaymentTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.TncAcceptanceRequest
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse

internal interface ApiRepository {
    /**
     * Only this operation accepts a null request. Its nullable return is narrowed to non-null by
     * the implementation.
     */
    suspend fun submitRequest(request: CardPaymentRequest?): ApiResponse<TncAcceptanceRequest?>?
    suspend fun registerDevice(request: PaymentTokenRequest): ApiResponse<Unit>?
    suspend fun updateDevice(request: BankTokenRequest): ApiResponse<Unit>?
    suspend fun fetchStatus(request: EnrollmentRequest): ApiResponse<CardActivationRequest?>?
    suspend fun removeDevice(request: DigitalCardWalletRequest): ApiResponse<Unit>?
}
