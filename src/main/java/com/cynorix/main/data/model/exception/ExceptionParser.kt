/*
 * Converts between NetworkException subclasses and string codes that StringDecoder produces at
 * runtime. getInternalCodeFromException checks the exception's runtime type branch by branch and
 * returns that branch's code; any type without a branch, such as GeneralException or
 * NotCurrentCardException, gets the else code. parseErrorCode does the reverse: it compares an
 * incoming string with each decoded key and builds a fresh exception, or a GeneralException when
 * nothing matches. The two functions decode different arguments, so whether a code from one is
 * accepted by the other depends entirely on what StringDecoder returns.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException
import app.strings.StringDecoder

// Error codes
@JvmField val AUTHENTICATION_FAIL = StringDecoder.decode("Gz3G")
@JvmField val GENERIC_ERROR = StringDecoder.decode("Gz3T")
@JvmField val INVALID_ENCRYPTED_CVV = StringDecoder.decode("Gz3u")
@JvmField val INVALID_OPERATION_TYPE = StringDecoder.decode("Gz3Z")
@JvmField val INVALID_OPERATION_TYPE_ERROR = StringDecoder.decode("Gz3m")
@JvmField val INVALID_OPERATION_TYPE_ERROR_MESSAGE_ANNULMENT = StringDecoder.decode("Gz3j")
@JvmField val INVALID_OPERATION_TYPE_ERROR_MESSAGE_REFUND = StringDecoder.decode("Gz3E")
@JvmField val INVALID_PAYMENT_REQUEST = StringDecoder.decode("Gz3D")
@JvmField val INVALID_QR = StringDecoder.decode("Gz3M")
@JvmField val LOAN_CREATION_FAILED = StringDecoder.decode("Gz3Y")
@JvmField val MINIMUM_AMOUNT_ERROR = StringDecoder.decode("Gz3z")
@JvmField val NOT_FOUND = StringDecoder.decode("Gz3C")
@JvmField val PENDING_QR = StringDecoder.decode("Gz3R")
@JvmField val QR_ALREADY_PROCESSED = StringDecoder.decode("Gz30")
@JvmField val QR_PARSE_ERROR_EXPIRED = StringDecoder.decode("Gz3s")
@JvmField val QR_PARSING_FAILED = StringDecoder.decode("Gz3d")
@JvmField val TIMEOUT = StringDecoder.decode("Gz3I")
@JvmField val USER_DAILY_LIMIT_EXCEEDED = StringDecoder.decode("Gz3v")
@JvmField val ALREADY_CANCELED = StringDecoder.decode("Gz3t")

// Maps an exception to its internal error code
fun getInternalCodeFromException(networkException: NetworkException): String = when (networkException) {
  is NotSupportedException -> StringDecoder.decode("Gz3S")
  is MinimumAmountException -> StringDecoder.decode("Gz3o")
  is UserDailyLimitExceededException -> StringDecoder.decode("Gz35")
  is TimeOutException -> StringDecoder.decode("Gz3b")
  is ExpiredQrException -> StringDecoder.decode("Gz38")
  is AlreadyProcessedQrException -> StringDecoder.decode("Gz3H")
  is InvalidQrException -> StringDecoder.decode("Gz3Q")
  is QrParsingFailedException -> StringDecoder.decode("Gz3a")
  is PendingQrException -> StringDecoder.decode("Gz3y")
  is InvalidOperationTypeException -> StringDecoder.decode("Gz3F")
  is InvalidOperationTypeErrorMessageRefundException -> StringDecoder.decode("Gz3X")
  is InvalidOperationTypeErrorMessageAnnulmentException -> StringDecoder.decode("Gz33")
  is AlreadyCanceledException -> StringDecoder.decode("Gz3O")
  is InvalidEncryptedCVV -> StringDecoder.decode("Gz3p")
  is UnAuthorizedException -> StringDecoder.decode("Gz3N")
  is NotFoundCvvException -> StringDecoder.decode("Gz3n")
  is LoanCreationFailedException -> StringDecoder.decode("Gz3q")
  is InvalidPaymentRequestException -> StringDecoder.decode("Gz3P")
  else -> StringDecoder.decode("Gz3l")
}

/**
 * The when compares with equals, so a match must be exact and case-sensitive; branches are tried
 * from top to bottom, each decoding its key, so an unknown code such as an empty string decodes
 * every key before yielding GeneralException. If two keys decoded to the same text, the earlier
 * branch would win. Each call returns a new instance, so callers never share exception objects.
 */
fun parseErrorCode(internalCode: String): NetworkException = when (internalCode) {
  StringDecoder.decode("Gz36") -> AlreadyProcessedQrException()
  StringDecoder.decode("Gz34") -> ExpiredQrException()
  // Built with no arguments, so both currencySymbol and minimumAmount stay null and its toString
  // prints "null" for each.
  StringDecoder.decode("Gz39") -> MinimumAmountException()
  StringDecoder.decode("Gz3V") -> InvalidOperationTypeException()
  StringDecoder.decode("Gz3k") -> InvalidQrException()
  StringDecoder.decode("Gz3h") -> UserDailyLimitExceededException()
  StringDecoder.decode("Gz3B") -> QrParsingFailedException()
  StringDecoder.decode("Gz31") -> NotFoundCvvException()
  StringDecoder.decode("Gz3J") -> InvalidEncryptedCVV()
  StringDecoder.decode("Gz3L") -> LoanCreationFailedException()
  StringDecoder.decode("Gz37") -> InvalidOperationTypeErrorMessageRefundException()
  StringDecoder.decode("Gz3A") -> InvalidOperationTypeErrorMessageAnnulmentException()
  StringDecoder.decode("Gz3U") -> AlreadyCanceledException()
  StringDecoder.decode("Gz3w") -> InvalidPaymentRequestException()
  StringDecoder.decode("Gz3c") -> TimeOutException()
  StringDecoder.decode("Gz3W") -> PendingQrException()
  StringDecoder.decode("Gz3i") -> NotSupportedException()
  StringDecoder.decode("Gz3x") -> UnAuthorizedException()
  else -> GeneralException()
}
