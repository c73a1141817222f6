package ar.com.velnorex.modo.sdks.transporte.holders

/**
 * Shared no-op lambda for Throwable error callbacks.
 */

val ThrowableIgnoringLambda: (Throwable) -> Unit = {}
