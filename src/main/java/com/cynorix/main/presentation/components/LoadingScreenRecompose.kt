/*
 * Captures the loading screen's theme, title and description at construction, so a later
 * invocation renders the same screen with identical values.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Calls [LoadingScreen] again with the captured arguments.
 */
class LoadingScreenRecompose(
  private val theme: ThemeProvider,
  private val title: String?,
  private val description: String?,
) {
  @Composable
  operator fun invoke(): Unit = LoadingScreen(this.theme, this.title, this.description)
}
