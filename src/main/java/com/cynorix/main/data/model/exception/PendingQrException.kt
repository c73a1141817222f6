/*
 * A plain NetworkException subclass; parseErrorCode builds it, and getInternalCodeFromException
 * turns it back into a code.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class PendingQrException : NetworkException() {
}
