/*
 * Fetches installments financing plans in the given scope and returns a new result whose response
 * holds those plans mapped to installments options.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.installments.InstallmentsFinancingResponse
import com.cynorix.main.data.model.response.ResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun GetInstallmentsFinancingUseCase.mapInstallmentsFinancing(scope: CoroutineScope):
        ResponseResult<Any> {
    val installmentsResponse = scope.async {
        fetchInstallmentsFinancing()
    }
    val responseResult = installmentsResponse.await()
    val result = ResponseResult<Any>()
    // Set to true whatever the fetch reports, so failure shows only through the copied code and
    // error.
    result.successful = true
    (responseResult.response as InstallmentsFinancingResponse?)?.let {
        result.response = mapToInstallmentsOptionsResponse(
            it
        )
    }
    result.code = responseResult.code
    result.error = responseResult.error
    return result
}
