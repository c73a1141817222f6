/*
 * Loads the stored modal entry in the given scope and returns its first-time flag, or null when no
 * entry exists.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun GetFtuModalFromDataBaseUseCase.checkFirstTime(scope: CoroutineScope): Boolean? {
    val firstTimeFtuModal = scope.async { fetchFtuModal() }
    return firstTimeFtuModal.await()?.isFirstTimeFtu
}
