/*
 * Holds integer view id constants in two blocks, a short block followed by a long alphabetical
 * one; every value is a distinct int, and within each block the values increase in the same order
 * as the names. The class has no methods or instance state and only supplies numbers for other
 * code to use.
 */
package app.blink.helpers;

/**
 * Declared final with no constructor written, so Java supplies a public no-argument one; every
 * member is static, so an instance would carry nothing.
 */
public final class ViewIds {

  /**
   * These are static final ints with constant initializers, so the compiler copies each value into
   * any class that reads it; after changing a value here, recompile those classes or they keep the
   * old number.
   */
  public static final int async = 2131296303;
  public static final int blocking = 2131296314;
  public static final int content = 2131296403;
  public static final int forever = 2131296447;

  /**
   * java_blinklayout sits between forever and tv_page_empty in value as well as in name order.
   */
  public static final int java_blinklayout = 2131296481;

  /**
   * The four tv_page_ ids take consecutive values, 2131296674 through 2131296677, in the listed
   * order.
   */
  public static final int tv_page_empty = 2131296674;
  public static final int tv_page_error = 2131296675;
  public static final int tv_page_error_retry = 2131296676;
  public static final int tv_page_loading_blink = 2131296677;

  /**
   * The second block starts below the first block's smallest value, 2131296269 against 2131296303,
   * so the file as a whole is not sorted by value even though each block is.
   */
  public static final int action_bar = 2131296269;
  public static final int action_bar_activity_content = 2131296270;
  public static final int action_bar_container = 2131296271;
  public static final int action_bar_root = 2131296272;
  public static final int action_bar_spinner = 2131296273;
  public static final int action_bar_subtitle = 2131296274;
  public static final int action_bar_title = 2131296275;
  public static final int action_container = 2131296276;
  public static final int action_context_bar = 2131296277;
  public static final int action_divider = 2131296278;
  public static final int action_image = 2131296280;
  public static final int action_menu_divider = 2131296282;
  public static final int action_menu_presenter = 2131296283;
  public static final int action_mode_bar = 2131296284;
  public static final int action_mode_bar_stub = 2131296285;
  public static final int action_mode_close_button = 2131296286;
  public static final int action_text = 2131296291;
  public static final int actions = 2131296293;
  public static final int activity_chooser_view_content = 2131296294;
  /**
   * Gaps between neighbours, such as add at 2131296296 after activity_chooser_view_content at
   * 2131296294, stay unused; no constant in this class holds the skipped value.
   */
  public static final int add = 2131296296;
  public static final int alertTitle = 2131296300;
  public static final int bottom = 2131296315;
  public static final int buttonPanel = 2131296334;
  public static final int checkbox = 2131296343;
  public static final int chronometer = 2131296344;
  public static final int contentPanel = 2131296406;
  public static final int custom = 2131296409;
  public static final int customPanel = 2131296410;
  public static final int decor_content_parent = 2131296414;
  public static final int default_activity_button = 2131296415;
  public static final int edit_query = 2131296427;
  public static final int end = 2131296428;
  public static final int expand_activities_button = 2131296433;
  public static final int expanded_menu = 2131296434;
  public static final int group_divider = 2131296451;
  public static final int home = 2131296456;
  public static final int icon = 2131296467;
  public static final int icon_group = 2131296468;
  public static final int image = 2131296471;
  public static final int info = 2131296473;
  public static final int italic = 2131296476;
  public static final int left = 2131296488;
  public static final int line1 = 2131296491;
  public static final int line3 = 2131296492;
  public static final int listMode = 2131296493;
  public static final int list_item = 2131296495;
  public static final int message = 2131296524;
  public static final int multiply = 2131296530;
  public static final int none = 2131296540;
  public static final int normal = 2131296541;
  /**
   * notification_background, notification_main_column and notification_main_column_container are
   * consecutive, 2131296542 to 2131296544.
   */
  public static final int notification_background = 2131296542;
  public static final int notification_main_column = 2131296543;
  public static final int notification_main_column_container = 2131296544;
  public static final int parentPanel = 2131296555;
  public static final int progress_circular = 2131296577;
  public static final int progress_horizontal = 2131296578;
  public static final int radio = 2131296579;
  public static final int right = 2131296580;
  public static final int right_icon = 2131296581;
  public static final int right_side = 2131296582;
  public static final int screen = 2131296586;
  public static final int scrollIndicatorDown = 2131296588;
  public static final int scrollIndicatorUp = 2131296589;
  public static final int scrollView = 2131296590;
  /**
   * search_badge through select_dialog_listview run without gaps from 2131296592 to 2131296602.
   */
  public static final int search_badge = 2131296592;
  public static final int search_bar = 2131296593;
  public static final int search_button = 2131296594;
  public static final int search_close_btn = 2131296595;
  public static final int search_edit_frame = 2131296596;
  public static final int search_go_btn = 2131296597;
  public static final int search_mag_icon = 2131296598;
  public static final int search_plate = 2131296599;
  public static final int search_src_text = 2131296600;
  public static final int search_voice_btn = 2131296601;
  public static final int select_dialog_listview = 2131296602;
  public static final int shortcut = 2131296604;
  public static final int spacer = 2131296614;
  public static final int split_action_bar = 2131296615;
  /**
   * src_atop, src_in and src_over hold 2131296618 to 2131296620; reordering the names here would
   * not change the values, since each is fixed by its literal.
   */
  public static final int src_atop = 2131296618;
  public static final int src_in = 2131296619;
  public static final int src_over = 2131296620;
  public static final int start = 2131296622;
  public static final int submenuarrow = 2131296630;
  public static final int submit_area = 2131296631;
  public static final int tabMode = 2131296636;
  /**
   * The three tag_ ids and text run from 2131296638 through 2131296641 without a gap.
   */
  public static final int tag_transition_group = 2131296638;
  public static final int tag_unhandled_key_event_manager = 2131296639;
  public static final int tag_unhandled_key_listeners = 2131296640;
  public static final int text = 2131296641;
  public static final int text2 = 2131296642;
  public static final int textSpacerNoButtons = 2131296643;
  public static final int textSpacerNoTitle = 2131296644;
  public static final int time = 2131296650;
  public static final int title = 2131296651;
  public static final int titleDividerNoCustom = 2131296652;
  public static final int title_template = 2131296654;
  public static final int top = 2131296656;
  public static final int topPanel = 2131296657;
  public static final int uniform = 2131296680;
  public static final int up = 2131296683;
  /**
   * wrap_content holds the largest value in the class, 2131296694.
   */
  public static final int wrap_content = 2131296694;

}
