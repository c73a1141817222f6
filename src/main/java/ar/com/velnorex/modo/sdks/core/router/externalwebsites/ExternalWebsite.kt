package ar.com.velnorex.modo.sdks.core.router.externalwebsites

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.content.ContextCompat
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Utility for opening URLs outside the app.
 * 
 * URLs are opened in a Custom Tabs browser when one is available, otherwise
 * through a plain intent.
 */
object ExternalWebsite : KoinComponent {
    
    /**
     * Opens a URL in an external browser.
     * 
     * If a browser supporting Custom Tabs is found, uses it to open the URL with
     * the colors of [style], if given. Otherwise, starts a plain intent for the URL.
     * 
     * @param context The context to use for starting the activity
     * @param url The URL to open
     * @param style Optional colors for the Custom Tabs UI
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, style: ExternalWebsiteStyle?) {
        val crashReportingManager = get<CrashReportingManager>()
        
        // The breadcrumb holds the full URL, including any query string.
        crashReportingManager.addBreadcrumb(
            CrashReportingLevel.DEBUG,
            CrashReportingCategory.Navigation,
            null,
            StringDecoder.decode("tBm"),
            mapOf("url" to url)
        )
        // Null means no Custom Tabs browser, so the plain intent path is taken.
        val browserPackageName = context.getExternalBrowserPackageName()

        if (browserPackageName == null) {
            // No Custom Tabs browser found, open the URL with a plain intent
            val intent = Intent(StringDecoder.decode("tBj"), Uri.parse(url))
            // Unlike ExternalDeeplink, a failure to start the activity is not caught here and
            // reaches the caller.
            context.startActivity(intent)
            return
        } else {
            val customTabsProvider = get<CustomTabsProvider>()
            // Builders come from the injected provider, so the builder can be replaced without
            // changing this method.
            val builder = customTabsProvider.getBuilder()
            
            // Without a style the browser keeps its own colours. Each field is resolved as a
            // colour resource id, so an id that does not exist throws here.
            style?.let { style ->
                val customSchemeParams = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, style.toolbarColor))
                    .setSecondaryToolbarColor(ContextCompat.getColor(context, style.secondaryToolbarColor))
                    .setNavigationBarColor(ContextCompat.getColor(context, style.navigationBarColor))
                    .setNavigationBarDividerColor(ContextCompat.getColor(context, style.navigationBarDividerColor))
                    .build()
                builder.setDefaultColorSchemeParams(customSchemeParams)
            }

            builder.build().launchUrl(context, Uri.parse(url))
            return
        }
        
    }
    
    /**
     * Finds a compatible browser that supports Custom Tabs.
     * 
     * @return The package name of a compatible browser, or null if none found
     */
    internal fun Context.getExternalBrowserPackageName(): String? {
        // With an empty candidate list, only the default browser is considered, and only if it
        // supports Custom Tabs.
        return CustomTabsClient.getPackageName(this, listOf())
    }
}
