/*
 * Renders a Giphy picker. On first composition it reads an HTML asset and passes it, with the
 * provider's API key and the theme background color, through loadHTML, storing the result in
 * state. Once that state is non-empty, a GiphyGalleryWebView is shown. Its onDismiss callback
 * clears isLoading, which swaps the progress spinner for the search bar. Typed text updates query
 * at once, while searchText, passed to the web view as url, follows it after a 300 ms debounce,
 * and web view selections go to onGifSelected.
 */
package ar.com.velnorex.modo.sdks.design_system.components.giphy

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.giphy.webviews.GiphyGalleryWebView
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBar
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.io.InputStream

/**
 * Asset file name opened by getWebViewContent, decoded once when the file is loaded.
 */
private val RESOURCE_NAME = StringDecoder.decode("GG4t")

// Resolves a dependency from Koin's root scope and keeps it across recompositions.
@Composable
private inline fun <reified T : Any> rememberRootScoped(): T {
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // Both keys are constant nulls, so the lookup runs only on first composition and later
    // recompositions reuse the same instance.
    return remember(null, null) { rootScope.get<T>(null, null) }
}

@Composable
fun GiphyGallery(
    theme: ThemeProvider = rememberRootScoped(),
    placeholder: String,
    onGifSelected: (String) -> Unit
) {
    val provider = rememberRootScoped<GiphyProvider>()
    val ctx = LocalContext.current
    // query holds the text shown in the search bar, while searchText holds the debounced value
    // sent to the web view.
    val searchText = remember { mutableStateOf(StringDecoder.decode("GG4Z")) }
    val query = remember { mutableStateOf(StringDecoder.decode("GG4Z")) }
    // Receives the HTML produced by loadHTML and is passed on as gifId.
    val selectedHTML = remember { mutableStateOf(StringDecoder.decode("GG4Z")) }
    // Kept in state so each keystroke can cancel the timer started by the previous one.
    val searchTimer = remember { mutableStateOf<CountDownTimer?>(null) }
    // Starts true, so the spinner shows until the web view calls onDismiss.
    val isLoading = remember { mutableStateOf(true) }
    // Rebuilt whenever searchText changes, but it reads query, so the bar displays the undebounced
    // text.
    val derivedQuery = remember(searchText.value) {
        derivedStateOf {
            query.value
        }
    }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.backgroundLight)
            .padding(bottom = theme.spacing.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = theme.colors.backgroundLight),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = theme.colors.gray40
                )
            }
        } else {
            // Example: typing "c" then "ca" within 300 ms cancels the first timer, so query
            // becomes "ca" at once and searchText becomes "ca" 300 ms after the last keystroke.
            InputSearchBar(
                text = derivedQuery.value,
                onSearchInputChange = {
                    searchTimer.value?.cancel()
                    query.value = it
                    // Debounces the search so it only runs once typing pauses
                    searchTimer.value = object : CountDownTimer(300L, 300L) {
                        override fun onTick(millisUntilFinished: Long) {}
                        // Only the last timer started reaches here, because each new input cancels
                        // the earlier one.
                        override fun onFinish() {
                            searchText.value = it
                        }
                    }
                    searchTimer.value?.start()
                },
                onSearchAction = {
                    query.value = it
                    searchText.value = it
                },
                onClearSearchInput = {
                    searchText.value = StringDecoder.decode("GG4Z")
                    query.value = StringDecoder.decode("GG4Z")
                },
                placeHolder = placeholder,
                variant = InputSearchBarVariant.LIGHT
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Nothing is composed here until the HTML has loaded, so isLoading cannot be cleared
        // before then.
        if (selectedHTML.value.isNotEmpty()) {
            GiphyGalleryWebView(
                url = searchText.value,
                gifId = selectedHTML.value,
                onSelected = {
                    onGifSelected(it)
                },
                onDismiss = {
                    isLoading.value = false
                }
            )
        }
    }
    // Launches in the composition's scope, so the load is cancelled if GiphyGallery leaves
    // composition before it finishes.
    fun getWebViewContent(scope: CoroutineScope, context: Context, provider: GiphyProvider, theme: ThemeProvider, webViewContent: MutableState<String>) {
        scope.launch {
            webViewContent.value = loadHTML(
                context
                    .assets
                    .open(RESOURCE_NAME),
                giphyKey = provider.getApiKey(),
                backgroundColor = theme.colors.backgroundLight
            )
        }
    }
    // The Unit key makes the load run once on entering composition and not again on recomposition.
    LaunchedEffect(Unit) {
        getWebViewContent(scope, ctx, provider, theme, selectedHTML)
    }
}
/**
 * Forwards every argument unchanged to GiphyUtils.loadHTML, and the optional ones default to null.
 */
suspend fun loadHTML(resource: InputStream, giphyKey: String, backgroundColor: Color? = null, customValueToReplace: String? = null, placeholder: String? = null): String {
    return GiphyUtils.loadHTML(resource, giphyKey, backgroundColor, customValueToReplace, placeholder)
}
