/*
 * Names of two remote config keys for account timing, decoded from encoded literals when the
 * object initializes.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain

import app.strings.StringDecoder

internal object SDKRemoteConfigKey {
	@JvmField
	val ACCOUNTS_DELAY_WARNING_IN_SECONDS: String = StringDecoder.decode("GT1t")
	@JvmField
	val ACCOUNTS_SILENT_WAIT_IN_SECONDS: String = StringDecoder.decode("GT1G")
}
