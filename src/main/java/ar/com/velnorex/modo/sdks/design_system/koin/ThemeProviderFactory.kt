/*
 * Koin definition function that supplies the ThemeProvider through one shared instance, and always
 * yields the mock theme provider whatever scope or parameters it is given.
 */
package ar.com.velnorex.modo.sdks.design_system.koin

import ar.com.velnorex.modo.sdks.design_system.commons.MockProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThemeProviderFactory: (Scope, ParametersHolder) -> ThemeProvider {

  companion object {
    /**
     * A shared instance, so registrations can reuse one factory object instead of making a new one
     * each time.
     */
    val instance = ThemeProviderFactory()
  }

  /**
   * Ignores scope and parameters; every call returns MockProvider.getThemeProvider().
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ThemeProvider  {
    return MockProvider.getThemeProvider()
  }
}
