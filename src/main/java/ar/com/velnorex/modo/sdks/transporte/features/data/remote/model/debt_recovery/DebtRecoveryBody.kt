package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents the request body for debt recovery operations.
 *
 * @property trips List of trip IDs associated with the debt recovery request
 * @property paymentMethodId Identifier of the payment method used for debt settlement
 */
data class DebtRecoveryBody(
    @SerializedName("trip_ids")
    val trips: List<String>,
    @SerializedName("payment_method_id")
    val paymentMethodId: String,
) {
    override fun toString(): String {
        // Replaces the generated data-class text; both fields are printed in full, followed by a
        // literal closing parenthesis.
        return "${StringDecoder.decode("GjAT")}$trips${StringDecoder.decode("GjAu")}$paymentMethodId)"
    }
}
