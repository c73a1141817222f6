package ar.com.velnorex.modo.sdks.core.security.secretkeys

import java.security.KeyPair

/**
 * API for generating key-pair.
 */
interface SecretKeysGenerator {
    /**
     * Null means no pair; createKeyPair reports it as failure.
     */
    fun getKeyPair(): KeyPair?
}
