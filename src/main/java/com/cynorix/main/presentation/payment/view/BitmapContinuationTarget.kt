/*
 * Bridges a Glide bitmap request to a suspended coroutine. A loaded bitmap resumes the caller with
 * its value, a failed load resumes it with an exception that carries the URL, and clearing the
 * request only logs.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import app.strings.StringDecoder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BitmapContinuationTarget(
    private val continuation: Continuation<Bitmap?>,
    private val url: String,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.resumeWithException(Exception(StringDecoder.decode("Gs7Mm") + url))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Does not resume the continuation, so only the ready or failed callbacks finish the
        // suspended caller.
        Log.d(StringDecoder.decode("Gs7Mu"), StringDecoder.decode("Gs7MZ"))
    }
}
