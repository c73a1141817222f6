/*
 * Holds an item's payment method as an id and type pair from JSON.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityPaymentMethod(
  @SerializedName("id")
  val id: String,

  @SerializedName("type")
  val type: String
) : Serializable
