package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import ar.com.velnorex.modo.sdks.core.koin.StorageModuleConfig
import app.strings.StringDecoder
import org.koin.dsl.module

/**
 * The delegate keeps a single DataStore for this name. A second DataStore on the same file fails
 * at runtime.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = StringDecoder.decode("GtBO"))

/** DI Storage Module. */
val storageModule = module(moduleDeclaration = StorageModuleConfig)
