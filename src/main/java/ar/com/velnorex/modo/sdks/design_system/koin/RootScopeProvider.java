/*
 * Fetches the root scope from the global Koin context, then opens a replaceable group with the
 * given key.
 */
package ar.com.velnorex.modo.sdks.design_system.koin;

import androidx.compose.runtime.Composer;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public abstract class RootScopeProvider {
    public static Scope startRootScope(GlobalContext context, Composer composer, int key) {
        Scope rootScope = context.get().getScopeRegistry().getRootScope();
        composer.startReplaceableGroup(key);
        // The group is left open, so the caller must close it.
        return rootScope;
    }
}
