/*
 * Declares file-private constants for the CVV screen: card CVV lengths of three and four digits,
 * and two decoded string values.
 */
package com.cynorix.main.presentation.cvv.view

import app.strings.StringDecoder

private const val cvv_digits_card = 3

private const val cvv_digits_amex = 4

private val AMEX = StringDecoder.decode("Gs8GS")

private val HUMAN_INTERACTION = StringDecoder.decode("Gs8Go")
