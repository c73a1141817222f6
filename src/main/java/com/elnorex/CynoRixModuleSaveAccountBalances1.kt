/*
 * Turns the config's list of accounts into AccountBalanceData objects, saves them through the SDK
 * and resolves the promise with true.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.domain.model.AccountBalanceData
import ar.com.velnorex.modo.sdk.main.CYNORIX
import app.strings.StringDecoder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun saveAccountBalances(readableConfig: ReadableMap, promise: Promise) {
    val configHashMap = readableConfig.toHashMap()
    val accountsList =
        configHashMap as Map<String, *>

    val accountBalanceDataArray = arrayListOf<AccountBalanceData>()

    val accountsKey = StringDecoder.decode("GRcH")
    // Without the accounts entry the list stays empty, and the empty list is still saved.
    if (accountsList.containsKey(accountsKey)
        && accountsList[accountsKey] != null
    ) {
        val accounts = accountsList[accountsKey] as List<Map<String, *>>

        // Each account must hold a non-null String id and a Double balance, or the casts throw;
        // subtype and type may be null.
        accounts.forEach { account ->
            accountBalanceDataArray.add(
                element = AccountBalanceData(
                    subType = account[StringDecoder.decode("GRca")] as String?,
                    accountId = account[StringDecoder.decode("GRcy")] as String,
                    type = account[StringDecoder.decode("GRcX")] as String?,
                    balance = account[StringDecoder.decode("GRc3")] as Double
                )
            )
        }
    }

    try {
        CYNORIX.saveAccountBalances(
            accountBalances = accountBalanceDataArray
        )

        // The result is always true once the save returns without throwing.
        promise.resolve(true)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
