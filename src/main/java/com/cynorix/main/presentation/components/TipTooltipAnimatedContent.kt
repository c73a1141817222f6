/*
 * Renders the tooltip body inside an animated visibility scope, using the title, message,
 * position, offset and extra values captured at construction.
 */
package com.cynorix.main.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the animated tooltip: a padded [TipTooltip] without icon.
 */
class TipTooltipAnimatedContent(
  private val message: String?,
  private val position: Int,
  private val offset: Int?,
  private val extra: Int,
  private val title: String?,
) {
  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
      // Adds 6dp above and 4dp below the tooltip inside the animated area.
      Box(modifier = Modifier.padding(top = 6.dp, bottom = 4.dp)) {
          // The arguments are passed in the order TipTooltip expects, with the icon slot first.
          TipTooltip(null, message, position, offset, extra, title)
      }
  }
}
