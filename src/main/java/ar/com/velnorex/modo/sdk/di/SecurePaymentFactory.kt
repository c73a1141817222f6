/*
 * Koin definition that constructs a SecurePaymentImpl; since it is registered as single, Koin
 * reuses the first instance.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.securepayment.SecurePaymentImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecurePaymentFactory : (Scope, ParametersHolder) -> SecurePaymentImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = SecurePaymentImpl()
}
