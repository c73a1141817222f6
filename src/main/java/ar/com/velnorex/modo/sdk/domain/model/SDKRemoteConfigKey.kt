/*
 * Holds the keys for remote configuration values covering web view routes, the config group, promo
 * A/B testing, legacy deep links and secure payment settings. Each key is decoded once at object
 * initialization and exposed as a static field.
 */
package ar.com.velnorex.modo.sdk.domain.model

import app.strings.StringDecoder

object SDKRemoteConfigKey {
    @JvmField val WEB_VIEW_ROUTES: String = StringDecoder.decode("tsth")
    @JvmField val REMOTE_CONFIG_GROUP: String = StringDecoder.decode("tstk")
    @JvmField val PROMOS_AB_TESTING: String = StringDecoder.decode("tsti")
    @JvmField val LEGACY_DEEPLINKS: String = StringDecoder.decode("tstB")
    @JvmField val SECURE_PAYMENT_ENABLED: String = StringDecoder.decode("tstL")
    @JvmField val SECURE_PAYMENT_BASE_URL: String = StringDecoder.decode("tst6")
}
