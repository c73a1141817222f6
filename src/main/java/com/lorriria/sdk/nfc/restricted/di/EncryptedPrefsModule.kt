/*
 * Builds the encrypted and the plain preference stores that Koin hands out as PreferencesManager.
 * Opening the encrypted store goes through openPreferences, which on any exception logs it,
 * deletes a keystore entry and the stored file, and builds the store once more, so previously
 * saved values are lost; an exception in that second attempt is not caught and reaches whoever
 * asked Koin for the instance.
 */
package com.lorriria.sdk.nfc.restricted.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import app.strings.StringDecoder

import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

import java.security.KeyStore

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module with the [PreferencesManager] singletons: an unqualified one backed by
 * EncryptedSharedPreferences for the master storage, and one qualified by the standard
 * storage name backed by plain SharedPreferences.
 */
internal val module: Module = module {
    // With createdAtStart false, the store is built lazily on the first lookup, using the Context
    // resolved from the Koin graph.
    single<PreferencesManager>(createdAtStart = false) {
        createDataRepository(get())
    }
    single<PreferencesManager>(
        qualifier = named(PreferencesManager.PrefsNames.PrefsStorageNames.name),
        createdAtStart = false,
    ) {
        // MODE_PRIVATE keeps this plain file readable only by the app's own uid.
        PreferencesManager(get<Context>().getSharedPreferences(PreferencesManager.PrefsNames.PrefsStorageNames.name, Context.MODE_PRIVATE)!!)
    }
}

internal fun createDataRepository(context: Context): PreferencesManager =
    PreferencesManager(openPreferences(context, PreferencesManager.PrefsNames.MasterStorageNames.name))

private fun openPreferences(context: Context, name: String): SharedPreferences =
    try {
        createEncryptedPreferences(context, name)
    } catch (error: Exception) {
        // Drop the master key and the stored file, then create the storage again
        NfcLogger.error(StringDecoder.decode("GCvB"), StringDecoder.decode("GCvi"), error)
        deleteMasterKey()
        deletePreferences(context, name)
        createEncryptedPreferences(context, name)
    }

private fun createEncryptedPreferences(context: Context, name: String): SharedPreferences {
    // MasterKey.Builder creates the AES256_GCM key in the Android keystore under this alias if it
    // is absent and reuses it otherwise.
    val mainKey =
        MasterKey.Builder(context, StringDecoder.decode("GCvh"))
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    // Preference names use deterministic AES256_SIV so the same name always encrypts the same way
    // and lookups work; values use AES256_GCM.
    return EncryptedSharedPreferences.create(
        context,
        name,
        mainKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}

private fun deletePreferences(context: Context, name: String) {
    context.deleteSharedPreferences(name)
}

private fun deleteMasterKey() {
    // The Android keystore must be loaded, with a null parameter, before entries can be deleted.
    val keyStore = KeyStore.getInstance(StringDecoder.decode("GCv6")).also { it.load(null) }
    keyStore.deleteEntry(StringDecoder.decode("GCvL"))
}
