/*
 * Serializable holder for the three font names copied from a ThemeSetup.
 */
package com.cynorix.main.presentation.theme

import java.io.Serializable

data class MPFonts(val regular: String, val medium: String, val bold: String): Serializable
