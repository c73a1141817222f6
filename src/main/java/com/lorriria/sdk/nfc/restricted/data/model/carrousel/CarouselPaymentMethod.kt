/*
 * Serializable model holding a payment-method type string, with a companion exposing one decoded
 * constant through getCredit.
 */
package com.lorriria.sdk.nfc.restricted.data.model.carrousel

import app.strings.StringDecoder
import java.io.Serializable

open class CarouselPaymentMethod:Serializable {

    lateinit var pmType:String

    companion object{
        private val CREDIT = StringDecoder.decode("GCjt")

        fun getCredit():String{
            return CREDIT
        }

    }
}
