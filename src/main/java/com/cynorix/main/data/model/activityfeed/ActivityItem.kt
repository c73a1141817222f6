/*
 * Holds one activity feed entry that Gson reads from JSON. Each @SerializedName gives the
 * snake_case key that fills a property, and the entry nests an installment plan and a payment
 * method object.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key id fills paymentId, and only paymentFlow may be null. Both nested types are
 * Serializable too, so Java serialization of this object can succeed.
 */
data class ActivityItem (
  @SerializedName("id")
  val paymentId: String,

  @SerializedName("bank_payment_id")
  val bankPaymentId: String,

  @SerializedName("created_at")
  val createdAt: String,

  @SerializedName("currency")
  val currency: String,

  @SerializedName("installments")
  val installments: ActivityItemInstallment,

  @SerializedName("merchant_name")
  val merchantName: String,

  @SerializedName("operation_code")
  val operationCode: String,

  @SerializedName("payment_method")
  val paymentMethod: ActivityPaymentMethod,

  @SerializedName("qr_acquirer_name")
  val qrAcquirerName: String,

  @SerializedName("reference_id")
  val referenceId: String,

  @SerializedName("status")
  val status: String,

  @SerializedName("terminal_id")
  val terminalId: String,

  @SerializedName("total_amount")
  val totalAmount: Float,

  @SerializedName("payment_flow")
  val paymentFlow: String?
) : Serializable
