package ar.com.velnorex.modo.sdks.core.commons.webview

import android.location.Location

/**
 * Suspending call whose signature yields null when no location can be had.
 */
interface WebViewLocationUseCase {
    suspend fun getCurrentLocation(): Location?
}
