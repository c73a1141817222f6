/*
 * Wraps a plain action in a suspend call; invokeAction runs it directly and never suspends.
 */
package com.cynorix.main.presentation.payment.view

class InvokeActionSuspend(private val action: () -> Unit) {
    suspend fun invokeAction() = action()
}
