/*
 * Holds one store record read with Gson, where each @SerializedName maps a snake_case JSON key
 * such as fantasy_name onto a camelCase property such as fantasyName.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Only the three image fields are nullable; longitude and latitude are Double values, categories
 * and subcategories are integer lists, and applications nests an Applications object.
 */
data class Store(
    @SerializedName("id") val id: String,
    @SerializedName("fantasy_name") val fantasyName: String,
    @SerializedName("legal_name") val legalName: String,
    @SerializedName("cuit") val cuit: String,
    @SerializedName("address") val address: String,
    @SerializedName("district") val district: String,
    @SerializedName("state") val state: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("landscape_image") val landscapeImage: String?,
    @SerializedName("portrait_image") val portraitImage: String?,
    @SerializedName("square_image") val squareImage: String?,
    @SerializedName("payment_methods") val paymentMethods: List<String>,
    @SerializedName("categories") val categories: List<Int>,
    @SerializedName("subcategories") val subcategories: List<Int>,
    @SerializedName("applications") val applications: Applications
)
