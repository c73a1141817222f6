package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

/**
 * A class responsible for loading a list of whitelisted URLs from remote configuration.
 *
 * @param remoteConfig The remote configuration instance to fetch the whitelisted URLs from.
 * @param urlsState The mutable state to hold the list of whitelisted URLs.
 */
class WhiteListedUrlsLoader(
    private val remoteConfig: RemoteConfig,
    private val urlsState: MutableState<List<String>>
) {
    /**
     * Loads the list of whitelisted URLs asynchronously from the remote configuration.
     *
     * This is a suspending function and should be called from a coroutine.
     */
    suspend fun load() {
        // A null list from remote config becomes empty, so the state never holds null.
        val list = remoteConfig.getList(
            key = "webview_whitelisted_urls",
            defaultValue = emptyList(),
            clazz = String::class.java
        ) ?: emptyList()

        // Writing the state recomposes every reader of urlsState.
        urlsState.value = list
    }
}
