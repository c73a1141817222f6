/*
 * Assembles a QR payload as hex TLV records and returns it Base64-encoded. generate walks the
 * template entries on the Default dispatcher, and completePlotByEntry builds each record.
 * calculateValue either recurses into child entries or fills placeholders through replaceValue. An
 * entry whose length equals a marker gets a signature TLV, tagged with signatureKey, inside its
 * value.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr

import android.util.Base64

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity.PlotQrEntryEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity.PlotQrValueEntity
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import ar.com.velnorex.modo.sdks.transporte.utils.getAPKInHex
import ar.com.velnorex.modo.sdks.transporte.utils.getDateFormattedForQr

import app.strings.StringDecoder

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlotQrGeneratorImpl(
    private val signerManager: TransportDataSignerManager,
    val logger: Logger
) : PlotQrGenerator {

    override suspend fun generate(
        templateAndConfigs: TemplateQrAndConfigEntity,
        certificate: AccountCertificate,
        accountId: String,
        issuerId: String
    ): String = withContext(Dispatchers.Default) {
        // Builds the whole plot from the template entries and encodes it for the QR
        val plotQr = buildString {
            // Template entry order becomes record order in the payload. The concatenation stays
            // hex text until encodedInBase64 turns it into bytes.
            templateAndConfigs.plotQrTemplate.forEach {
                append(
                    completePlotByEntry(
                        it,
                        templateAndConfigs.signatureKey,
                        certificate,
                        accountId,
                        issuerId
                    )
                )
            }
        }
        encodedInBase64(plotQr)
    }

    /**
     * Plain concatenation with no checks, so length must already be hex text from calculateLength
     * or calculateLengthInHex.
     */
    fun buildTLV(tag: String, length: String, value: String): String = tag + length + value

    /**
     * Fixed-length entries use entry.length verbatim. Otherwise the length is the byte count of
     * value, which in completePlotByEntry already includes any appended signature TLV.
     */
    fun calculateLength(value: String, entry: PlotQrEntryEntity): String =
        if (entry.shouldCalculateLength)
            calculateLengthInHex(value)
        else
            entry.length

    fun calculateValue(
        entry: PlotQrEntryEntity,
        signatureKey: String,
        accountCertificate: AccountCertificate,
        accountId: String,
        issuerId: String
    ): String = entry.run {
        // Extended values start from a decoded seed and append each child's full TLV, recursing to
        // any depth. Any other value is cast to SimplePlotQrValue, so another subtype would throw
        // ClassCastException.
        when (value) {
            is PlotQrValueEntity.ExtendedPlotQrValue -> {
                var completedTags = StringDecoder.decode("GMfd")
                (value as PlotQrValueEntity.ExtendedPlotQrValue).listOfEntries.forEach {
                    completedTags += completePlotByEntry(
                        it,
                        signatureKey,
                        accountCertificate,
                        accountId,
                        issuerId
                    )
                }
                completedTags
            }
            else -> {
                val simpleValue = value as PlotQrValueEntity.SimplePlotQrValue
                // Only flagged entries treat finalValue as a placeholder key; all others use it
                // literally.
                if (shouldReplaceValue)
                    replaceValue(
                        simpleValue.finalValue,
                        accountCertificate,
                        accountId,
                        issuerId
                    )
                else
                    simpleValue.finalValue
            }
        }
    }

    fun checkBased64StringForQr(encodedString: String): Boolean =
        encodedString.startsWith(StringDecoder.decode("GMfr"), false)

    /**
     * Counts two-character chunks as bytes, where an odd trailing digit still counts as one. The
     * count is written as uppercase hex padded to whole bytes. Up to 0x7F, one prefix is used: 3
     * bytes gives prefix + "03". Above that, a second prefix is followed by the count's byte size
     * and then the count: 300 bytes gives "12C", so prefix + "2" + "012C".
     */
    fun calculateLengthInHex(dataHexString: String): String {
        val dataStringByTLV = dataHexString.chunked(2)

        val hexToInt = Integer.toString(dataStringByTLV.size, 16).uppercase()
        val hexToInt2 = hexToInt.chunked(2)

        return if (dataStringByTLV.size > 0x7F)
            "${StringDecoder.decode("GMfY")}${hexToInt2.size}${hexToInt.padStart(hexToInt2.size * 2, '0')}"
        else "${StringDecoder.decode("GMfz")}${hexToInt.padStart(hexToInt2.size * 2, '0')}"
    }

    /**
     * Formatter renders a negative Byte as unsigned, so -1 gives "ff". Locale.ROOT keeps the
     * uppercasing independent of the device locale.
     */
    fun bytesToHexString(bytes: ByteArray): String =
        bytes.joinToString(StringDecoder.decode("GMfE")) { String.format("%02x", it) }
            .uppercase(Locale.ROOT)

    /**
     * Maps a placeholder to one of several sources: a hex certificate field, a constant picked by
     * isOffline, the call-time date, hex of accountId, or issuerId unchanged. An unknown
     * placeholder yields a decoded default instead of failing.
     */
    fun replaceValue(
        placeholder: String,
        accountCertificate: AccountCertificate,
        accountId: String,
        issuerId: String
    ): String = when (placeholder) {
        StringDecoder.decode("GMf7") -> accountCertificate.flagInHex
        StringDecoder.decode("GMfU") ->
            if (MODOTransportHelper.isOffline()) StringDecoder.decode("GMf3")
            else StringDecoder.decode("GMfO")
        StringDecoder.decode("GMfw") -> accountCertificate.externalAccountIdInHex
        StringDecoder.decode("GMf9") -> accountCertificate.signedCertificateInHex
        StringDecoder.decode("GMf1") -> accountCertificate.expirationTimeInHex
        StringDecoder.decode("GMf4") -> accountCertificate.qrTtlInHex
        StringDecoder.decode("GMf2") -> accountCertificate.walletMasterKeyIdInHex
        StringDecoder.decode("GMfl") -> getAPKInHex(signerManager)
        StringDecoder.decode("GMfq") -> getDateFormattedForQr(Calendar.getInstance().time)
        StringDecoder.decode("GMfn") -> StringDecoder.decode("GMf3")
        StringDecoder.decode("GMfN") -> asciiToHex(accountId)
        // issuerId is inserted as given, so it must already be hex text for encodedInBase64 to
        // parse.
        StringDecoder.decode("GMfp") -> issuerId
        else -> StringDecoder.decode("GMfO")
    }

    /**
     * Appends each character code in hex without padding and then uppercases, so "AB" becomes
     * "4142".
     */
    fun asciiToHex(asciiValue: String): String {
        val sb = StringBuilder()
        for (i in asciiValue.indices) {
            val hex: String = Integer.toString(asciiValue[i].code, 16)
            sb.append(hex)
        }
        return sb.toString().uppercase()
    }

    /**
     * Signs the hex text itself. A null signature yields a decoded fallback string rather than an
     * exception.
     */
    fun signQrData(value: String): String = signerManager
        .signText(value)
        ?.let { bytesToHexString(it) }
        ?: StringDecoder.decode("GMfx")

    /**
     * Parses two characters at a time, so "FF" becomes 255 and then byte -1. A non-hex chunk
     * throws NumberFormatException. NO_WRAP keeps the output on one line.
     */
    fun encodedInBase64(plotValue: String): String =
        Base64.encodeToString(
            plotValue.chunked(2)
                .map { eachByte ->
                    eachByte.toInt(16).toByte()
                }.toByteArray(), Base64.NO_WRAP
        )

    /**
     * Takes the decimal digits, pads an odd digit count, then splits them into pairs. Pairs are
     * added until their count is even, so 1234 gives ["12","34"], which are joined with a decoded
     * separator.
     */
    @Suppress("LoopToCallChain")
    fun toCompressedNumeric(numericValue: Long): String {
        val unparsedOn: String = numericValue.toString()
        val unparsedOnNormalized: String =
            if (unparsedOn.length % 2 != 0) unparsedOn + StringDecoder.decode("GMfV")
            else unparsedOn

        val unparsedOnList = unparsedOnNormalized.chunked(2).toMutableList()

        // Pad the list until its size is even
        while (unparsedOnList.size % 2 != 0) {
            unparsedOnList.add(StringDecoder.decode("GMfc"))
        }
        return unparsedOnList.joinToString(StringDecoder.decode("GMfJ"))
    }

    fun completePlotByEntry(
        entry: PlotQrEntryEntity,
        signatureKey: String,
        accountCertificate: AccountCertificate,
        accountId: String,
        issuerId: String
    ): String {
        val tag = entry.tag
        val value = calculateValue(entry, signatureKey, accountCertificate, accountId, issuerId)

        // The signature TLV sits inside the entry's value, so the outer length covers value plus
        // signature. Unmarked entries append a decoded constant instead.
        val signature = if (entry.length == StringDecoder.decode("GMf8")) {
            val signatureInHex = signQrData(value)
            buildTLV(signatureKey, calculateLengthInHex(signatureInHex), signatureInHex)
        } else StringDecoder.decode("GMfH")

        return buildTLV(tag, calculateLength(value + signature, entry), value + signature)
    }

    private companion object {
        val TAG = StringDecoder.decode("GMfT")
    }
}
