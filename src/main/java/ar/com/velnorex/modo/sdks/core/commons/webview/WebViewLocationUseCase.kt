package ar.com.velnorex.modo.sdks.core.commons.webview

import android.location.Location

/**
 * Suspending call whose signature always yields a non-null Location.
 */
interface WebViewLocationUseCase {
    suspend fun getCurrentLocation(): Location
}
