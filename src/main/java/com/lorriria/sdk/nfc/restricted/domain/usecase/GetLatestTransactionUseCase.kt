/*
 * Turns the callback-based MobileGateway history refresh into a suspend call, then picks the
 * record whose parsed date is greatest and copies its fields into a PaymentTransactionNFC.
 * fetchTransactionHistory stays suspended until TransactionHistoryCallback resumes it. A gateway
 * error arrives as a RuntimeException, and getLatestTransaction does not catch it, so it reaches
 * the caller.
 */
package com.lorriria.sdk.nfc.restricted.domain.usecase

import app.strings.StringDecoder
import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentTransactionNFC
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.ValueFormatter
import kotlin.coroutines.suspendCoroutine

/**
 * Looks up the most recent transaction of a digitized card.
 */
class GetLatestTransactionUseCase {

    /**
     * Fetches the transaction history for the given card.
     * Suspends until the [TransactionHistoryCallback] notifies success or error.
     */
    private suspend fun fetchTransactionHistory(
        accessToken: String,
        digitalCardID: String
    ): List<MGTransactionRecord> {
        // The listener receives this continuation and must resume it exactly once, with either the
        // record list or the exception.
        return suspendCoroutine { continuation ->
            MobileGatewayManager.INSTANCE.getTransactionHistoryService().refreshHistory(
                accessToken,
                digitalCardID,
                null,
                TransactionHistoryCallback(continuation)
            )
        }
    }

    /**
     * Logs the details of a transaction record for debugging purposes.
     */
    private fun logTransaction(trx: MGTransactionRecord) {
        // Builds one line in which each decoded label is followed by a field of the record.
        NfcLogger.log(
            TAG,
            StringBuilder().apply {
                append(StringDecoder.decode("GC5a"))
                append(trx.transactionId)
                append(StringDecoder.decode("GC5y"))
                append(trx.digitalCardId)
                append(StringDecoder.decode("GC5F"))
                append(trx.merchantName)
                append(StringDecoder.decode("GC5X"))
                append(trx.transactionDate)
                append(StringDecoder.decode("GC53"))
                append(trx.amount)
                append(StringDecoder.decode("GC5O"))
                append(trx.transactionStatus)
            }.toString()
        )
    }

    /**
     * Searches and returns the most recent transaction for the given card.
     */
    suspend fun getLatestTransaction(
        accessToken: String,
        digitalizedCardId: String
    ): PaymentTransactionNFC? {

        val transactionRecord = fetchTransactionHistory(accessToken, digitalizedCardId)
        NfcLogger.log(TAG, StringBuilder().apply {
            append("transactionRecord list has ")
            append(transactionRecord.size)
            append(StringDecoder.decode("GC5N"))
        }.toString())

        // An empty history gives null rather than a transaction.
        if (transactionRecord.isEmpty()) return null

        // Find the transaction with the most recent date
        val latestTransaction = transactionRecord.maxByOrNull { ValueFormatter.helper.parseTimestamp(it.transactionDate) }

        // After the empty check, maxByOrNull returns a record, so this call and the mapping below
        // always run. With parsed dates of 5, 9 and 9, the first record parsed as 9 is chosen,
        // because maxByOrNull keeps the earliest of equal maxima.
        latestTransaction?.let { logTransaction(it) }

        // Map MGTransactionRecord to PaymentTransactionNFC
        return latestTransaction?.let {
            // Copies eight fields one to one, with no reformatting.
            PaymentTransactionNFC(
                transactionId = it.transactionId,
                digitalCardId = it.digitalCardId,
                merchantName = it.merchantName,
                transactionDate = it.transactionDate,
                amount = it.amount,
                displayAmount = it.displayAmount,
                transactionStatus = it.transactionStatus,
                currencyCode = it.currencyCode
            )
        }
    }

    companion object {
        /**
         * TransactionHistoryCallback uses this too, so both log under this class's simple name.
         */
        val TAG: String = GetLatestTransactionUseCase::class.java.simpleName
    }
}
