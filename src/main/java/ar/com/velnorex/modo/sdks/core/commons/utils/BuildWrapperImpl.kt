/*
 * Each property reads android.os.Build on every access, and nothing is cached.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

import android.os.Build
import app.strings.StringDecoder

class BuildWrapperImpl : BuildWrapper {
    override val sdkInt: Int get() = Build.VERSION.SDK_INT
    override val brand: String get() = Build.BRAND
    override val id: String get() = Build.ID
    override val osName: String get() = StringDecoder.decode("Gtwu")
    /**
     * Reports the API level as text, so API 34 gives "34" rather than a release name.
     */
    override val osVersion: String get() = sdkInt.toString()
    override val model: String get() = Build.MODEL
    override val product: String get() = Build.PRODUCT
}
