/*
 * Sealed set of the two button clicks the error screen reports, each a singleton object.
 */
package com.cynorix.main.presentation.error.viewmodel

sealed class GenericErrorAction {
  object OnPrimaryButtonClicked : GenericErrorAction()

  object OnTertiaryButtonClicked : GenericErrorAction()
}
