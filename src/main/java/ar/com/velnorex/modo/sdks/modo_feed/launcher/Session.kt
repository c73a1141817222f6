/*
 * Holds three mutable string fields for feed data, each starting from the same decoded default
 * value.
 */
package ar.com.velnorex.modo.sdks.modo_feed.launcher

import app.strings.StringDecoder

class Session {
    var feedConfig: String = StringDecoder.decode("GDMt")
    var feedDetails: String = StringDecoder.decode("GDMt")
    var feedActivity: String = StringDecoder.decode("GDMt")
}
