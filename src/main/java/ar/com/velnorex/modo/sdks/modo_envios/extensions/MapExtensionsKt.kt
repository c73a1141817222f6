/*
 * Copies each map entry into an Android Bundle; values must be types that bundleOf accepts, or it
 * throws.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import android.os.Bundle

import androidx.core.os.bundleOf

fun Map<String, Any>.toBundle(): Bundle {
    val pairs = toList().toTypedArray()
    return bundleOf(*pairs)
}
