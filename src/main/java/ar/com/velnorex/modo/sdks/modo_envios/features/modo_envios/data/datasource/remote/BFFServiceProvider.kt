/*
 * Builds a BFFService from the shared RetrofitProvider. Each getBFFService call creates a new
 * Retrofit proxy, with no caching here.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider

internal class BFFServiceProvider(
    private val retrofitProvider: RetrofitProvider,
) {

    fun getBFFService(): BFFService =
        retrofitProvider.getRetrofitInstance().create(BFFService::class.java)
}
