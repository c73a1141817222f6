/*
 * Shared status code that response handling treats as a network failure.
 */
@file:JvmName("ConstantsKt")

package ar.com.velnorex.modo.sdks.transporte.commons

internal const val NETWORK_ERROR_CODE: Int = 503
