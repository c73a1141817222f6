/*
 * Adapts a string callback into a no-argument one that always passes the same decoded string.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import app.strings.StringDecoder

class ZeroArgCallback(
    val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(StringDecoder.decode("GuqE"))
    }
}
