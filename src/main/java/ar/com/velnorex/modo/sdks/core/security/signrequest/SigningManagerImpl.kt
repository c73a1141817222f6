package ar.com.velnorex.modo.sdks.core.security.signrequest

import android.util.Base64
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.core.registration.RegistrationParametersFactory
import ar.com.velnorex.modo.sdks.core.security.secretkeys.SecretKeysProvider
import app.strings.StringDecoder
import com.google.gson.Gson
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSSigner
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.crypto.RSASSASigner
import com.nimbusds.jose.jwk.Curve
import java.security.SecureRandom
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Builds signed JWS values from a signing template fetched from the server.
 */
internal class SigningManagerImpl(private val logger: Logger) : SigningManager, KoinComponent {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("GttR")
        private val INSTALLATION_ID_TAG = StringDecoder.decode("GttC")
        private val IAT_TAG = StringDecoder.decode("Gttz")
        private val TEMPLATE_TAG = StringDecoder.decode("Gtt0")
        private val HEADER_KEY = StringDecoder.decode("GttY")
        private val ALG_KEY = StringDecoder.decode("GttM")
    }

    /**
     * Raw server template, cached for the life of this instance; it stays null until a fetch
     * returns a body.
     */
    private var template: String? = null

    /**
     * [getHeader] parses the JWS header stored in the template.
     */
    private fun getHeader(jsonTemplate: JSONObject): JWSHeader =
        JWSHeader.parse(jsonTemplate.getString(StringDecoder.decode("Gttd")))

    /**
     * [getNonce] generates a new random nonce for each request.
     */
    private fun getNonce(): String {
        val rng = SecureRandom()
        // 16 random bytes encode to 24 Base64 characters; trim drops the trailing line break that
        // Base64 adds without NO_WRAP.
        val bytes = ByteArray(16)
        rng.nextBytes(bytes)
        return Base64.encodeToString(
            bytes, Base64.URL_SAFE
        ).trim().replace(StringDecoder.decode("Gttr").toRegex(), StringDecoder.decode("GttS"))
    }

    /**
     * [getPayload] will generate a new payload with the data.
     */
    private fun getPayload(
        checksumHash: String, metadata: Map<String, Any>
    ) = Payload(Gson().toJson(JWSPayload(checksumHash, getNonce(), metadata)))

    /**
     * [getSigner] will get the alg value from the template and will create the implementation to sign the JWS
     * based on that.
     * PS256 uses an RSA signer and ES256 an EC signer on the P-256 curve, both with the provider's private key.
     * @return [JWSSigner], or null for any other algorithm.
     */
    private fun getSigner(jsonTemplate: JSONObject): JWSSigner? {
        val secretKeysProvider: SecretKeysProvider = get(parameters = RegistrationParametersFactory.instance)
        val algInJson = JSONObject(jsonTemplate.getString(StringDecoder.decode("Gtto")))
            .getString(StringDecoder.decode("Gtt5"))
        // The alg value is lowercased before matching; only PS256 and ES256 produce a signer.
        val alg = Algorithm.from(algInJson.lowercase())
        val privateKey = secretKeysProvider.getPrivateKey()
        return when (alg) {
            Algorithm.PS256 -> RSASSASigner(privateKey)
            Algorithm.ES256 -> ECDSASigner(privateKey, Curve.P_256)
            else -> null
        }
    }

    /**
     * [parseTemplate] replaces the `{{clientDeviceID}}` placeholder with the stored installation id and
     * `{{iat}}` with the current timestamp in milliseconds.
     * @param templateObject as [JSONObject] holding a `template` object.
     */
    private fun parseTemplate(templateObject: JSONObject): JSONObject {
        val secureUseCase: SecureUseCase = get()
        val installationID = secureUseCase.readString(
            SecureUseCase.Key.INSTALLATION_ID_KEY, StringDecoder.decode("Gtt8")
        )
        // Placeholders are replaced in the serialized text of the "template" object, which is then
        // parsed again. getJSONObject throws if "template" is absent. iat is in milliseconds, not
        // seconds.
        val finalTemplate = templateObject.getJSONObject("template").toString()
            .replace("{{clientDeviceID}}", installationID)
            .replace("{{iat}}", "${System.currentTimeMillis()}")
        return JSONObject(finalTemplate)
    }

    /**
     * [fetchTemplate] will get the template from the server and store it in [template] variable to use it
     * every time is needed.
     */
    override suspend fun fetchTemplate() {
        // A null body leaves the cache empty, so a later call fetches again.
        if (template == null) {
            val retrofit: RetrofitProvider = get()
            val service = retrofit.getRetrofitInstance().create(SigningService::class.java)
            template = service.getTemplate().body()
        }
    }

    /**
     * [generateJWS] builds and signs a new JWS from the template.
     * @param checksumHash Hash to add to the JWS payload.
     * @param metadata Map<String, Any> with the data to be used as metadata in the JWS Payload.
     * @return [String] with the compact serialization of the JWS, or null if no template is available.
     * @throws Exception If no signer matches the template's algorithm or if signing fails.
     */
    override suspend fun generateJWS(checksumHash: String, metadata: Map<String, Any>): String? {
        // One more fetch is tried here; if it still yields nothing, the caller gets null instead
        // of an exception.
        if (template == null) {
            fetchTemplate()
        }
        return if (template != null) {
            val templateParsed = parseTemplate(JSONObject(template ?: StringDecoder.decode("Gtta")))
            // The header comes from the substituted template, and the payload gets a fresh nonce
            // on every call.
            val jwsObject = JWSObject(getHeader(templateParsed), getPayload(checksumHash, metadata))
            val signer = getSigner(templateParsed)
            if (signer == null) {
                throw Exception(StringDecoder.decode("GttF"))
            } else {
                try {
                    jwsObject.sign(signer)
                } catch (e: JOSEException) {
                    // The JOSE failure is wrapped, and its message and cause are kept.
                    throw Exception("${StringDecoder.decode("Gtty")}${e.message}", e)
                }
            }
            // Reached only after signing succeeds, so the compact form always carries a signature.
            jwsObject.serialize()
        } else {
            logger.error(StringDecoder.decode("GttX"), StringDecoder.decode("Gtt3"))
            null
        }
    }
}
