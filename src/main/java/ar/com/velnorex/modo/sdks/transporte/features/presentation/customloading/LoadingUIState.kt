/*
 * The loading steps, reached in this order.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading

sealed class LoadingUIState {
    data object Initial : LoadingUIState()
    data object FirstState : LoadingUIState()
    data object SecondState : LoadingUIState()
}
