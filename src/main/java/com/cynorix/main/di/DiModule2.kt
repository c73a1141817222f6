/*
 * Registers the payment SDK's object graph into whatever Koin module is handed to invoke.
 * Providers, the API service, data sources, repositories and preferences are singletons; use cases
 * and the secure payment manager are factories; each screen's view model goes through viewModelOf.
 * Nothing is built while registering: Koin runs a definition lambda only when its type is
 * requested, and each get() inside resolves one constructor argument by its parameter type at that
 * moment. So the order of declarations here does not limit which dependencies a definition may
 * use.
 */
package com.cynorix.main.di

import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.data.datasource.local.LocalWalletDataSource
import com.cynorix.main.data.datasource.remote.RemoteWalletDataSource
import com.cynorix.main.data.provider.CardArtRepositoryProvider
import com.cynorix.main.data.provider.CvvRepositoryProvider
import com.cynorix.main.data.provider.FtuModalRepositoryProvider
import com.cynorix.main.data.securepayment.SecurePaymentManager
import com.cynorix.main.data.securepayment.SecurePaymentManagerImpl
import com.cynorix.main.data.service.ApiService
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.domain.repository.CardArtRepository
import com.cynorix.main.domain.repository.FtuModalRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.AcceptLoyaltyProgramUseCase
import com.cynorix.main.domain.usecase.ConfirmLoyaltyProgramUseCase
import com.cynorix.main.domain.usecase.FetchRewardsAndInstallmentsUseCase
import com.cynorix.main.domain.usecase.GetAccountsUseCase
import com.cynorix.main.domain.usecase.GetBNPLDiscoveryUseCase
import com.cynorix.main.domain.usecase.GetCvvUseCase
import com.cynorix.main.domain.usecase.GetInstallmentsUseCase
import com.cynorix.main.domain.usecase.LoadMerchantDataBeforePaymentUseCase
import com.cynorix.main.domain.usecase.LoadMerchantDataInSuccessPaymentUseCase
import com.cynorix.main.domain.usecase.PostPaymentsDiscoveryUseCase
import com.cynorix.main.domain.usecase.ProcessBNPLDiscoveryUseCase
import com.cynorix.main.domain.usecase.SortPaymentMethodUseCase
import com.cynorix.main.main.MODOPagosInitializer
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
import com.cynorix.main.presentation.providers.PagosConfigProvider
import com.cynorix.main.presentation.providers.PagosConfigProviderImpl
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModel
import com.cynorix.main.presentation.subscription.viewmodel.SubscriptionStartViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/** Registers the SDK's providers, repositories, use cases and view models in a Koin module. */
object DiModule2 : (Module) -> Unit {
    /**
     * Calling this more than once on the same module declares every definition again under the
     * same types.
     */
    override fun invoke(module: Module) {

        // Each get() infers its requested type from the named constructor parameter, so a
        // definition for that parameter's type must exist in the started Koin application or
        // resolution throws when the initializer is first requested.
        val modoPagosInitializerDefinition: Definition<MODOPagosInitializer> = {
            MODOPagosInitializer(
                paymentInitService = get()
            )
        }
        // A factory runs the lambda on every request, so no two callers share a
        // MODOPagosInitializer.
        module.factory(definition = modoPagosInitializerDefinition)

        // The explicit type argument is the lookup key: consumers must request
        // CvvRepositoryProvider itself, and asking for the concrete class the lambda returns will
        // not find this singleton.
        module.single<CvvRepositoryProvider>(definition = cvvRepositoryProviderDefinition)
        module.single<FtuModalRepositoryProvider>(definition = ftuModalRepositoryProviderDefinition)
        module.single<CardArtRepositoryProvider>(definition = cardArtRepositoryProviderDefinition)
        // singleOf builds the constructor call from the reference, and bind adds
        // PagosConfigProvider as a second key for the same instance. Requests by either type get
        // one shared object.
        module.singleOf(::PagosConfigProviderImpl) { bind<PagosConfigProvider>() }
        module.single<ApiService>(definition = apiServiceDefinition)
        module.single<LocalWalletDataSource>(definition = localWalletDataSourceDefinition)
        module.single<RemoteWalletDataSource>(definition = remoteWalletDataSourceDefinition)
        // Singletons are created once, lazily, and reused for the life of the Koin application.
        // Any state the repository keeps is therefore shared by every use case and view model that
        // receives it.
        module.single<WalletRepository>(definition = walletRepositoryDefinition)
        // CVVRepository is registered separately from CvvRepositoryProvider above; each key has
        // its own singleton, built by its own definition lambda.
        module.single<CVVRepository>(definition = cvvRepositoryAccessorDefinition)
        module.single<FtuModalRepository>(definition = ftuModalRepositoryProviderAccessorDefinition)
        module.single<SharedPreferencesManager>(definition = sharedPreferencesManagerDefinition)
        module.single<CardArtRepository>(definition = cardArtRepositoryProviderAccessorDefinition)
        // The positional get() takes the type of the constructor's first parameter, the same as a
        // named one would.
        val acceptLoyaltyProgramDefinition: Definition<AcceptLoyaltyProgramUseCase> = {
            AcceptLoyaltyProgramUseCase(
                get()
            )
        }
        module.factory(definition = acceptLoyaltyProgramDefinition)
        val confirmLoyaltyProgramDefinition: Definition<ConfirmLoyaltyProgramUseCase> = {
            ConfirmLoyaltyProgramUseCase(
                get()
            )
        }
        module.factory(definition = confirmLoyaltyProgramDefinition)
        // Because this is a factory, every GetInstallmentsUseCase is new, while its repository
        // argument, if it resolves to one of the singletons above, is the shared instance.
        val getInstallmentsDefinition: Definition<GetInstallmentsUseCase> = {
            GetInstallmentsUseCase(
                repository = get(),
                processInstallmentsCaseUseCase = get()
            )
        }
        module.factory(definition = getInstallmentsDefinition)
        val getBnplDiscoveryDefinition: Definition<GetBNPLDiscoveryUseCase> = {
            GetBNPLDiscoveryUseCase(
                repository = get()
            )
        }
        module.factory(definition = getBnplDiscoveryDefinition)
        val postPaymentsDiscoveryDefinition: Definition<PostPaymentsDiscoveryUseCase> = {
            PostPaymentsDiscoveryUseCase(
                get()
            )
        }
        module.factory(definition = postPaymentsDiscoveryDefinition)
        // getInstallmentsUseCase resolves through getInstallmentsDefinition, so each
        // FetchRewardsAndInstallmentsUseCase gets its own fresh GetInstallmentsUseCase rather than
        // a shared one.
        val fetchRewardsAndInstallmentsDefinition: Definition<FetchRewardsAndInstallmentsUseCase> = {
            FetchRewardsAndInstallmentsUseCase(
                rewardsRepository = get(),
                getInstallmentsUseCase = get()
            )
        }
        module.factory(definition = fetchRewardsAndInstallmentsDefinition)
        // All three arguments are resolved on each creation; if any one type has no definition,
        // building this use case fails even when the other two resolve.
        val sortPaymentMethodDefinition: Definition<SortPaymentMethodUseCase> = {
            SortPaymentMethodUseCase(
                rewardsRepository = get(),
                installmentStorage = get(),
                methodFactory = get()
            )
        }
        module.factory(definition = sortPaymentMethodDefinition)
        // sortAccountsUseCase must also be resolvable from the running Koin application, or every
        // creation of GetAccountsUseCase fails.
        val getAccountsDefinition: Definition<GetAccountsUseCase> = {
            GetAccountsUseCase(
                accountsRepository = get(),
                sortAccountsUseCase = get()
            )
        }
        module.factory(definition = getAccountsDefinition)
        val loadMerchantDataBeforePaymentDefinition: Definition<LoadMerchantDataBeforePaymentUseCase> = {
            LoadMerchantDataBeforePaymentUseCase(
                repository = get()
            )
        }
        module.factory(definition = loadMerchantDataBeforePaymentDefinition)
        val loadMerchantDataInSuccessPaymentDefinition: Definition<LoadMerchantDataInSuccessPaymentUseCase> = {
            LoadMerchantDataInSuccessPaymentUseCase(
                repository = get()
            )
        }
        module.factory(definition = loadMerchantDataInSuccessPaymentDefinition)
        val processBnplDiscoveryDefinition: Definition<ProcessBNPLDiscoveryUseCase> = {
            ProcessBNPLDiscoveryUseCase(
                repository = get()
            )
        }
        module.factory(definition = processBnplDiscoveryDefinition)
        // factoryOf calls the constructor with get() for every parameter, so adding a parameter to
        // GetCvvUseCase needs a matching definition but no change here.
        module.factoryOf(::GetCvvUseCase)
        // Being a factory with a bind, each request for SecurePaymentManager returns a new
        // SecurePaymentManagerImpl, and nothing held in one instance is seen by another caller.
        module.factoryOf(::SecurePaymentManagerImpl) { bind<SecurePaymentManager>() }
        // viewModelOf resolves every constructor parameter with get() and keeps the instance in
        // the requesting ViewModelStoreOwner. Repeated requests from the same owner return the
        // same view model until that owner is cleared.
        module.viewModelOf(::LoyaltyTyCAcceptanceViewModel)
        module.viewModelOf(::PaymentSuccessViewModel)
        module.viewModelOf(::MODOPagosInitializerViewModel)
        module.viewModelOf(::QrScanViewModel)
        module.viewModelOf(::PaymentMethodsProcessingViewModel)
        module.viewModelOf(::PaymentMethodsViewModel)
        module.viewModelOf(::EcommerceStartViewModel)
        module.viewModelOf(::SubscriptionStartViewModel)
        module.viewModelOf(::PaymentConfirmViewModel)
        module.viewModelOf(::PaymentNumpadViewModel)
        module.viewModelOf(::InstallmentsSelectorViewModel)
        module.viewModelOf(::AuthInAppViewModel)
        module.viewModelOf(::GenericErrorViewModel)
        module.viewModelOf(::PaymentScratchRewardViewModel)
    }
}
