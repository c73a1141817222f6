/*
 * Downloads a voucher image through Glide, exposes the downloaded file as a content URI through a
 * FileProvider, and opens a share chooser for it. The download blocks the calling thread, so this
 * should run off the main thread. Starting the chooser and running the callbacks switch to
 * Dispatchers.Main. Any exception raised along the way is logged and then passed to onFailure.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import app.strings.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares a voucher image based on the provided [imageUrl] through an intent.
 * This needs to run on another Thread since it will download it from the web.
 */

suspend fun VoucherShareHandler.shareVoucherImage(
    imageUrl: String,
    onShared: () -> Unit,
    onFailure: (Exception) -> Unit,
) {
    try {
        // submit().get() blocks until Glide returns the downloaded file, and it throws if the load
        // fails.
        val coverImage = Glide.with(context)
            .downloadOnly()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .load(imageUrl)
            .submit()
            .get()

        // The authority must match a FileProvider declared under the package name plus this
        // suffix, or getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.transportimagefileprovider",
            coverImage,
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(
            shareIntent,
            context.getString(R.string.share_voucher_title),
        )

        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val resInfoList = context.packageManager
            .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)

        // Grants read and write access on the image URI to each package that resolves the chooser
        // intent.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }
        withContext(Dispatchers.Main) {
            context.startActivity(chooser)
            onShared()
        }
    } catch (e: Exception) {
        (StringDecoder.decode("GjOE") + e.message)
            .let { logger.debug(StringDecoder.decode("GjOD"), it) }

        withContext(Dispatchers.Main) {
            onFailure(e)
            onShared()
        }
    }
}
