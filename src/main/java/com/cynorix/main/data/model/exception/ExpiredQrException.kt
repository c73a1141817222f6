/*
 * A NetworkException with no fields; parseErrorCode creates it, and getInternalCodeFromException
 * maps it back to a code.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class ExpiredQrException : NetworkException() {
}
