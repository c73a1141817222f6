/*
 * Declares the Koin module for identity check and confirmation, with constructor arguments
 * resolved by type through get(). The FLOW_WITH_MOCKS flag decides whether the BFFService is
 * requested with isMock true or false, always with the same base link. Most bindings are
 * singletons, while the initializer and view model are factories.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityCheckDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.repository.IdentityConfirmationDataSource
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityCheckRepository
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityConfirmationRepository
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.CheckIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.ConfirmIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel
import ar.com.velnorex.modo.sdks.vatauth.main.MODOVatauthInitializer
import ar.com.velnorex.modo.sdks.vatauth.main.MODOVatauthSource
import org.koin.dsl.module

/**
 * A Koin module for Vatauth.
 */
internal val VatauthModule = module {
    // A factory, so each injection builds a new initializer.
    factory { MODOVatauthInitializer() }
    // The flag is read while the module is being declared, so changing it afterwards does not
    // change a module that is already loaded.
    if (MODOVatauthSource.FLOW_WITH_MOCKS) {
        // single creates the service on first request and reuses it afterwards.
        single<BFFService> {
            get<BFFServiceProvider>().getBFFService(
                isMock = true,
                endPoint = MODOVatauthSource.BFF_BASE_LINK
            )
        }
    } else {
        single<BFFService> {
            get<BFFServiceProvider>().getBFFService(
                isMock = false,
                endPoint = MODOVatauthSource.BFF_BASE_LINK
            )
        }
    }
    single { IdentityCheckDataSource(get()) }
    single { IdentityConfirmationDataSource(get()) }
    single { IdentityCheckRepository(get()) }
    single { IdentityConfirmationRepository(get()) }
    single { CheckIdentityUseCase(get()) }
    single { ConfirmIdentityUseCase(get()) }
    // One shared instance, so a deviceId change or resetValues call is seen by every consumer.
    single { AnalyticsHelper() }
    single { IdentityValidationAnalytics() }
    // ViewModels
    factory { ConfirmIdentityViewModel(get(), get()) }
}
