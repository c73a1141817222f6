/*
 * Defines an action that takes nothing, does nothing and returns Unit.
 */
package com.cynorix.main.presentation.payment.view

internal val EmptyAction: () -> Unit = {
    Unit
}
