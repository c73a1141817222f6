/*
 * Converts the config's card list into SecureCardData objects, saves them through the SDK and
 * resolves the promise with true, or rejects it if the save throws.
 */
package com.elnorex

import ar.com.velnorex.modo.sdk.domain.model.SecureCardData
import ar.com.velnorex.modo.sdk.main.CYNORIX
import app.strings.StringDecoder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal suspend fun saveSecureCards(readableConfig: ReadableMap, promise: Promise) {
    val configHashMap = readableConfig.toHashMap()
    // The cast is unchecked, so a wrong shape only shows when the entries are read below.
    val secureCardsList =
        configHashMap as Map<String, List<Map<String, Any>>>
    val secureCardDataArray = arrayListOf<SecureCardData>()

    val cardsKey = StringDecoder.decode("GRcj")
    if (secureCardsList.containsKey(cardsKey)
        && secureCardsList[cardsKey] != null
    ) {
        val secureCards = secureCardsList[cardsKey]!!

        secureCards.forEach { cardObject ->
            secureCardDataArray.add(
                element = SecureCardData(
                    id = cardObject[StringDecoder.decode("GRcD")]?.toString()
                        ?: StringDecoder.decode("GRcM"),
                    panLastFourDigits = cardObject[StringDecoder.decode("GRcY")]?.toString()
                        ?: StringDecoder.decode("GRcM"),
                    cardTypeName = cardObject[StringDecoder.decode("GRcz")]?.toString()
                )
            )
        }
    }

    try {
        // An absent cards entry still saves an empty list.
        CYNORIX.saveSecureCardData(secureCardsList = secureCardDataArray)

        promise.resolve(true)
    } catch (e: Exception) {
        promise.reject(e)
    }
}
