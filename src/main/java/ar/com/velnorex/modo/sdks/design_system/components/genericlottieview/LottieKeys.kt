/*
 * Holds key names as strings decoded through StringDecoder once, when the object is first
 * accessed; @JvmField exposes each one to Java as a plain static field with no getter.
 */
package ar.com.velnorex.modo.sdks.design_system.components.genericlottieview

import app.strings.StringDecoder

/**
 * Each constant is a fixed val, so its decoded value never changes after initialization.
 */
object LottieKeys {
    @JvmField val SHAPES = StringDecoder.decode("GG22")
    @JvmField val LAYERS = StringDecoder.decode("GG2q")
    @JvmField val COLOR = StringDecoder.decode("GG23")
    @JvmField val FILL = StringDecoder.decode("GG2O")
    @JvmField val STROKE = StringDecoder.decode("GG21")
    @JvmField val ANIMATED = StringDecoder.decode("GG2F")
    @JvmField val START_VALUE = StringDecoder.decode("GG24")
    @JvmField val NAME = StringDecoder.decode("GG2P")
    @JvmField val REFERENCE_ID = StringDecoder.decode("GG2l")
    @JvmField val ITEMS = StringDecoder.decode("GG2N")
    @JvmField val ASSETS = StringDecoder.decode("GG2X")
    @JvmField val ID = StringDecoder.decode("GG2p")
    @JvmField val KEYFRAMES = StringDecoder.decode("GG2n")
    @JvmField val TYPE = StringDecoder.decode("GG29")
}
