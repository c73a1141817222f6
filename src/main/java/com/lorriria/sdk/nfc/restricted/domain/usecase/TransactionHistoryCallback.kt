/*
 * Adapts the MobileGateway transaction history listener to a coroutine continuation. On success it
 * resumes the continuation with the record list. On error it logs the gateway message and resumes
 * with a RuntimeException.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError
import com.welrotec.mfs.mwsdk.mobilegateway.listener.TransactionHistoryListener
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TransactionHistoryCallback(private val continuation: Continuation<List<MGTransactionRecord>>) :
    TransactionHistoryListener {
    override fun onError(digitalCardId: String, mobileGatewayError: MobileGatewayError) {
        val msg = StringBuilder().apply {
            append(StringDecoder.decode("GC5U"))
            append(mobileGatewayError.message)
        }.toString()
        NfcLogger.log(
            GetLatestTransactionUseCase.TAG,
            msg
        )
        // A Continuation can be resumed only once, so for a given request the listener must report
        // either this error or a success, not both.
        continuation.resumeWithException(RuntimeException(msg))
    }

    /**
     * The digital card id and timestamp passed here are not used.
     */
    override fun onSuccess(transactionRecord: List<MGTransactionRecord>, digitalCardId: String, timeStamp: String) {
        NfcLogger.log(
            GetLatestTransactionUseCase.TAG,
            StringDecoder.decode("GC5x")
        )
        continuation.resume(transactionRecord)
    }
}
