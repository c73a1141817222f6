package com.cynorix.main.presentation.installments

// Object declarations para acciones vacías
object EmptyAction : (() -> Unit) {
    /**
     * Has no effect, so it can fill any parameterless callback.
     */
    override fun invoke() {
        // No operation
    }
}
