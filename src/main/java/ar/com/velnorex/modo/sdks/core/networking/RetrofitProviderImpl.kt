/*
 * Lazily builds one Retrofit on the environment's base URL, using the shared OkHttpClient with
 * scalar and Gson converters.
 */
package ar.com.velnorex.modo.sdks.core.networking

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager

import com.google.gson.Gson

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class RetrofitProviderImpl(
    private val okHttpClientProvider: OkHttpClientProvider,
    private val environmentManager: EnvironmentManager
) : RetrofitProvider {

    private lateinit var retrofit: Retrofit

    override fun getRetrofitInstance(gson: Gson): Retrofit {
        // The gson argument only matters on the first call; later calls return the existing
        // instance unchanged.
        if (!this::retrofit.isInitialized) initialize(environmentManager.baseUrl, gson)
        return retrofit
    }

    /**
     * Each call replaces the stored Retrofit, and the OkHttpClient is taken at this moment, so a
     * client rebuilt later is used only after initialize runs again.
     */
    override fun initialize(baseUrl: String, gson: Gson) {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientProvider.provide())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
