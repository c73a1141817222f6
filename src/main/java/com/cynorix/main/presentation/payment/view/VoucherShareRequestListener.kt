/*
 * Receives the outcome of loading a voucher file and turns it into a share action. On failure it
 * launches error handling in the fragment's lifecycle scope, passing along the exception and
 * onFinish. On success it launches onFinish and exposes the file through FileProvider. It then
 * grants URI access to each matching activity and starts a share chooser. Both paths hand their
 * work to coroutines tied to the fragment's lifecycle.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.strings.StringDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import java.io.File
import kotlinx.coroutines.launch

internal class VoucherShareRequestListener(
    private val fragment: PaymentSuccessFragment,
    private val onFinish: () -> Unit,
) : RequestListener<File> {

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<File>?,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.lifecycleScope.launch(block = VoucherErrorLogger(exception, onFinish, fragment))
        // Returning false lets Glide go on to notify the target of the failure as usual.
        return false
    }

    override fun onResourceReady(
        file: File?,
        model: Any?,
        target: Target<File>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // Launched before the share steps, so onFinish is scheduled even if a later step throws.
        fragment.lifecycleScope.launch(block = InvokeActionSuspend(onFinish))

        val context = fragment.requireActivity().applicationContext
        // The authority is the package name plus a fixed suffix and must match a FileProvider the
        // app declares, or getUriForFile throws.
        val authority = fragment.requireActivity().applicationContext.packageName + StringDecoder.decode("Gs700")
        val uri = FileProvider.getUriForFile(context, authority, file!!)

        val shareIntent = Intent(StringDecoder.decode("Gs70s")).apply {
            // Read and write grants travel with the intent to the app that receives it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            type = StringDecoder.decode("Gs70d")
            putExtra(StringDecoder.decode("Gs70I"), uri)
        }

        val chooser = Intent.createChooser(shareIntent, fragment.getString(R.string.share_voucher))
        // Queries activities matching the chooser intent with default-only matching; each match is
        // granted URI access below.
        val resInfoList = fragment.requireActivity().packageManager.queryIntentActivities(
            chooser,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // Grants are made per package and carry both read and write, matching the flags already
        // set on the intent.
        resInfoList.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            fragment.requireActivity().grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        fragment.startActivity(chooser)

        AnalyticsHelper.logEventByName(StringDecoder.decode("Gs70S"))
        // Returning true tells Glide the resource was handled here, so the target is not given it.
        return true
    }

}
