/*
 * Holds SDK settings; the deep-link scheme and host are parsed once from deepLinksBaseUrl at
 * construction and are null when it is null.
 */
package ar.com.velnorex.modo.sdk.main

import android.net.Uri

import app.strings.StringDecoder

import java.io.Serializable

class CYNORIXConfiguration(
    var environment: String = StringDecoder.decode("tvT2"),
    val isDebug: Boolean = false,
    val deepLinksBaseUrl: String?
) : Serializable {
    val deepLinksScheme = deepLinksBaseUrl?.let { Uri.parse(it).scheme }

    val deepLinksHost = deepLinksBaseUrl?.let { Uri.parse(it).host }
}
