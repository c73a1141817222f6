/*
 * Supplies a Koin definition lambda that fetches an ApiService from the scope and hands it to
 * getRemoteWalletDataSource. The lookup passes the KClassResolver result as its first argument,
 * with a null qualifier and null parameters. The lambda's type is inferred from that call.
 */
package com.cynorix.main.di

import app.strings.StringDecoder
import com.cynorix.main.data.service.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteWalletDataSourceDefinition {
    @JvmField
    val instance = {
        scope: Scope,
        parametersHolder: ParametersHolder,
        ->
        getRemoteWalletDataSource(
            scope.get<ApiService>(
                KClassResolver.resolveKotlinClass(
                    scope,
                    StringDecoder.decode("GzBtz"),
                    parametersHolder,
                    StringDecoder.decode("GzBtY"),
                    ApiService::class.java,
                ),
                null,
                null,
            ),
        )
    }
}
