/*
 * Holds a finish-with-params action's code, description, data and type.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons.utils

internal data class InternalResultData(
    val code: Int,
    val description: String,
    val data: Map<String, Any>,
    val type: String
)
