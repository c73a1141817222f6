// Uses Koin's @PublishedApi internals directly, the same way the inlined module DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.modo_envios.di2

import android.content.ContentResolver

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf1
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf10
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf11
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf12
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf13
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf14
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf15
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf2
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf3
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf4
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf5
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf6
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf7
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf8
import ar.com.velnorex.modo.sdks.modo_envios.di.ViewModelOf9
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUTransferDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BankContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BetweenAccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ChangeNicknameDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.DeleteBankContactDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.FavoriteAccountDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.GetTransferHistoryDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.HomeFeaturesDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.InvoiceDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.TransferReasonsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.UserTransferDatasource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatePhoneNumberDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatedDeviceContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.BankContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.ContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.aliasCBU.AliasCBURepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.amount.FavoriteAccountRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.AccountsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.BankContactsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.DeleteBankContactRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.HomeFeaturesRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.ValidatedDeviceContactsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.newphone.ValidatePhoneNumberRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.nickname.ChangeNicknameRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.success.InvoiceRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferReason.TransferReasonRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.AliasCBUTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.BetweenAccountsTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferhistory.GetTransferHistoryRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.amount.GetFavoriteAccountUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.DeleteBankContactUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetAccountsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetBankContactsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetHomeFeaturesUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone.GetUserByPhoneUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.nickname.ChangeNicknameUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.success.GetInvoiceUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.DownloadFileUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeAliasCBUTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeBetweenAccountTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferOnHoldUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferReason.GetTransferReasonUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferhistory.GetTransferHistoryUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManager
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics.ConfirmTransferAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact.InviteContactViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.analytics.TransferToCBUOrAliasAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics.TransferToUserAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosInitializer
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosSource

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers the SDK's Koin definitions on a module: singletons for data sources, repositories,
 * use cases and analytics, and factories for the initializer and the view models.
 */
class KoinModuleDefinitions : (Module) -> Unit {

    /**
     * Provides one ready-made instance. The class has no fields, so the same object can run invoke
     * against any number of modules without carrying anything from one run to the next.
     */
    companion object {
        @JvmField
        val instance: KoinModuleDefinitions = KoinModuleDefinitions()
    }

    /**
     * Because the class is a (Module) -> Unit, it can stand wherever a Module.() -> Unit module
     * body is expected, with invoke as that body. It runs straight through with no loops. Each
     * step builds a BeanDefinition (root scope, bound class, no name qualifier, creation callback,
     * kind, no extra types), wraps it in an instance factory and records it on the module. One run
     * registers 83 entries: 67 singles (ContentResolver, one BFFService variant and 65 more) and
     * 16 factories (the initializer plus 15 view models).
     */
    override fun invoke(module: Module): Unit {
        // This empty list of extra bound types is shared by later entries. A definition given it
        // can be found only by its primary class. Asking Koin for an interface or supertype of,
        // say, AliasCBUDataSource will not reach this definition.
        val secondaryTypes = emptyList<KClass<*>>()
        // Kind.Singleton tells Koin to keep one instance per definition once it is built. The
        // entries that pass this `kind` local, and those that spell out Kind.Singleton with
        // emptyList(), end up with the same kind and the same extra types.
        val kind = Kind.Singleton
        // Every definition in this method uses the root scope qualifier. All instances therefore
        // live in Koin's root scope, and none is tied to the lifecycle of a screen or of a custom
        // scope.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // ContentResolver is registered as a single built by ContentResolverFactory. The qualifier
        // is null, so this is an unnamed binding, and other definitions obtain it by asking for
        // the ContentResolver type alone.
        val factory = SingleInstances.create(BeanDefinition(rootScopeQualifier, ContentResolver::class, null, ContentResolverFactory.INSTANCE, kind, secondaryTypes), module)
        // _createdAtStart is the module-wide eager flag, set when the module is declared with
        // createdAtStart = true. When it is set, prepareForCreationAtStart queues this single so
        // Koin builds it at start-up rather than on first request; otherwise the single is built
        // lazily. The same check follows every single below. A new single added without it would
        // ignore the module's eager setting: with the flag on, 67 singles are queued, and a new
        // one would be missed.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        Pair(module, factory)
        // The initializer is a factory, not a single. Each time MODOEnviosInitializer is resolved,
        // MODOEnviosInitializerDefinition runs again and a new object is returned, so Koin carries
        // nothing from one resolution into the next.
        val factory1 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, MODOEnviosInitializer::class, null, MODOEnviosInitializerDefinition.INSTANCE, Kind.Factory, emptyList()))
        // This FactoryInstanceFactory is built by hand, so it must also be indexed by hand.
        // indexPrimaryType stores it under a key made from its class, qualifier and scope; without
        // this call Koin cannot find MODOEnviosInitializer. Factories skip the eager check because
        // prepareForCreationAtStart accepts only single-instance factories.
        module.indexPrimaryType(factory1)
        Pair(module, factory1)
        // MODOEnviosSource.FLOW_WITH_MOCKS is read once, while invoke runs, to choose what backs
        // BFFService. Both branches bind the same class with no qualifier, so every consumer of
        // BFFService gets the fake or the real service without telling them apart. Changing the
        // flag afterwards does not swap the binding; only a later invoke on a module would read
        // the new value.
        if (MODOEnviosSource.FLOW_WITH_MOCKS) {
            // With mocks on, FakeBFFServiceFactory supplies the singleton. It is still keyed as
            // BFFService, so every class that depends on BFFService is wired the same way in both
            // modes.
            val factory2 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BFFService::class, null, FakeBFFServiceFactory.INSTANCE, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory2)
            }
            Pair(module, factory2)
        } else {
            // With mocks off, BFFServiceDefinition supplies the singleton under the same
            // BFFService key. Only one branch runs, so the key is registered exactly once per
            // invoke.
            val factory3 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BFFService::class, null, BFFServiceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory3)
            }
            Pair(module, factory3)
        }
        // RoomProvider is a single, so every definition that asks for it shares one instance for
        // as long as the Koin container keeps this module loaded.
        val factory4 = SingleInstances.create(BeanDefinition(rootScopeQualifier, RoomProvider::class, null, RoomProviderDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory4)
        }
        Pair(module, factory4)
        // From here through DeleteBankContactDataSource, each data source is a single bound to its
        // own class. Keys are exact classes, so a consumer must ask for HomeFeaturesDataSource
        // itself. A second unnamed registration of the same class would either replace this one or
        // fail, depending on Koin's override setting.
        val factory5 = SingleInstances.create(BeanDefinition(rootScopeQualifier, HomeFeaturesDataSource::class, null, HomeFeaturesDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory5)
        }
        Pair(module, factory5)
        // The third argument is the name qualifier, and null means unnamed. Registering a second
        // variant of ValidatedDeviceContactsDataSource would need a qualifier here, and callers
        // would have to ask for that qualifier.
        val factory6 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ValidatedDeviceContactsDataSource::class, null, ValidatedDeviceContactsDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory6)
        }
        Pair(module, factory6)
        val factory7 = SingleInstances.create(BeanDefinition(rootScopeQualifier, UserTransferDatasource::class, null, UserTransferDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory7)
        }
        Pair(module, factory7)
        // BankContactsDataSource and BankContactsLocalDataSource, registered further down, are
        // different classes. They therefore occupy separate keys and never override each other.
        val factory8 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BankContactsDataSource::class, null, BankContactsDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory8)
        }
        Pair(module, factory8)
        val factory9 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AliasCBUTransferDataSource::class, null, AliasCBUTransferDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory9)
        }
        Pair(module, factory9)
        // The `factoryN` locals only keep each entry's three statements apart. Their numbers carry
        // no meaning to Koin, and reordering entries changes nothing in lookup.
        val factory10 = SingleInstances.create(BeanDefinition(rootScopeQualifier, FavoriteAccountDataSource::class, null, FavoriteAccountDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory10)
        }
        Pair(module, factory10)
        val factory11 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AccountsDataSource::class, null, AccountsDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory11)
        }
        Pair(module, factory11)
        val factory12 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ValidatePhoneNumberDataSource::class, null, ValidatePhoneNumberDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory12)
        }
        Pair(module, factory12)
        val factory13 = SingleInstances.create(BeanDefinition(rootScopeQualifier, InvoiceDataSource::class, null, InvoiceDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory13)
        }
        Pair(module, factory13)
        // TransferReasonsDataSource is the last data source written with inline Kind.Singleton and
        // emptyList() before the block that uses the shared locals.
        val factory14 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferReasonsDataSource::class, null, TransferReasonsDatasourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory14)
        }
        Pair(module, factory14)
        // This entry and the next four use the shared `kind` and `secondaryTypes` locals and
        // callbacks named ...Factory rather than ...Definition. The resulting BeanDefinition has
        // the same kind and extra types as the inline form, so lookup and lifetime do not differ.
        val factory15 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AliasCBUDataSource::class, null, AliasCBUDataSourceFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory15)
        }
        Pair(module, factory15)
        // ContactsLocalDataSource and the following BankContactsLocalDataSource come from the
        // data.local package. As singles they are shared by every definition that resolves them,
        // so any in-memory state they keep is seen by all of those consumers.
        val factory16 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ContactsLocalDataSource::class, null, ContactsLocalDatasourceFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory16)
        }
        Pair(module, factory16)
        val factory17 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BankContactsLocalDataSource::class, null, BankContactsLocalDatasourceFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory17)
        }
        Pair(module, factory17)
        // BetweenAccountsDataSource is a single like the others. Every resolution returns the same
        // object after the first, so its callback runs at most once per loaded container.
        val factory18 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BetweenAccountsDataSource::class, null, BetweenAccountsDataSourceFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory18)
        }
        Pair(module, factory18)
        val factory19 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ChangeNicknameDataSource::class, null, ChangeNicknameDataSourceFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory19)
        }
        Pair(module, factory19)
        // GetTransferHistoryDataSource and DeleteBankContactDataSource return to the inline
        // Kind.Singleton and emptyList() form. As shown above, that form produces the same kind
        // and extra types as the shared locals.
        val factory20 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetTransferHistoryDataSource::class, null, GetTransferHistoryDataSourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory20)
        }
        Pair(module, factory20)
        val factory21 = SingleInstances.create(BeanDefinition(rootScopeQualifier, DeleteBankContactDataSource::class, null, DeleteBankContactDataSourceDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory21)
        }
        Pair(module, factory21)
        // AccountListManager belongs to the presentation layer but is registered as a root-scope
        // single. One object is shared by every view model that resolves it, so any account list
        // it holds is visible across screens and outlives each screen while the container is
        // loaded.
        val factory22 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AccountListManager::class, null, AccountListManagerDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory22)
        }
        Pair(module, factory22)
        // Repositories follow, all singles with no extra types. Each is bound to the repository
        // class named here, so a request for any other class, including a supertype, will not find
        // these entries.
        val factory23 = SingleInstances.create(BeanDefinition(rootScopeQualifier, HomeFeaturesRepository::class, null, HomeFeaturesRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory23)
        }
        Pair(module, factory23)
        val factory24 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ValidatePhoneNumberRepository::class, null, ValidatePhoneNumberRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory24)
        }
        Pair(module, factory24)
        val factory25 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ValidatedDeviceContactsRepository::class, null, ValidatedDeviceContactsRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory25)
        }
        Pair(module, factory25)
        // BankContactsRepository is keyed separately from DeleteBankContactRepository further
        // down. A screen needing both must resolve each class on its own.
        val factory26 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BankContactsRepository::class, null, BankContactsRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory26)
        }
        Pair(module, factory26)
        val factory27 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AccountsRepository::class, null, AccountsRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory27)
        }
        Pair(module, factory27)
        val factory28 = SingleInstances.create(BeanDefinition(rootScopeQualifier, UserTransferRepository::class, null, UserTransferRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory28)
        }
        Pair(module, factory28)
        // AliasCBUTransferRepository and AliasCBURepository, further down, are different classes
        // and therefore separate keys, each with its own single instance.
        val factory29 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AliasCBUTransferRepository::class, null, AliasCBUTransferRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory29)
        }
        Pair(module, factory29)
        val factory30 = SingleInstances.create(BeanDefinition(rootScopeQualifier, FavoriteAccountRepository::class, null, FavoriteAccountRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory30)
        }
        Pair(module, factory30)
        val factory31 = SingleInstances.create(BeanDefinition(rootScopeQualifier, InvoiceRepository::class, null, InvoiceRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory31)
        }
        Pair(module, factory31)
        val factory32 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferReasonRepository::class, null, TransferReasonRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory32)
        }
        Pair(module, factory32)
        val factory33 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AliasCBURepository::class, null, AliasCBURepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory33)
        }
        Pair(module, factory33)
        // BetweenAccountsTransferRepository follows the same single pattern. Its instance is
        // shared by every consumer in the root scope.
        val factory34 = SingleInstances.create(BeanDefinition(rootScopeQualifier, BetweenAccountsTransferRepository::class, null, BetweenAccountsTransferRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory34)
        }
        Pair(module, factory34)
        val factory35 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ChangeNicknameRepository::class, null, ChangeNicknameRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory35)
        }
        Pair(module, factory35)
        val factory36 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetTransferHistoryRepository::class, null, GetTransferHistoryRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory36)
        }
        Pair(module, factory36)
        // DeleteBankContactRepository is the last repository. The entries after it are use cases.
        val factory37 = SingleInstances.create(BeanDefinition(rootScopeQualifier, DeleteBankContactRepository::class, null, DeleteBankContactRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory37)
        }
        Pair(module, factory37)
        // The use cases start here and go back to the shared `kind` and `secondaryTypes` locals.
        // Being singles, each use case is built once and reused, so any field a use case keeps
        // between calls is shared by every screen that uses it.
        val factory38 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetHomeFeaturesUseCase::class, null, HomeFeaturesUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory38)
        }
        Pair(module, factory38)
        val factory39 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetValidatedDeviceContactsUseCase::class, null, ValidatedDeviceContactsUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory39)
        }
        Pair(module, factory39)
        val factory40 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetBankContactsUseCase::class, null, BankContactsUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory40)
        }
        Pair(module, factory40)
        val factory41 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetAccountsUseCase::class, null, AccountsUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory41)
        }
        Pair(module, factory41)
        // DownloadFileUseCase is a single like the other use cases. Concurrent callers receive the
        // same object rather than separate copies.
        val factory42 = SingleInstances.create(BeanDefinition(rootScopeQualifier, DownloadFileUseCase::class, null, DownloadFileUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory42)
        }
        Pair(module, factory42)
        // MakeUserTransferUseCase and the next entry, MakeUserTransferOnHoldUseCase, are distinct
        // classes and distinct keys. Each caller receives exactly the one it asks for, never the
        // other in its place.
        val factory43 = SingleInstances.create(BeanDefinition(rootScopeQualifier, MakeUserTransferUseCase::class, null, MakeUserTransferUseCaseFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory43)
        }
        Pair(module, factory43)
        // From here on, callbacks are named ...Definition instead of ...Factory. They fill the
        // same definition slot of BeanDefinition; lifetime is decided only by the `kind` argument,
        // which is still Singleton.
        val factory44 = SingleInstances.create(BeanDefinition(rootScopeQualifier, MakeUserTransferOnHoldUseCase::class, null, MakeUserTransferOnHoldUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory44)
        }
        Pair(module, factory44)
        val factory45 = SingleInstances.create(BeanDefinition(rootScopeQualifier, MakeAliasCBUTransferUseCase::class, null, MakeAliasCBUTransferUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory45)
        }
        Pair(module, factory45)
        val factory46 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetFavoriteAccountUseCase::class, null, GetFavoriteAccountUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory46)
        }
        Pair(module, factory46)
        val factory47 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetUserByPhoneUseCase::class, null, GetUserByPhoneUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory47)
        }
        Pair(module, factory47)
        val factory48 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetInvoiceUseCase::class, null, GetInvoiceUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory48)
        }
        Pair(module, factory48)
        val factory49 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetTransferReasonUseCase::class, null, GetTransferReasonUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory49)
        }
        Pair(module, factory49)
        // ValidateAliasCBUUseCase is bound only to its own class because `secondaryTypes` is
        // empty.
        val factory50 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ValidateAliasCBUUseCase::class, null, ValidateAliasCBUUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory50)
        }
        Pair(module, factory50)
        val factory51 = SingleInstances.create(BeanDefinition(rootScopeQualifier, MakeBetweenAccountTransferUseCase::class, null, MakeBetweenAccountTransferUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory51)
        }
        Pair(module, factory51)
        val factory52 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ChangeNicknameUseCase::class, null, ChangeNicknameUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory52)
        }
        Pair(module, factory52)
        val factory53 = SingleInstances.create(BeanDefinition(rootScopeQualifier, GetTransferHistoryUseCase::class, null, GetTransferHistoryUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory53)
        }
        Pair(module, factory53)
        // DeleteBankContactUseCase closes the use cases. The analytics singles come next.
        val factory54 = SingleInstances.create(BeanDefinition(rootScopeQualifier, DeleteBankContactUseCase::class, null, DeleteBankContactUseCaseDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory54)
        }
        Pair(module, factory54)
        // AnalyticsHelper is registered before the screen analytics classes, but order inside
        // invoke does not decide wiring. Koin resolves each dependency when an instance is built,
        // which happens after the whole module has been registered.
        val factory55 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AnalyticsHelper::class, null, AnalyticsHelperDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory55)
        }
        Pair(module, factory55)
        // From here to TransferHistoryAnalytics, each screen's analytics object is a single. One
        // instance per class serves every visit to that screen, and any state it keeps carries
        // over between visits.
        val factory56 = SingleInstances.create(BeanDefinition(rootScopeQualifier, HomeAnalytics::class, null, HomeAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory56)
        }
        Pair(module, factory56)
        val factory57 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AmountAnalytics::class, null, AmountAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory57)
        }
        Pair(module, factory57)
        val factory58 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ConfirmTransferAnalytics::class, null, ConfirmTransferAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory58)
        }
        Pair(module, factory58)
        // SuccessOnHoldAnalytics and the next entry, TransferSuccessAnalytics, are separate
        // classes with separate single instances. Events sent through one do not pass through the
        // other's object.
        val factory59 = SingleInstances.create(BeanDefinition(rootScopeQualifier, SuccessOnHoldAnalytics::class, null, SuccessOnHoldAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory59)
        }
        Pair(module, factory59)
        val factory60 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferSuccessAnalytics::class, null, TransferSuccessAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory60)
        }
        Pair(module, factory60)
        // These analytics entries switch to ...Factory callbacks. The name does not affect
        // lifetime: `kind` is Singleton for all of them.
        val factory61 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferToUserAnalytics::class, null, TransferToUserAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory61)
        }
        Pair(module, factory61)
        val factory62 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferToCBUOrAliasAnalytics::class, null, TransferToCBUOrAliasAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory62)
        }
        Pair(module, factory62)
        val factory63 = SingleInstances.create(BeanDefinition(rootScopeQualifier, FromOwnAccountAnalytics::class, null, FromOwnAccountAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory63)
        }
        Pair(module, factory63)
        val factory64 = SingleInstances.create(BeanDefinition(rootScopeQualifier, AliasCBUAnalytics::class, null, AliasCBUAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory64)
        }
        Pair(module, factory64)
        // VerifyDataAnalytics is a single bound only to its own class, like the other analytics
        // entries.
        val factory65 = SingleInstances.create(BeanDefinition(rootScopeQualifier, VerifyDataAnalytics::class, null, VerifyDataAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory65)
        }
        Pair(module, factory65)
        val factory66 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ToOwnAccountAnalytics::class, null, ToOwnAccountAnalyticsFactory.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory66)
        }
        Pair(module, factory66)
        val factory67 = SingleInstances.create(BeanDefinition(rootScopeQualifier, ContactBottomSheetAnalytics::class, null, ContactBottomSheetAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory67)
        }
        Pair(module, factory67)
        // TransferHistoryAnalytics is the last single. Every entry below is a factory-kind view
        // model.
        val factory68 = SingleInstances.create(BeanDefinition(rootScopeQualifier, TransferHistoryAnalytics::class, null, TransferHistoryAnalyticsDefinition.INSTANCE, kind, secondaryTypes), module)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory68)
        }
        Pair(module, factory68)
        // View models use Kind.Factory, so each resolution calls the ViewModelOf callback and
        // returns a new view model, and Koin's registry keeps none of them. Each ViewModelOfN
        // object is created here at registration, unlike the shared INSTANCE callbacks above.
        val factory69 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, HomeViewModel::class, null, ViewModelOf1(), Kind.Factory, emptyList()))
        // As with the initializer, this hand-built factory must be indexed so Koin can find
        // HomeViewModel by its class. A new view model entry that skips indexPrimaryType stays
        // unresolvable even though its factory object exists.
        module.indexPrimaryType(factory69)
        Pair(module, factory69)
        val factory70 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AmountViewModel::class, null, ViewModelOf2(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory70)
        Pair(module, factory70)
        // ConfirmTransferViewModel gets a new instance on every resolution. Two requests made
        // outside a retaining store produce two independent objects.
        val factory71 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ConfirmTransferViewModel::class, null, ViewModelOf3(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory71)
        Pair(module, factory71)
        val factory72 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, InviteContactViewModel::class, null, ViewModelOf4(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory72)
        Pair(module, factory72)
        // SuccessOnHoldViewModel is indexed under its own class only. The emptyList() of extra
        // types means no supertype lookup reaches it.
        val factory73 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SuccessOnHoldViewModel::class, null, ViewModelOf5(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory73)
        Pair(module, factory73)
        val factory74 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, NewPhoneViewModel::class, null, ViewModelOf6(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory74)
        Pair(module, factory74)
        // TransferToUserViewModel and the next entry, TransferToCbuOrAliasViewModel, are separate
        // keys. Each has its own ViewModelOf callback instance.
        val factory75 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, TransferToUserViewModel::class, null, ViewModelOf7(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory75)
        Pair(module, factory75)
        val factory76 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, TransferToCbuOrAliasViewModel::class, null, ViewModelOf8(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory76)
        Pair(module, factory76)
        val factory77 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AliasCBUViewModel::class, null, ViewModelOf9(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory77)
        Pair(module, factory77)
        // VerifyDataViewModel follows the same factory pattern. Nothing here queues it for
        // start-up creation, whatever _createdAtStart is.
        val factory78 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, VerifyDataViewModel::class, null, ViewModelOf10(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory78)
        Pair(module, factory78)
        val factory79 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, FromOwnAccountViewModel::class, null, ViewModelOf11(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory79)
        Pair(module, factory79)
        // ToOwnAccountViewModel and FromOwnAccountViewModel, above, are distinct classes and
        // distinct keys, each built fresh per resolution.
        val factory80 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ToOwnAccountViewModel::class, null, ViewModelOf12(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory80)
        Pair(module, factory80)
        val factory81 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, NickNameViewModel::class, null, ViewModelOf13(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory81)
        Pair(module, factory81)
        // TransferHistoryViewModel is a factory. Its dependencies come from the singles registered
        // above, which it shares with every other consumer.
        val factory82 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, TransferHistoryViewModel::class, null, ViewModelOf14(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory82)
        Pair(module, factory82)
        // ToHistoryRedirectViewModel is the last entry. invoke returns Unit and works on the
        // module in place, so anything added after this point lands in the same module during the
        // same call.
        val factory83 = FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ToHistoryRedirectViewModel::class, null, ViewModelOf15(), Kind.Factory, emptyList()))
        module.indexPrimaryType(factory83)
        Pair(module, factory83)
    }
}
