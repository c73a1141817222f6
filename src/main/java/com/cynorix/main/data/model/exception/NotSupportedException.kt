/*
 * A NetworkException with no fields that has its own branch in both mapping functions.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class NotSupportedException : NetworkException() {
}
