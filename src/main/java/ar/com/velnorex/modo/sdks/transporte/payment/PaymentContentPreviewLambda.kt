/*
 * Wraps the preview composable in a no-argument object. Its invoke must run from composition.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentContentScreenPreview

/**
 * Runs PaymentContentScreenPreview again.
 */
internal class PaymentContentPreviewLambda {
    @Composable
    operator fun invoke() {
        PaymentContentScreenPreview()
    }
}
