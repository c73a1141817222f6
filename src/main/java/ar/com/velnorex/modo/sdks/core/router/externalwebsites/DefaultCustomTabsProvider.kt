package ar.com.velnorex.modo.sdks.core.router.externalwebsites

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Default implementation of [CustomTabsProvider] that creates standard [CustomTabsIntent.Builder] instances.
 */
class DefaultCustomTabsProvider : CustomTabsProvider {
    /**
     * A new builder on each call keeps one caller's colours out of the next tab.
     */
    override fun getBuilder(): CustomTabsIntent.Builder = CustomTabsIntent.Builder()
}
