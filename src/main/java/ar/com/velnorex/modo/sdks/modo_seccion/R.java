package ar.com.velnorex.modo.sdks.modo_seccion;

public final class R {
  private R() {}

  public static final class drawable {
    public static int arrow_up = 2131230851;
    public static int chevron_left = 2131230919;
    public static int gaming = 2131231038;
    public static int link = 2131231563;
    public static int logo_modo = 2131231564;
    public static int qr = 2131231820;
    public static int recharge = 2131231822;

    private drawable() {}
  }

  public static final class string {
    public static int app_name = 2132083089;
    public static int check_your_movements = 2132083213;
    public static int gaming = 2132083573;
    public static int go_to_home = 2132083590;
    public static int home_section_bff_error_subtitle = 2132083617;
    public static int home_section_bff_error_title = 2132083618;
    public static int manage_your_payment_methods = 2132083842;
    public static int pay = 2132084032;
    public static int recharge = 2132084148;
    public static int reload = 2132084154;
    public static int request = 2132084161;
    public static int see_more = 2132084220;
    public static int send = 2132084225;
    public static int your_activity = 2132084430;
    public static int your_promotions = 2132084431;

    private string() {}
  }
}
