/*
 * Calls first and then second, in that order, and returns true; an exception in first skips
 * second.
 */
package com.cynorix.main.presentation.installments

class InvokeBothCallbacks(
    val first: Function0<Unit>,
    val second: Function0<Unit>
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        first.invoke()
        second.invoke()
        return true
    }
}
