package ar.com.velnorex.modo.sdks.transporte.main

import app.strings.StringDecoder

/**
 * Holds the message for a closed transport module.
 */
data class ClosedModuleData(
    val message: String? = StringDecoder.decode("GMQI")
)
