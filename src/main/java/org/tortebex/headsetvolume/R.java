package org.tortebex.headsetvolume;

public final class R {
  public static final class attr {
  }
  public static final class drawable {
    public static final int appwidget_background = 0x7f020000;
    public static final int appwidget_bg = 0x7f020001;
    public static final int appwidget_button = 0x7f020002;
    public static final int appwidget_focus = 0x7f020003;
    public static final int appwidget_ind_light = 0x7f020004;
    public static final int appwidget_ind_mid = 0x7f020005;
    public static final int appwidget_ind_off = 0x7f020006;
    public static final int appwidget_press = 0x7f020007;
    public static final int icon = 0x7f020008;
  }
  public static final class id {
    public static final int ToggleButton = 0x7f060000;
    public static final int ToggleIndicator = 0x7f060002;
    public static final int ToggleText = 0x7f060001;
  }
  public static final class layout {
    public static final int toggle_widget = 0x7f030000;
  }
  public static final class string {
    public static final int app_name = 0x7f050000;
    public static final int widget_message = 0x7f050001;
  }
  public static final class xml {
    public static final int toggle_widget_info = 0x7f040000;
  }
}
