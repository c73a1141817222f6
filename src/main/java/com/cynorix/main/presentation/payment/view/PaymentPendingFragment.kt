/*
 * Declares private constants: a 900-millisecond time value and a two-attempt challenge limit.
 */
package com.cynorix.main.presentation.payment.view

private const val TIME_MILLIS = 900L
private const val CHALLENGE_BOTTOM_SHEET_MAX_ATTEMPTS = 2
