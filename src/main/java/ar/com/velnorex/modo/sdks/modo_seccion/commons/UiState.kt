/*
 * Loading, success with data, or one data-less Error that fits any UiState<T> through covariance.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.commons

internal sealed class UiState<out T> {
    class Loading<out T>() : UiState<T>()
    data class Success<out T>(val data: T) : UiState<T>()
    data object Error : UiState<Nothing>()
}
