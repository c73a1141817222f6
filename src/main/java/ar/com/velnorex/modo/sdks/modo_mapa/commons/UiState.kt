/*
 * Success carries data, while Loading and Error carry none; through Nothing, Error fits every
 * UiState type.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.commons

internal sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    class Loading<out T> : UiState<T>()
    data object Error : UiState<Nothing>()
}
