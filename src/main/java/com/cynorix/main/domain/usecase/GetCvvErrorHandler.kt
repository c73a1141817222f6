/*
 * Callable error handler that takes a flow collector and a throwable, and refers to the
 * CVV-not-available result.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

internal class GetCvvErrorHandler {

    suspend operator fun invoke(flow: FlowCollector<*>, err: Throwable) {
        GetCvvUseCase.CvvResult.CvvNotAvailable
    }
}
