/*
 * Sealed, covariant state type for presentation code, where each subclass carries exactly one
 * payload: a loading flag, data, an error model, an exception string, or optional initial data.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

sealed class UiStateNFC<out T> {
    data class Loading<out T>(val isLoading: Boolean) : UiStateNFC<T>()
    data class Success<out T>(val data: T) : UiStateNFC<T>()
    data class SuccessRoom<out T>(val data: T) : UiStateNFC<T>()
    data class Error<out T>(val errorModel: ResponseErrorModelNFC) : UiStateNFC<T>()
    data class ErrorRoom<out T>(val exception: String) : UiStateNFC<T>()
    data class Init<out T>(val data: T? = null) : UiStateNFC<T>()
}
