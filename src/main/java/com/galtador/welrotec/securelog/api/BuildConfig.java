package com.galtador.welrotec.securelog.api;

import app.strings.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = StringDecoder.decode("G0tt");

  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("G0tG");

  public static final String SLOG_LIBRARY_VERSION = StringDecoder.decode("G0tT");
}
