/*
 * Gathers the Koin modules of the NFC implementation into one list.
 */
package com.lorriria.sdk.nfc.restricted

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

/** DI module for NFC implementation */
object NfcDiModule : DiModule() {
    override fun getDiModules(): List<Module> {
        // Fully qualified names keep this object from shadowing the di package's NfcDiModule,
        // which shares its simple name.
        return listOf(
            com.lorriria.sdk.nfc.restricted.di.NfcDiModule.getModule(),
            com.lorriria.sdk.nfc.restricted.di.EncryptedPrefsModule.getModule()
        )
    }
}
