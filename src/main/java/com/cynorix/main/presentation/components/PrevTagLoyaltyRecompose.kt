/*
 * Stateless holder whose invocation renders the loyalty tag preview composable.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable

/**
 * Calls [PrevTagLoyalty] again.
 */
class PrevTagLoyaltyRecompose {
  @Composable
  operator fun invoke(): Unit = PrevTagLoyalty()
}
