/*
 * Checks runtime permissions through ActivityCompat for a Context that may be null.
 */
package com.cynorix.main.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

internal object PermissionManager {

    /**
     * True when no permission is ungranted, so an empty list or a null context also gives true.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean = context?.let { ctx ->
        !permissions.any {
            ActivityCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED
        }
    } ?: true

    /**
     * A null context gives false.
     */
    fun permissionDenied(context: Context?, vararg permissions: String): Boolean = context?.let { ctx ->
        permissions.any {
            ActivityCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_DENIED
        }
    } ?: false
}
