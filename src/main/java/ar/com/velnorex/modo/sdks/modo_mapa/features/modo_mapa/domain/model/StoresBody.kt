/*
 * Holds store query parameters, and only boundaries has no default.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

import app.strings.StringDecoder

/**
 * The limit and textSearch defaults come from StringDecoder.decode whenever those defaults are
 * used, while cat, daysOfWeek and banks default to null.
 */
data class StoresBody(
    val source: String = "web-modo",
    val applications: Boolean = false,
    val limit: String = StringDecoder.decode("GDntb"),
    val boundaries: RegionBoundary,
    val textSearch: String = StringDecoder.decode("GDnt8"),
    val cat: Int? = null,
    val daysOfWeek: List<String>? = null,
    val banks: List<String>? = null
)
