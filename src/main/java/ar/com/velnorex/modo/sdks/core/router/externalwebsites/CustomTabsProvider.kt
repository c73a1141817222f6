package ar.com.velnorex.modo.sdks.core.router.externalwebsites

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Provider interface for creating [CustomTabsIntent.Builder] instances.
 * 
 * @see CustomTabsIntent
 * @see CustomTabsIntent.Builder
 */
interface CustomTabsProvider {
    /**
     * Returns a [CustomTabsIntent.Builder] instance.
     * 
     * @return A [CustomTabsIntent.Builder] instance
     */
    fun getBuilder(): CustomTabsIntent.Builder
}
