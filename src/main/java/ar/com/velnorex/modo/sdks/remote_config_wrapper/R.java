package ar.com.velnorex.modo.sdks.remote_config_wrapper;

public final class R {
  private R() {}
}
