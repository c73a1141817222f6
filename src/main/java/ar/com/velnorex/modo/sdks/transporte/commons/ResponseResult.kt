/*
 * Mutable holder for a call's outcome: a success flag, an optional body and an error text, all
 * filled in after construction by the response handling.
 */
package ar.com.velnorex.modo.sdks.transporte.commons

import app.strings.StringDecoder

/**
 * General response result structure.
 * <T> some data type.
 */
data class ResponseResult<T>(
  var isSuccessful: Boolean = false,
  var body: T? = null,
  var error: String = StringDecoder.decode("GjQG"),
) {
  /**
   * Overrides the generated data-class text. The generated equals, hashCode and copy remain in
   * place.
   */
  override fun toString(): String {
    return buildString {
      append(StringDecoder.decode("GjQZ"))
      append(isSuccessful)
      append(StringDecoder.decode("GjQm"))
      append(body)
      append(StringDecoder.decode("GjQj"))
      append(error)
      append(')')
    }
  }
}
