/*
 * Builds a DebtRecoveryRepositoryImpl for Koin, resolving both constructor dependencies from the
 * scope that runs this definition.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt_recovery.DebtRecoveryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [DebtRecoveryRepositoryImpl]. */
class DebtRecoveryRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // Each scope.get() infers its type from the matching constructor parameter and resolves in
    // argument order, and Koin throws if either type has no definition.
    return DebtRecoveryRepositoryImpl(scope.get(), scope.get())
  }
}
