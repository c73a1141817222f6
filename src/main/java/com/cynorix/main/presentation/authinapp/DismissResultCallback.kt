/*
 * Adapts a Boolean result callback into a no-argument one that always reports false.
 */
package com.cynorix.main.presentation.authinapp

class DismissResultCallback(
    val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onResult(false)
    }
}
