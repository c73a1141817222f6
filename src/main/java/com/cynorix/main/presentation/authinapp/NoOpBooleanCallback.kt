/*
 * Singleton Boolean callback that ignores its argument, for callers that need one.
 */
package com.cynorix.main.presentation.authinapp

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No-op
    }
}
