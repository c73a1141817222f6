/*
 * Exposes device build facts behind an interface so callers can swap in fixed values.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

interface BuildWrapper {
    val sdkInt: Int
    val brand: String
    val id: String
    val osName: String
    val osVersion: String
    val model: String
    val product: String
}
