/*
 * Two secure-payment environments: production and pre-production.
 */
package ar.com.velnorex.modo.sdks.core.securepayment

enum class SecurePaymentEnvironment {
    PRODUCTION,
    PRE_PRODUCTION,
}
