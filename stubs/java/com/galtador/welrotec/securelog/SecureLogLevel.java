/*
 * Stand-in for the outside secure-log library's SecureLogLevel (com.galtador.welrotec.securelog).
 */
package com.galtador.welrotec.securelog;

public enum SecureLogLevel {
    OFF, FATAL, ERROR, WARN, INFO, DEBUG, ALL
}
