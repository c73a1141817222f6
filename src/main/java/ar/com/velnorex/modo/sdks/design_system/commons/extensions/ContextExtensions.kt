/*
 * Unwraps ContextWrapper base contexts recursively until an Activity is reached, and returns null
 * when the chain ends at a context that is neither an Activity nor a wrapper.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
