/*
 * Fetches the root Koin scope from the setup handler's Koin instance by way of its scope registry.
 */
package ar.com.velnorex.modo.sdk.continuation;

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler;

import org.koin.core.scope.Scope;

public abstract class KoinScopes {

    public static Scope rootScopeOf(CYNORIXSetupHandler handler) {
        return handler.getKoin().getScopeRegistry().getRootScope();
    }
}
