package ar.com.velnorex.modo.sdks.modo_feed.utils

import androidx.core.content.FileProvider

import app.core.ContentProviderInit

class FeedFileProvider : FileProvider() {
    override fun onCreate(): Boolean {
        // Runs the app's init hook before the provider itself starts
        ContentProviderInit.initFromProvider(this)
        // The super call comes after the hook, so init runs first.
        return super.onCreate()
    }
}
