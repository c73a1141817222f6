/*
 * Holds a dismiss lambda and runs it, with no extra work, whenever this object is invoked.
 */
package com.cynorix.main.presentation.components

class ButtonDismissAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = action()
}
