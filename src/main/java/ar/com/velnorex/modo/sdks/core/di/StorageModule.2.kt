package ar.com.velnorex.modo.sdks.core.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigrator
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigratorImpl
import ar.com.velnorex.modo.sdks.core.storage.RoomProvider
import ar.com.velnorex.modo.sdks.core.storage.RoomProviderImpl
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSourceImpl
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

internal val storageModule = module {
    // Each single is one shared instance per Koin context; bind also exposes it under the
    // interface type.
    singleOf(::SecureStorageMigratorImpl) bind SecureStorageMigrator::class
    single<DataStore<Preferences>> { DataStoreFactory() }
    // get() resolves from the factory's parameter type, so that type must be bound in a loaded
    // module before this single is first requested.
    single<SecureUseCase> { SecureStoreFactory(get()) }

    singleOf(::RoomProviderImpl) bind RoomProvider::class
    single<SecureCardDao> { SecureCardDaoFactory(get()) }

    singleOf(::SecureCardLocalDataSourceImpl) bind SecureCardLocalDataSource::class
    singleOf(::AccountBalanceLocalDataSourceImpl) bind AccountBalanceLocalDataSource::class
}
