/*
 * Wraps the debt data source so a caller holding only this object can run fetchDebts and get its
 * result back untyped.
 */
package ar.com.velnorex.modo.sdks.transporte.debt2

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

internal class FetchDebtsContinuation(
    private val impl: DebtDataSourceImpl
) {
    @Throws(CustomException.NetworkException::class)
    suspend fun invokeSuspend(): Any? {
        // The result comes back as Any?, so callers must cast it, and any exception from
        // fetchDebts passes through untouched.
        return impl.fetchDebts()
    }
}
