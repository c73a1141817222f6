package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.modo_seccion.main.MODOSeccionInitializerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/***
 * Factory for [[MODOSeccionInitializerImpl]]
 */
internal val InitializerFactory: (Scope, ParametersHolder) -> MODOSeccionInitializerImpl = {
        scope, _ ->
    val router: Router = scope.get()
    MODOSeccionInitializerImpl(router)
}
