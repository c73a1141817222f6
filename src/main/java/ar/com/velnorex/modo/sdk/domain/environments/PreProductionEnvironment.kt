/*
 * Describes the pre-production backend through its id, API base URL, certificate-pinning URL and
 * assets base URL, each decoded from a fixed key on every property read.
 */
package ar.com.velnorex.modo.sdk.domain.environments

import ar.com.velnorex.modo.sdks.core.commons.environment.Environment

import app.strings.StringDecoder

class PreProductionEnvironment : Environment {

    override val environmentId: String
        get() = StringDecoder.decode("t0E")

    override val baseURL: String
        get() = StringDecoder.decode("t0m")

    override val certificatesPinningURL: String
        get() = StringDecoder.decode("t0j")

    override val baseAssetsUrl: String
        get() = StringDecoder.decode("t0Z")
}
