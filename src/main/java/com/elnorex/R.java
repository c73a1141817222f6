package com.elnorex;

public final class R {
  private R() {
  }

}
