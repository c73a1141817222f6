/*
 * Holds a click callback and runs it when invoked as a function.
 */
package com.cynorix.main.presentation.components.installments

class ClickActionLambda(private val onClick: () -> Unit) {
    operator fun invoke() {
        onClick()
    }
}
