package ar.com.velnorex.modo.sdks.tdl;

public final class R {
  private R() {}
}
