package ar.com.velnorex.modo.sdks.transporte.features.presentation.commons

import android.content.Context

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the sharing of a voucher.
 * It loads the voucher as a Bitmap and passes the result to an [ShareUtility] instance.
 *
 * @property context the current's [Context].
 * @property logger a class to log data.
 */
class VoucherShareHandler(
    private val context: Context,
    private val logger: Logger,
) {
    /**
     * Share voucher.
     * The image will be loaded as a Bitmap.
     *
     * @param url the url of the voucher
     * @param onFinished on finished callback
     * @param onError on error callback
     */
    fun shareVoucher(
        url: String,
        onFinished: () -> Unit = {},
        onError: (Throwable) -> Unit = { _ -> },
    ) {
        // The image loads off the main thread, and the error callback below is invoked on that IO
        // thread.
        CoroutineScope(Dispatchers.IO)
            .launch {
                val voucherBitmap =
                    loadImageFromUrl(
                        context = context,
                        url = url,
                    )

                // A null bitmap means loading failed, so onError receives a Throwable naming the
                // URL and ShareUtility is not called.
                voucherBitmap?.let { bitmap ->
                    ShareUtility.shareImage(
                        context = context,
                        bitmap = bitmap,
                        onSuccess = onFinished,
                        onError = onError,
                    )
                } ?: onError(Throwable("Error loading image $url"))
            }
    }

    private companion object {
        val TAG = StringDecoder.decode("GMTz")
    }
}
