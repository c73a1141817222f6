/*
 * Calls confirmIdentity on the injected repository with a null argument and returns its result, as
 * one suspending step for callers.
 */
package ar.com.velnorex.modo.sdks.vatauth.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository.IdentityConfirmationRepositoryImpl

internal class ConfirmIdentityRepositoryContinuation(private val repository: IdentityConfirmationRepositoryImpl) {

    suspend fun check() = repository.confirmIdentity(null)
}
