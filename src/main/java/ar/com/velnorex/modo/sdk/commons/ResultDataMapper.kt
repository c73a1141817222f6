/*
 * Contract for turning an arbitrary result object into a nullable key-value map.
 */
package ar.com.velnorex.modo.sdk.commons

interface ResultDataMapper {
    fun mapResultData(result: Any?): Map<String, Any?>?
}
