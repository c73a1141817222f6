/*
 * Three outcomes of secure-payment initialization, from registration required to none.
 */
package ar.com.velnorex.modo.sdks.core.securepayment

enum class SecurePaymentInitializationResult {
    REGISTRATION_REQUIRED,
    BINDING_REQUIRED,
    NO_ACTION_REQUIRED,
}
