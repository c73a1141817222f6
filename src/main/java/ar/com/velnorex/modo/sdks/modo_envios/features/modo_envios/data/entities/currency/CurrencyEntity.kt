package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency
import app.strings.StringDecoder

import com.google.gson.annotations.SerializedName

/**
 * Currency entity received from network requests
 */
internal data class CurrencyEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("symbol")
    val symbol: String
) {

    /**
     * Replaces the generated data-class toString. The field labels come from decoded strings, so
     * they appear only at runtime.
     */
    override fun toString(): String {
        // Plain concatenation prints each value as it is and always appends the closing
        // parenthesis.
        return StringDecoder.decode("GTQu") + code + StringDecoder.decode("GTQZ") + symbol + ")"
    }
}

/**
 * Extension to convert `Currency` data model from data layer to domain layer
 */
internal fun CurrencyEntity.toDomain() =
    Currency(code = code, symbol = symbol)
