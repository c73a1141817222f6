package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when the request is unauthorized
 */
class UnAuthorizedException : NetworkException() {
}
