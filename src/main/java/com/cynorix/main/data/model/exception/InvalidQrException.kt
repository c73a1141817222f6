/*
 * A NetworkException without state; it is produced and mapped by both ExceptionParser functions.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class InvalidQrException : NetworkException() {
}
