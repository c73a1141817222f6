/*
 * Clears the given boolean state by setting it to false.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.MutableState

private suspend fun PaymentDismissEffect(
    state: MutableState<Boolean>,
) {
    state.value = false
}
