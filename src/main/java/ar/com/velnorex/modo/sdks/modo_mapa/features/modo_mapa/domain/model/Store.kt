/*
 * Describes one store: its identity, address, coordinates, optional image references, payment
 * methods, category ids and attached promotions.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

/**
 * Every property is read-only except distance, which is nullable and can be reassigned after
 * construction.
 */
data class Store(
    val id: String,
    val name: String,
    val legalName: String,
    val cuit: String,
    val address: String,
    val district: String,
    val state: String,
    val zipCode: String,
    val longitude: Double,
    val latitude: Double,
    val landscapeImage: String?,
    val portraitImage: String?,
    val squareImage: String?,
    val paymentMethods: List<String>,
    val categories: List<Int>,
    val subcategories: List<Int>,
    val applications: List<Promotion>,
    var distance: Double?
)
