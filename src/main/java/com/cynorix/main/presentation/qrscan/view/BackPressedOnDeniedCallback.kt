/*
 * Handles the result of a multiple-permission request: if the one permission it checks was denied,
 * it leaves the scanner screen through the activity's back dispatcher.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.activity.result.ActivityResultCallback
import app.strings.StringDecoder

class BackPressedOnDeniedCallback(private val fragment: QrScannerFragment) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // getValue throws if the decoded key is missing from the result map, so that permission
        // must be part of the request.
        val allPermissionsGranted = result.getValue(StringDecoder.decode("GsBS"))
        if (!allPermissionsGranted) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
