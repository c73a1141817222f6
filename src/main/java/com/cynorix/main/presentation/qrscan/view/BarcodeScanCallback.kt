/*
 * Takes the raw value of the first detected barcode, and if it is not empty, logs it, hands it to
 * the fragment's scan and sets the stop flag.
 */
package com.cynorix.main.presentation.qrscan.view

import android.util.Log
import app.strings.StringDecoder
import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeScanCallback(private val fragment: QrScannerFragment) : ((List<Barcode>) -> Unit) {

    override fun invoke(barcodes: List<Barcode>) {
        if (!fragment.stop && barcodes.isNotEmpty()) {
            val currentQrPayLoad = barcodes[0].rawValue
            if (!currentQrPayLoad.isNullOrEmpty()) {
                Log.d(TAG, StringDecoder.decode("GsB1") + currentQrPayLoad)
                fragment.startScan(currentQrPayLoad)
                // Set after startScan so that later detection callbacks are ignored for as long as
                // the flag stays true.
                fragment.stop = true
            }
        }
    }
}
