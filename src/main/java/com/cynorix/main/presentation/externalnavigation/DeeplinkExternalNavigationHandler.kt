/*
 * Opens a link outside the app and picks the opener from the string's form. Https addresses go to
 * the external website opener, and custom-scheme links go to the external deeplink opener.
 */
package com.cynorix.main.presentation.externalnavigation

import android.content.Context
import ar.com.velnorex.modo.sdks.core.router.externaldeeplink.ExternalDeeplink
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import com.cynorix.main.extensions.isCustomScheme
import com.cynorix.main.extensions.isHttpsUrl

internal object DeeplinkExternalNavigationHandler {

    fun navigate(context: Context, uriString: String) {
        // A string that passes neither check opens nothing and raises no error.
        when {
            uriString.isHttpsUrl() -> {
                ExternalWebsite.openUrl(
                    context,
                    uriString,
                    null
                )
            }

            uriString.isCustomScheme() -> {
                ExternalDeeplink.open(
                    context,
                    uriString
                )
            }
        }
    }


}
