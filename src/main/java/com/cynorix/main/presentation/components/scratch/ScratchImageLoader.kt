/*
 * Fetches the bitmap on the IO dispatcher, so the blocking Glide call stays off the UI thread,
 * then switches to the Main dispatcher to hand it to a new ScratchBitmapLoader for the view.
 */
package com.cynorix.main.presentation.components.scratch

import com.cynorix.main.data.provider.DefaultDispatcherProvider
import kotlinx.coroutines.withContext

class ScratchImageLoader(
    private val dispatchers: DefaultDispatcherProvider,
    private val view: ScratchCardView, private val url: String) {

    suspend fun load() {
        val bitmap = withContext(dispatchers.IO()) {
            BitmapFetcher(view, url).fetch()
        }
        withContext(dispatchers.Main()) {
            ScratchBitmapLoader(view, bitmap)
        }
    }

}
