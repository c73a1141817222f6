/*
 * A mutable holder for banks and categories text, where both start with the same decoded value.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.launcher

import app.strings.StringDecoder

class Session {
    var banks: String = StringDecoder.decode("Gm3t")
    var categories: String = banks
}
