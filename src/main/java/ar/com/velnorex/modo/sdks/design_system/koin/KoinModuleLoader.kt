package ar.com.velnorex.modo.sdks.design_system.koin

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Loads the given module into the Koin application.
 */
class KoinModuleLoader(private val module: Module): (KoinApplication) -> Unit {
  /**
   * Called as a Koin configuration step; adds this one module to the application.
   */
  override fun invoke(application: KoinApplication) {
    application.modules(module)
  }
}
