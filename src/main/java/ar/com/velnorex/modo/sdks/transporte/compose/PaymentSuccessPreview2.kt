/*
 * Wraps PaymentSuccessScreenPreview in a class, so calling an instance from composable code
 * renders that preview.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.PaymentSuccessScreenPreview

class PaymentSuccessPreview2{
    @Composable
    operator fun invoke(){
        PaymentSuccessScreenPreview()
    }
}
