/*
 * Copies a Retrofit response into a ResponseResult that the caller supplies, and throws a network
 * exception for an empty 503 reply.
 */
@file:JvmName("DataSourceProcessorKt")

package ar.com.velnorex.modo.sdks.transporte.commons

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import retrofit2.Response

internal fun <T> Response<T>.handleSuccess(result: ResponseResult<T>) {
  result.apply {
    isSuccessful = this@handleSuccess.isSuccessful
    // A 503 that carries a body does not throw. It is recorded as unsuccessful, and body is left
    // unset.
    if (this@handleSuccess.code() == NETWORK_ERROR_CODE && this@handleSuccess.body() == null) {
      throw CustomException.NetworkException(
        code = NETWORK_ERROR_CODE, message = this@handleSuccess.message()
      )
    }
    if (this@handleSuccess.isSuccessful && this@handleSuccess.body() != null) {
      body = this@handleSuccess.body()
    }
  }
}
