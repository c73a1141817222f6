/*
 * Converts a JSONArray into a typed Kotlin array of the same length.
 */
package ar.com.velnorex.modo.sdks.core.commons.extensions

import org.json.JSONArray

internal inline fun <reified T> JSONArray.asArray(): Array<T> {
    // Each element is cast to the reified T, so an element of another type throws
    // ClassCastException, and an empty JSONArray yields an empty array.
    return Array(length()) { i -> get(i) as T }
}
