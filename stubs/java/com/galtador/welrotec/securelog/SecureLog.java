/*
 * Stand-in for the outside secure-log library's SecureLog (com.galtador.welrotec.securelog), which no registry
 * serves: the interface that the wallet SDK's logger (util.nativecall.SecureLogger) implements.
 */
package com.galtador.welrotec.securelog;

import java.io.File;
import java.util.List;

public interface SecureLog {
    void setLevel(SecureLogLevel level);

    void deleteFiles();

    List<File> getFiles();
}
