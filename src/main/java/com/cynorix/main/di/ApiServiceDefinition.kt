/*
 * Supplies a Koin definition lambda that builds an ApiService. It looks up a RetrofitProvider in
 * the scope, passing the KClassResolver result (computed from the scope, two decoded strings and
 * the call's parameters) as the first argument, with no qualifier and no parameters. The provider
 * then goes to getApiService.
 */
package com.cynorix.main.di

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import app.strings.StringDecoder
import com.cynorix.main.data.service.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceDefinition {
    @JvmField
    val instance: (Scope, ParametersHolder) -> ApiService = {
        scope: Scope,
        parametersHolder: ParametersHolder,
        ->
        getApiService(
            scope.get<RetrofitProvider>(
                KClassResolver.resolveKotlinClass(
                    scope,
                    StringDecoder.decode("GzBtm"),
                    parametersHolder,
                    StringDecoder.decode("GzBtZ"),
                    RetrofitProvider::class.java,
                ),
                null,
                null,
            ),
        )
    }
}
