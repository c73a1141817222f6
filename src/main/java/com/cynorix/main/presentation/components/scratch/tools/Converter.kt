/*
 * Float extensions converting px to dp (divide) and dp to px (multiply) by system density.
 */
package com.cynorix.main.presentation.components.scratch.tools

import android.content.res.Resources

val Float.dp get() = this / Resources.getSystem().displayMetrics.density
val Float.px get() = this * Resources.getSystem().displayMetrics.density
