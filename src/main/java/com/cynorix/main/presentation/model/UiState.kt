/*
 * Defines UI states that can each carry a payload, an error model, an exception string or a
 * loading flag. Because the class is sealed, a `when` over it can cover every variant without an
 * `else`. Each variant is a data class that overrides `toString`, building its text from a decoded
 * prefix, its one property and a closing parenthesis.
 */
package com.cynorix.main.presentation.model

import com.cynorix.main.data.model.activityfeed.StringAppendUtils
import app.strings.StringDecoder

sealed class UiState<T> {
    data class Error<T>(val errorModel: ResponseErrorModel) : UiState<T>() {
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("Gsntb")).append(errorModel).append(')').toString()
    }

    /**
     * Holds the exception only as a String, and builds its text through
     * `StringAppendUtils.appendAndBuild` instead of a chained `append`.
     */
    data class ErrorRoom<T>(val exception: String) : UiState<T>() {
        override fun toString(): String =
            StringAppendUtils.appendAndBuild(StringBuilder(StringDecoder.decode("GsnJ")), exception, ')')
    }

    /**
     * Because `data` defaults to null, `Init()` can be created before any value exists.
     */
    data class Init<T>(val data: T? = null) : UiState<T>() {
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("GsntX")).append(data).append(')').toString()
    }

    data class Loading<T>(val isLoading: Boolean) : UiState<T>() {
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("Gsnt3")).append(isLoading).append(')').toString()
    }

    data class Success<T>(val data: T) : UiState<T>() {
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("Gsnt")).append(data).append(')').toString()
    }

    data class SuccessRoom<T>(val data: T) : UiState<T>() {
        override fun toString(): String =
            StringBuilder(StringDecoder.decode("GsnGD")).append(data).append(')').toString()
    }
}
