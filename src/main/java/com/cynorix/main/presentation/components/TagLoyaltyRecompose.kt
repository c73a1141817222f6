/*
 * Captures a loyalty tag's model, modifier and theme, so a later invocation renders the tag with
 * exactly those arguments.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Calls [TagLoyalty] again with the captured arguments.
 */
class TagLoyaltyRecompose(
  private val model: LoyaltyTagUiModel,
  private val modifier: Modifier,
  private val theme: ThemeProvider,
) {
  @Composable
  operator fun invoke(): Unit = TagLoyalty(this.model, this.modifier, this.theme)
}
