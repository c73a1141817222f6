/*
 * Describes an item's installment plan, with amount, quantity and real_quantity read by Gson.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityItemInstallment(
  @SerializedName("amount")
  val amount: Float,

  @SerializedName("quantity")
  val quantity: Int,

  @SerializedName("real_quantity")
  val realQuantity: Int
) : Serializable
