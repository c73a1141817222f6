/*
 * Stand-in for the outside secure-log library's internal logger interface (com.galtador.welrotec.securelog.internal.aa):
 * a1 opens the log under a name, a2 registers a tag id, m writes one line, b1 gives the native handle.
 */
package com.galtador.welrotec.securelog.internal;

import com.galtador.welrotec.securelog.SecureLog;
import com.galtador.welrotec.securelog.SecureLogLevel;

public interface aa extends SecureLog {
    void a1(String name);

    void a2(int tagId, String tagName);

    void m(String tag, SecureLogLevel level, String file, String line);

    Object b1();

    byte[] b2();

    byte[] b3();
}
