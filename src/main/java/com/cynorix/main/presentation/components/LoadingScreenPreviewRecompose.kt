/*
 * Holds no state, and each invocation renders the loading screen preview composable.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable

/**
 * Calls [LoadingScreenPreview] again.
 */
class LoadingScreenPreviewRecompose {
  @Composable
  operator fun invoke(): Unit = LoadingScreenPreview()
}
