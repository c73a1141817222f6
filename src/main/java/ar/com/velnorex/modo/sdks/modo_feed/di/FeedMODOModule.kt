/*
 * Supplies diModule as this feature's only Koin module through DiModule.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di

import ar.com.velnorex.modo.sdks.core.di.DiModule

internal object FeedMODOModule : DiModule() {
    override fun getDiModules() = listOf(diModule)
}
