/*
 * Declares the storage dependency graph as one Koin module. It holds singles for the migrator, the
 * DataStore, the SecureUseCase, the Room provider, the card DAO and two local data sources. Some
 * are created by constructor reference, the rest by factory functions that receive the resolving
 * scope and the call's parameters. A preferences DataStore extension on Context is also defined.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigrator
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigratorImpl
import ar.com.velnorex.modo.sdks.core.koin.DataStoreFactory
import ar.com.velnorex.modo.sdks.core.koin.SecureCardDaoFactory
import ar.com.velnorex.modo.sdks.core.koin.SecureStoreFactory
import ar.com.velnorex.modo.sdks.core.storage.RoomProvider
import ar.com.velnorex.modo.sdks.core.storage.RoomProviderImpl
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSourceImpl
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The preferencesDataStore delegate is declared at top level, so every Context shares one
 * DataStore instance for this file name within the process.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = StringDecoder.decode("GtBO"))

/** DI Storage Module. */
val storageModule = module {
    // singleOf resolves each constructor parameter from the scope by type. bind makes the instance
    // also available as the interface.
    singleOf(::SecureStorageMigratorImpl) bind SecureStorageMigrator::class
    // Inside the definition lambda, this is the resolving Scope and it is the ParametersHolder,
    // matching the factory signature.
    single<DataStore<Preferences>> { DataStoreFactory(this, it) }
    single<SecureUseCase> { SecureStoreFactory(this, it) }

    singleOf(::RoomProviderImpl) bind RoomProvider::class
    // The explicit cast turns the factory's result into SecureCardDao. A result of another type
    // throws ClassCastException the first time the DAO is requested.
    single<SecureCardDao> { SecureCardDaoFactory(this, it) as SecureCardDao }

    // Each single is created lazily on first request, then kept for the life of the Koin context.
    singleOf(::SecureCardLocalDataSourceImpl) bind SecureCardLocalDataSource::class
    singleOf(::AccountBalanceLocalDataSourceImpl) bind AccountBalanceLocalDataSource::class
}
