/*
 * Wraps a no-argument lambda in a function object whose invoke runs it unchanged.
 */
package com.cynorix.main.presentation.components

class ButtonClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = action()
}
