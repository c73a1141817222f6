/*
 * Suspends on FakeBFFService.confirmIdentity with a null argument and returns its result
 * unchanged.
 */
package ar.com.velnorex.modo.sdks.vatauth.service

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.FakeBFFService

internal class ConfirmIdentityContinuation(private val service: FakeBFFService) {
    suspend fun check() = service.confirmIdentity(null)
}
