/*
 * Supplies a Koin definition lambda that ignores its scope and parameters and returns a new
 * LocalWalletDataSource on every call.
 */
package com.cynorix.main.di

import com.cynorix.main.data.datasource.local.LocalWalletDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalWalletDataSourceDefinition {
    @JvmField
    val instance: (Scope, ParametersHolder) -> LocalWalletDataSource = {
        _: Scope,
        _: ParametersHolder,
        ->
        LocalWalletDataSource()
    }
}
