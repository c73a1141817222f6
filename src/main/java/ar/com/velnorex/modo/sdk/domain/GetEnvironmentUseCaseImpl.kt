/*
 * Picks the active backend environment from the name stored in CYNORIX.configuration.environment.
 * The private map compares that name against five decoded keys and builds a new matching
 * Environment object. run falls back to ProductionEnvironment when no key matches.
 */
package ar.com.velnorex.modo.sdk.domain

import ar.com.velnorex.modo.sdk.domain.environments.DevelopmentEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.FFEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.PreProductionEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.ProductionEnvironment
import ar.com.velnorex.modo.sdk.domain.environments.QAEnvironment
import ar.com.velnorex.modo.sdk.main.CYNORIX
import ar.com.velnorex.modo.sdks.core.commons.environment.Environment
import ar.com.velnorex.modo.sdks.core.commons.environment.GetEnvironmentUseCase

import app.strings.StringDecoder

class GetEnvironmentUseCaseImpl : GetEnvironmentUseCase {

    /**
     * String comparison in when is exact and case-sensitive; any name outside the five keys yields
     * null.
     */
    private fun map(name: String): Environment? {
        return when (name) {
            StringDecoder.decode("tCt") -> ProductionEnvironment()
            StringDecoder.decode("tCZ") -> PreProductionEnvironment()
            StringDecoder.decode("tCG") -> QAEnvironment()
            StringDecoder.decode("tCT") -> FFEnvironment()
            StringDecoder.decode("tCu") -> DevelopmentEnvironment()
            else -> null
        }
    }

    /**
     * The configuration is read again on every call, so a changed environment name takes effect on
     * the next run.
     */
    override fun run(): Environment = map(CYNORIX.configuration.environment) ?: ProductionEnvironment()
}
