/*
 * actionBuilder parses a serialized action into this and reads only its data map.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.commons

internal data class InternalResultData(
    val code: Int,
    val description: String,
    val data: Map<String, Any?>,
    val type: String
)
