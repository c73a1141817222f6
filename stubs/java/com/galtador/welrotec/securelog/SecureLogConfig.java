/*
 * Stand-in for the outside secure-log library's SecureLogConfig (com.galtador.welrotec.securelog): where the
 * log files go, how many and how large, the level, the file id and the public key that encrypts them.
 */
package com.galtador.welrotec.securelog;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;

public final class SecureLogConfig {
    private final Context context;
    private final String fileID;
    private final BigInteger modulus;
    private final BigInteger exponents;
    private final int rollingFileMaxCount;
    private final int rollingFileMaxSize;
    private final File logDir;
    private final SecureLogLevel logLevel;

    private SecureLogConfig(Builder b) {
        context = b.context;
        fileID = b.fileID;
        modulus = b.modulus;
        exponents = b.exponents;
        rollingFileMaxCount = b.rollingFileMaxCount;
        rollingFileMaxSize = b.rollingFileMaxSize;
        logDir = b.logDir != null ? b.logDir : new File(b.context.getFilesDir(), "securelog");
        logLevel = b.logLevel;
    }

    public Context getContext() {
        return context;
    }

    public String getFileID() {
        return fileID;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponents() {
        return exponents;
    }

    public int getRollingFileMaxCount() {
        return rollingFileMaxCount;
    }

    public int getRollingFileMaxSize() {
        return rollingFileMaxSize;
    }

    public File getLogDir() {
        return logDir;
    }

    public SecureLogLevel getLogLevel() {
        return logLevel;
    }

    public static final class Builder {
        private final Context context;
        private String fileID;
        private BigInteger modulus;
        private BigInteger exponents;
        private int rollingFileMaxCount = 5;
        private int rollingFileMaxSize = 256;
        private File logDir;
        private SecureLogLevel logLevel = SecureLogLevel.INFO;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder fileID(String fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder publicKey(BigInteger modulus, BigInteger exponents) {
            this.modulus = modulus;
            this.exponents = exponents;
            return this;
        }

        public Builder rollingFileMaxCount(int count) {
            this.rollingFileMaxCount = count;
            return this;
        }

        public Builder rollingFileMaxSizeInKB(int size) {
            this.rollingFileMaxSize = size;
            return this;
        }

        public Builder directory(File dir) {
            this.logDir = dir;
            return this;
        }

        public Builder level(SecureLogLevel level) {
            this.logLevel = level;
            return this;
        }

        public SecureLogConfig build() {
            return new SecureLogConfig(this);
        }
    }
}
