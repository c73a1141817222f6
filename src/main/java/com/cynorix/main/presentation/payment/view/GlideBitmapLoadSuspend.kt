/*
 * Suspends the caller until Glide has loaded the URL as a Bitmap. The function then returns the
 * bitmap or throws.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun loadBitmapWithGlide(
    context: Context,
    url: String
): Bitmap = suspendCoroutine { continuation ->
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            // The loaded bitmap resumes the coroutine and becomes the return value.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                continuation.resume(resource)
            }

            // Clearing the target resumes nothing, so only a ready or failed load ends the wait.
            override fun onLoadCleared(placeholder: Drawable?) {}

            // A failed load resumes with an IllegalStateException carrying the URL as its message,
            // so the caller sees the failure as a thrown exception.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                continuation.resumeWithException(IllegalStateException(url))
            }
        })
}
