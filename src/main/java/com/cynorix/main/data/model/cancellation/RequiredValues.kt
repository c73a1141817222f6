/*
 * One field/value string pair parsed by Gson, listed in
 * CancellationDetailsResponse.requiredValues.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName

internal data class RequiredValues(

        @SerializedName("field")
        val field: String,

        @SerializedName("value")
        val value: String

)
