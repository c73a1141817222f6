/*
 * Two private string constants, decoded once when this file's class loads.
 */
package com.cynorix.main.presentation.payment.view

import app.strings.StringDecoder

private val AUTOMATIC = StringDecoder.decode("Gs7sB")
private val HUMAN_INTERACTION = StringDecoder.decode("Gs7si")
