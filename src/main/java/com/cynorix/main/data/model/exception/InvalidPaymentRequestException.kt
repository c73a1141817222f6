package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when a payment request is invalid
 */
class InvalidPaymentRequestException : NetworkException() {
}
