/*
 * Builds the Koin module that wires this payment feature's networking, data, domain and
 * presentation classes. One ApiService is created from a RetrofitProvider found in the graph, and
 * that ApiService feeds one shared RemoteWalletDataSource. Use cases and the secure payment
 * manager are built fresh on each injection, while the config provider is shared.
 */
package com.cynorix.main.di

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import com.cynorix.main.data.datasource.remote.RemoteWalletDataSource
import com.cynorix.main.data.securepayment.SecurePaymentManagerImpl
import com.cynorix.main.data.service.ApiService
import com.cynorix.main.domain.usecase.GetCvvUseCase
import com.cynorix.main.presentation.MODOPagosInitializerViewModel
import com.cynorix.main.presentation.authinapp.AuthInAppViewModel
import com.cynorix.main.presentation.ecommerce.viewmodel.EcommerceStartViewModel
import com.cynorix.main.presentation.error.viewmodel.GenericErrorViewModel
import com.cynorix.main.presentation.installments.InstallmentsSelectorViewModel
import com.cynorix.main.presentation.payment.viewmodel.LoyaltyTyCAcceptanceViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsProcessingViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentScratchRewardViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentSuccessViewModel
import com.cynorix.main.presentation.providers.PagosConfigProviderImpl
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModel
import com.cynorix.main.presentation.subscription.viewmodel.SubscriptionStartViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val diModule: Module = module {
    // `single` creates the instance lazily on first request and reuses it for the container's
    // lifetime. `get()` resolves a RetrofitProvider, which must be registered in a loaded module
    // or this resolution fails when ApiService is first needed.
    single<ApiService> { getApiService(get()) }
    single<RemoteWalletDataSource> { getRemoteWalletDataSource(get()) }

    // Factories
    factoryOf(::GetCvvUseCase)
    // `factoryOf` builds a new instance on every request and resolves each constructor parameter
    // by type from the graph.
    factoryOf(::SecurePaymentManagerImpl)

    // Singletons
    singleOf(::PagosConfigProviderImpl)

    // ViewModels
    viewModelOf(::LoyaltyTyCAcceptanceViewModel)
    // `viewModelOf`, as on the line above, keeps each view model for the lifetime of its
    // ViewModelStoreOwner rather than the container's.
    viewModelOf(::PaymentSuccessViewModel)
    viewModelOf(::MODOPagosInitializerViewModel)
    viewModelOf(::QrScanViewModel)
    viewModelOf(::PaymentMethodsProcessingViewModel)
    viewModelOf(::PaymentMethodsViewModel)
    viewModelOf(::EcommerceStartViewModel)
    viewModelOf(::SubscriptionStartViewModel)
    viewModelOf(::PaymentConfirmViewModel)
    viewModelOf(::PaymentNumpadViewModel)
    viewModelOf(::InstallmentsSelectorViewModel)
    viewModelOf(::AuthInAppViewModel)
    viewModelOf(::GenericErrorViewModel)
    viewModelOf(::PaymentScratchRewardViewModel)
}

/**
 * Retrofit's `create` generates an implementation of the annotated ApiService interface, using the
 * base URL and client configured in the provider's instance.
 */
private fun getApiService(retrofitProvider: RetrofitProvider): ApiService =
    retrofitProvider.getRetrofitInstance().create(ApiService::class.java)

/**
 * Because it is called from a `single` definition, every RemoteWalletDataSource consumer shares
 * one object holding the singleton ApiService.
 */
private fun getRemoteWalletDataSource(apiService: ApiService): RemoteWalletDataSource =
    RemoteWalletDataSource(apiService)
