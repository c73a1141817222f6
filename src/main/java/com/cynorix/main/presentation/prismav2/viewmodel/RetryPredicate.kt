/*
 * Retries only status failures and network exceptions, and only while attempt is below the limit:
 * with a limit of 20, attempt 19 retries and attempt 20 does not.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import com.cynorix.main.data.model.response.NetworkException

internal class RetryPredicate(
    private val error: Throwable,
    private val attempt: Long,
    private val maxAttempts: Int,
) {
    fun shouldRetry(): Boolean =
        (error is PrismaV2ViewModel.StatusFailedException ||
                error is NetworkException) &&
                attempt < maxAttempts
}
