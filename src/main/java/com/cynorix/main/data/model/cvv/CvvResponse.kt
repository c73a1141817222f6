/*
 * Carries the "cvv" string from a JSON response; toString prints a decoded prefix followed by the
 * value.
 */
package com.cynorix.main.data.model.cvv

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder
import java.io.Serializable

internal data class CvvResponse(
  @SerializedName("cvv") val cvv: String
): Serializable {
  override fun toString(): String {
    return "${StringDecoder.decode("GzXT")}$cvv)"
  }
}
