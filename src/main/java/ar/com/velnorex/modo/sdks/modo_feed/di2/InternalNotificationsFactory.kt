/*
 * Koin definition function that returns a fresh InternalNotificationsImpl, exposed as the
 * InternalNotifications interface. It needs nothing from the scope or the parameters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.di2

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.notifications.InternalNotificationsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InternalNotificationsFactory : Function2<Scope, ParametersHolder, InternalNotifications> {
    override fun invoke(scope: Scope, it: ParametersHolder): InternalNotifications {
        return InternalNotificationsImpl()
    }
}
