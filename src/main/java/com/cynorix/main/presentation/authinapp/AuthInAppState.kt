/*
 * Screen states for in-app authorization: initial, failure, and loading with optional title and
 * message resource ids.
 */
package com.cynorix.main.presentation.authinapp

sealed class AuthInAppState {
    data object InitialState : AuthInAppState()

    data object BiometricError : AuthInAppState()

    data class Loading(val titleResId: Int? = null, val messageResId: Int? = null) : AuthInAppState()
}
