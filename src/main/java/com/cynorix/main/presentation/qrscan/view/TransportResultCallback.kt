/*
 * Passes the transport SDK's result data to the fragment for handling; when getResultData returns
 * null, nothing happens.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ar.com.velnorex.modo.sdks.core.router.extensions.getResultData

class TransportResultCallback(private val fragment: QrScannerFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        result.getResultData()?.let { extras ->
            fragment.handleResultDataFromTransportSdk(extras)
        }
    }
}
