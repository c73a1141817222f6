/*
 * Hands sdkModule to the shared DiModule base as its only Koin module.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdks.core.di.DiModule

object SdkModule : DiModule() {
    override val diModules
        get() = listOf(sdkModule)
}
