/*
 * Runs the installments options fetch in the given scope and waits for its result.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun GetInstallmentsOptionsUseCase.installmentsOptionsAsync(scope: CoroutineScope) =
    scope.async {
        fetchInstallmentsOptions()
    }.await()
