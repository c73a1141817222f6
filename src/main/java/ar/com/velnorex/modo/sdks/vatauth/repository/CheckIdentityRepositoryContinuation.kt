/*
 * Calls checkIdentity on the injected repository with a null argument and returns its result, as
 * one suspending step for callers.
 */
package ar.com.velnorex.modo.sdks.vatauth.repository

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository.IdentityCheckRepositoryImpl

internal class CheckIdentityRepositoryContinuation(private val repository: IdentityCheckRepositoryImpl) {

    suspend fun check() = repository.checkIdentity(null)
}
