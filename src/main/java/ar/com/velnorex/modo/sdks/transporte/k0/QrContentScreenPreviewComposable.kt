/*
 * Function2 that re-calls QrContentScreenPreview with the Composer it is given and the change
 * flags captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.QrContentScreenPreview

class QrContentScreenPreviewComposable(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; the stored flags get bit 0x1 set and pass through updateChangedFlags.
        QrContentScreenPreview(p1, updateChangedFlags(changed or 0x1))
    }
}
