/*
 * Implements ApiRepository on top of NfcPaymentApi. Each method creates a fresh ApiResponse, gets
 * an encoded wallet and session string from FingerprintAggregationsProvider, and passes it with
 * the request to one service call. The call's status and HTTP code are copied into the wrapper,
 * then the body or an error text is filled in. Any Exception is logged and swallowed, so callers
 * get the wrapper back instead of a thrown exception and must inspect its fields.
 */
package com.lorriria.sdk.nfc.restricted.data.repository

import android.util.Log
import app.strings.StringDecoder
import com.google.gson.Gson
import com.lorriria.sdk.nfc.restricted.data.model.BankTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardActivationRequest
import com.lorriria.sdk.nfc.restricted.data.model.CardPaymentRequest
import com.lorriria.sdk.nfc.restricted.data.model.DigitalCardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.EnrollmentRequest
import com.lorriria.sdk.nfc.restricted.data.model.PaymentTokenRequest
import com.lorriria.sdk.nfc.restricted.data.model.TncAcceptanceRequest
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.model.response.ErrorMessages
import com.lorriria.sdk.nfc.restricted.data.model.response.ResponseCode
import com.lorriria.sdk.nfc.restricted.data.provider.FingerprintAggregationsProvider
import com.lorriria.sdk.nfc.restricted.data.service.NfcPaymentApi

internal class ApiRepositoryImpl(
    private val apiService: NfcPaymentApi,
    private val fingerprintAggregationsProvider: FingerprintAggregationsProvider
) : ApiRepository {

    companion object {
        /**
         * The class name, used as the log tag in every catch block below.
         */
        private val TAG = ApiRepositoryImpl::class.simpleName
    }

    /**
     * Narrows the interface's nullable return to non-null, since the wrapper is created before the
     * try and returned after it in every path.
     */
    override suspend fun submitRequest(request: CardPaymentRequest?): ApiResponse<TncAcceptanceRequest?> {
        val apiResponse = ApiResponse<TncAcceptanceRequest?>()
        try {
            // Built anew on each call, so it carries whatever wallet and session ids
            // NfcWalletManager holds at that moment.
            val mFingerprintAggregationsProvider =
                fingerprintAggregationsProvider.buildAggregations()
            val response = apiService.checkEligibility(mFingerprintAggregationsProvider, request)

            // Status and code are stored before the body is touched, so they stay filled even if
            // error parsing below throws.
            apiResponse.isSuccessful = response.isSuccessful
            apiResponse.code = response.code()

            if (apiResponse.isSuccessful) {
                // Only this method and fetchStatus copy a body into data, and body() can still be
                // null here.
                apiResponse.data = response.body()
            } else {
                val errorStr = response.errorBody()?.string()
                // The error body text is parsed as a ResponseCode JSON object. With no error body,
                // Gson returns null for the null string, the code access then throws, and control
                // lands in the catch.
                val responseCode = Gson().fromJson(errorStr, ResponseCode::class.java)
                // The server code is mapped through ErrorMessages.Parser and stored as its string
                // form, while the other methods interpolate errorBody() directly.
                apiResponse.error = ErrorMessages.Parser.parse(responseCode.code).toString()
            }
        } catch (e: Exception) {
            // The message is a decoded prefix plus the exception text, and apiResponse keeps
            // whatever fields were set before the failure.
            Log.e(TAG, "${StringDecoder.decode("GCd0")}${e.message}", e)
        }
        return apiResponse
    }

    override suspend fun registerDevice(request: PaymentTokenRequest): ApiResponse<Unit>? {
        val apiResponse = ApiResponse<Unit>()
        try {
            val mFingerprintAggregationsProvider =
                fingerprintAggregationsProvider.buildAggregations()
            val response = apiService.sendMerchantPaymentNotification(
                mFingerprintAggregationsProvider, request
            )
            apiResponse.isSuccessful = response.isSuccessful
            apiResponse.code = response.code()
            // A success stores nothing further because the payload is Unit, so callers read only
            // isSuccessful and code.
            if (!response.isSuccessful) {
                apiResponse.error = "${response.errorBody()}"
            }
        } catch (e: Exception) {
            Log.e(TAG, "${StringDecoder.decode("GCdd")}${e.message}", e)
        }
        return apiResponse
    }

    /**
     * Follows the same status-only flow as registerDevice, with registerPayment as the endpoint.
     */
    override suspend fun updateDevice(request: BankTokenRequest): ApiResponse<Unit>? {
        val apiResponse = ApiResponse<Unit>()
        try {
            val mFingerprintAggregationsProvider =
                fingerprintAggregationsProvider.buildAggregations()
            val response = apiService.registerPayment(
                mFingerprintAggregationsProvider, request
            )
            apiResponse.isSuccessful = response.isSuccessful
            apiResponse.code = response.code()
            if (!response.isSuccessful) {
                apiResponse.isSuccessful = false
                apiResponse.error = "${response.errorBody()}"
            }
        } catch (e: Exception) {
            Log.e(TAG, "${StringDecoder.decode("GCdv")}${e.message}", e)
        }
        return apiResponse
    }

    /**
     * Returns the body on success like submitRequest, but on failure it stores the interpolated
     * error body instead of a parsed code.
     */
    override suspend fun fetchStatus(request: EnrollmentRequest): ApiResponse<CardActivationRequest?>? {
        val apiResponse = ApiResponse<CardActivationRequest?>()
        try {
            val mFingerprintAggregationsProvider =
                fingerprintAggregationsProvider.buildAggregations()
            val response =
                apiService.provisionCard(mFingerprintAggregationsProvider, request)
            apiResponse.isSuccessful = response.isSuccessful
            apiResponse.code = response.code()
            if (response.isSuccessful) {
                apiResponse.data = response.body()
            } else {
                apiResponse.isSuccessful = false
                apiResponse.error = "${response.errorBody()}"
            }
        } catch (e: Exception) {
            Log.e(TAG, "${StringDecoder.decode("GCdS")}${e.message}", e)
        }
        return apiResponse
    }

    /**
     * Follows the same status-only flow as registerDevice, calling registerTransitPayment.
     */
    override suspend fun removeDevice(request: DigitalCardWalletRequest): ApiResponse<Unit>? {
        val apiResponse = ApiResponse<Unit>()
        try {
            val mFingerprintAggregationsProvider =
                fingerprintAggregationsProvider.buildAggregations()
            val response =
                apiService.registerTransitPayment(mFingerprintAggregationsProvider, request)

            apiResponse.isSuccessful = response.isSuccessful
            apiResponse.code = response.code()
            if (!response.isSuccessful) {
                apiResponse.error = "${response.errorBody()}"
            }
        } catch (e: Exception) {
            Log.e(TAG, "${StringDecoder.decode("GCd5")}${e.message}", e)
        }
        return apiResponse
    }

}
