/*
 * Koin definition function that builds the security report use case by resolving the environment
 * manager and crash reporting manager from the requesting scope. Any passed parameters are
 * ignored.
 */
package ar.com.velnorex.modo.sdk.definitions

import ar.com.velnorex.modo.sdk.usecase.SendSecurityReportUseCaseImpl
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendSecurityReportFactory : (Scope, ParametersHolder) -> SendSecurityReportUseCaseImpl {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SendSecurityReportUseCaseImpl {
    // Koin fails the resolution if either dependency has no definition in the scope.
    return SendSecurityReportUseCaseImpl(
      scope.get<EnvironmentManager>(),
      scope.get<CrashReportingManager>()
    )
  }
}
