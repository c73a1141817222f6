package util.log;

import com.galtador.welrotec.securelog.SecureLog;
import com.galtador.welrotec.securelog.SecureLogConfig;

import util.nativecall.SecureLogger;

/**
 * SecureLogFactory creates SecureLog instances from a config.
 */
public final class SecureLogFactory {

    /**
     * Creates a logger from config.
     */
    public static SecureLog createLogger(SecureLogConfig config) {
        // SecureLogManager casts this result back to SecureLogger, so the concrete type matters.
        return new SecureLogger(config);
    }
}
