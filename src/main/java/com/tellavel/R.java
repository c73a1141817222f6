package com.tellavel;

public final class R {
  private R() {
  }
}
