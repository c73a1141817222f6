/*
 * Renders the scratch_shared_image layout to a bitmap, saves it to the cache, and shares the
 * resulting URI through the fragment.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import com.cynorix.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareScratchImage(
    fragment: ScratchAndWinBottomSheetDialogFragment,
    context: Context
) {
    val inflatedView = fragment.inflateViewToBitmap(context, R.layout.scratch_shared_image)
    val bitmapUri = fragment.saveBitmapToCache(context, inflatedView)
    // Only the share step is moved to the main dispatcher. Inflating and saving run on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        fragment.shareImage(context, bitmapUri)
    }
}
