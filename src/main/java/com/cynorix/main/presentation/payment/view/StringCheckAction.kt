/*
 * Takes a string and ignores it, so calling it has no effect.
 */
package com.cynorix.main.presentation.payment.view

internal val StringCheckAction: (String) -> Unit = {
    it
}
