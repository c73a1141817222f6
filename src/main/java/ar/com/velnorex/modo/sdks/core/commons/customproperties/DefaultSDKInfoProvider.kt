/*
 * Fixed SDK version data: build number 1 and a decoded semantic version string.
 */
package ar.com.velnorex.modo.sdks.core.commons.customproperties

import app.strings.StringDecoder

public class DefaultSDKInfoProvider : SDKInfoProvider {

    override val buildVersion: Int = 1

    override val semVersion: String = StringDecoder.decode("Gtlt")
}
