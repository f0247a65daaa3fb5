/*
 * Maps eleven mbridge_ alertview dimension names to resource IDs 0x7f07017a through 0x7f070184,
 * consecutive under type byte 0x07. Each value is an ID, not a size, so a pixel or text size must
 * be read through the Android Resources API, which applies the display density. Because the
 * constants are static final, callers compiled against them keep these exact numbers.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 0x7f07017a;
  public static final int mbridge_video_common_alertview_button_height = 0x7f07017b;
  public static final int mbridge_video_common_alertview_button_margintop = 0x7f07017c;
  public static final int mbridge_video_common_alertview_button_radius = 0x7f07017d;
  public static final int mbridge_video_common_alertview_button_textsize = 0x7f07017e;
  public static final int mbridge_video_common_alertview_button_width = 0x7f07017f;
  public static final int mbridge_video_common_alertview_content_margintop = 0x7f070180;
  public static final int mbridge_video_common_alertview_content_size = 0x7f070181;
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070182;
  public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070183;
  public static final int mbridge_video_common_alertview_title_size = 0x7f070184;
}
