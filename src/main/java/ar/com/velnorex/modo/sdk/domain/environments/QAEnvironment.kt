/*
 * Describes the QA backend through its id, API base URL, certificate-pinning URL and assets base
 * URL, each decoded from a fixed key on every property read.
 */
package ar.com.velnorex.modo.sdk.domain.environments

import ar.com.velnorex.modo.sdks.core.commons.environment.Environment

import app.strings.StringDecoder

class QAEnvironment : Environment {

    override val environmentId: String
        get() = StringDecoder.decode("t0z")

    override val baseURL: String
        get() = StringDecoder.decode("t0M")

    override val certificatesPinningURL: String
        get() = StringDecoder.decode("t0Y")

    override val baseAssetsUrl: String
        get() = StringDecoder.decode("t0D")
}
