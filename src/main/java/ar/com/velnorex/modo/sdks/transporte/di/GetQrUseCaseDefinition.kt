/*
 * Builds a GetQrUseCaseImpl for Koin from two dependencies resolved in the scope, with the second
 * named explicitly as PlotQrGenerator.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCaseImpl
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.PlotQrGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetQrUseCaseImpl]. */
class GetQrUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // The first get() takes its type from the constructor parameter, while the second states
    // PlotQrGenerator outright. The arguments resolve left to right, and a missing definition
    // makes Koin throw.
    return GetQrUseCaseImpl(
      scope.get(),
      (scope.get<PlotQrGenerator>()),
    )
  }
}
