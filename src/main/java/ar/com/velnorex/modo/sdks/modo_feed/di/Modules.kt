/*
 * Registers one shared FeedMODOService in Koin, created from the Retrofit instance that the core
 * RetrofitProvider returns.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.data.service.FeedMODOService
import org.koin.dsl.module

val diModule = module {
    // The get() call resolves the RetrofitProvider from Koin when the service is first needed.
    single { getApiService(get()) }
}

fun getApiService(
    coreRetrofitProvider: RetrofitProvider
): FeedMODOService {
    return coreRetrofitProvider.getRetrofitInstance().create(FeedMODOService::class.java)
}
