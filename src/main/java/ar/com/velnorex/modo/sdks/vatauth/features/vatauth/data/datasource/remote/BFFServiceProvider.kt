/*
 * Builds the real BFFService from the shared Retrofit instance, asking Retrofit to create the
 * service on every call.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider

internal class BFFServiceProvider(
    private val retrofitProvider: RetrofitProvider
) {
    fun getBFFService() = retrofitProvider.getRetrofitInstance().create(BFFService::class.java)
}
