// Registration goes through Koin's published-but-internal API, as its inline DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.di.AccountBalanceObserverManagerImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.AccountLocalDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.AccountsDatasourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.AccountsRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.AnalyticsHelperDefinition
import ar.com.velnorex.modo.sdks.transporte.di.ConfigLocalDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.ConfigProviderImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.ConfigsDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.ConfigsRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.CreateDebtRecoveryUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DebtDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DebtRecoveryDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DebtRecoveryRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DebtRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DebtViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DeleteTransportCertsByAccountUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.DynamicLoadingViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetDebtPaymentModelUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetDebtRecoveryStatusUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetDebtsUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetQrUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetSingleAccountUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetTimeLeftFromCertUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetTransportCertsByAccountOfflineUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetTransportCertsByAccountUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.GetVoucherUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.MODOTransporteInitializerImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.OfflineQrViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.PaymentViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.PlotQrGeneratorImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.RoomProviderImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.SaveDebtPaymentModelUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.SharedTransportViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TemplatePlotQrDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TemplatePlotQrLocalDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TemplatePlotQrRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TransportCertificateLocalDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TransportCertsDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TransportCertsRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.TransportQrViewModelDefinition
import ar.com.velnorex.modo.sdks.transporte.di.UpdateConfigUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.UpdateLastUsedAccountUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.UpdateRemoteTransportCertsByAccountUseCaseImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.VoucherDataSourceImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.VoucherRepositoryImplDefinition
import ar.com.velnorex.modo.sdks.transporte.di.VoucherShareHandlerDefinition
import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProviderImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.ConfigLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.ConfigLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts.AccountsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts.AccountsDatasourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.config.ConfigsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.config.ConfigsDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery.DebtRecoveryDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery.DebtRecoveryDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr.TemplatePlotQrDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr.TemplatePlotQrDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher.VoucherDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher.VoucherDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.account.AccountsRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.config.ConfigsRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt.DebtRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt_recovery.DebtRecoveryRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.template_plot_qr.TemplatePlotQrRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs.TransportCertsRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.voucher.VoucherRepositoryImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProviderImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManagerImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts.AccountsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.config.ConfigsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt.DebtRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.debt_recovery.DebtRecoveryRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.template_plot_qr.TemplatePlotQrRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.voucher.VoucherRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config.UpdateConfigUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config.UpdateConfigsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtPaymentModelUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtRecoveryStatusUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtRecoveryStatusUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.SaveDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.SaveDebtPaymentModelUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.PlotQrGenerator
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.PlotQrGeneratorImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTimeLeftFromCertUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTimeLeftFromCertUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountOfflineUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountOfflineUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.UpdateRemoteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.UpdateRemoteTransportCertsByAccountUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher.GetVoucherUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher.GetVoucherUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import ar.com.velnorex.modo.sdks.transporte.main.MODOTransporteInitializer
import ar.com.velnorex.modo.sdks.transporte.main.MODOTransporteInitializerImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Builds the SDK's dependency graph into a Koin Module by hand, constructing each BeanDefinition
 * and instance factory and indexing it the way Koin's single and factory DSL would. Each entry
 * pairs an implementation class with its definition value, picks a caching policy by factory type,
 * and maps the factory to the class or interface callers will request. Data sources, repositories
 * and use cases are singletons reached through an interface. DAOs, the service, preferences and
 * helpers are singletons reached by their own class. The initializer and the view models are
 * factories that build a fresh object per lookup. Only eager singletons are built at load time;
 * the rest are built when first resolved, so the order of entries need not follow dependency
 * order.
 */
object DiModuleDefinition : Function1<Module, Unit> {
  /**
   * Meant to run once against a fresh Module, since every block adds new mappings and a second run
   * would map each key again. All effects land on the receiver: its type mappings and its set of
   * instances to create at start. Because the object is a Function1<Module, Unit>, it has the same
   * shape as the Module.() -> Unit lambda Koin's module builder accepts.
   */
  override fun invoke(module: Module): Unit {
    // Kind only labels the bean; the caching behaviour comes from choosing FactoryInstanceFactory
    // or SingleInstanceFactory below, so each entry must pair Factory with the former and
    // Singleton with the latter.
    val factoryKind = Kind.Factory
    // Singleton beans go with SingleInstanceFactory, which keeps the first object it builds and
    // returns that same object on every later lookup from the root scope.
    val singletonKind = Kind.Singleton

    // The initializer is a factory, so every lookup runs MODOTransporteInitializerImplDefinition
    // again; two requests for MODOTransporteInitializer return two separate objects. The root
    // scope qualifier plus a null qualifier make this the default, unnamed binding, and the empty
    // list starts the bean with no secondary types. The variable is typed as InstanceFactory<*>,
    // which is why the eagerness check further down has to test its concrete class.
    val initializerFactory: InstanceFactory<*> = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, MODOTransporteInitializerImpl::class, null, MODOTransporteInitializerImplDefinition(), factoryKind, emptyList())
    )
    // Read back from the factory so the secondary-type list is changed on the very BeanDefinition
    // the factory uses when resolving.
    val initializerBean = initializerFactory.beanDefinition
    Pair(module, initializerFactory)
    // Appending the interface class is what Koin's bind does: the bean's secondaryTypes now holds
    // MODOTransporteInitializer, and indexSecondaryTypes below turns that entry into a lookup key.
    // It has to happen before that call, or the interface would never be indexed.
    initializerBean.secondaryTypes = initializerBean.secondaryTypes + MODOTransporteInitializer::class
    // Maps the implementation class itself, so the same factory answers requests for
    // MODOTransporteInitializerImpl as well as for the interface.
    module.indexPrimaryType(initializerFactory)
    // Walks the bean's secondaryTypes and maps each one to this factory, which is what makes a
    // request for MODOTransporteInitializer land here.
    module.indexSecondaryTypes(initializerFactory)
    // The test is on the factory object, and this one is a FactoryInstanceFactory, so the
    // condition is false whatever the bean flag says and the initializer is built only when
    // someone asks for it. Eager creation only makes sense for a singleton, which has an instance
    // to keep.
    if (initializerBean._createdAtStart && initializerFactory is SingleInstanceFactory<*>) {
      module.prepareForCreationAtStart(initializerFactory)
    }

    // ConfigProviderImpl is a singleton: the first lookup runs ConfigProviderImplDefinition, and
    // every later request for ConfigProvider from the root scope returns that same object, so any
    // state it keeps is shared by all callers.
    val configProviderFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigProviderImpl::class, null, ConfigProviderImplDefinition(), singletonKind, emptyList())
    )
    // The bean is needed on its own because the register call and the eagerness check below both
    // read it.
    val configProviderBean = configProviderFactory.beanDefinition
    // Interface binding here goes through SecondaryTypeRegistrar.register, given the interface
    // class, what SecondaryTypes.secondaryTypesOf returns for this module, factory and bean, the
    // bean itself, the module and the factory. The next call indexes whatever the bean's
    // secondaryTypes hold once register returns, so that is what becomes resolvable.
    SecondaryTypeRegistrar.register(ConfigProvider::class.java, SecondaryTypes.secondaryTypesOf(module, configProviderFactory, configProviderBean), configProviderBean, module, configProviderFactory)
    // This block calls no indexPrimaryType itself; the only mappings it adds directly come from
    // the bean's secondaryTypes, so the interface is the key consumers are expected to use.
    module.indexSecondaryTypes(configProviderFactory)
    // Eagerness follows the bean's own flag. A new BeanDefinition starts with it false, so the
    // provider stays lazy unless the flag was set between construction and here.
    if (configProviderBean._createdAtStart) {
      module.prepareForCreationAtStart(configProviderFactory)
    }

    // TransportBffService is registered under its own type with no interface, and its definition
    // is passed as a value rather than constructed with a call. As a singleton, one service object
    // is shared by everything that resolves it.
    val bffServiceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportBffService::class, null, TransportBffServiceDefinition, singletonKind, emptyList())
    )
    // The primary type is the only mapping, so the service can be found only by asking for
    // TransportBffService.
    module.indexPrimaryType(bffServiceFactory)
    // This check reads the module-wide flag, not the bean's: the service becomes eager exactly
    // when the whole module was declared to create its singletons at start, and is otherwise built
    // on first lookup.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(bffServiceFactory)
    }
    Pair(module, bffServiceFactory)

    // PlotQrGeneratorImpl is a singleton reached through PlotQrGenerator, so one generator object
    // serves every consumer for as long as the Koin application lives.
    val plotQrGeneratorFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, PlotQrGeneratorImpl::class, null, PlotQrGeneratorImplDefinition(), singletonKind, emptyList())
    )
    val plotQrGeneratorBean = plotQrGeneratorFactory.beanDefinition
    // Same register-then-index order as for ConfigProvider. If the two calls were swapped,
    // indexing would run before register had acted on the bean's secondary types.
    SecondaryTypeRegistrar.register(PlotQrGenerator::class.java, SecondaryTypes.secondaryTypesOf(module, plotQrGeneratorFactory, plotQrGeneratorBean), plotQrGeneratorBean, module, plotQrGeneratorFactory)
    module.indexSecondaryTypes(plotQrGeneratorFactory)
    // Lazy unless the bean's own flag was set; the module-wide flag is not consulted for
    // interface-bound entries like this one.
    if (plotQrGeneratorBean._createdAtStart) {
      module.prepareForCreationAtStart(plotQrGeneratorFactory)
    }

    // RoomProviderImpl is a singleton behind RoomProvider, so one provider object is kept for the
    // whole application instead of one per consumer.
    val roomProviderFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, RoomProviderImpl::class, null, RoomProviderImplDefinition(), singletonKind, emptyList())
    )
    val roomProviderBean = roomProviderFactory.beanDefinition
    // Resolution by RoomProvider depends on what this call leaves in the bean's secondaryTypes,
    // because no primary-type mapping is added for RoomProviderImpl in this block.
    SecondaryTypeRegistrar.register(RoomProvider::class.java, SecondaryTypes.secondaryTypesOf(module, roomProviderFactory, roomProviderBean), roomProviderBean, module, roomProviderFactory)
    module.indexSecondaryTypes(roomProviderFactory)
    if (roomProviderBean._createdAtStart) {
      module.prepareForCreationAtStart(roomProviderFactory)
    }

    // The DAO types are indexed under their own names, and each DAO is a singleton, made once on
    // first request and reused. Like the service, their definitions are passed as values rather
    // than constructed.
    val certificatesDaoFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportCertificatesDao::class, null, TransportCertificatesDaoDefinition, singletonKind, emptyList())
    )
    // Only TransportCertificatesDao becomes a key, so a request for any supertype or interface of
    // the DAO would not find this factory.
    module.indexPrimaryType(certificatesDaoFactory)
    // All four DAOs, the service and the preferences object use the module-wide flag, so they turn
    // eager together when the module is declared createdAtStart.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(certificatesDaoFactory)
    }
    Pair(module, certificatesDaoFactory)

    // Same primary-type-only singleton registration as the certificates DAO: one
    // TemplateAndConfigsDao shared by every caller, found only by its exact type.
    val templateAndConfigsDaoFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplateAndConfigsDao::class, null, TemplateAndConfigsDaoDefinition, singletonKind, emptyList())
    )
    module.indexPrimaryType(templateAndConfigsDaoFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(templateAndConfigsDaoFactory)
    }
    Pair(module, templateAndConfigsDaoFactory)

    // ConfigDao follows the same pattern; keeping a single DAO object means every consumer works
    // through the same instance.
    val configDaoFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigDao::class, null, ConfigDaoDefinition, singletonKind, emptyList())
    )
    module.indexPrimaryType(configDaoFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(configDaoFactory)
    }
    Pair(module, configDaoFactory)

    // AccountDao completes the DAO group with the same singleton, own-type-only mapping and
    // module-level eagerness rule.
    val accountDaoFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountDao::class, null, AccountDaoDefinition, singletonKind, emptyList())
    )
    module.indexPrimaryType(accountDaoFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(accountDaoFactory)
    }
    Pair(module, accountDaoFactory)

    // TransportSharedPreferences is a singleton keyed by its own class, so every consumer reads
    // and writes through one object rather than each creating its own.
    val sharedPreferencesFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportSharedPreferences::class, null, TransportSharedPreferencesDefinition, singletonKind, emptyList())
    )
    // No interface is indexed, so consumers must request TransportSharedPreferences itself.
    module.indexPrimaryType(sharedPreferencesFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(sharedPreferencesFactory)
    }
    Pair(module, sharedPreferencesFactory)

    // AccountBalanceObserverManagerImpl is a singleton behind AccountBalanceObserverManager. Every
    // consumer that resolves the interface gets the same manager, so anything registered with it
    // through one consumer is held by the object the others see.
    val balanceObserverFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountBalanceObserverManagerImpl::class, null, AccountBalanceObserverManagerImplDefinition(), singletonKind, emptyList())
    )
    val balanceObserverBean = balanceObserverFactory.beanDefinition
    // Binding to the manager interface again goes through the registrar, followed by indexing of
    // the bean's secondary types on the next call.
    SecondaryTypeRegistrar.register(AccountBalanceObserverManager::class.java, SecondaryTypes.secondaryTypesOf(module, balanceObserverFactory, balanceObserverBean), balanceObserverBean, module, balanceObserverFactory)
    module.indexSecondaryTypes(balanceObserverFactory)
    if (balanceObserverBean._createdAtStart) {
      module.prepareForCreationAtStart(balanceObserverFactory)
    }

    // VoucherShareHandler is a singleton keyed by its own class; unlike the DAOs, its definition
    // is constructed with a call.
    val voucherShareHandlerFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, VoucherShareHandler::class, null, VoucherShareHandlerDefinition(), singletonKind, emptyList())
    )
    // The concrete class is the only key, so there is no interface to swap in an alternative
    // handler without changing this registration.
    module.indexPrimaryType(voucherShareHandlerFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(voucherShareHandlerFactory)
    }
    Pair(module, voucherShareHandlerFactory)

    // AnalyticsHelper is a singleton keyed by its own class, so a single helper object is shared
    // across the SDK.
    val analyticsHelperFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AnalyticsHelper::class, null, AnalyticsHelperDefinition(), singletonKind, emptyList())
    )
    // Indexed by AnalyticsHelper only; eagerness below follows the module-wide flag, as for the
    // other own-type entries.
    module.indexPrimaryType(analyticsHelperFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(analyticsHelperFactory)
    }
    Pair(module, analyticsHelperFactory)

    // The data sources from here on all follow the interface-bound singleton pattern:
    // implementation class as the bean's primary type, interface handed to the registrar,
    // secondary types indexed, eagerness from the bean's flag. TemplatePlotQrDataSourceImpl is
    // reached through TemplatePlotQrDataSource.
    val templatePlotQrDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplatePlotQrDataSourceImpl::class, null, TemplatePlotQrDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val templatePlotQrDataSourceBean = templatePlotQrDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(TemplatePlotQrDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, templatePlotQrDataSourceFactory, templatePlotQrDataSourceBean), templatePlotQrDataSourceBean, module, templatePlotQrDataSourceFactory)
    module.indexSecondaryTypes(templatePlotQrDataSourceFactory)
    if (templatePlotQrDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(templatePlotQrDataSourceFactory)
    }

    // The local counterpart for the plot QR template, bound to TemplatePlotQrLocalDataSource. It
    // is a separate singleton from the remote one above, so the two never share an instance.
    val templatePlotQrLocalDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplatePlotQrLocalDataSourceImpl::class, null, TemplatePlotQrLocalDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val templatePlotQrLocalDataSourceBean = templatePlotQrLocalDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(TemplatePlotQrLocalDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, templatePlotQrLocalDataSourceFactory, templatePlotQrLocalDataSourceBean), templatePlotQrLocalDataSourceBean, module, templatePlotQrLocalDataSourceFactory)
    module.indexSecondaryTypes(templatePlotQrLocalDataSourceFactory)
    if (templatePlotQrLocalDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(templatePlotQrLocalDataSourceFactory)
    }

    // DebtDataSourceImpl behind DebtDataSource; a single instance serves all debt lookups that
    // resolve this interface.
    val debtDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DebtDataSourceImpl::class, null, DebtDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val debtDataSourceBean = debtDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(DebtDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, debtDataSourceFactory, debtDataSourceBean), debtDataSourceBean, module, debtDataSourceFactory)
    module.indexSecondaryTypes(debtDataSourceFactory)
    if (debtDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(debtDataSourceFactory)
    }

    // TransportCertificateLocalDataSourceImpl is bound to TransportCertificateLocalDataSource as a
    // singleton, so every consumer that resolves the interface shares the same instance.
    val certificateLocalDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportCertificateLocalDataSourceImpl::class, null, TransportCertificateLocalDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val certificateLocalDataSourceBean = certificateLocalDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(TransportCertificateLocalDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, certificateLocalDataSourceFactory, certificateLocalDataSourceBean), certificateLocalDataSourceBean, module, certificateLocalDataSourceFactory)
    module.indexSecondaryTypes(certificateLocalDataSourceFactory)
    if (certificateLocalDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(certificateLocalDataSourceFactory)
    }

    // TransportCertsDataSourceImpl is bound to TransportCertsDataSource, the remote counterpart of
    // the local certificate source registered just above.
    val certsDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportCertsDataSourceImpl::class, null, TransportCertsDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val certsDataSourceBean = certsDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(TransportCertsDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, certsDataSourceFactory, certsDataSourceBean), certsDataSourceBean, module, certsDataSourceFactory)
    module.indexSecondaryTypes(certsDataSourceFactory)
    if (certsDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(certsDataSourceFactory)
    }

    // The implementation class is spelled AccountsDatasourceImpl while the bound interface is
    // AccountsDataSource; consumers must request the interface exactly as spelled in this call.
    val accountsDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountsDatasourceImpl::class, null, AccountsDatasourceImplDefinition(), singletonKind, emptyList())
    )
    val accountsDataSourceBean = accountsDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(AccountsDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, accountsDataSourceFactory, accountsDataSourceBean), accountsDataSourceBean, module, accountsDataSourceFactory)
    module.indexSecondaryTypes(accountsDataSourceFactory)
    if (accountsDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(accountsDataSourceFactory)
    }

    // VoucherDataSourceImpl is a singleton behind VoucherDataSource.
    val voucherDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, VoucherDataSourceImpl::class, null, VoucherDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val voucherDataSourceBean = voucherDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(VoucherDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, voucherDataSourceFactory, voucherDataSourceBean), voucherDataSourceBean, module, voucherDataSourceFactory)
    module.indexSecondaryTypes(voucherDataSourceFactory)
    if (voucherDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(voucherDataSourceFactory)
    }

    // DebtRecoveryDataSourceImpl is a singleton behind DebtRecoveryDataSource, separate from the
    // plain debt data source above.
    val debtRecoveryDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DebtRecoveryDataSourceImpl::class, null, DebtRecoveryDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val debtRecoveryDataSourceBean = debtRecoveryDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(DebtRecoveryDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, debtRecoveryDataSourceFactory, debtRecoveryDataSourceBean), debtRecoveryDataSourceBean, module, debtRecoveryDataSourceFactory)
    module.indexSecondaryTypes(debtRecoveryDataSourceFactory)
    if (debtRecoveryDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(debtRecoveryDataSourceFactory)
    }

    // AccountLocalDataSourceImpl is a singleton behind AccountLocalDataSource.
    val accountLocalDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountLocalDataSourceImpl::class, null, AccountLocalDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val accountLocalDataSourceBean = accountLocalDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(AccountLocalDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, accountLocalDataSourceFactory, accountLocalDataSourceBean), accountLocalDataSourceBean, module, accountLocalDataSourceFactory)
    module.indexSecondaryTypes(accountLocalDataSourceFactory)
    if (accountLocalDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(accountLocalDataSourceFactory)
    }

    // ConfigLocalDataSourceImpl is a singleton behind ConfigLocalDataSource.
    val configLocalDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigLocalDataSourceImpl::class, null, ConfigLocalDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val configLocalDataSourceBean = configLocalDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(ConfigLocalDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, configLocalDataSourceFactory, configLocalDataSourceBean), configLocalDataSourceBean, module, configLocalDataSourceFactory)
    module.indexSecondaryTypes(configLocalDataSourceFactory)
    if (configLocalDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(configLocalDataSourceFactory)
    }

    // ConfigsDataSourceImpl is a singleton behind ConfigsDataSource, the remote half of the
    // configuration pair. As with every other entry, registering it after its local counterpart
    // costs nothing, because neither is built until requested.
    val configsDataSourceFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigsDataSourceImpl::class, null, ConfigsDataSourceImplDefinition(), singletonKind, emptyList())
    )
    val configsDataSourceBean = configsDataSourceFactory.beanDefinition
    SecondaryTypeRegistrar.register(ConfigsDataSource::class.java, SecondaryTypes.secondaryTypesOf(module, configsDataSourceFactory, configsDataSourceBean), configsDataSourceBean, module, configsDataSourceFactory)
    module.indexSecondaryTypes(configsDataSourceFactory)
    if (configsDataSourceBean._createdAtStart) {
      module.prepareForCreationAtStart(configsDataSourceFactory)
    }

    // Repositories start here, with the same interface-bound singleton pattern.
    // TemplatePlotQrRepositoryImpl is reached through TemplatePlotQrRepository; because resolution
    // is lazy, the data sources it needs only have to be present in the loaded modules by the time
    // it is first requested.
    val templatePlotQrRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TemplatePlotQrRepositoryImpl::class, null, TemplatePlotQrRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val templatePlotQrRepositoryBean = templatePlotQrRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(TemplatePlotQrRepository::class.java, SecondaryTypes.secondaryTypesOf(module, templatePlotQrRepositoryFactory, templatePlotQrRepositoryBean), templatePlotQrRepositoryBean, module, templatePlotQrRepositoryFactory)
    module.indexSecondaryTypes(templatePlotQrRepositoryFactory)
    if (templatePlotQrRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(templatePlotQrRepositoryFactory)
    }

    // TransportCertsRepositoryImpl is a singleton behind TransportCertsRepository.
    val certsRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportCertsRepositoryImpl::class, null, TransportCertsRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val certsRepositoryBean = certsRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(TransportCertsRepository::class.java, SecondaryTypes.secondaryTypesOf(module, certsRepositoryFactory, certsRepositoryBean), certsRepositoryBean, module, certsRepositoryFactory)
    module.indexSecondaryTypes(certsRepositoryFactory)
    if (certsRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(certsRepositoryFactory)
    }

    // DebtRepositoryImpl is a singleton behind DebtRepository.
    val debtRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DebtRepositoryImpl::class, null, DebtRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val debtRepositoryBean = debtRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(DebtRepository::class.java, SecondaryTypes.secondaryTypesOf(module, debtRepositoryFactory, debtRepositoryBean), debtRepositoryBean, module, debtRepositoryFactory)
    module.indexSecondaryTypes(debtRepositoryFactory)
    if (debtRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(debtRepositoryFactory)
    }

    // AccountsRepositoryImpl is a singleton behind AccountsRepository.
    val accountsRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountsRepositoryImpl::class, null, AccountsRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val accountsRepositoryBean = accountsRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(AccountsRepository::class.java, SecondaryTypes.secondaryTypesOf(module, accountsRepositoryFactory, accountsRepositoryBean), accountsRepositoryBean, module, accountsRepositoryFactory)
    module.indexSecondaryTypes(accountsRepositoryFactory)
    if (accountsRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(accountsRepositoryFactory)
    }

    // VoucherRepositoryImpl is a singleton behind VoucherRepository.
    val voucherRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, VoucherRepositoryImpl::class, null, VoucherRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val voucherRepositoryBean = voucherRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(VoucherRepository::class.java, SecondaryTypes.secondaryTypesOf(module, voucherRepositoryFactory, voucherRepositoryBean), voucherRepositoryBean, module, voucherRepositoryFactory)
    module.indexSecondaryTypes(voucherRepositoryFactory)
    if (voucherRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(voucherRepositoryFactory)
    }

    // DebtRecoveryRepositoryImpl is a singleton behind DebtRecoveryRepository.
    val debtRecoveryRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DebtRecoveryRepositoryImpl::class, null, DebtRecoveryRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val debtRecoveryRepositoryBean = debtRecoveryRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(DebtRecoveryRepository::class.java, SecondaryTypes.secondaryTypesOf(module, debtRecoveryRepositoryFactory, debtRecoveryRepositoryBean), debtRecoveryRepositoryBean, module, debtRecoveryRepositoryFactory)
    module.indexSecondaryTypes(debtRecoveryRepositoryFactory)
    if (debtRecoveryRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(debtRecoveryRepositoryFactory)
    }

    // ConfigsRepositoryImpl is a singleton behind ConfigsRepository, closing the repository group.
    val configsRepositoryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigsRepositoryImpl::class, null, ConfigsRepositoryImplDefinition(), singletonKind, emptyList())
    )
    val configsRepositoryBean = configsRepositoryFactory.beanDefinition
    SecondaryTypeRegistrar.register(ConfigsRepository::class.java, SecondaryTypes.secondaryTypesOf(module, configsRepositoryFactory, configsRepositoryBean), configsRepositoryBean, module, configsRepositoryFactory)
    module.indexSecondaryTypes(configsRepositoryFactory)
    if (configsRepositoryBean._createdAtStart) {
      module.prepareForCreationAtStart(configsRepositoryFactory)
    }

    // Use cases are singletons too, unlike the view models below, so any field a use case holds
    // lasts across calls and is shared by every screen that resolves it.
    // GetSingleAccountUseCaseImpl is reached through GetSingleAccountUseCase.
    val getSingleAccountFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSingleAccountUseCaseImpl::class, null, GetSingleAccountUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getSingleAccountBean = getSingleAccountFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetSingleAccountUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getSingleAccountFactory, getSingleAccountBean), getSingleAccountBean, module, getSingleAccountFactory)
    module.indexSecondaryTypes(getSingleAccountFactory)
    if (getSingleAccountBean._createdAtStart) {
      module.prepareForCreationAtStart(getSingleAccountFactory)
    }

    // GetDebtsUseCaseImpl is a singleton behind GetDebtsUseCase.
    val getDebtsFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDebtsUseCaseImpl::class, null, GetDebtsUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getDebtsBean = getDebtsFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetDebtsUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getDebtsFactory, getDebtsBean), getDebtsBean, module, getDebtsFactory)
    module.indexSecondaryTypes(getDebtsFactory)
    if (getDebtsBean._createdAtStart) {
      module.prepareForCreationAtStart(getDebtsFactory)
    }

    // GetTransportCertsByAccountUseCaseImpl is a singleton behind
    // GetTransportCertsByAccountUseCase; the offline variant is a separate entry further down with
    // its own interface.
    val getCertsByAccountFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetTransportCertsByAccountUseCaseImpl::class, null, GetTransportCertsByAccountUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getCertsByAccountBean = getCertsByAccountFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetTransportCertsByAccountUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getCertsByAccountFactory, getCertsByAccountBean), getCertsByAccountBean, module, getCertsByAccountFactory)
    module.indexSecondaryTypes(getCertsByAccountFactory)
    if (getCertsByAccountBean._createdAtStart) {
      module.prepareForCreationAtStart(getCertsByAccountFactory)
    }

    // GetQrUseCaseImpl is a singleton behind GetQrUseCase.
    val getQrFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetQrUseCaseImpl::class, null, GetQrUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getQrBean = getQrFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetQrUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getQrFactory, getQrBean), getQrBean, module, getQrFactory)
    module.indexSecondaryTypes(getQrFactory)
    if (getQrBean._createdAtStart) {
      module.prepareForCreationAtStart(getQrFactory)
    }

    // CreateDebtRecoveryUseCaseImpl is a singleton behind CreateDebtRecoveryUseCase.
    val createDebtRecoveryFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, CreateDebtRecoveryUseCaseImpl::class, null, CreateDebtRecoveryUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val createDebtRecoveryBean = createDebtRecoveryFactory.beanDefinition
    SecondaryTypeRegistrar.register(CreateDebtRecoveryUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, createDebtRecoveryFactory, createDebtRecoveryBean), createDebtRecoveryBean, module, createDebtRecoveryFactory)
    module.indexSecondaryTypes(createDebtRecoveryFactory)
    if (createDebtRecoveryBean._createdAtStart) {
      module.prepareForCreationAtStart(createDebtRecoveryFactory)
    }

    // GetDebtPaymentModelUseCaseImpl is a singleton behind GetDebtPaymentModelUseCase; the
    // matching save use case is registered separately below.
    val getDebtPaymentModelFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDebtPaymentModelUseCaseImpl::class, null, GetDebtPaymentModelUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getDebtPaymentModelBean = getDebtPaymentModelFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetDebtPaymentModelUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getDebtPaymentModelFactory, getDebtPaymentModelBean), getDebtPaymentModelBean, module, getDebtPaymentModelFactory)
    module.indexSecondaryTypes(getDebtPaymentModelFactory)
    if (getDebtPaymentModelBean._createdAtStart) {
      module.prepareForCreationAtStart(getDebtPaymentModelFactory)
    }

    // GetDebtRecoveryStatusUseCaseImpl is a singleton behind GetDebtRecoveryStatusUseCase.
    val getDebtRecoveryStatusFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDebtRecoveryStatusUseCaseImpl::class, null, GetDebtRecoveryStatusUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getDebtRecoveryStatusBean = getDebtRecoveryStatusFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetDebtRecoveryStatusUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getDebtRecoveryStatusFactory, getDebtRecoveryStatusBean), getDebtRecoveryStatusBean, module, getDebtRecoveryStatusFactory)
    module.indexSecondaryTypes(getDebtRecoveryStatusFactory)
    if (getDebtRecoveryStatusBean._createdAtStart) {
      module.prepareForCreationAtStart(getDebtRecoveryStatusFactory)
    }

    // SaveDebtPaymentModelUseCaseImpl is a singleton behind SaveDebtPaymentModelUseCase.
    val saveDebtPaymentModelFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveDebtPaymentModelUseCaseImpl::class, null, SaveDebtPaymentModelUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val saveDebtPaymentModelBean = saveDebtPaymentModelFactory.beanDefinition
    SecondaryTypeRegistrar.register(SaveDebtPaymentModelUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, saveDebtPaymentModelFactory, saveDebtPaymentModelBean), saveDebtPaymentModelBean, module, saveDebtPaymentModelFactory)
    module.indexSecondaryTypes(saveDebtPaymentModelFactory)
    if (saveDebtPaymentModelBean._createdAtStart) {
      module.prepareForCreationAtStart(saveDebtPaymentModelFactory)
    }

    // GetVoucherUseCaseImpl is a singleton behind GetVoucherUseCase.
    val getVoucherFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetVoucherUseCaseImpl::class, null, GetVoucherUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getVoucherBean = getVoucherFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetVoucherUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getVoucherFactory, getVoucherBean), getVoucherBean, module, getVoucherFactory)
    module.indexSecondaryTypes(getVoucherFactory)
    if (getVoucherBean._createdAtStart) {
      module.prepareForCreationAtStart(getVoucherFactory)
    }

    // DeleteTransportCertsByAccountUseCaseImpl is a singleton behind
    // DeleteTransportCertsByAccountUseCase.
    val deleteCertsFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteTransportCertsByAccountUseCaseImpl::class, null, DeleteTransportCertsByAccountUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val deleteCertsBean = deleteCertsFactory.beanDefinition
    SecondaryTypeRegistrar.register(DeleteTransportCertsByAccountUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, deleteCertsFactory, deleteCertsBean), deleteCertsBean, module, deleteCertsFactory)
    module.indexSecondaryTypes(deleteCertsFactory)
    if (deleteCertsBean._createdAtStart) {
      module.prepareForCreationAtStart(deleteCertsFactory)
    }

    // UpdateRemoteTransportCertsByAccountUseCaseImpl is a singleton behind
    // UpdateRemoteTransportCertsByAccountUseCase.
    val updateRemoteCertsFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateRemoteTransportCertsByAccountUseCaseImpl::class, null, UpdateRemoteTransportCertsByAccountUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val updateRemoteCertsBean = updateRemoteCertsFactory.beanDefinition
    SecondaryTypeRegistrar.register(UpdateRemoteTransportCertsByAccountUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, updateRemoteCertsFactory, updateRemoteCertsBean), updateRemoteCertsBean, module, updateRemoteCertsFactory)
    module.indexSecondaryTypes(updateRemoteCertsFactory)
    if (updateRemoteCertsBean._createdAtStart) {
      module.prepareForCreationAtStart(updateRemoteCertsFactory)
    }

    // The implementation is UpdateConfigUseCaseImpl, singular, while the bound interface is
    // UpdateConfigsUseCase, plural; lookups must use the interface name as written in the register
    // call.
    val updateConfigsFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateConfigUseCaseImpl::class, null, UpdateConfigUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val updateConfigsBean = updateConfigsFactory.beanDefinition
    SecondaryTypeRegistrar.register(UpdateConfigsUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, updateConfigsFactory, updateConfigsBean), updateConfigsBean, module, updateConfigsFactory)
    module.indexSecondaryTypes(updateConfigsFactory)
    if (updateConfigsBean._createdAtStart) {
      module.prepareForCreationAtStart(updateConfigsFactory)
    }

    // UpdateLastUsedAccountUseCaseImpl is a singleton behind UpdateLastUsedAccountUseCase.
    val updateLastUsedAccountFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateLastUsedAccountUseCaseImpl::class, null, UpdateLastUsedAccountUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val updateLastUsedAccountBean = updateLastUsedAccountFactory.beanDefinition
    SecondaryTypeRegistrar.register(UpdateLastUsedAccountUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, updateLastUsedAccountFactory, updateLastUsedAccountBean), updateLastUsedAccountBean, module, updateLastUsedAccountFactory)
    module.indexSecondaryTypes(updateLastUsedAccountFactory)
    if (updateLastUsedAccountBean._createdAtStart) {
      module.prepareForCreationAtStart(updateLastUsedAccountFactory)
    }

    // GetTransportCertsByAccountOfflineUseCaseImpl has its own interface, so requesting it never
    // returns the online certificates use case, and the reverse holds too.
    val getCertsOfflineFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetTransportCertsByAccountOfflineUseCaseImpl::class, null, GetTransportCertsByAccountOfflineUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getCertsOfflineBean = getCertsOfflineFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetTransportCertsByAccountOfflineUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getCertsOfflineFactory, getCertsOfflineBean), getCertsOfflineBean, module, getCertsOfflineFactory)
    module.indexSecondaryTypes(getCertsOfflineFactory)
    if (getCertsOfflineBean._createdAtStart) {
      module.prepareForCreationAtStart(getCertsOfflineFactory)
    }

    // GetTimeLeftFromCertUseCaseImpl is a singleton behind GetTimeLeftFromCertUseCase, the last
    // interface-bound entry.
    val getTimeLeftFactory = SingleInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, GetTimeLeftFromCertUseCaseImpl::class, null, GetTimeLeftFromCertUseCaseImplDefinition(), singletonKind, emptyList())
    )
    val getTimeLeftBean = getTimeLeftFactory.beanDefinition
    SecondaryTypeRegistrar.register(GetTimeLeftFromCertUseCase::class.java, SecondaryTypes.secondaryTypesOf(module, getTimeLeftFactory, getTimeLeftBean), getTimeLeftBean, module, getTimeLeftFactory)
    module.indexSecondaryTypes(getTimeLeftFactory)
    if (getTimeLeftBean._createdAtStart) {
      module.prepareForCreationAtStart(getTimeLeftFactory)
    }

    // View models are factories: each request runs the definition again, so two requests for
    // TransportQrViewModel give two distinct objects, and Koin itself keeps neither. Any sharing
    // or lifetime has to come from whoever requests them.
    val transportQrViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportQrViewModel::class, null, TransportQrViewModelDefinition(), factoryKind, emptyList())
    )
    // Only the concrete view model class is indexed, and no eagerness check follows, since a
    // factory has no instance to create at start.
    module.indexPrimaryType(transportQrViewModelFactory)
    Pair(module, transportQrViewModelFactory)

    // DebtViewModel is registered the same way: a new instance per request, found only by its own
    // class.
    val debtViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DebtViewModel::class, null, DebtViewModelDefinition(), factoryKind, emptyList())
    )
    module.indexPrimaryType(debtViewModelFactory)
    Pair(module, debtViewModelFactory)

    // PaymentViewModel is a factory found by its own class.
    val paymentViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentViewModel::class, null, PaymentViewModelDefinition(), factoryKind, emptyList())
    )
    module.indexPrimaryType(paymentViewModelFactory)
    Pair(module, paymentViewModelFactory)

    // DynamicLoadingViewModel is a factory found by its own class.
    val dynamicLoadingViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, DynamicLoadingViewModel::class, null, DynamicLoadingViewModelDefinition(), factoryKind, emptyList())
    )
    module.indexPrimaryType(dynamicLoadingViewModelFactory)
    Pair(module, dynamicLoadingViewModelFactory)

    // SharedTransportViewModel is still a factory here, so the name alone gives no sharing: each
    // request creates a new instance unless the caller retains and reuses one.
    val sharedTransportViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedTransportViewModel::class, null, SharedTransportViewModelDefinition(), factoryKind, emptyList())
    )
    module.indexPrimaryType(sharedTransportViewModelFactory)
    Pair(module, sharedTransportViewModelFactory)

    // OfflineQrViewModel is the last entry, a factory keyed by its own class like the other view
    // models.
    val offlineQrViewModelFactory = FactoryInstanceFactory(
      BeanDefinition(ScopeRegistry.rootScopeQualifier, OfflineQrViewModel::class, null, OfflineQrViewModelDefinition(), factoryKind, emptyList())
    )
    module.indexPrimaryType(offlineQrViewModelFactory)
    Pair(module, offlineQrViewModelFactory)
  }
}
