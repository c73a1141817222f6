/*
 * Holds loyalty string values, each decoded once when its holder is initialised. @JvmField lets
 * Java read them as plain static fields.
 */
package com.cynorix.main.presentation.model.loyalty

import app.strings.StringDecoder

object LoyaltyConstants{
    @JvmField
    val BACK: String = StringDecoder.decode("GsPt")
    @JvmField
    val CLOSE: String = StringDecoder.decode("GsPG")
    @JvmField
    val CONTINUE: String = StringDecoder.decode("GsPT")
    @JvmField
    val SKIP: String = StringDecoder.decode("GsPZ")
    @JvmField
    val MEMBERSHIP: String = StringDecoder.decode("GsPu")
    @JvmField
    val SUBSCRIPTIONS: String = StringDecoder.decode("GsPm")
}

/**
 * As a top-level property, Java reaches this through LoyaltyConstantsKt, not LoyaltyConstants.
 */
@JvmField
val CASHBACK_COUPONS: String = StringDecoder.decode("GsPj")
