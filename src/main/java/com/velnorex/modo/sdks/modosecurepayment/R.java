package com.velnorex.modo.sdks.modosecurepayment;

public final class R {
  private R() {
  }

  public final static class string {
    private string() {
    }

    public static int app_name = 0x7f150191;
  }

  public final static class xml {
    private xml() {
    }

    public static int backup_rules = 0x7f180003;

    public static int data_extraction_rules = 0x7f180004;
  }
}
