/*
 * Resolves a card's CVV, trying the locally stored secure card first and the wallet repository's
 * API flow second. The API is tried only when the local CVV is missing or empty and cvvType is
 * "AUTOMATIC". Every outcome is returned as a CvvResult, and any exception is logged and turned
 * into CvvNotAvailable.
 */
package com.cynorix.main.domain.usecase

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import com.cynorix.main.domain.repository.WalletRepository
import app.strings.StringDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class GetCvvUseCase(
    private val walletRepository: WalletRepository,
    private val secureCardLocalDataSource: SecureCardLocalDataSource,
    private val logger: Logger,
) {
    sealed class CvvResult {
        /**
         * padding is filled only on the local path; results from the API path leave it null.
         */
        data class Success(val cvv: String, val padding: String? = null) : CvvResult()
        data object CvvNotAvailable : CvvResult()
    }

    suspend operator fun invoke(cardId: String, cvvType: String): CvvResult {
        return try {
            val secureCard = secureCardLocalDataSource.getSecureCard(cardId)
            // A missing secure card and a stored card with an empty cvv both fall through to the
            // type check.
            if (secureCard != null && secureCard.cvv.isNotEmpty()) {
                CvvResult.Success(cvv = secureCard.cvv, padding = secureCard.padding)
            } else {
                // Any cvvType other than "AUTOMATIC" ends with CvvNotAvailable and makes no
                // network call.
                when (cvvType) {
                    "AUTOMATIC" -> {
                        try {
                            // Because catch swallows upstream errors, a failing flow completes
                            // with no value, and first() then throws NoSuchElementException. The
                            // inner catch below handles that.
                            walletRepository.getCvvViaApi(cardId)
                                // upstream errors end the flow without a value
                                .catch { }
                                .first().let { cvvResponse ->
                                    if (cvvResponse.cvv.isNotEmpty()) {
                                        CvvResult.Success(cvvResponse.cvv)
                                    } else {
                                        CvvResult.CvvNotAvailable
                                    }
                                }
                        } catch (e: Exception) {
                            // This inner catch logs API failures here, so they never reach the
                            // outer handler.
                            logger.error(StringDecoder.decode("Gzkd"), "Error fetching CVV via API", e)
                            CvvResult.CvvNotAvailable
                        }
                    }

                    else -> CvvResult.CvvNotAvailable
                }
            }
        } catch (e: Exception) {
            // The outer catch mainly covers failures while reading the local secure card.
            logger.error(StringDecoder.decode("Gzkd"), StringDecoder.decode("Gzkv"), e)
            CvvResult.CvvNotAvailable
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("GzkR")
    }
}
