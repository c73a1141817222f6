/*
 * Reports fixed SDK version data: build number 1 and a semantic version string decoded on every
 * call.
 */
package ar.com.velnorex.modo.sdk.domain

import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider

import app.strings.StringDecoder

class SDKInfoProviderImpl : SDKInfoProvider {
    override fun getBuildVersion(): Int = 1

    override fun getSemVersion(): String = StringDecoder.decode("tCm")
}
