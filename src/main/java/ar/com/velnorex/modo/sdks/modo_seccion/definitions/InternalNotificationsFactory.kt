package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.notifications.InternalNotificationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [[InternalNotificationsImpl]]
 */
internal val InternalNotificationsFactory: (Scope, ParametersHolder) -> InternalNotificationsImpl =
    { _, _ ->
        InternalNotificationsImpl()
    }
