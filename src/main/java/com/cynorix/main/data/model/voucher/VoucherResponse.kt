package com.cynorix.main.data.model.voucher

import com.google.gson.annotations.SerializedName

/**
 * Represents the structure of a voucher response from the API.
 *
 * This class is used to deserialize the JSON response containing voucher data.
 * It includes the status of the request and the actual voucher data in the [Data] model.
 *
 * @property status The status of the response.
 * @property data The [Data] object containing the voucher URI.
 * @see [Data] for details on the voucher data structure.
 */
data class VoucherResponse(
    @SerializedName("status")
    val status: String,
    
    @SerializedName("data")
    val data: Data
)
