/*
 * Screen state whose ExtendedData defaults to null until a value is supplied.
 */
package com.cynorix.main.presentation.error.viewmodel

import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData

data class GenericErrorUiState(
  val extendedData: ExtendedData? = null,
)
