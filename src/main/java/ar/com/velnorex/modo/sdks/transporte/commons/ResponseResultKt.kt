/*
 * Wraps a Retrofit call so that its response lands in a new ResponseResult through handleSuccess.
 */
@file:JvmName("ResponseResultKt")

package ar.com.velnorex.modo.sdks.transporte.commons

import retrofit2.Response

/**
 * Any exception from call or handleSuccess is rethrown to the caller. A result is returned only
 * when both complete.
 */
internal inline fun <T> safeCall(call: () -> Response<T>): ResponseResult<T> {
  val result = ResponseResult<T>()
  try {
    val response = call()
    response.handleSuccess(result)
  } catch (e: Exception) {
    result.error = e.message.toString()
    throw e
  }
  return result
}
