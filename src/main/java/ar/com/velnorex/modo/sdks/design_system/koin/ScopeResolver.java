package ar.com.velnorex.modo.sdks.design_system.koin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public abstract class ScopeResolver {
    /* Resolves the instance from the scope and stores it as the composer's remembered value. */
    public static Object resolveInstance(Class capturedClass, Scope scope, Qualifier qualifier, Function0 parameters, Composer composer) {
        // Koin's get takes a KClass, so the Java class is wrapped first. qualifier and parameters
        // pass through unchanged.
        Object instance = scope.get(Reflection.getOrCreateKotlinClass(capturedClass), qualifier, parameters);
        composer.updateRememberedValue(instance);
        return instance;
    }
}
