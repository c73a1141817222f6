/*
 * Function object taking a non-null string and doing nothing with it.
 */
package com.cynorix.main.presentation.installments

object NonNullStringCheck : ((String) -> Unit) {
    override fun invoke(value: String) {
        // No operation
    }
}
