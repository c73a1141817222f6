/*
 * Reads the root scope from the global Koin context, then opens a replaceable group. The caller
 * must close that group.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers;

import androidx.compose.runtime.Composer;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public abstract class KoinScopeHelper {
    public static Scope startRootScopeGroup(GlobalContext globalContext, Composer composer, int key) {
        Scope rootScope = globalContext.get().getScopeRegistry().getRootScope();
        composer.startReplaceableGroup(key);
        return rootScope;
    }
}
