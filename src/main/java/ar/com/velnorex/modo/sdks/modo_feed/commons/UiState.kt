/*
 * Screen states: loading, success carrying data, or a single error object with no data.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons

internal sealed class UiState<out T> {
    class Loading<T> : UiState<T>(){


    }

    data class Success<out T>(val data: T) : UiState<T>()
    data object Error : UiState<Nothing>()


}
