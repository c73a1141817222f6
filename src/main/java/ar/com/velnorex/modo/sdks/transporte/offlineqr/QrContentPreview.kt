/*
 * Composable that only renders QrContentScreenPreview and takes no parameters or theme.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.QrContentScreenPreview

@Composable
fun QrContentPreview() {
    QrContentScreenPreview()
}
