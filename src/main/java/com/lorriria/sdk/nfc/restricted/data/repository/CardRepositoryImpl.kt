/*
 * Fetches the user's cards, CVV data and encryption configuration from the remote payment API, and
 * deletes cards, returning each result as an ApiResponse. Every call first builds fingerprint
 * aggregations and sends them with the request. fetchCards and fetchCvvData re-serialize the
 * response body through Gson into model types and turn any exception into an unsuccessful
 * ApiResponse. deleteCard and fetchCvvInfo leave conversion to toApiResponse and do not catch
 * exceptions themselves. Which cards are returned depends on whether the debug manager reports
 * debug mode.
 */
package com.lorriria.sdk.nfc.restricted.data.repository

import android.util.Log
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import app.strings.StringDecoder
import com.google.gson.Gson
import com.lorriria.sdk.nfc.restricted.data.model.CardWalletRequest
import com.lorriria.sdk.nfc.restricted.data.model.cards.Card
import com.lorriria.sdk.nfc.restricted.data.model.cards.CardList
import com.lorriria.sdk.nfc.restricted.data.model.cvv.CardCvv
import com.lorriria.sdk.nfc.restricted.data.model.cvv.EncryptionConfig
import com.lorriria.sdk.nfc.restricted.data.model.response.ApiResponse
import com.lorriria.sdk.nfc.restricted.data.provider.FingerprintAggregationsProvider
import com.lorriria.sdk.nfc.restricted.data.service.NfcPaymentApi
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.utils.toApiResponse

/**
 * Implementation of the [CardRepository] interface that uses a remote API service and a fingerprint
 * aggregations provider to perform card-related operations. Handles API calls, error handling, and mapping
 * of response data to domain entities.
 *
 * @property apiService The [NfcPaymentApi] instance used for API calls.
 * @property fingerprintAggregationsProvider The [FingerprintAggregationsProvider] instance used
 *   for obtaining the fingerprint aggregations sent with each request.
 * @property debugManager The [DebugManager] used to decide whether cards are filtered by state.
 */
internal class CardRepositoryImpl(
    private val apiService: NfcPaymentApi,
    private val fingerprintAggregationsProvider: FingerprintAggregationsProvider,
    private val debugManager: DebugManager
) : CardRepository {
    /**
     * Returns cards mapped to CardEntity, with the success flag and HTTP code copied from the
     * response; data is set only when the call succeeds.
     */
    override suspend fun fetchCards(onlyBankCards: Boolean): ApiResponse<List<CardEntity>> {
        val apiResponse = ApiResponse<List<CardEntity>>()
        val gson = Gson()

        try {
            val response = apiService.getCards(
                fingerprintAggregationsProvider.buildAggregations(),
                onlyBankCards
            )

            apiResponse.setSuccessful(response.isSuccessful)
            apiResponse.setCode(response.code())

            if (response.isSuccessful) {
                // The body may arrive as a bare JSON array or as a wrapper object. A List body is
                // re-parsed as Array<Card>; any other body is parsed as CardList and its items are
                // taken.
                val cards = if (response.body() is List<*>) {
                    val list = gson.fromJson(gson.toJson(response.body()), Array<Card>::class.java)
                    list.toList()
                } else {
                    val cardList = gson.fromJson(gson.toJson(response.body()), CardList::class.java)
                    cardList.getCardItems()
                }.filter {
                    if (debugManager.isDebugMode()) {
                        true
                    } else {
                        val cardState = it.getDigitalCardInfo()
                        cardState != null && cardState.isValidState()
                    }
                }

                apiResponse.setData(cards.map { CardMapper.toCardEntity(it) })
            } else {
                apiResponse.setSuccessful(false)
                apiResponse.setError(response.errorBody().toString())
            }
        } catch (e: Exception) {
            apiResponse.setSuccessful(false)
            apiResponse.setError(e.message.toString())
            Log.e(javaClass.simpleName, StringDecoder.decode("GCdY") + e.message, e)
        }

        return apiResponse
    }

    /**
     * There is no try/catch here, so an exception from the API call reaches the caller. Building
     * the ApiResponse is left to toApiResponse.
     */
    override suspend fun deleteCard(deleteCardRequest: CardWalletRequest): ApiResponse<Unit> {
        val response = apiService.deleteCard(
            aggregations = fingerprintAggregationsProvider.buildAggregations(),
            cardWalletRequest = deleteCardRequest
        )
        return response.toApiResponse()
    }

    override suspend fun fetchCvvData(cardId: String): ApiResponse<CardCvv> {
        val apiResponse = ApiResponse<CardCvv>()
        val gson = Gson()

        try {
            val response = apiService.getCardCvv(
                aggregations = fingerprintAggregationsProvider.buildAggregations(),
                cardId = cardId
            )

            apiResponse.setSuccessful(response.isSuccessful)
            apiResponse.setCode(response.code())

            if (response.isSuccessful) {
                // The body is serialized back to JSON and parsed as CardCvv, so the data is a new
                // object built from the body's fields.
                val responseJson = gson.toJson(response.body())
                val cvvInfoResponseDto = gson.fromJson(responseJson, CardCvv::class.java)
                apiResponse.setData(cvvInfoResponseDto)
            } else {
                apiResponse.setSuccessful(false)
                apiResponse.setError(response.errorBody().toString())
            }
        } catch (e: Exception) {
            apiResponse.setSuccessful(false)
            apiResponse.setError(e.message.toString())
            Log.e(javaClass.simpleName, StringDecoder.decode("GCdE") + e.message, e)
        }

        return apiResponse
    }

    /**
     * Requests the encryption configuration with only the aggregations. As in deleteCard,
     * exceptions are not caught here.
     */
    override suspend fun fetchCvvInfo(): ApiResponse<EncryptionConfig> {
        val response = apiService.getEncryptionKey(
            aggregations = fingerprintAggregationsProvider.buildAggregations()
        )

        return response.toApiResponse()
    }
}
