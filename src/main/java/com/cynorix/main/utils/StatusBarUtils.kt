/*
 * Reads the status bar height in pixels from a resource looked up by name, and forwards status bar
 * colouring to a BaseCompatActivity.
 */
package com.cynorix.main.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import app.strings.StringDecoder

class StatusBarUtils {
    companion object {
        fun Activity.setStatusBarColor(color: Int) {
            // The receiver must be a BaseCompatActivity, because any other Activity makes this
            // cast throw ClassCastException.
            this as BaseCompatActivity
            this.setupSystemBarsColor(color)
        }

        fun getStatusBarHeight(context: Context): Int? {
            var result: Int? = null
            val resourceId: Int = context.resources.getIdentifier(
                "status_bar_height",
                StringDecoder.decode("G05tI"),
                StringDecoder.decode("G05tv")
            )
            // Found resource ids are positive, so an id of zero means the lookup failed; the
            // method then logs and returns null.
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            } else {
                Log.e(StringDecoder.decode("G05tr"), StringDecoder.decode("G05tS"))
            }
            return result
        }
    }
}
