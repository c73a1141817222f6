/*
 * Builds a user agent by joining a StringDecoder prefix, the SDK semantic version and a closing
 * parenthesis.
 */
package ar.com.velnorex.modo.sdks.core.security

import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserAgentProviderImpl : UserAgentProvider, KoinComponent {

    override fun provide(): String {
        // Resolved from Koin on every call, so the binding current at call time is used.
        val sdkInfoProvider = get<SDKInfoProvider>()
        return "${StringDecoder.decode("tWt")}${sdkInfoProvider.semVersion})"
    }

}
