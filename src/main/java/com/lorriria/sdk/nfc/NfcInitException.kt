/*
 * Declares an unchecked exception that carries an optional reason string.
 */
package com.lorriria.sdk.nfc

/**
 * The reason is not passed to RuntimeException, so its message stays null.
 */
class NfcInitException(
    val reason: String?
) : RuntimeException()
