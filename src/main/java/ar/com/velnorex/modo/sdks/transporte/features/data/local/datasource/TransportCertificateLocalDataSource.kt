package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate

/**
 * Define las operaciones locales relacionadas con los certificados de transporte.
 */
interface TransportCertificateLocalDataSource {

	/**
	 * Guarda una lista de certificados en la base de datos local.
	 *
	 * @param certificates Lista de [SignedCertificate] a guardar.
	 */
	fun saveAllCertificates(certificates: List<SignedCertificate>)

	/**
	 * Guarda un único certificado en la base de datos local.
	 *
	 * @param certificate Certificado a guardar.
	 */
	fun saveCertificate(certificate: SignedCertificate)

	/**
	 * Elimina todos los certificados asociados a una cuenta específica.
	 *
	 * @param accountId ID de la cuenta.
	 */
	suspend fun deleteCertificatesByAccountId(accountId: String)

	/**
	 * Obtiene todos los certificados almacenados localmente.
	 *
	 * @return Lista de [LocalSignedCertificateEntity] con todos los certificados.
	 */
	suspend fun getAllCertificates(): List<LocalSignedCertificateEntity>

	/**
	 * Obtiene los certificados asociados a una cuenta específica.
	 *
	 * @param accountId ID de la cuenta.
	 * @return Lista de [LocalSignedCertificateEntity] de esa cuenta.
	 */
	suspend fun getCertificatesByAccount(accountId: String): List<LocalSignedCertificateEntity>

	/**
	 * Elimina todos los certificados almacenados localmente.
	 */
	suspend fun deleteAllCertificate()

	/**
	 * Elimina un certificado con un ID de cuenta y flag específicos.
	 *
	 * @param accountId ID de la cuenta.
	 * @param flag Flag identificador del certificado.
	 */
	suspend fun deleteCertificate(accountId: String, flag: String)
}
