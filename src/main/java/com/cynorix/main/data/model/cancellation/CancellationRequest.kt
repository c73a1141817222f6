package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.payments.PaymentsEncryption

/**
 * Cancellation request body that Gson writes to JSON as qr, cvv and encryption; cvv and encryption
 * may be null and are then left out by default.
 */
internal data class CancellationRequest(

        @SerializedName("qr")
        var qr: String,

        @SerializedName("cvv")
        var cvv: String?,

        @SerializedName("encryption")
        var encryption: PaymentsEncryption?

)
