/*
 * Reads a list from remote config. If the list contains transport_qr, it reveals the transport
 * bottom sheet with a slide-up animation and wires up its click and touch handling. In every case
 * it then logs to analytics whether the module is available.
 */
package com.cynorix.main.presentation.qrscan.view

import android.view.View
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.databinding.FragmentQrScanBinding

class TransportAvailabilityCheck(private val fragment: QrScannerFragment) {

    suspend fun check() {
        // When getList returns null it falls back to an empty list, so contains is false and the
        // sheet is not set up.
        val modulesToLoad =
            fragment.remoteConfig.getList(
                StringDecoder.decode("GsBTQ"),
                default = emptyList<String>(),
                clazz = String::class.java,
            ) ?: emptyList()

        if (modulesToLoad.contains("transport_qr")) {
            with(fragment.binding as FragmentQrScanBinding) {
                transportBottomSheet.root.apply {
                    // Starts 100 pixels lower and fully transparent, which is the starting state
                    // for the slide-up animation.
                    translationY = 100f
                    alpha = 0f
                    visibility = View.VISIBLE
                    fragment.startSlideUpAnimation()
                    setOnClickListener { onTransportSheetClick(fragment, it) }
                }

                fragment.setTouchListener()
            }
        }

        AnalyticsHelper.logTransportSdkAvailable(modulesToLoad.contains("transport_qr"))
    }

    companion object {
        /**
         * Shows the transport sheet animation and requests accounts. The flag passed is true only
         * when the bank name equals the app's own name string.
         */
        fun onTransportSheetClick(fragment: QrScannerFragment, it: View?) {
            fragment.showTransportSheetWithAnimation()
            fragment.viewModel.getAccounts((fragment.bankName == fragment.getString(R.string.modo)))
        }
    }
}
