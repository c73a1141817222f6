/*
 * Returns the root scope of the Koin instance that the given analytics object belongs to, reaching
 * it through that Koin's scope registry.
 */
package ar.com.velnorex.modo.sdks.modo_envios.scopes;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics;

import org.koin.core.scope.Scope;

public abstract class TransferSuccessScopes {
    public static Scope getRootScope(TransferSuccessAnalytics analytics) {
        return analytics.getKoin().getScopeRegistry().getRootScope();
    }
}
