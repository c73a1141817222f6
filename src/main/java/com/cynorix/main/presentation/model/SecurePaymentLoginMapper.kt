/*
 * Maps a secure payment login type to a String: BIOMETRIC and PIN each decode their own literal
 * through StringDecoder.decode, and null or any other type decodes a third.
 */
package com.cynorix.main.presentation.model

import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType

import app.strings.StringDecoder

class SecurePaymentLoginMapper {
    companion object {
        fun map(loginType: SecurePaymentLoginType?): String {
            return when (loginType) {
                SecurePaymentLoginType.BIOMETRIC -> StringDecoder.decode("GsntQ")
                SecurePaymentLoginType.PIN -> StringDecoder.decode("GsntH")
                else -> StringDecoder.decode("Gsnt8")
            }
        }
    }
}
