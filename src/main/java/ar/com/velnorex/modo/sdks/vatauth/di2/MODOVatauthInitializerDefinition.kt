package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.vatauth.main.MODOVatauthInitializerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for MODOVatauthInitializerImpl.
 *
 * Construye el inicializador con el Router resuelto del scope.
 */
public object MODOVatauthInitializerDefinition : (Scope, ParametersHolder) -> MODOVatauthInitializerImpl {

    /**
     * Only the Router comes from the scope. parameters is unused, and resolution throws if no
     * Router is defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MODOVatauthInitializerImpl {
        // Pasar el Router directamente al constructor.
        return MODOVatauthInitializerImpl(
            router = scope.get<Router>()
        )
    }
}
