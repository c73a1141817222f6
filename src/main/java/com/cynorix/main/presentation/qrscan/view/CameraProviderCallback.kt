/*
 * Stores the camera provider on the fragment before checking camera permissions, so the provider
 * is already set when that check runs.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.camera.lifecycle.ProcessCameraProvider

class CameraProviderCallback(private val fragment: QrScannerFragment) : ((ProcessCameraProvider) -> Unit) {
    override fun invoke(provider: ProcessCameraProvider) {
        fragment.cameraProvider = provider
        fragment.checkCameraPermissions()
    }
}
