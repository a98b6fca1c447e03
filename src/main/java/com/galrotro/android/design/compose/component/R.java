package com.galrotro.android.design.compose.component;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int design_system_text_field_required_label = 2132018424;

    public static final int design_system_toast_close_icon_content_description = 2132018425;

    public static final int read_less = 2132019573;

    public static final int read_more = 2132019574;

    private string() {
    }
  }
}
