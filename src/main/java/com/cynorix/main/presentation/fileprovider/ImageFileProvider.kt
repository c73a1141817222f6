/*
 * A FileProvider that runs ContentProviderInit before its own setup and reports one fixed MIME
 * type for every URI it serves.
 */
package com.cynorix.main.presentation.fileprovider

import android.net.Uri
import androidx.core.content.FileProvider
import app.core.ContentProviderInit
import app.strings.StringDecoder

class ImageFileProvider : FileProvider() {

    override fun onCreate(): Boolean {
        ContentProviderInit.initFromProvider(this)
        return super.onCreate()
    }

    override fun getType(uri: Uri): String {
        return StringDecoder.decode("Gs3t")
    }
}
