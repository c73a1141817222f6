/*
 * Stores all six tooltip arguments, including the optional icon resource, so an invocation
 * re-renders TipTooltip with the same values.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable

/**
 * Calls [TipTooltip] again with the captured arguments.
 */
class TipTooltipRecompose(
  private val iconRes: Int?,
  private val message: String?,
  private val position: Int,
  private val offset: Int?,
  private val extra: Int,
  private val title: String?,
) {
  @Composable
  operator fun invoke(): Unit = TipTooltip(this.iconRes, this.message, this.position, this.offset,
      this.extra, this.title)
}
