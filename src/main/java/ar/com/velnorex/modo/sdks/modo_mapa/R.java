package ar.com.velnorex.modo.sdks.modo_mapa;

public final class R {
  private R() {}

  public static final class plurals {
    public static int apply_filters_button = 2131951616;

    private plurals() {}
  }

  public static final class raw {
    public static int map_styles = 2132017180;

    private raw() {}
  }

  public static final class string {
    public static int banks_list_erorr = 2132083113;
    public static int bottom_sheet_final_title = 2132083123;
    public static int bottom_sheet_final_title_with_promo = 2132083124;
    public static int bottom_sheet_store_title = 2132083126;
    public static int bottom_sheet_stores_title = 2132083127;
    public static int filters_banks_title = 2132083490;
    public static int filters_category_title = 2132083491;
    public static int filters_days_of_promo_title = 2132083492;
    public static int filters_reset = 2132083495;
    public static int filters_title = 2132083496;
    public static int find_me_text = 2132083497;
    public static int get_stores_error = 2132083584;
    public static int location_icon_content = 2132083763;
    public static int no_stores_result_apply_button = 2132083995;
    public static int no_stores_toast_message = 2132083996;
    public static int promo_card_tag = 2132084111;
    public static int promo_filter_text = 2132084112;
    public static int search_placeholder = 2132084215;
    public static int store_default_icon = 2132084280;
    public static int store_image_description = 2132084281;

    private string() {}
  }
}
