/*
 * Holds four mutable strings for the identity check, the identity confirmation and their error
 * variants; init gives each the same starting value, and callers may reassign any of them
 * afterwards.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.launcher

import app.strings.StringDecoder

class Session {
    var jsonIdentityCheck: String
    var jsonIdentityConfirmation: String
    var jsonIdentityCheckError : String
    var jsonIdentityConfirmationError : String

    init {
        // All four values start from the same decoded string
        val initialValue = StringDecoder.decode("GE9t")
        jsonIdentityCheck = initialValue
        jsonIdentityConfirmation = initialValue
        jsonIdentityCheckError = initialValue
        jsonIdentityConfirmationError = initialValue
    }
}
