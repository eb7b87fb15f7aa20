package com.gallarex.autoimageslider;

public final class R {
  private R() {}

  public static final class attr {
    public static int CENTER;

    public static int LEFT;

    public static int RIGHT;

    public static int ais_auto_sliding;

    public static int ais_corner_radius;

    public static int ais_description_color;

    public static int ais_dots_visible;

    public static int ais_exception_image;

    public static int ais_indicator_align;

    public static int ais_indicator_style;

    public static int ais_placeholder;

    public static int ais_selected_indicator;

    public static int ais_slide_delay;

    public static int ais_text_align;

    public static int ais_time_interval;

    public static int ais_title_background;

    public static int ais_title_color;

    public static int ais_unselected_indicator;

    public static int colorPrimary;

    static {
      CENTER = 2130968576;
      LEFT = 2130968577;
      RIGHT = 2130968578;
      ais_auto_sliding = 2130968625;
      ais_corner_radius = 2130968626;
      ais_description_color = 2130968627;
      ais_dots_visible = 2130968628;
      ais_exception_image = 2130968629;
      ais_indicator_align = 2130968630;
      ais_indicator_style = 2130968631;
      ais_placeholder = 2130968632;
      ais_selected_indicator = 2130968633;
      ais_slide_delay = 2130968634;
      ais_text_align = 2130968635;
      ais_time_interval = 2130968636;
      ais_title_background = 2130968637;
      ais_title_color = 2130968638;
      ais_unselected_indicator = 2130968639;
      colorPrimary = 2130968936;
    }

    private attr() {}
  }

  public static final class color {
    public static int black;

    public static int grey_font;

    public static int light_font;

    public static int text_shadow;

    public static int text_shadow_white;

    public static int white;

    static {
      black = 2131099682;
      grey_font = 2131099767;
      light_font = 2131099774;
      text_shadow = 2131100466;
      text_shadow_white = 2131100467;
      white = 2131100470;
    }

    private color() {}
  }

  public static final class drawable {
    public static int indicator_selected_dash;

    public static int indicator_selected_dot;

    public static int indicator_unselected_dash;

    public static int indicator_unselected_dot;

    public static int placeholder_default_loading;

    public static int placeholder_image_failed;

    public static int text_background;

    static {
      indicator_selected_dash = 2131231260;
      indicator_selected_dot = 2131231261;
      indicator_unselected_dash = 2131231262;
      indicator_unselected_dot = 2131231263;
      placeholder_default_loading = 2131231387;
      placeholder_image_failed = 2131231388;
      text_background = 2131231424;
    }

    private drawable() {}
  }

  public static final class id {
    public static int ivImage;

    public static int llBackground;

    public static int pager_dots;

    public static int tvDesc;

    public static int tvTitle;

    public static int view_pager;

    static {
      ivImage = 2131362369;
      llBackground = 2131362414;
      pager_dots = 2131362545;
      tvDesc = 2131362778;
      tvTitle = 2131362801;
      view_pager = 2131362826;
    }

    private id() {}
  }

  public static final class layout {
    public static int item_pager;

    public static int layout_slider_image;

    static {
      item_pager = 2131558496;
      layout_slider_image = 2131558504;
    }

    private layout() {}
  }

  public static final class string {
    public static int app_name;

    public static int center;

    public static int left;

    public static int right;

    public static int style_dash;

    public static int style_dot;

    static {
      app_name = 2131951658;
      center = 2131951707;
      left = 2131951832;
      right = 2131952037;
      style_dash = 2131952091;
      style_dot = 2131952092;
    }

    private string() {}
  }

  public static final class styleable {
    public static int AutoImageSlider_ais_auto_sliding;

    public static int AutoImageSlider_ais_corner_radius;

    public static int AutoImageSlider_ais_description_color;

    public static int AutoImageSlider_ais_dots_visible;

    public static int AutoImageSlider_ais_exception_image;

    public static int AutoImageSlider_ais_indicator_align;

    public static int AutoImageSlider_ais_indicator_style;

    public static int AutoImageSlider_ais_placeholder;

    public static int AutoImageSlider_ais_selected_indicator;

    public static int AutoImageSlider_ais_slide_delay;

    public static int AutoImageSlider_ais_text_align;

    public static int AutoImageSlider_ais_time_interval;

    public static int AutoImageSlider_ais_title_background;

    public static int AutoImageSlider_ais_title_color;

    public static int AutoImageSlider_ais_unselected_indicator;

    public static int[] AutoImageSlider;

    static {
      AutoImageSlider_ais_auto_sliding = 0;
      AutoImageSlider_ais_corner_radius = 1;
      AutoImageSlider_ais_description_color = 2;
      AutoImageSlider_ais_dots_visible = 3;
      AutoImageSlider_ais_exception_image = 4;
      AutoImageSlider_ais_indicator_align = 5;
      AutoImageSlider_ais_indicator_style = 6;
      AutoImageSlider_ais_placeholder = 7;
      AutoImageSlider_ais_selected_indicator = 8;
      AutoImageSlider_ais_slide_delay = 9;
      AutoImageSlider_ais_text_align = 10;
      AutoImageSlider_ais_time_interval = 11;
      AutoImageSlider_ais_title_background = 12;
      AutoImageSlider_ais_title_color = 13;
      AutoImageSlider_ais_unselected_indicator = 14;
      AutoImageSlider = new int[] {
        2130968625, 2130968626, 2130968627, 2130968628, 2130968629,
        2130968630, 2130968631, 2130968632, 2130968633, 2130968634,
        2130968635, 2130968636, 2130968637, 2130968638, 2130968639
      };
    }

    private styleable() {}
  }
}
