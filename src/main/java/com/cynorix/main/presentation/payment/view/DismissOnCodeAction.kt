/*
 * Callback taking a code and a message. It runs onDismiss only when the code is 7 or 9 and ignores
 * the message.
 */
package com.cynorix.main.presentation.payment.view

class DismissOnCodeAction(private val onDismiss: () -> Unit) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        if (code == 7 || code == 9) {
            onDismiss()
        }
    }
}
