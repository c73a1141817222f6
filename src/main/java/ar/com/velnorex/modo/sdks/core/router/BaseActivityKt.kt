@file:JvmName("BaseActivityKt")

package ar.com.velnorex.modo.sdks.core.router

import app.strings.StringDecoder

/**
 * Key used to store and retrieve the result data in the Intent extras.
 */
@JvmField
val EXTRA_RESULT_DATA: String = StringDecoder.decode("GGbT")
