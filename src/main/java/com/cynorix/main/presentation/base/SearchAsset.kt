/*
 * Looks up resource ids by name in the app's own package. getIdentifier returns 0 when no resource
 * with that name and type exists.
 */
package com.cynorix.main.presentation.base

import android.app.Activity
import app.strings.StringDecoder

object SearchAsset {
    fun getImage(context: Activity, image: String): Int {

        return context.resources.getIdentifier(
            /* name = */ image,
            /* defType = */ StringDecoder.decode("Gss5"),
            /* defPackage = */ context.packageName
        )
    }

    fun getSound(context: Activity, soundName: String): Int {

        return context.resources.getIdentifier(
            /* name = */ soundName,
            /* defType = */ StringDecoder.decode("Gss8"),
            /* defPackage = */ context.packageName
        )
    }
}
