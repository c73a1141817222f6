/*
 * A NetworkException with no fields, handled by a dedicated branch in each ExceptionParser
 * function.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class QrParsingFailedException : NetworkException() {
}
