package ar.com.velnorex.modo.sdks.transporte.errorhandling

/**
 *  This is an empty error handler. This represents an empty lambda
 */
val EmptyErrorHandler: suspend (Throwable) -> Unit = {}
