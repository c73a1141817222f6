/*
 * Builds the section's Koin graph. The Retrofit-backed service feeds the repository
 * implementation, and a use case is built by type resolution. The view model is assembled by
 * SectionModoViewModelFactory. Factory entries produce a fresh object on every resolution, while
 * notifications live in one shared instance.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.di

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.repository.SectionModoRepositoryImpl
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.service.SectionModoService
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.notifications.InternalNotificationsImpl
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.SectionModoRepository
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases.SectionModoRepositoryUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val diModule: Module = module {
    factory {
        getSectionModoService(get())
    }

    factory {
        SectionModoRepositoryUseCase(get())
    }

    factory {
        // The cast registers this definition under the SectionModoRepository interface, so get()
        // calls asking for that interface resolve here rather than failing.
        SectionModoRepositoryImpl(get()) as SectionModoRepository
    }

    viewModel { params -> SectionModoViewModelFactory()(this, params) }

    // single keeps one InternalNotifications for the whole Koin context, so every view model
    // resolved from it shares the same instance.
    single {
        InternalNotificationsImpl() as InternalNotifications
    }
}

/**
 * Retrofit generates the SectionModoService implementation from the provider's configured
 * instance.
 */
fun getSectionModoService(coreRetrofitProvider: RetrofitProvider): SectionModoService {
    return coreRetrofitProvider.getRetrofitInstance().create(SectionModoService::class.java)
}
