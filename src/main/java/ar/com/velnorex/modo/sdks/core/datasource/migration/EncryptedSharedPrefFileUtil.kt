package ar.com.velnorex.modo.sdks.core.datasource.migration

import android.content.Context

import app.strings.StringDecoder

import java.io.File

/** Util class to validates encrypted Shared preferences file existence */
internal class EncryptedSharedPrefFileUtil {
    /** Return if shared prefs file exist */
    fun sharedPrefExist(context: Context): Boolean {
        // This only checks that the file exists in the app data directory; an empty file still
        // counts.
        return File(context.applicationInfo.dataDir + StringDecoder.decode("GtJG")).exists()
    }
}
