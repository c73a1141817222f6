package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when an invalid refund operation is requested
 */
class InvalidOperationTypeErrorMessageRefundException : NetworkException() {
}
