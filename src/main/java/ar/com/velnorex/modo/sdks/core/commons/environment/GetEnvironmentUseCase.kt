/*
 * Contract for a use case that produces an Environment on demand.
 */
package ar.com.velnorex.modo.sdks.core.commons.environment

internal interface GetEnvironmentUseCase {

    fun run(): Environment
}
