/*
 * Loads url into a Bitmap with Glide, skipping the memory cache and blocking the caller until
 * decoding finishes.
 */
package com.cynorix.main.presentation.components.scratch

import com.bumptech.glide.Glide

class BitmapFetcher(private val view: ScratchCardView, private val url: String) {
    suspend fun fetch() = Glide.with(view.context)
        .asBitmap()
        .load(url)
        .skipMemoryCache(true)
        .submit()
        .get()
}
