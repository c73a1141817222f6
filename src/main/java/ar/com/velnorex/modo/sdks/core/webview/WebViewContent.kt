/*
 * Wires an Android WebView to state objects owned by the caller. When a view already exists, it
 * installs a client that writes loading and error changes back into those states. It then hands
 * the view to helper composables for general setup, user location, the access token and extra
 * components. Each callback is a lambda wrapped in remember and keyed on its state object, so
 * recomposition reuses the same lambda until that state object itself is replaced.
 */
package ar.com.velnorex.modo.sdks.core.webview

import android.content.Context
import android.content.Intent
import android.location.Location
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ar.com.velnorex.modo.sdks.core.commons.webview.SetAccessToken
import ar.com.velnorex.modo.sdks.core.commons.webview.SetUserLocation
import ar.com.velnorex.modo.sdks.core.commons.webview.SetupWebView
import ar.com.velnorex.modo.sdks.core.commons.webview.SetupWebViewComponents
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewClientImpl
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewColors
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewSettings
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewStateHandler
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.router.Router

/**
 * Runs on every recomposition, and each run builds and assigns a fresh WebViewClientImpl whenever
 * webViewState holds a view. This composable reads webViewState.value, loadingState.value and
 * progressState.intValue, so it recomposes when they change. A view set later therefore gets its
 * client and setup on the next pass, and new loading or progress values reach
 * SetupWebViewComponents.
 */
@Composable
internal fun WebViewContent(
    urls: List<String>,
    settings: WebViewSettings,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    colors: WebViewColors,
    onClose: () -> Unit,
    progressState: MutableIntState,
    userLocationState: MutableState<Location?>,
    accessToken: String,
    accessTokenState: MutableState<String?>,
    webViewState: MutableState<WebView?>,
    sessionManager: InternalSessionManager,
    context: Context,
    router: Router,
    launcher: ActivityResultLauncher<Intent>,
) {
    // Configuración del cliente del WebView, si ya existe.
    webViewState.value?.let { view ->
        view.webViewClient =
            WebViewClientImpl(
                settings,
                urls,
                remember(loadingState) { { loadingState.value = it } },
                {},
                remember(errorState) { { errorState.value = false } },
                WebViewStateHandler(
                    sessionManager,
                    context,
                    router,
                    launcher,
                    onClose,
                    webViewState,
                ),
            )
    }

    // Configurar WebView con los ajustes y colores proporcionados.
    SetupWebView(
        webViewState.value,
        settings,
        colors,
        onClose,
        remember(progressState) { { progressState.intValue = it } },
    )

    // Actualizar la ubicación del usuario.
    SetUserLocation(
        settings,
        remember(userLocationState) { { userLocationState.value = it } },
    )

    // Configurar el token de acceso.
    SetAccessToken(
        webViewState.value,
        settings,
        accessToken,
        remember(accessTokenState) { { accessTokenState.value = it } },
    )

    // Configuración de componentes adicionales del WebView.
    SetupWebViewComponents(
        webViewState.value,
        loadingState.value,
        progressState.intValue,
        onClose,
    )
}
