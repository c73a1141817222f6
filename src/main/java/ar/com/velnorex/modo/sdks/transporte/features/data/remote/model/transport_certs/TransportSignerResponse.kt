package ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs

import com.google.gson.annotations.SerializedName

/**
 * Clase de respuesta para el endpoint de la Transport API
 */
data class TransportSignerResponse(
    @SerializedName("accounts_certificates")
    val accounts: List<SignedCertificate>,
)
