/*
 * Gson request body for enrollment, carrying a correlation id, wallet id and first-enrollment flag
 * under snake_case keys.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName

/**
 * The tnc acceptance timestamp is a plain String, so the caller sets its format.
 */
data class EnrollmentRequest(
    @SerializedName("correlation_id")
    val correlationId: String,
    @SerializedName("tnc_acceptance_timestamp")
    val tncAcceptanceTimestamp: String,
    @SerializedName("wallet_id")
    val walletId: String,
    @SerializedName("first_enrollment")
    val firstEnrollment: Boolean
)
