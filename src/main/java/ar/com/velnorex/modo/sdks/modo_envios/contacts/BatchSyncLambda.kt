/*
 * Validates device contacts remotely in batches, with one coroutine per batch started on the
 * caller's scope, and merges the results into a single ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.contacts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCaseImpl

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Fetches every batch in parallel; on the first error logs and returns it, else cleans up and reports success. */
private suspend fun batchSyncLambda(
      coroutineScope: CoroutineScope,
      it: List<List<String>>,
      getValidatedDeviceContactsUseCaseImpl: GetValidatedDeviceContactsUseCaseImpl
    ): ApiResult<Boolean> {
      // awaitAll waits for every batch to finish. Of the returned results, only the first
      // ApiResult.Error in batch order is kept and any later errors are dropped.
      val failed = it.map { batch ->
        coroutineScope.async {
          getValidatedDeviceContactsUseCaseImpl.validatedDeviceContactsRepository.fetchRemoteValidatedContacts(batch)
        }
      }.awaitAll().firstOrNull { result -> result is ApiResult.Error }
      val apiError = failed?.error
      // An empty batch list produces no failure, so it falls through to cleanup and success.
      if (apiError != null) {
        // Falls back to a fixed message when the error carries no text of its own.
        getValidatedDeviceContactsUseCaseImpl.logger.error(
          StringDecoder.decode("GMNu"),
          apiError.error ?: StringDecoder.decode("GMNT"),
        )
        return ApiResult.Error(apiError)
      }
      // Cleanup runs only when no batch returned an error.
      getValidatedDeviceContactsUseCaseImpl.validatedDeviceContactsRepository.cleanupAfterBatchSync()
      return ApiResult.Success(true)
    }
