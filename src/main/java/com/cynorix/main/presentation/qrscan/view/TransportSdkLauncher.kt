/*
 * Launches the transport_qr module through the fragment's router with the given extras. The
 * fragment's transport result launcher receives the outcome.
 */
package com.cynorix.main.presentation.qrscan.view

class TransportSdkLauncher(
    private val fragment: QrScannerFragment,
    private val extras: Map<*, *>,
) {
    fun launch() {
        fragment.router.launch(
            "transport_qr",
            fragment.resultLauncherTransportSdk,
            fragment.requireContext(),
            extras,
        )
    }
}
