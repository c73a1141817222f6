/*
 * Sealed screen-state model: a view is loading, holds data, or shows an ErrorState.
 */
package ar.com.velnorex.modo.sdks.transporte.commons

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder

/**
 * Presentation [screen States][UiState] definition.
 */
internal sealed class UiState<out T> {

  /**
   * A plain class, so each instance is distinct and two Loading values never compare equal.
   */
  class Loading<out T> : UiState<T>()

  data class Success<out T>(val data: T) : UiState<T>() {
    override fun toString(): String = buildString {
      append(StringDecoder.decode("GjQD"))
      append(data)
      append(')')
    }
  }

  /**
   * Typed as UiState<Nothing>, so with out-variance one Error fits any UiState<T>.
   */
  data class Error(val errorState: ErrorState) : UiState<Nothing>() {
    override fun toString(): String = buildString {
      append(StringDecoder.decode("GjQ0"))
      append(errorState)
      append(')')
    }
  }
}
