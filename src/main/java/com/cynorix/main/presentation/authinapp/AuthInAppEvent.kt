/*
 * Holds the one-off events for the in-app authorization screen.
 */
package com.cynorix.main.presentation.authinapp

internal sealed class AuthInAppEvent {
    data object NavigateToNextScreen : AuthInAppEvent()
}
