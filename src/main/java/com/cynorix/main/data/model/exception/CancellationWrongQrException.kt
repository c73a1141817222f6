/*
 * A NetworkException with no fields; getInternalCodeFromException falls through to its else code
 * for it.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class CancellationWrongQrException : NetworkException() {
}
