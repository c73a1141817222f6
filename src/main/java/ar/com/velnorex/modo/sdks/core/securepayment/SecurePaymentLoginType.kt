/*
 * Three login types for secure payment: PIN, biometric or pattern.
 */
package ar.com.velnorex.modo.sdks.core.securepayment

enum class SecurePaymentLoginType {
    PIN,
    BIOMETRIC,
    PATTERN,
}
