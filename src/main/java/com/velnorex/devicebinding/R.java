package com.velnorex.devicebinding;

public final class R {
  private R() {}
}
