/*
 * Holds a table of named integer constants and nothing else: no methods run, no state changes, and
 * no text is stored here, only numeric handles. Every field is a static final int set from a
 * constant expression, so each is a compile-time constant. Java copies such values into the
 * classes that read them, so a class compiled against one value keeps that number until it is
 * recompiled itself. Names appear in ASCII order and their values rise with that order, which
 * makes lookups by name or by number predictable.
 */
package com.zxing;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Every member is reached statically as R$string.NAME. The dollar sign is a legal
 * identifier character here and has no special meaning in the source.
 */
public final class R$string {
  /**
   * Private and empty, so no code outside this class can create an instance. Nothing here needs
   * one, because all data lives in static fields.
   */
  private R$string() {
  }

  /**
   * Because each field is a compile-time constant, it can serve as a switch case label or an
   * annotation argument, which an ordinary static field cannot. Worked number: 0x7f120000 is
   * 2131886080 in decimal, the smallest value in the table. Every later value is larger but still
   * far below Integer.MAX_VALUE (2147483647), so none is negative.
   */
  public static final int Canada_Atlantic = 0x7f120000;

  /**
   * The eight Canada_ fields take consecutive values 0x7f120000 through 0x7f120007, one apart, in
   * the same order as their names.
   */
  public static final int Canada_Central = 0x7f120001;

  public static final int Canada_Eastern = 0x7f120002;

  public static final int Canada_Mountain = 0x7f120003;

  public static final int Canada_Newfoundland = 0x7f120004;

  public static final int Canada_Pacific = 0x7f120005;

  public static final int Canada_Saskatchewan = 0x7f120006;

  public static final int Canada_Yukon = 0x7f120007;

  /**
   * China_Shanghai continues the run at 0x7f120008, directly after Canada_Yukon. The ordering is
   * by name across all prefixes, not grouped by prefix.
   */
  public static final int China_Shanghai = 0x7f120008;

  /**
   * The EUROPE_ fields run consecutively from 0x7f120009 to 0x7f120011. They sit before
   * England_London (0x7f120012) because the ordering compares characters by code: uppercase 'U'
   * sorts below lowercase 'n'.
   */
  public static final int EUROPE_AMT = 0x7f120009;

  public static final int EUROPE_CEST = 0x7f12000a;

  public static final int EUROPE_EEST = 0x7f12000b;

  public static final int EUROPE_EET = 0x7f12000c;

  public static final int EUROPE_FET = 0x7f12000d;

  public static final int EUROPE_FWST = 0x7f12000e;

  public static final int EUROPE_WEST = 0x7f12000f;

  public static final int EUROPE_WET = 0x7f120010;

  public static final int EUROPE_WKT = 0x7f120011;

  public static final int England_London = 0x7f120012;

  public static final int France_Paris = 0x7f120013;

  public static final int Germany_Berlin = 0x7f120014;

  /**
   * IPREFIX (0x7f120015) comes before Italy_Rome (0x7f120016) for the same reason: 'P' sorts below
   * 't' by character code.
   */
  public static final int IPREFIX = 0x7f120015;

  public static final int Italy_Rome = 0x7f120016;

  public static final int Japan_Tokyo = 0x7f120017;

  /**
   * N_A is used exactly as spelled, and its value is 0x7f120018. A caller that means this entry
   * must refer to it by this identifier, since no other field here holds that number.
   */
  public static final int N_A = 0x7f120018;

  public static final int Portugal_Lisbon = 0x7f120019;

  public static final int Russia_Kirov = 0x7f12001a;

  public static final int Russia_Moscow = 0x7f12001b;

  public static final int Russia_Saratov = 0x7f12001c;

  public static final int Russia_Volgograd = 0x7f12001d;

  public static final int Spain_Madrid = 0x7f12001e;

  /**
   * The six TrackType_ fields form a consecutive run from 0x7f12001f to 0x7f120024. Code that
   * picks one of them by a track kind must map each kind to a field explicitly. Adding an index to
   * TrackType_audio happens to stay in range only while this run stays unbroken.
   */
  public static final int TrackType_audio = 0x7f12001f;

  public static final int TrackType_metadata = 0x7f120020;

  public static final int TrackType_subtitle = 0x7f120021;

  public static final int TrackType_timedtext = 0x7f120022;

  public static final int TrackType_unknown = 0x7f120023;

  public static final int TrackType_video = 0x7f120024;

  /**
   * The USA_ fields run from 0x7f120025 to 0x7f120031, and Ukraine_Kyiv follows at 0x7f120032. The
   * last uppercase-initial names stop there, and the VideoView_ block begins.
   */
  public static final int USA_Alaska = 0x7f120025;

  public static final int USA_Aleutian = 0x7f120026;

  public static final int USA_Arizona = 0x7f120027;

  public static final int USA_Central = 0x7f120028;

  public static final int USA_East_Indiana = 0x7f120029;

  public static final int USA_Eastern = 0x7f12002a;

  public static final int USA_Hawaii = 0x7f12002b;

  public static final int USA_Indiana_Starke = 0x7f12002c;

  public static final int USA_Michigan = 0x7f12002d;

  public static final int USA_Mountain = 0x7f12002e;

  public static final int USA_Pacific = 0x7f12002f;

  public static final int USA_Pacific_New = 0x7f120030;

  public static final int USA_Samoa = 0x7f120031;

  public static final int Ukraine_Kyiv = 0x7f120032;

  /**
   * The VideoView_ fields cover 0x7f120033 to 0x7f120041 with no gaps. They include aspect-ratio
   * names, player names and renderer names, all of which interleave purely by spelling.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f120033;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f120034;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f120035;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f120036;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f120037;

  public static final int VideoView_ar_match_parent = 0x7f120038;

  public static final int VideoView_error_button = 0x7f120039;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f12003a;

  public static final int VideoView_error_text_unknown = 0x7f12003b;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f12003c;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f12003d;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f12003e;

  public static final int VideoView_render_none = 0x7f12003f;

  public static final int VideoView_render_surface_view = 0x7f120040;

  public static final int VideoView_render_texture_view = 0x7f120041;

  /**
   * a_cache is the first name beginning with a lowercase letter. Every capitalised name above it
   * has a smaller value, consistent with ordering by character code.
   */
  public static final int a_cache = 0x7f120042;

  public static final int a_year_t0r1a2c3a4m = 0x7f120043;

  /**
   * The abc_ fields form one consecutive run from 0x7f120044 to 0x7f12005e. Each is a distinct
   * handle, so swapping two of them in calling code changes which entry is fetched without any
   * compile error.
   */
  public static final int abc_action_bar_home_description = 0x7f120044;

  public static final int abc_action_bar_up_description = 0x7f120045;

  public static final int abc_action_menu_overflow_description = 0x7f120046;

  public static final int abc_action_mode_done = 0x7f120047;

  public static final int abc_activity_chooser_view_see_all = 0x7f120048;

  public static final int abc_activitychooserview_choose_application = 0x7f120049;

  public static final int abc_capital_off = 0x7f12004a;

  public static final int abc_capital_on = 0x7f12004b;

  public static final int abc_menu_alt_shortcut_label = 0x7f12004c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12004d;

  public static final int abc_menu_delete_shortcut_label = 0x7f12004e;

  public static final int abc_menu_enter_shortcut_label = 0x7f12004f;

  public static final int abc_menu_function_shortcut_label = 0x7f120050;

  public static final int abc_menu_meta_shortcut_label = 0x7f120051;

  public static final int abc_menu_shift_shortcut_label = 0x7f120052;

  public static final int abc_menu_space_shortcut_label = 0x7f120053;

  public static final int abc_menu_sym_shortcut_label = 0x7f120054;

  public static final int abc_prepend_shortcut_label = 0x7f120055;

  public static final int abc_search_hint = 0x7f120056;

  public static final int abc_searchview_description_clear = 0x7f120057;

  public static final int abc_searchview_description_query = 0x7f120058;

  public static final int abc_searchview_description_search = 0x7f120059;

  public static final int abc_searchview_description_submit = 0x7f12005a;

  public static final int abc_searchview_description_voice = 0x7f12005b;

  public static final int abc_shareactionprovider_share_with = 0x7f12005c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12005d;

  public static final int abc_toolbar_collapse_description = 0x7f12005e;

  /**
   * The value here steps from 0x7f12005e straight to 0x7f120066. Worked example:
   * abc_toolbar_collapse_description + 1 gives 0x7f12005f, which no field in this class holds.
   * Deriving one handle by arithmetic on another is therefore unsound in general; always name the
   * field.
   */
  public static final int access_device_no_permission_t0r1a2c3a4m = 0x7f120066;

  public static final int access_open_location_t0r1a2c3a4m = 0x7f120067;

  public static final int access_open_location_tips_t0r1a2c3a4m = 0x7f120068;

  public static final int access_open_wifi_t0r1a2c3a4m = 0x7f120069;

  public static final int access_open_wifi_tips_t0r1a2c3a4m = 0x7f12006a;

  public static final int access_request_permission_bluetooth_t0r1a2c3a4m = 0x7f12006b;

  public static final int access_request_permission_bluetooth_toast_t0r1a2c3a4m = 0x7f12006c;

  public static final int access_request_permission_camera_t0r1a2c3a4m = 0x7f12006d;

  public static final int access_request_permission_camera_toast_t0r1a2c3a4m = 0x7f12006e;

  public static final int access_request_permission_location_t0r1a2c3a4m = 0x7f12006f;

  public static final int access_request_permission_location_toast_t0r1a2c3a4m = 0x7f120070;

  public static final int access_request_permission_storage_t0r1a2c3a4m = 0x7f120071;

  public static final int access_request_tip_btn_goset_t0r1a2c3a4m = 0x7f120072;

  public static final int access_request_tip_camera_t0r1a2c3a4m = 0x7f120073;

  /**
   * activated_t0r1a2c3a4m (0x7f120074) and active_t0r1a2c3a4m (0x7f120075) are adjacent in value
   * but separate handles. Code that tests against one will not match the other.
   */
  public static final int activated_t0r1a2c3a4m = 0x7f120074;

  public static final int active_t0r1a2c3a4m = 0x7f120075;

  public static final int add_failed = 0x7f120078;

  public static final int add_new_payment = 0x7f120079;

  public static final int add_ons = 0x7f12007a;

  public static final int add_succeed = 0x7f12007b;

  public static final int add_traffic_t0r1a2c3a4m = 0x7f12007c;

  /**
   * adding sits at 0x7f12007f, right before additional_photos_in_additional_t0r1a2c3a4m at
   * 0x7f120080. The next field,
   * after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m, jumps to 0x7f1200be.
   * Neighbours in name are not always neighbours in value.
   */
  public static final int adding = 0x7f12007f;

  public static final int additional_photos_in_additional_t0r1a2c3a4m = 0x7f120080;

  public static final int after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 0x7f1200be;

  public static final int amount_t0r1a2c3a4m = 0x7f1200c0;

  public static final int annually = 0x7f1200c2;

  public static final int app_copyright_t0r1a2c3a4m = 0x7f1200c3;

  /**
   * app_name_t0r1a2c3a4m and the other _t0r1a2c3a4m names are ordinary identifiers; the suffix is
   * part of the name. A reference has to include it exactly, because the compiler resolves fields
   * only by their full name.
   */
  public static final int app_name_t0r1a2c3a4m = 0x7f1200c5;

  public static final int app_version_t0r1a2c3a4m = 0x7f1200c6;

  public static final int appneedspermission = 0x7f1200c8;

  public static final int auto_renewal = 0x7f1200c9;

  public static final int auto_renewal_warning_content = 0x7f1200ca;

  public static final int auto_renewal_warning_title = 0x7f1200cb;

  public static final int auxiliary_pir = 0x7f1200cc;

  public static final int awscommentDetail_noAWSAPP = 0x7f1200cd;

  public static final int awscommentDetail_withAWSAPP = 0x7f1200ce;

  public static final int awscommentTitle = 0x7f1200cf;

  public static final int basic_t0r1a2c3a4m = 0x7f1200d0;

  public static final int bind_new_device_4g_t0r1a2c3a4m = 0x7f1200dd;

  public static final int bind_new_device_t0r1a2c3a4m = 0x7f1200de;

  public static final int bind_new_device_wifi_t0r1a2c3a4m = 0x7f1200df;

  public static final int bit_rate = 0x7f1200e0;

  public static final int bound_t0r1a2c3a4m = 0x7f1200e4;

  /**
   * The eight brand_name_ fields are consecutive, from 0x7f1200e5 to 0x7f1200ec.
   * brand_name_unknown falls between unionpay and visa only because of alphabetical order, not
   * because of any special position.
   */
  public static final int brand_name_amex = 0x7f1200e5;

  public static final int brand_name_diners = 0x7f1200e6;

  public static final int brand_name_discover = 0x7f1200e7;

  public static final int brand_name_jcb = 0x7f1200e8;

  public static final int brand_name_mastercard = 0x7f1200e9;

  public static final int brand_name_unionpay = 0x7f1200ea;

  public static final int brand_name_unknown = 0x7f1200eb;

  public static final int brand_name_visa = 0x7f1200ec;

  public static final int btn_continue = 0x7f1200ed;

  public static final int buy_additional_photos_t0r1a2c3a4m = 0x7f1200f7;

  public static final int buy_addons_plan_alert_message = 0x7f1200f8;

  public static final int buy_alert_title = 0x7f1200f9;

  public static final int buy_extension_plan_alert_message = 0x7f1200fa;

  public static final int buy_hd_photos_t0r1a2c3a4m = 0x7f1200fb;

  public static final int buy_hd_videos_t0r1a2c3a4m = 0x7f1200fc;

  public static final int buy_new_plan_alert_message = 0x7f1200fd;

  public static final int camera_mode = 0x7f1200fe;

  public static final int camera_name = 0x7f1200ff;

  public static final int camera_name_title = 0x7f120100;

  public static final int camera_not_detected = 0x7f120101;

  public static final int camera_t0r1a2c3a4m = 0x7f120102;

  /**
   * cancel (0x7f120103) and cancel_t0r1a2c3a4m (0x7f120108) are different values. Code comparing a
   * stored handle against one of them will not match the other, even though the names share a
   * stem.
   */
  public static final int cancel = 0x7f120103;

  public static final int cancel_format_sd_card_confirm_content_t0r1a2c3a4m = 0x7f120104;

  public static final int cancel_request_original_files_positive_btn_t0r1a2c3a4m = 0x7f120105;

  public static final int cancel_request_original_files_tips_t0r1a2c3a4m = 0x7f120106;

  public static final int cancel_request_original_files_title_t0r1a2c3a4m = 0x7f120107;

  /**
   * cancel_t0r1a2c3a4m is separated from cancel by four other cancel_ fields that sort between
   * them: cancel_format_sd_card_confirm_content_t0r1a2c3a4m and three
   * cancel_request_original_files_ names.
   */
  public static final int cancel_t0r1a2c3a4m = 0x7f120108;

  public static final int cannot_act_for_default_payment = 0x7f120109;

  public static final int cannot_disable_all_mode = 0x7f12010a;

  public static final int cantconnserver = 0x7f12010b;

  public static final int cellular_connection = 0x7f12010e;

  public static final int change = 0x7f12010f;

  public static final int change_confirm = 0x7f120110;

  public static final int change_failed = 0x7f120111;

  public static final int change_payment = 0x7f120112;

  public static final int change_plan_t0r1a2c3a4m = 0x7f120113;

  public static final int change_succeed = 0x7f120114;

  public static final int changing = 0x7f120115;

  public static final int checking_diagnostic = 0x7f120119;

  public static final int checking_diagnostic_gallery_error = 0x7f12011a;

  public static final int checking_diagnostic_gallery_invalidate_lastupdatetime = 0x7f12011b;

  public static final int checking_diagnostic_gallery_lastupdatetime = 0x7f12011c;

  public static final int checking_diagnostic_gallery_ok = 0x7f12011d;

  public static final int checking_diagnostic_status_all_ok = 0x7f12011e;

  public static final int checking_diagnostic_status_error = 0x7f12011f;

  public static final int checking_diagnostic_status_lastconnectiontime = 0x7f120120;

  public static final int checking_diagnostic_status_lastupdatetime = 0x7f120121;

  public static final int checking_diagnostic_status_ok = 0x7f120122;

  public static final int choose_a_password_desc_t0r1a2c3a4m = 0x7f120124;

  public static final int choose_a_password_t0r1a2c3a4m = 0x7f120125;

  public static final int click_to_add_images_up_to_pictures = 0x7f120127;

  public static final int click_to_login_t0r1a2c3a4m = 0x7f120128;

  public static final int click_to_resend_t0r1a2c3a4m = 0x7f120129;

  public static final int close = 0x7f12012a;

  public static final int close_drawer = 0x7f12012b;

  public static final int close_failed = 0x7f12012c;

  public static final int close_sheet = 0x7f12012d;

  public static final int close_succeed = 0x7f12012e;

  public static final int closing = 0x7f12012f;

  public static final int connect_t0r1a2c3a4m = 0x7f120142;

  public static final int connected_t0r1a2c3a4m = 0x7f120143;

  public static final int continue_btn_lable_t0r1a2c3a4m = 0x7f120144;

  public static final int correctemail = 0x7f120146;

  /**
   * The country_ fields run from 0x7f120147 to 0x7f120158. The value skips from country_Spain
   * (0x7f120150) to country_TEST_DE (0x7f120152), so counting from country_Canada does not reach
   * every country_ field.
   */
  public static final int country_Canada = 0x7f120147;

  public static final int country_China = 0x7f120148;

  public static final int country_England = 0x7f120149;

  public static final int country_France = 0x7f12014a;

  public static final int country_Germany = 0x7f12014b;

  public static final int country_Italy = 0x7f12014c;

  public static final int country_Japan = 0x7f12014d;

  public static final int country_Portugal = 0x7f12014e;

  public static final int country_Russia = 0x7f12014f;

  public static final int country_Spain = 0x7f120150;

  /**
   * The six country_TEST_ fields are consecutive from 0x7f120152 to 0x7f120157. Uppercase 'T'
   * sorts before 'U', which places them ahead of country_United_States at 0x7f120158.
   */
  public static final int country_TEST_DE = 0x7f120152;

  public static final int country_TEST_DE_SZ = 0x7f120153;

  public static final int country_TEST_UK = 0x7f120154;

  public static final int country_TEST_UK_SZ = 0x7f120155;

  public static final int country_TEST_US = 0x7f120156;

  public static final int country_TEST_US_SZ = 0x7f120157;

  public static final int country_United_States = 0x7f120158;

  public static final int create_new_account_desc_t0r1a2c3a4m = 0x7f120159;

  public static final int create_new_account_t0r1a2c3a4m = 0x7f12015a;

  /**
   * The currency_ fields span 0x7f12015b to 0x7f120160. currency_unit (0x7f12015f) lies between
   * currency_gbp and currency_usd purely by spelling, so a loop over these values would meet it
   * among the currency codes.
   */
  public static final int currency_cad = 0x7f12015b;

  public static final int currency_cny = 0x7f12015c;

  public static final int currency_eur = 0x7f12015d;

  public static final int currency_gbp = 0x7f12015e;

  public static final int currency_unit = 0x7f12015f;

  public static final int currency_usd = 0x7f120160;

  public static final int current_plan_display_t0r1a2c3a4m = 0x7f120161;

  public static final int current_plan_title = 0x7f120163;

  public static final int current_plans_t0r1a2c3a4m = 0x7f120164;

  public static final int current_version_t0r1a2c3a4m = 0x7f120165;

  /**
   * date_format and date_stamp are adjacent, 0x7f12016a and 0x7f12016b. Each is only a handle; no
   * format pattern is held in this class.
   */
  public static final int date_format = 0x7f12016a;

  public static final int date_stamp = 0x7f12016b;

  public static final int day = 0x7f12016c;

  /**
   * day_left_t0r1a2c3a4m (0x7f12016d) and days_left_t0r1a2c3a4m (0x7f12016e) are separate handles.
   * Choosing between them is left to the calling code; nothing here selects one by count.
   */
  public static final int day_left_t0r1a2c3a4m = 0x7f12016d;

  public static final int days_left_t0r1a2c3a4m = 0x7f12016e;

  public static final int daytime = 0x7f12016f;

  public static final int default_error_message = 0x7f120170;

  public static final int default_filedownloader_notification_content = 0x7f120171;

  public static final int default_filedownloader_notification_title = 0x7f120172;

  public static final int default_notification_channel_id = 0x7f120173;

  public static final int default_payment = 0x7f120174;

  public static final int default_setting = 0x7f120176;

  public static final int delete_4g_t0r1a2c3a4m = 0x7f120178;

  public static final int delete_account_details_t0r1a2c3a4m = 0x7f120179;

  public static final int delete_account_t0r1a2c3a4m = 0x7f12017a;

  /**
   * delete_account_title_5a6r7p8r9o carries a different suffix from its neighbours and has to be
   * referenced with that exact suffix. Its value, 0x7f12017b, follows the same ascending order as
   * the rest.
   */
  public static final int delete_account_title_5a6r7p8r9o = 0x7f12017b;

  public static final int delete_failed = 0x7f12017c;

  public static final int delete_file_message_t0r1a2c3a4m = 0x7f12017d;

  public static final int delete_payment_content = 0x7f12017e;

  public static final int delete_payment_title_warning = 0x7f120181;

  public static final int delete_succeed = 0x7f120182;

  public static final int delete_t0r1a2c3a4m = 0x7f120183;

  public static final int deleted_files_fail_t0r1a2c3a4m = 0x7f120184;

  public static final int deleted_files_success_t0r1a2c3a4m = 0x7f120185;

  public static final int deleted_files_total_t0r1a2c3a4m = 0x7f120186;

  /**
   * deleting (0x7f120187) and deleting_t0r1a2c3a4m (0x7f120188) differ by one. They remain two
   * independent handles rather than one entry and its successor.
   */
  public static final int deleting = 0x7f120187;

  public static final int deleting_t0r1a2c3a4m = 0x7f120188;

  public static final int deselect_all = 0x7f120189;

  public static final int detail_link = 0x7f12018a;

  public static final int dev_and_phone_time_sync_hints = 0x7f12018b;

  public static final int device_activation = 0x7f12018c;

  public static final int device_date_incorrect_t0r1a2c3a4m = 0x7f12018d;

  public static final int device_model_4g_t0r1a2c3a4m = 0x7f12018e;

  public static final int device_model_wifi_t0r1a2c3a4m = 0x7f12018f;

  public static final int device_name_4gtc_t0r1a2c3a4m = 0x7f120190;

  public static final int device_name_wifitc_t0r1a2c3a4m = 0x7f120191;

  public static final int device_network_error = 0x7f120192;

  public static final int device_status_activating = 0x7f120193;

  public static final int device_status_exception = 0x7f120194;

  public static final int device_upgrade_failed_desc = 0x7f120195;

  public static final int device_upgrade_failed_low_battery = 0x7f120196;

  public static final int device_upgrade_failed_sd_nocap = 0x7f120197;

  public static final int device_upgrade_failed_system_error_desc = 0x7f120198;

  public static final int device_upgrade_failed_unkown = 0x7f120199;

  public static final int device_upgrading = 0x7f12019a;

  public static final int diagnositic_category_t0r1a2c3a4m = 0x7f12019b;

  public static final int diagnositic_desc = 0x7f12019c;

  public static final int diagnositic_icon = 0x7f12019d;

  public static final int diagnostic_feedback_suggestion = 0x7f12019e;

  public static final int diagnostic_network_problem = 0x7f12019f;

  public static final int dialog_title_information = 0x7f1201a0;

  public static final int disable_auto_renewal = 0x7f1201a1;

  public static final int disable_subscription_item_tips = 0x7f1201a2;

  public static final int disconnect_t0r1a2c3a4m = 0x7f1201a3;

  public static final int disconnecting_t0r1a2c3a4m = 0x7f1201a4;

  public static final int done_t0r1a2c3a4m = 0x7f1201a5;

  public static final int download_fail_t0r1a2c3a4m = 0x7f1201a6;

  public static final int download_file_message_t0r1a2c3a4m = 0x7f1201a7;

  public static final int download_firmware_fail_t0r1a2c3a4m = 0x7f1201a8;

  public static final int download_success_t0r1a2c3a4m = 0x7f1201a9;

  public static final int download_t0r1a2c3a4m = 0x7f1201aa;

  public static final int downloaded_files_fail_t0r1a2c3a4m = 0x7f1201ab;

  public static final int downloaded_files_success_t0r1a2c3a4m = 0x7f1201ac;

  public static final int downloaded_files_total_t0r1a2c3a4m = 0x7f1201ad;

  public static final int downloaded_firmware_t0r1a2c3a4m = 0x7f1201ae;

  public static final int downloaded_t0r1a2c3a4m = 0x7f1201af;

  public static final int downloading_firmware_t0r1a2c3a4m = 0x7f1201b0;

  public static final int downloading_t0r1a2c3a4m = 0x7f1201b1;

  public static final int duplicate_subscription_tips = 0x7f1201b3;

  public static final int duration_t0r1a2c3a4m = 0x7f1201b4;

  public static final int effective_t0r1a2c3a4m = 0x7f1201b5;

  /**
   * The em_ fields run consecutively from 0x7f1201b6 to 0x7f1201ce. Mapping an error code to one
   * of them must be written out case by case, since nothing in this class ties a code to an index.
   */
  public static final int em_account_or_email_incorrect_t0r1a2c3a4m = 0x7f1201b6;

  public static final int em_code_send_error_t0r1a2c3a4m = 0x7f1201b7;

  public static final int em_device_bound_by_other_sim_card_t0r1a2c3a4m = 0x7f1201b8;

  public static final int em_device_bound_others_t0r1a2c3a4m = 0x7f1201b9;

  public static final int em_device_bound_sim_card_retired_t0r1a2c3a4m = 0x7f1201ba;

  public static final int em_device_bound_t0r1a2c3a4m = 0x7f1201bb;

  public static final int em_device_bound_wait_enable_sim_card_t0r1a2c3a4m = 0x7f1201bc;

  public static final int em_device_network_not_reachable_t0r1a2c3a4m = 0x7f1201bd;

  public static final int em_device_not_default_config_t0r1a2c3a4m = 0x7f1201be;

  public static final int em_device_sn_incorrect_t0r1a2c3a4m = 0x7f1201bf;

  public static final int em_inner_db_error_t0r1a2c3a4m = 0x7f1201c0;

  public static final int em_inner_json_error_t0r1a2c3a4m = 0x7f1201c1;

  public static final int em_login_failed_t0r1a2c3a4m = 0x7f1201c2;

  public static final int em_no_device_connect_t0r1a2c3a4m = 0x7f1201c3;

  public static final int em_password_incorrect_t0r1a2c3a4m = 0x7f1201c4;

  public static final int em_requst_param_error_not_support_simcard_t0r1a2c3a4m = 0x7f1201c5;

  public static final int em_requst_param_error_t0r1a2c3a4m = 0x7f1201c6;

  public static final int em_scan_code_error_t0r1a2c3a4m = 0x7f1201c7;

  public static final int em_scan_error_t0r1a2c3a4m = 0x7f1201c8;

  public static final int em_server_error_t0r1a2c3a4m = 0x7f1201c9;

  public static final int em_sim_bound_by_other_device_t0r1a2c3a4m = 0x7f1201ca;

  public static final int em_sim_not_supported_error_t0r1a2c3a4m = 0x7f1201cb;

  public static final int em_simcard_bond_by_other_t0r1a2c3a4m = 0x7f1201cc;

  public static final int em_take_phot_error_t0r1a2c3a4m = 0x7f1201cd;

  public static final int em_verification_code_error_t0r1a2c3a4m = 0x7f1201ce;

  public static final int email = 0x7f1201cf;

  public static final int emailhint = 0x7f1201d1;

  public static final int enter_manual_t0r1a2c3a4m = 0x7f1201d3;

  public static final int erase_all = 0x7f1201d4;

  /**
   * error_subscription_status_past_due_tips jumps to 0x7f1201e9 from erase_all at 0x7f1201d4,
   * another point where neighbouring names are not neighbouring values.
   */
  public static final int error_subscription_status_past_due_tips = 0x7f1201e9;

  public static final int exitapp_t0r1a2c3a4m = 0x7f1201ee;

  public static final int exitting = 0x7f1201ef;

  /**
   * The exo_ fields form the longest unbroken run: fifty-one fields from 0x7f1201f0 to 0x7f120222.
   * Worked check: 0x222 minus 0x1f0 is 0x32, which is 50, and adding 1 gives the 51 fields.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f1201f0;

  public static final int exo_controls_cc_enabled_description = 0x7f1201f1;

  public static final int exo_controls_custom_playback_speed = 0x7f1201f2;

  public static final int exo_controls_fastforward_description = 0x7f1201f3;

  public static final int exo_controls_fullscreen_enter_description = 0x7f1201f4;

  public static final int exo_controls_fullscreen_exit_description = 0x7f1201f5;

  public static final int exo_controls_hide = 0x7f1201f6;

  public static final int exo_controls_next_description = 0x7f1201f7;

  public static final int exo_controls_overflow_hide_description = 0x7f1201f8;

  public static final int exo_controls_overflow_show_description = 0x7f1201f9;

  public static final int exo_controls_pause_description = 0x7f1201fa;

  public static final int exo_controls_play_description = 0x7f1201fb;

  public static final int exo_controls_playback_speed = 0x7f1201fc;

  public static final int exo_controls_playback_speed_normal = 0x7f1201fd;

  public static final int exo_controls_previous_description = 0x7f1201fe;

  public static final int exo_controls_repeat_all_description = 0x7f1201ff;

  public static final int exo_controls_repeat_off_description = 0x7f120200;

  public static final int exo_controls_repeat_one_description = 0x7f120201;

  public static final int exo_controls_rewind_description = 0x7f120202;

  public static final int exo_controls_seek_bar_description = 0x7f120203;

  public static final int exo_controls_settings_description = 0x7f120204;

  public static final int exo_controls_show = 0x7f120205;

  public static final int exo_controls_shuffle_off_description = 0x7f120206;

  public static final int exo_controls_shuffle_on_description = 0x7f120207;

  public static final int exo_controls_stop_description = 0x7f120208;

  public static final int exo_controls_time_placeholder = 0x7f120209;

  public static final int exo_controls_vr_description = 0x7f12020a;

  public static final int exo_download_completed = 0x7f12020b;

  public static final int exo_download_description = 0x7f12020c;

  public static final int exo_download_downloading = 0x7f12020d;

  public static final int exo_download_failed = 0x7f12020e;

  public static final int exo_download_notification_channel_name = 0x7f12020f;

  public static final int exo_download_removing = 0x7f120210;

  public static final int exo_item_list = 0x7f120211;

  public static final int exo_track_bitrate = 0x7f120212;

  public static final int exo_track_mono = 0x7f120213;

  public static final int exo_track_resolution = 0x7f120214;

  public static final int exo_track_role_alternate = 0x7f120215;

  public static final int exo_track_role_closed_captions = 0x7f120216;

  public static final int exo_track_role_commentary = 0x7f120217;

  public static final int exo_track_role_supplementary = 0x7f120218;

  public static final int exo_track_selection_auto = 0x7f120219;

  public static final int exo_track_selection_none = 0x7f12021a;

  public static final int exo_track_selection_title_audio = 0x7f12021b;

  public static final int exo_track_selection_title_text = 0x7f12021c;

  public static final int exo_track_selection_title_video = 0x7f12021d;

  public static final int exo_track_stereo = 0x7f12021e;

  public static final int exo_track_surround = 0x7f12021f;

  public static final int exo_track_surround_5_point_1 = 0x7f120220;

  public static final int exo_track_surround_7_point_1 = 0x7f120221;

  public static final int exo_track_unknown = 0x7f120222;

  /**
   * extension_plan_t0r1a2c3a4m resumes at 0x7f120226 after exo_track_unknown at 0x7f120222, so the
   * exo_ run is bounded on both sides by jumps.
   */
  public static final int extension_plan_t0r1a2c3a4m = 0x7f120226;

  public static final int factory_reset_confirm_t0r1a2c3a4m = 0x7f120229;

  public static final int factory_reset_confirm_title_t0r1a2c3a4m = 0x7f12022a;

  public static final int factory_reset_success_t0r1a2c3a4m = 0x7f12022b;

  public static final int failed = 0x7f12022c;

  public static final int feedbackerror = 0x7f120231;

  public static final int filename_lable = 0x7f120232;

  public static final int filesize_lable = 0x7f120233;

  public static final int fillindesc = 0x7f120234;

  public static final int finish_t0r1a2c3a4m = 0x7f120235;

  public static final int first_shoot_time = 0x7f120236;

  public static final int first_shot_time_and_interval_details_desc = 0x7f120237;

  public static final int forgot_password_account_desc_t0r1a2c3a4m = 0x7f120238;

  public static final int forgot_password_account_t0r1a2c3a4m = 0x7f120239;

  public static final int forgot_password_t0r1a2c3a4m = 0x7f12023a;

  public static final int format_sd_card_confirm_in_nextsync_content_nagtive_t0r1a2c3a4m = 0x7f12023b;

  public static final int format_sd_card_confirm_in_nextsync_content_positive_t0r1a2c3a4m = 0x7f12023c;

  public static final int format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 0x7f12023d;

  public static final int format_sd_card_confirm_in_nextsync_title_t0r1a2c3a4m = 0x7f12023e;

  public static final int format_sd_card_confirm_t0r1a2c3a4m = 0x7f12023f;

  public static final int format_sd_card_confirm_title_t0r1a2c3a4m = 0x7f120240;

  public static final int format_sd_card_error_t0r1a2c3a4m = 0x7f120241;

  public static final int format_sd_card_success_t0r1a2c3a4m = 0x7f120242;

  public static final int format_title_warning_t0r1a2c3a4m = 0x7f120243;

  public static final int fps = 0x7f120244;

  public static final int frame_rate = 0x7f120246;

  public static final int free_100_photos_for_first_month = 0x7f120247;

  public static final int free_t0r1a2c3a4m = 0x7f120248;

  public static final int function_will_coming_soon = 0x7f120249;

  public static final int gallery_time_sync_tips = 0x7f12024a;

  public static final int get_failed = 0x7f12024c;

  public static final int get_succeed = 0x7f12024d;

  public static final int go_to_home = 0x7f12024e;

  /**
   * guide_text_1, _2, _5 and _6 hold the consecutive values 0x7f120254 to 0x7f120257. The numeral
   * in a name does not equal an offset: guide_text_5 is only two above guide_text_1.
   */
  public static final int guide_text_1 = 0x7f120254;

  public static final int guide_text_2 = 0x7f120255;

  public static final int guide_text_5 = 0x7f120256;

  public static final int guide_text_6 = 0x7f120257;

  public static final int half_a_year_t0r1a2c3a4m = 0x7f120258;

  public static final int hasexisted = 0x7f120259;

  public static final int hd_photo_t0r1a2c3a4m = 0x7f12025a;

  public static final int hd_photo_traffic_t0r1a2c3a4m = 0x7f12025b;

  public static final int hd_photos_t0r1a2c3a4m = 0x7f12025c;

  public static final int hd_photos_traffic_t0r1a2c3a4m = 0x7f12025d;

  public static final int hd_traffic_t0r1a2c3a4m = 0x7f12025e;

  public static final int hd_video_traffic_t0r1a2c3a4m = 0x7f12025f;

  public static final int hd_videos_sec_t0r1a2c3a4m = 0x7f120260;

  public static final int hd_videos_t0r1a2c3a4m = 0x7f120261;

  public static final int hd_videos_traffic_t0r1a2c3a4m = 0x7f120262;

  public static final int high = 0x7f120264;

  public static final int hint_account_t0r1a2c3a4m = 0x7f120265;

  public static final int hint_code_t0r1a2c3a4m = 0x7f120266;

  public static final int hint_device_name_t0r1a2c3a4m = 0x7f120267;

  public static final int hint_device_password_t0r1a2c3a4m = 0x7f120268;

  public static final int hint_password_confirm_t0r1a2c3a4m = 0x7f120269;

  public static final int hint_password_t0r1a2c3a4m = 0x7f12026a;

  public static final int hint_sn_t0r1a2c3a4m = 0x7f12026b;

  /**
   * hour (0x7f12026c) and hours (0x7f12026d) are separate handles, as are minute/minutes and
   * second/seconds further down. Code choosing singular or plural has to pick the field itself.
   */
  public static final int hour = 0x7f12026c;

  public static final int hours = 0x7f12026d;

  public static final int i_accept_the_t0r1a2c3a4m = 0x7f12026e;

  public static final int in_progress = 0x7f120276;

  public static final int inactive_t0r1a2c3a4m = 0x7f120277;

  public static final int include_service_charge = 0x7f120278;

  public static final int include_tax_t0r1a2c3a4m = 0x7f120279;

  public static final int indeterminate = 0x7f12027b;

  public static final int info_device_status_activating = 0x7f12027c;

  public static final int info_device_status_exception = 0x7f12027d;

  public static final int info_gallery_button_camera = 0x7f12027e;

  public static final int info_gallery_button_delete = 0x7f12027f;

  public static final int info_gallery_button_local = 0x7f120280;

  public static final int info_gallery_button_refresh = 0x7f120281;

  public static final int info_gallery_button_request = 0x7f120282;

  public static final int info_gallery_button_save = 0x7f120283;

  public static final int info_gallery_icon_hd = 0x7f120284;

  public static final int info_gallery_icon_hding = 0x7f120285;

  public static final int info_gallery_icon_video = 0x7f120286;

  public static final int info_gallery_icon_video_hd = 0x7f120287;

  public static final int info_gallery_icon_video_hding = 0x7f120288;

  public static final int info_introduce_wifidevice_connected = 0x7f120289;

  public static final int initializing = 0x7f12028a;

  public static final int interval_details_desc = 0x7f12028b;

  public static final int invalid_price_t0r1a2c3a4m = 0x7f120290;

  public static final int items_are_not_synchronized_to_device = 0x7f120294;

  public static final int label_about_t0r1a2c3a4m = 0x7f120295;

  public static final int label_account_t0r1a2c3a4m = 0x7f120296;

  public static final int label_battery_t0r1a2c3a4m = 0x7f120297;

  public static final int label_brand_t0r1a2c3a4m = 0x7f120298;

  public static final int label_cellular_instant_upload_t0r1a2c3a4m = 0x7f120299;

  public static final int label_cellular_interval_t0r1a2c3a4m = 0x7f12029a;

  public static final int label_cellular_start_time_t0r1a2c3a4m = 0x7f12029b;

  public static final int label_cellular_sync_detail_title_t0r1a2c3a4m = 0x7f12029c;

  public static final int label_cellular_sync_t0r1a2c3a4m = 0x7f12029d;

  public static final int label_cellular_t0r1a2c3a4m = 0x7f12029e;

  public static final int label_clock_t0r1a2c3a4m = 0x7f12029f;

  public static final int label_code_t0r1a2c3a4m = 0x7f1202a0;

  public static final int label_contact_us_t0r1a2c3a4m = 0x7f1202a1;

  public static final int label_date_format_t0r1a2c3a4m = 0x7f1202a2;

  public static final int label_date_t0r1a2c3a4m = 0x7f1202a3;

  public static final int label_detection_delay_t0r1a2c3a4m = 0x7f1202a4;

  public static final int label_device_name_t0r1a2c3a4m = 0x7f1202a5;

  public static final int label_device_password_t0r1a2c3a4m = 0x7f1202a6;

  public static final int label_email_t0r1a2c3a4m = 0x7f1202a7;

  public static final int label_end_time_t0r1a2c3a4m = 0x7f1202a8;

  public static final int label_factory_reset_t0r1a2c3a4m = 0x7f1202a9;

  public static final int label_feedback = 0x7f1202aa;

  public static final int label_first_transfer_t0r1a2c3a4m = 0x7f1202ab;

  public static final int label_format_failed_t0r1a2c3a4m = 0x7f1202ac;

  public static final int label_format_ok_t0r1a2c3a4m = 0x7f1202ad;

  public static final int label_format_sd_card_t0r1a2c3a4m = 0x7f1202ae;

  public static final int label_format_t0r1a2c3a4m = 0x7f1202af;

  public static final int label_formatting_t0r1a2c3a4m = 0x7f1202b0;

  public static final int label_gender_t0r1a2c3a4m = 0x7f1202b1;

  public static final int label_help_t0r1a2c3a4m = 0x7f1202b2;

  public static final int label_in_device_t0r1a2c3a4m = 0x7f1202b3;

  public static final int label_in_local_t0r1a2c3a4m = 0x7f1202b4;

  public static final int label_info_strip_t0r1a2c3a4m = 0x7f1202b5;

  public static final int label_language_t0r1a2c3a4m = 0x7f1202b6;

  public static final int label_lastime_status = 0x7f1202b7;

  public static final int label_loop_recording_t0r1a2c3a4m = 0x7f1202b8;

  public static final int label_messages_t0r1a2c3a4m = 0x7f1202b9;

  public static final int label_mode_motion_detection_t0r1a2c3a4m = 0x7f1202ba;

  /**
   * label_mode_t0r1a2c3a4m sits at 0x7f1202bb between two label_mode_ variants. Underscore (0x5F)
   * sorts below the letters, so label_mode_t... comes after label_mode_motion... and before
   * label_mode_time....
   */
  public static final int label_mode_t0r1a2c3a4m = 0x7f1202bb;

  public static final int label_mode_time_lapse_interval_t0r1a2c3a4m = 0x7f1202bc;

  public static final int label_mode_time_lapse_t0r1a2c3a4m = 0x7f1202bd;

  public static final int label_model_t0r1a2c3a4m = 0x7f1202be;

  public static final int label_name_t0r1a2c3a4m = 0x7f1202bf;

  public static final int label_number_of_photo_t0r1a2c3a4m = 0x7f1202c0;

  public static final int label_number_of_video_t0r1a2c3a4m = 0x7f1202c1;

  public static final int label_operation_hours_t0r1a2c3a4m = 0x7f1202c2;

  public static final int label_orders_t0r1a2c3a4m = 0x7f1202c3;

  public static final int label_password_confirm_new_t0r1a2c3a4m = 0x7f1202c4;

  public static final int label_password_confirm_t0r1a2c3a4m = 0x7f1202c5;

  public static final int label_password_new_t0r1a2c3a4m = 0x7f1202c6;

  public static final int label_password_t0r1a2c3a4m = 0x7f1202c7;

  public static final int label_payment = 0x7f1202c8;

  public static final int label_photo_burst_t0r1a2c3a4m = 0x7f1202c9;

  public static final int label_photo_or_video_t0r1a2c3a4m = 0x7f1202ca;

  public static final int label_photo_quality_t0r1a2c3a4m = 0x7f1202cb;

  public static final int label_photo_thumb_quality_t0r1a2c3a4m = 0x7f1202cc;

  public static final int label_pri_sensitivity_t0r1a2c3a4m = 0x7f1202cd;

  public static final int label_privacy_agreement_t0r1a2c3a4m = 0x7f1202ce;

  public static final int label_privacy_policy_t0r1a2c3a4m = 0x7f1202cf;

  public static final int label_register_terms_t0r1a2c3a4m = 0x7f1202d0;

  public static final int label_sd_card_t0r1a2c3a4m = 0x7f1202d1;

  public static final int label_side_motion_t0r1a2c3a4m = 0x7f1202d2;

  public static final int label_signal_t0r1a2c3a4m = 0x7f1202d3;

  public static final int label_sn_t0r1a2c3a4m = 0x7f1202d4;

  public static final int label_start_time_t0r1a2c3a4m = 0x7f1202d5;

  public static final int label_temperature_t0r1a2c3a4m = 0x7f1202d6;

  public static final int label_terms_t0r1a2c3a4m = 0x7f1202d7;

  public static final int label_time_format_t0r1a2c3a4m = 0x7f1202d8;

  public static final int label_time_t0r1a2c3a4m = 0x7f1202d9;

  public static final int label_time_zone_t0r1a2c3a4m = 0x7f1202da;

  public static final int label_title_diagnostic = 0x7f1202db;

  public static final int label_transfer_frequency_t0r1a2c3a4m = 0x7f1202dc;

  public static final int label_version_t0r1a2c3a4m = 0x7f1202dd;

  public static final int label_video_format_t0r1a2c3a4m = 0x7f1202de;

  public static final int label_video_frame_rate_t0r1a2c3a4m = 0x7f1202df;

  public static final int label_video_length_t0r1a2c3a4m = 0x7f1202e0;

  public static final int label_video_quality_t0r1a2c3a4m = 0x7f1202e1;

  public static final int label_video_sound_t0r1a2c3a4m = 0x7f1202e2;

  public static final int lable_help_faq = 0x7f1202e3;

  /**
   * The language_ fields are consecutive from 0x7f1202e5 to 0x7f1202ed, and the bare language
   * field sits just before them at 0x7f1202e4. Each identifier has to be written exactly as
   * declared to compile.
   */
  public static final int language = 0x7f1202e4;

  public static final int language_english = 0x7f1202e5;

  public static final int language_french = 0x7f1202e6;

  public static final int language_germany = 0x7f1202e7;

  public static final int language_italian = 0x7f1202e8;

  public static final int language_japenese = 0x7f1202e9;

  public static final int language_portuguese = 0x7f1202ea;

  public static final int language_russian = 0x7f1202eb;

  public static final int language_simple_chinese = 0x7f1202ec;

  public static final int language_spainish = 0x7f1202ed;

  public static final int last_update_overtime_tips = 0x7f1202ee;

  public static final int last_update_overtime_tips_txt = 0x7f1202ef;

  public static final int latest_version_t0r1a2c3a4m = 0x7f1202f0;

  public static final int load_cost = 0x7f1202f1;

  public static final int loading = 0x7f1202f2;

  public static final int loadingdata_cannot_do = 0x7f1202f3;

  public static final int logcollectissue = 0x7f1202f4;

  public static final int logging = 0x7f1202f5;

  public static final int login_faild = 0x7f1202f6;

  public static final int login_reason_bind_cellular_camera = 0x7f1202f7;

  public static final int login_succeed = 0x7f1202f8;

  public static final int login_t0r1a2c3a4m = 0x7f1202f9;

  public static final int logout_t0r1a2c3a4m = 0x7f1202fa;

  public static final int low = 0x7f1202fb;

  public static final int low_battery_replace = 0x7f1202fc;

  public static final int manage_plan = 0x7f1202fd;

  /**
   * media_information jumps to 0x7f120312 from manage_plan at 0x7f1202fd, so the lowercase m names
   * do not continue a single run.
   */
  public static final int media_information = 0x7f120312;

  public static final int menu_thumbnail_quality = 0x7f120313;

  public static final int menu_time_zone = 0x7f120314;

  public static final int message = 0x7f120315;

  public static final int message_hint = 0x7f120316;

  public static final int messagehints = 0x7f120317;

  /**
   * The three mi__ names use a double underscore. That places them before mi_bit_rate
   * (0x7f12031b), since a second underscore sorts below every lowercase letter.
   */
  public static final int mi__selected_audio_track = 0x7f120318;

  public static final int mi__selected_subtitle_track = 0x7f120319;

  public static final int mi__selected_video_track = 0x7f12031a;

  public static final int mi_bit_rate = 0x7f12031b;

  public static final int mi_channels = 0x7f12031c;

  public static final int mi_codec = 0x7f12031d;

  public static final int mi_frame_rate = 0x7f12031e;

  public static final int mi_language = 0x7f12031f;

  public static final int mi_length = 0x7f120320;

  public static final int mi_media = 0x7f120321;

  public static final int mi_pixel_format = 0x7f120322;

  public static final int mi_player = 0x7f120323;

  public static final int mi_profile_level = 0x7f120324;

  public static final int mi_resolution = 0x7f120325;

  public static final int mi_sample_rate = 0x7f120326;

  public static final int mi_stream_fmt1 = 0x7f120327;

  public static final int mi_type = 0x7f120328;

  public static final int mid = 0x7f120329;

  public static final int minute = 0x7f12032a;

  public static final int minutes = 0x7f12032b;

  public static final int mode = 0x7f12032c;

  public static final int money_per_month = 0x7f12032d;

  public static final int money_per_year = 0x7f12032e;

  public static final int month = 0x7f12032f;

  public static final int month_unit = 0x7f120330;

  public static final int monthly = 0x7f120331;

  public static final int months_unit = 0x7f120332;

  public static final int motion_detect = 0x7f120333;

  public static final int msg_connected_t0r1a2c3a4m = 0x7f120334;

  public static final int msg_device_upgrade_failed_t0r1a2c3a4m = 0x7f120335;

  public static final int msg_device_upgrade_successfully_t0r1a2c3a4m = 0x7f120336;

  public static final int msg_disconnected_t0r1a2c3a4m = 0x7f120337;

  public static final int msg_upload_original_failed_t0r1a2c3a4m = 0x7f120338;

  public static final int msg_upload_original_success_t0r1a2c3a4m = 0x7f120339;

  public static final int msg_upload_thumbnail_failed_t0r1a2c3a4m = 0x7f12033a;

  public static final int msg_upload_thumbnail_success_t0r1a2c3a4m = 0x7f12033b;

  /**
   * multi_shot is at 0x7f12035f, a jump from msg_upload_thumbnail_success_t0r1a2c3a4m at
   * 0x7f12033b.
   */
  public static final int multi_shot = 0x7f12035f;

  public static final int my_devices_t0r1a2c3a4m = 0x7f120360;

  public static final int nav_cameras = 0x7f120361;

  public static final int navigation_menu = 0x7f120362;

  public static final int need_location_permission_title = 0x7f120363;

  public static final int need_permission_title = 0x7f120364;

  public static final int net_error = 0x7f120365;

  public static final int network_cannt_access = 0x7f120366;

  public static final int new_plan_t0r1a2c3a4m = 0x7f120367;

  public static final int new_version_upgrade_available_t0r1a2c3a4m = 0x7f120368;

  public static final int new_version_upgrade_t0r1a2c3a4m = 0x7f120369;

  public static final int next_t0r1a2c3a4m = 0x7f12036a;

  public static final int night = 0x7f12036b;

  public static final int no = 0x7f12036c;

  public static final int no_active_plan_t0r1a2c3a4m = 0x7f12036d;

  public static final int no_available_plan_warning = 0x7f12036e;

  public static final int no_connected_troubleshootting_details1 = 0x7f12036f;

  public static final int no_connected_troubleshootting_details2 = 0x7f120370;

  public static final int no_device_found_t0r1a2c3a4m = 0x7f120371;

  public static final int no_email_received_t0r1a2c3a4m = 0x7f120373;

  public static final int no_gallery_over24_tips = 0x7f120374;

  public static final int no_images_captured_over_24hr = 0x7f120375;

  public static final int no_images_upload_over_24hr_no_plan = 0x7f120376;

  public static final int no_images_uploaded_over_24hr = 0x7f120377;

  public static final int no_more = 0x7f120378;

  public static final int no_name = 0x7f120379;

  public static final int no_plan_effective = 0x7f12037b;

  public static final int no_remain_photos_warning = 0x7f12037c;

  public static final int no_remaining_photo_t0r1a2c3a4m = 0x7f12037d;

  public static final int no_remaining_video_or_photo_t0r1a2c3a4m = 0x7f12037e;

  public static final int no_remaining_video_t0r1a2c3a4m = 0x7f12037f;

  public static final int no_sdcard = 0x7f120380;

  public static final int no_sdcard_diagnostic_suggestion = 0x7f120381;

  public static final int no_simcard_detected = 0x7f120382;

  public static final int non_commercial_plan = 0x7f120383;

  public static final int not_getdata_from_server_t0r1a2c3a4m = 0x7f120384;

  public static final int not_have_account_t0r1a2c3a4m = 0x7f120385;

  public static final int not_selected = 0x7f120386;

  public static final int not_support_ble = 0x7f120387;

  public static final int off = 0x7f120388;

  public static final int offline_t0r1a2c3a4m = 0x7f120389;

  /**
   * ok (0x7f12038a) and ok_t0r1a2c3a4m (0x7f12038b) are adjacent but distinct. A handle saved from
   * one will not equal the other.
   */
  public static final int ok = 0x7f12038a;

  public static final int ok_t0r1a2c3a4m = 0x7f12038b;

  public static final int on = 0x7f12038c;

  public static final int online_t0r1a2c3a4m = 0x7f12038d;

  public static final int open_cellular_instant_sync_tips_t0r1a2c3a4m = 0x7f12038e;

  public static final int open_cellular_instant_sync_tips_title_t0r1a2c3a4m = 0x7f12038f;

  public static final int open_failed = 0x7f120390;

  public static final int open_succeed = 0x7f120391;

  public static final int openning = 0x7f120392;

  public static final int operation_hour = 0x7f120393;

  public static final int or_t0r1a2c3a4m = 0x7f120394;

  public static final int or_tlvideos_t0r1a2c3a4m = 0x7f120395;

  public static final int order_new = 0x7f120396;

  public static final int order_now = 0x7f120397;

  public static final int orginal_photos_num_introduce_tips_t0r1a2c3a4m = 0x7f120398;

  public static final int orginal_videos_num_introduce_tips_t0r1a2c3a4m = 0x7f120399;

  public static final int original_t0r1a2c3a4m = 0x7f12039a;

  public static final int own_simcard_t0r1a2c3a4m = 0x7f12039b;

  public static final int page_return = 0x7f12039c;

  public static final int page_title_add_traffic_t0r1a2c3a4m = 0x7f12039d;

  public static final int page_title_device_chooser_t0r1a2c3a4m = 0x7f12039e;

  public static final int page_title_diagnostic = 0x7f12039f;

  public static final int page_title_home_t0r1a2c3a4m = 0x7f1203a0;

  public static final int page_title_me_t0r1a2c3a4m = 0x7f1203a1;

  public static final int page_title_messages_t0r1a2c3a4m = 0x7f1203a2;

  public static final int page_title_new_plan_t0r1a2c3a4m = 0x7f1203a3;

  public static final int page_title_orders_t0r1a2c3a4m = 0x7f1203a4;

  public static final int page_title_payment = 0x7f1203a5;

  public static final int page_title_traffic_t0r1a2c3a4m = 0x7f1203a6;

  public static final int page_title_upgrade_t0r1a2c3a4m = 0x7f1203a7;

  public static final int paid_t0r1a2c3a4m = 0x7f1203a8;

  public static final int password = 0x7f1203a9;

  public static final int pay_fail_t0r1a2c3a4m = 0x7f1203af;

  public static final int pay_fail_tips_t0r1a2c3a4m = 0x7f1203b0;

  public static final int pay_succeed_t0r1a2c3a4m = 0x7f1203b1;

  public static final int pay_succeed_tips_t0r1a2c3a4m = 0x7f1203b2;

  public static final int pay_t0r1a2c3a4m = 0x7f1203b3;

  public static final int payment_info = 0x7f1203b4;

  public static final int payment_info_simple = 0x7f1203b5;

  public static final int per_monthly = 0x7f1203b9;

  public static final int photo_quality = 0x7f1203bb;

  public static final int photos_t0r1a2c3a4m = 0x7f1203bc;

  public static final int pickerview_cancel = 0x7f1203bd;

  public static final int pickerview_submit = 0x7f1203c3;

  public static final int picture_or_video = 0x7f1203c5;

  public static final int picturehints = 0x7f1203c6;

  public static final int pictures = 0x7f1203c7;

  public static final int pir_interval = 0x7f1203c8;

  public static final int pir_sensitivity = 0x7f1203c9;

  /**
   * The plan_content_ fields span 0x7f1203ca to 0x7f1203d4. Mixed-case fragments such as HDPhoto
   * and HPorV sort ahead of lowercase ones like original and seperator, following character codes.
   */
  public static final int plan_content_HDPhoto_t0r1a2c3a4m = 0x7f1203ca;

  public static final int plan_content_HPorV_t0r1a2c3a4m = 0x7f1203cb;

  public static final int plan_content_Photo_t0r1a2c3a4m = 0x7f1203cc;

  public static final int plan_content_PorHP_t0r1a2c3a4m = 0x7f1203cd;

  public static final int plan_content_PorV_t0r1a2c3a4m = 0x7f1203ce;

  public static final int plan_content_TorPorV_t0r1a2c3a4m = 0x7f1203cf;

  public static final int plan_content_Video_sec_t0r1a2c3a4m = 0x7f1203d0;

  public static final int plan_content_Video_t0r1a2c3a4m = 0x7f1203d1;

  public static final int plan_content_original_t0r1a2c3a4m = 0x7f1203d2;

  public static final int plan_content_seperator_t0r1a2c3a4m = 0x7f1203d3;

  public static final int plan_content_thumbnail_t0r1a2c3a4m = 0x7f1203d4;

  public static final int plan_fee = 0x7f1203d5;

  public static final int plan_fee_details = 0x7f1203d6;

  public static final int plan_fee_title = 0x7f1203d7;

  public static final int plan_order_tips_t0r1a2c3a4m = 0x7f1203d8;

  public static final int plan_remaining_seperator_t0r1a2c3a4m = 0x7f1203d9;

  public static final int please_select_action_to_continue = 0x7f1203da;

  public static final int premium_t0r1a2c3a4m = 0x7f1203e8;

  public static final int price_desc_halfyear_t0r1a2c3a4m = 0x7f1203e9;

  public static final int price_desc_month_t0r1a2c3a4m = 0x7f1203ea;

  public static final int price_desc_t0r1a2c3a4m = 0x7f1203eb;

  public static final int price_desc_year_t0r1a2c3a4m = 0x7f1203ec;

  public static final int price_t0r1a2c3a4m = 0x7f1203ee;

  public static final int pricing_balance_t0r1a2c3a4m = 0x7f1203ef;

  public static final int pricing_current_plan_t0r1a2c3a4m = 0x7f1203f0;

  public static final int privacy_agreement_t0r1a2c3a4m = 0x7f1203f1;

  public static final int pull_to_refresh_pull_label = 0x7f1203f3;

  public static final int pull_to_refresh_refreshing_label = 0x7f1203f4;

  public static final int pull_to_refresh_release_label = 0x7f1203f5;

  /**
   * The push_body_ and push_title_ fields together run unbroken from 0x7f1203f6 to 0x7f120411.
   * Each title field and its matching text field are separate handles and must be chosen
   * individually.
   */
  public static final int push_body_device_upgrade_failed_t0r1a2c3a4m = 0x7f1203f6;

  public static final int push_body_device_upgrade_successfully_t0r1a2c3a4m = 0x7f1203f7;

  public static final int push_body_upload_gallery_original_fail = 0x7f1203f8;

  public static final int push_body_upload_gallery_original_success = 0x7f1203f9;

  public static final int push_body_upload_gallery_thumbnail_fail = 0x7f1203fa;

  public static final int push_body_upload_gallery_thumbnail_success = 0x7f1203fb;

  public static final int push_title_battery_low_text_tips = 0x7f1203fc;

  public static final int push_title_battery_low_title_tips = 0x7f1203fd;

  public static final int push_title_current_plan_will_exhausted_text_tips = 0x7f1203fe;

  public static final int push_title_current_plan_will_exhausted_title_tips = 0x7f1203ff;

  public static final int push_title_current_plan_will_expired_text_tips = 0x7f120400;

  public static final int push_title_current_plan_will_expired_title_tips = 0x7f120401;

  public static final int push_title_device_upgrade_failed_t0r1a2c3a4m = 0x7f120402;

  public static final int push_title_device_upgrade_successfully_t0r1a2c3a4m = 0x7f120403;

  public static final int push_title_full_sdcard_text_tips = 0x7f120404;

  public static final int push_title_full_sdcard_title_tips = 0x7f120405;

  public static final int push_title_no_sdcard_text_tips = 0x7f120406;

  public static final int push_title_no_sdcard_title_tips = 0x7f120407;

  public static final int push_title_normal_ad_text_tips = 0x7f120408;

  public static final int push_title_normal_ad_title_tips = 0x7f120409;

  public static final int push_title_normal_subscription_payment_err_text_tips = 0x7f12040a;

  public static final int push_title_normal_subscription_payment_err_title_tips = 0x7f12040b;

  public static final int push_title_normal_subscription_payment_ok_text_tips = 0x7f12040c;

  public static final int push_title_normal_subscription_payment_ok_title_tips = 0x7f12040d;

  public static final int push_title_promotion_text_tips = 0x7f12040e;

  public static final int push_title_promotion_title_tips = 0x7f12040f;

  public static final int push_title_upgrade_text_tips = 0x7f120410;

  public static final int push_title_upgrade_title_tips = 0x7f120411;

  public static final int quantity_t0r1a2c3a4m = 0x7f120412;

  public static final int question_payment_method = 0x7f120413;

  public static final int quick_start_video = 0x7f120414;

  public static final int read_more = 0x7f120417;

  public static final int refresh_t0r1a2c3a4m = 0x7f120426;

  public static final int register_success_desc_t0r1a2c3a4m = 0x7f120427;

  public static final int register_success_t0r1a2c3a4m = 0x7f120428;

  public static final int remaining_tlvideos_t0r1a2c3a4m = 0x7f120429;

  public static final int remaining_transmission_t0r1a2c3a4m = 0x7f12042a;

  public static final int remind = 0x7f12042b;

  public static final int remove_t0r1a2c3a4m = 0x7f12042c;

  public static final int request = 0x7f12042e;

  public static final int request_hd = 0x7f12042f;

  public static final int request_original_files_tips_t0r1a2c3a4m = 0x7f120430;

  public static final int request_original_files_title_t0r1a2c3a4m = 0x7f120431;

  public static final int resend_code_success_t0r1a2c3a4m = 0x7f120432;

  public static final int reset_password_success_t0r1a2c3a4m = 0x7f120433;

  public static final int reset_password_title_t0r1a2c3a4m = 0x7f120434;

  public static final int reset_t0r1a2c3a4m = 0x7f120435;

  public static final int resolution_lable = 0x7f120436;

  public static final int retry_t0r1a2c3a4m = 0x7f120437;

  public static final int save_failed = 0x7f120438;

  public static final int save_succeed = 0x7f120439;

  public static final int save_to_album_fail_t0r1a2c3a4m = 0x7f12043a;

  public static final int save_to_album_success_single_t0r1a2c3a4m = 0x7f12043b;

  public static final int save_to_album_success_t0r1a2c3a4m = 0x7f12043c;

  public static final int saving = 0x7f12043d;

  public static final int scan_guide_next = 0x7f12043e;

  public static final int scan_guide_pre = 0x7f12043f;

  public static final int scan_guide_skip = 0x7f120440;

  public static final int scan_qr_code_guide_t0r1a2c3a4m = 0x7f120441;

  public static final int scan_qr_code_t0r1a2c3a4m = 0x7f120442;

  public static final int sd_format = 0x7f120443;

  public static final int sd_override = 0x7f120444;

  public static final int search_menu_title = 0x7f120445;

  public static final int second = 0x7f120446;

  public static final int seconds = 0x7f120447;

  public static final int seek_cost = 0x7f120449;

  public static final int seek_load_cost = 0x7f12044a;

  public static final int select_all = 0x7f12044b;

  public static final int select_country_introduce = 0x7f12044c;

  public static final int select_country_introduce_pop = 0x7f12044d;

  public static final int select_country_lable_t0r1a2c3a4m = 0x7f12044e;

  public static final int select_t0r1a2c3a4m = 0x7f12044f;

  public static final int selected = 0x7f120450;

  public static final int send = 0x7f120451;

  public static final int send_failed = 0x7f120452;

  public static final int send_succeed = 0x7f120453;

  public static final int sendfeeddialogtitle = 0x7f120454;

  public static final int sending = 0x7f120455;

  public static final int sepa_pending_t0r1a2c3a4m = 0x7f120456;

  public static final int service_fee = 0x7f120457;

  public static final int set_as_default_payment = 0x7f120458;

  public static final int set_datetime = 0x7f120459;

  public static final int set_new_password_t0r1a2c3a4m = 0x7f12045a;

  public static final int settings = 0x7f12045b;

  public static final int settings_tips_cannt_equal_0_hour_2_minute = 0x7f12045c;

  public static final int settings_tips_cannt_more_24_hour = 0x7f12045d;

  public static final int share_app = 0x7f12045e;

  public static final int share_t0r1a2c3a4m = 0x7f12045f;

  public static final int shootingtime_lable = 0x7f120460;

  public static final int show_upgrade_firmware_version_t0r1a2c3a4m = 0x7f120461;

  public static final int sign_up_t0r1a2c3a4m = 0x7f120462;

  public static final int signal_cellular = 0x7f120463;

  public static final int sim_card_4g_indicate = 0x7f120464;

  public static final int sim_card_activated = 0x7f120465;

  public static final int sim_card_discovering = 0x7f120466;

  public static final int sim_card_mismatched = 0x7f120467;

  public static final int sim_card_network_not_connected = 0x7f120468;

  public static final int sim_card_network_successfully = 0x7f120469;

  public static final int sim_card_no_network_service = 0x7f12046a;

  public static final int sim_card_not_activated = 0x7f12046b;

  public static final int sim_card_not_within_network_service_area = 0x7f12046c;

  public static final int simcard_suspended_t0r1a2c3a4m = 0x7f12046d;

  public static final int snapshot = 0x7f12046e;

  public static final int snapshot_flag = 0x7f12046f;

  /**
   * The srl_ fields form a run of thirty-two consecutive values from 0x7f120470 to 0x7f12048f.
   * Each name with a trailing 2 sits exactly one above its partner; for example srl_footer_failed
   * is 0x7f120472 and srl_footer_failed2 is 0x7f120473.
   */
  public static final int srl_component_falsify = 0x7f120470;

  public static final int srl_content_empty = 0x7f120471;

  public static final int srl_footer_failed = 0x7f120472;

  public static final int srl_footer_failed2 = 0x7f120473;

  public static final int srl_footer_finish = 0x7f120474;

  public static final int srl_footer_finish2 = 0x7f120475;

  public static final int srl_footer_loading = 0x7f120476;

  public static final int srl_footer_loading2 = 0x7f120477;

  public static final int srl_footer_nothing = 0x7f120478;

  public static final int srl_footer_nothing2 = 0x7f120479;

  public static final int srl_footer_pulling = 0x7f12047a;

  public static final int srl_footer_pulling2 = 0x7f12047b;

  public static final int srl_footer_refreshing = 0x7f12047c;

  public static final int srl_footer_refreshing2 = 0x7f12047d;

  public static final int srl_footer_release = 0x7f12047e;

  public static final int srl_footer_release2 = 0x7f12047f;

  /**
   * srl_header_failed starts at 0x7f120480, directly after srl_footer_release2 at 0x7f12047f, so
   * header and footer names share one contiguous run.
   */
  public static final int srl_header_failed = 0x7f120480;

  public static final int srl_header_failed2 = 0x7f120481;

  public static final int srl_header_finish = 0x7f120482;

  public static final int srl_header_finish2 = 0x7f120483;

  public static final int srl_header_loading = 0x7f120484;

  public static final int srl_header_loading2 = 0x7f120485;

  public static final int srl_header_pulling = 0x7f120486;

  public static final int srl_header_pulling2 = 0x7f120487;

  public static final int srl_header_refreshing = 0x7f120488;

  public static final int srl_header_refreshing2 = 0x7f120489;

  public static final int srl_header_release = 0x7f12048a;

  public static final int srl_header_release2 = 0x7f12048b;

  public static final int srl_header_secondary = 0x7f12048c;

  public static final int srl_header_secondary2 = 0x7f12048d;

  public static final int srl_header_update = 0x7f12048e;

  public static final int srl_header_update2 = 0x7f12048f;

  public static final int standard_t0r1a2c3a4m = 0x7f120490;

  public static final int start_t0r1a2c3a4m = 0x7f120491;

  public static final int start_time = 0x7f120492;

  public static final int start_to_scan = 0x7f120493;

  public static final int status_bar_notification_info_overflow = 0x7f120494;

  public static final int status_fragment_question_info = 0x7f120495;

  public static final int storage_full_incorrect_t0r1a2c3a4m = 0x7f120496;

  /**
   * subscribe_create_tips jumps to 0x7f1204c7 from storage_full_incorrect_t0r1a2c3a4m at
   * 0x7f120496, so the value gap between neighbours can be large.
   */
  public static final int subscribe_create_tips = 0x7f1204c7;

  public static final int subscribe_create_title = 0x7f1204c8;

  public static final int subscribe_later = 0x7f1204c9;

  public static final int subscribe_monthly = 0x7f1204ca;

  public static final int subscribe_plan = 0x7f1204cb;

  public static final int subscribe_save = 0x7f1204cc;

  public static final int subscribe_update_tips = 0x7f1204cd;

  public static final int subscribe_yearly = 0x7f1204ce;

  public static final int subscripiton_free_to_other_tips = 0x7f1204cf;

  public static final int subscripiton_introduce_tips_t0r1a2c3a4m = 0x7f1204d0;

  public static final int subscripiton_monthly_to_monthly_tips = 0x7f1204d1;

  public static final int subscripiton_monthly_to_yearly_tips = 0x7f1204d2;

  public static final int subscripiton_yearly_to_yearly_tips = 0x7f1204d3;

  public static final int subscription_payment_error_suggestion_tips = 0x7f1204d4;

  public static final int subscription_payment_error_suggestion_title = 0x7f1204d5;

  public static final int subscription_plan_explain_tips_title = 0x7f1204d6;

  public static final int subscription_plan_order_tips_t0r1a2c3a4m = 0x7f1204d7;

  public static final int subscription_upgrade_failed_tips = 0x7f1204d8;

  public static final int subscription_upgrade_successful_tips = 0x7f1204d9;

  public static final int successfully = 0x7f1204da;

  public static final int switch_autorenewal_error = 0x7f1204db;

  public static final int switch_autorenewal_off = 0x7f1204dc;

  public static final int switch_autorenewal_on = 0x7f1204dd;

  public static final int sync_t0r1a2c3a4m = 0x7f1204de;

  public static final int sync_time_success_t0r1a2c3a4m = 0x7f1204df;

  public static final int sync_time_t0r1a2c3a4m = 0x7f1204e0;

  public static final int system_maintance_tips_t0r1a2c3a4m = 0x7f1204e1;

  public static final int tab = 0x7f1204e2;

  public static final int tab_camera_t0r1a2c3a4m = 0x7f1204e3;

  public static final int tab_gallery_t0r1a2c3a4m = 0x7f1204e4;

  public static final int tab_plan_t0r1a2c3a4m = 0x7f1204e5;

  public static final int tab_pricing_t0r1a2c3a4m = 0x7f1204e6;

  public static final int tab_settings_t0r1a2c3a4m = 0x7f1204e7;

  public static final int tab_status_t0r1a2c3a4m = 0x7f1204e8;

  public static final int tap_to_change_payment = 0x7f1204e9;

  public static final int tcp_speed = 0x7f1204ea;

  public static final int template_percent = 0x7f1204eb;

  public static final int thumbnail_t0r1a2c3a4m = 0x7f1204ec;

  public static final int thumbnail_traffic_t0r1a2c3a4m = 0x7f1204ed;

  public static final int thumbnails_or_tlvideos_t0r1a2c3a4m = 0x7f1204ee;

  public static final int thumbnails_or_tlvideos_value_t0r1a2c3a4m = 0x7f1204ef;

  public static final int thumbnails_t0r1a2c3a4m = 0x7f1204f0;

  public static final int time_format = 0x7f1204f1;

  public static final int time_lapse = 0x7f1204f2;

  public static final int timelapse_details_desc_both = 0x7f1204f3;

  public static final int timelapse_details_desc_only_interval = 0x7f1204f4;

  public static final int timelapse_interval = 0x7f1204f5;

  public static final int timer_begin = 0x7f1204f6;

  public static final int timer_end = 0x7f1204f7;

  /**
   * The tips_ fields run unbroken from 0x7f1204f8 to 0x7f12054a. The tips_confirm_delete_ variants
   * for media, photo and video in single and plural form each have their own value, and callers
   * must pick the matching one.
   */
  public static final int tips_bind_device_success_t0r1a2c3a4m = 0x7f1204f8;

  public static final int tips_bind_device_t0r1a2c3a4m = 0x7f1204f9;

  public static final int tips_ble_not_support_t0r1a2c3a4m = 0x7f1204fa;

  public static final int tips_buy_addtional_photos_t0r1a2c3a4m = 0x7f1204fb;

  public static final int tips_buy_hd_photos_t0r1a2c3a4m = 0x7f1204fc;

  public static final int tips_buy_hd_videos_t0r1a2c3a4m = 0x7f1204fd;

  public static final int tips_buy_older_plans = 0x7f1204fe;

  public static final int tips_choose_share_to_t0r1a2c3a4m = 0x7f1204ff;

  public static final int tips_code_empty_t0r1a2c3a4m = 0x7f120500;

  public static final int tips_confirm_delete_msg_media_single_t0r1a2c3a4m = 0x7f120501;

  public static final int tips_confirm_delete_msg_media_t0r1a2c3a4m = 0x7f120502;

  public static final int tips_confirm_delete_msg_photo_single_t0r1a2c3a4m = 0x7f120503;

  public static final int tips_confirm_delete_msg_photo_t0r1a2c3a4m = 0x7f120504;

  public static final int tips_confirm_delete_msg_video_single_t0r1a2c3a4m = 0x7f120505;

  public static final int tips_confirm_delete_msg_video_t0r1a2c3a4m = 0x7f120506;

  public static final int tips_confirm_delete_title_media_single_t0r1a2c3a4m = 0x7f120507;

  public static final int tips_confirm_delete_title_media_t0r1a2c3a4m = 0x7f120508;

  public static final int tips_confirm_delete_title_photo_single_t0r1a2c3a4m = 0x7f120509;

  public static final int tips_confirm_delete_title_photo_t0r1a2c3a4m = 0x7f12050a;

  public static final int tips_confirm_delete_title_video_single_t0r1a2c3a4m = 0x7f12050b;

  public static final int tips_confirm_delete_title_video_t0r1a2c3a4m = 0x7f12050c;

  public static final int tips_confirm_unbind_device_msg_t0r1a2c3a4m = 0x7f12050d;

  public static final int tips_confirm_unbind_device_t0r1a2c3a4m = 0x7f12050e;

  public static final int tips_confirm_unbind_wifi_device_msg_t0r1a2c3a4m = 0x7f12050f;

  public static final int tips_device_bind_ble_connect_fail_t0r1a2c3a4m = 0x7f120510;

  public static final int tips_device_bind_fail_t0r1a2c3a4m = 0x7f120511;

  public static final int tips_device_bind_success_ble_t0r1a2c3a4m = 0x7f120512;

  public static final int tips_device_choose_model_t0r1a2c3a4m = 0x7f120513;

  public static final int tips_device_connect_ble_connect_fail_t0r1a2c3a4m = 0x7f120514;

  public static final int tips_device_connect_fail_t0r1a2c3a4m = 0x7f120515;

  /**
   * The five tips_device_connect_step_ fields take consecutive values from 0x7f120516 to
   * 0x7f12051a, so here step n is 0x7f120515 + n. That relation holds only while this run stays
   * unbroken.
   */
  public static final int tips_device_connect_step_1_t0r1a2c3a4m = 0x7f120516;

  public static final int tips_device_connect_step_2_t0r1a2c3a4m = 0x7f120517;

  public static final int tips_device_connect_step_3_t0r1a2c3a4m = 0x7f120518;

  public static final int tips_device_connect_step_4_t0r1a2c3a4m = 0x7f120519;

  public static final int tips_device_connect_step_5_t0r1a2c3a4m = 0x7f12051a;

  public static final int tips_device_connect_success_ble_t0r1a2c3a4m = 0x7f12051b;

  public static final int tips_device_connect_wifi_saved_t0r1a2c3a4m = 0x7f12051c;

  public static final int tips_device_found_t0r1a2c3a4m = 0x7f12051d;

  public static final int tips_device_list_bluetooth_t0r1a2c3a4m = 0x7f12051e;

  public static final int tips_device_name_empty_t0r1a2c3a4m = 0x7f12051f;

  public static final int tips_device_searching_t0r1a2c3a4m = 0x7f120520;

  public static final int tips_device_unbind_error_t0r1a2c3a4m = 0x7f120521;

  public static final int tips_device_unbind_success_t0r1a2c3a4m = 0x7f120522;

  public static final int tips_device_unbind_t0r1a2c3a4m = 0x7f120523;

  public static final int tips_device_wifi_ssid_not_found_t0r1a2c3a4m = 0x7f120524;

  public static final int tips_email_empty_t0r1a2c3a4m = 0x7f120525;

  public static final int tips_email_format_incorrect_t0r1a2c3a4m = 0x7f120526;

  public static final int tips_email_registered_t0r1a2c3a4m = 0x7f120527;

  public static final int tips_empty_device_name_t0r1a2c3a4m = 0x7f120528;

  public static final int tips_empty_device_password_t0r1a2c3a4m = 0x7f120529;

  public static final int tips_forgot_password_email_inexistence_t0r1a2c3a4m = 0x7f12052a;

  public static final int tips_formatting_no_operate_t0r1a2c3a4m = 0x7f12052b;

  public static final int tips_gps_cancel_t0r1a2c3a4m = 0x7f12052c;

  public static final int tips_gps_notify_msg_t0r1a2c3a4m = 0x7f12052d;

  public static final int tips_gps_permission_error_t0r1a2c3a4m = 0x7f12052e;

  public static final int tips_gps_title_t0r1a2c3a4m = 0x7f12052f;

  public static final int tips_info_resend_code_title_t0r1a2c3a4m = 0x7f120530;

  public static final int tips_input_format_error_t0r1a2c3a4m = 0x7f120531;

  public static final int tips_mode_zero_t0r1a2c3a4m = 0x7f120532;

  public static final int tips_no_media_selected_t0r1a2c3a4m = 0x7f120533;

  public static final int tips_no_messages_t0r1a2c3a4m = 0x7f120534;

  public static final int tips_no_orders_t0r1a2c3a4m = 0x7f120535;

  public static final int tips_no_photo_selected_t0r1a2c3a4m = 0x7f120536;

  public static final int tips_no_photo_video_t0r1a2c3a4m = 0x7f120537;

  public static final int tips_no_sd_card_t0r1a2c3a4m = 0x7f120538;

  public static final int tips_no_video_selected_t0r1a2c3a4m = 0x7f120539;

  public static final int tips_not_device_wifi_t0r1a2c3a4m = 0x7f12053a;

  public static final int tips_operation_hours_anytime_t0r1a2c3a4m = 0x7f12053b;

  public static final int tips_password_confirm_empty_t0r1a2c3a4m = 0x7f12053c;

  public static final int tips_password_empty_t0r1a2c3a4m = 0x7f12053d;

  public static final int tips_password_less_length_t0r1a2c3a4m = 0x7f12053e;

  public static final int tips_password_not_match_t0r1a2c3a4m = 0x7f12053f;

  public static final int tips_photo_delete_fail_t0r1a2c3a4m = 0x7f120540;

  public static final int tips_plan_empty_t0r1a2c3a4m = 0x7f120541;

  public static final int tips_privacy_agree_t0r1a2c3a4m = 0x7f120542;

  public static final int tips_recording_no_operate_t0r1a2c3a4m = 0x7f120543;

  public static final int tips_session_validation_error_t0r1a2c3a4m = 0x7f120544;

  public static final int tips_system_date_correct_t0r1a2c3a4m = 0x7f120545;

  public static final int tips_system_error_t0r1a2c3a4m = 0x7f120546;

  public static final int tips_taking_photo_no_operate_t0r1a2c3a4m = 0x7f120547;

  public static final int tips_traffic_empty_t0r1a2c3a4m = 0x7f120548;

  public static final int tips_update_device_settings_failed_t0r1a2c3a4m = 0x7f120549;

  public static final int tips_video_delete_fail_t0r1a2c3a4m = 0x7f12054a;

  /**
   * title_change_payment resumes at 0x7f12054e after tips_video_delete_fail_t0r1a2c3a4m at
   * 0x7f12054a.
   */
  public static final int title_change_payment = 0x7f12054e;

  public static final int title_create_subscription = 0x7f12054f;

  public static final int title_review_subscription = 0x7f120551;

  public static final int title_subscription_change_payment_to = 0x7f120553;

  public static final int title_subscription_change_to = 0x7f120554;

  public static final int title_subscription_change_to_details = 0x7f120555;

  public static final int tlvedios_num_introduce_tips_t0r1a2c3a4m = 0x7f120556;

  public static final int tlvideo_player_introduce_tips_t0r1a2c3a4m = 0x7f120557;

  public static final int to_t0r1a2c3a4m = 0x7f120558;

  public static final int token_expired_hint = 0x7f120559;

  public static final int total_fee = 0x7f12055a;

  public static final int total_galleries_t0r1a2c3a4m = 0x7f12055b;

  public static final int total_photo_single_t0r1a2c3a4m = 0x7f12055c;

  public static final int total_t0r1a2c3a4m = 0x7f12055d;

  public static final int total_traffic_t0r1a2c3a4m = 0x7f12055e;

  public static final int total_video_single_t0r1a2c3a4m = 0x7f12055f;

  public static final int traffic_order_tips_t0r1a2c3a4m = 0x7f120560;

  public static final int troubleshooting = 0x7f120561;

  public static final int unable_detect_new_version_t0r1a2c3a4m = 0x7f120562;

  public static final int unable_to_operate_default_only_payment_tips_t0r1a2c3a4m = 0x7f120563;

  public static final int unable_upgrade_from_most_plan = 0x7f120564;

  public static final int unable_upgrade_from_some_plan = 0x7f120565;

  public static final int unable_upgrade_from_upper_plan = 0x7f120566;

  public static final int unbind_t0r1a2c3a4m = 0x7f120567;

  public static final int unit_kb = 0x7f120568;

  public static final int unlimited_t0r1a2c3a4m = 0x7f120569;

  public static final int update = 0x7f12056b;

  public static final int upgrade_complete_t0r1a2c3a4m = 0x7f12056c;

  public static final int upgrade_details = 0x7f12056d;

  public static final int upgrade_failed_click_to_try = 0x7f12056e;

  public static final int upgrade_plan_t0r1a2c3a4m = 0x7f12056f;

  public static final int upgrade_plan_title_t0r1a2c3a4m = 0x7f120570;

  public static final int upgrade_sub_details = 0x7f120571;

  public static final int upgrade_t0r1a2c3a4m = 0x7f120572;

  public static final int upgrading_fail_t0r1a2c3a4m = 0x7f120573;

  public static final int upgrading_t0r1a2c3a4m = 0x7f120574;

  public static final int upload_firmware_fail_t0r1a2c3a4m = 0x7f120575;

  public static final int upload_firmware_t0r1a2c3a4m = 0x7f120576;

  public static final int uploadattachfailed = 0x7f120577;

  public static final int uploaded_firmware_t0r1a2c3a4m = 0x7f120578;

  /**
   * v_cache (0x7f120579) is the counterpart in spelling of a_cache (0x7f120042). The two are
   * unrelated numerically and should not be derived from one another.
   */
  public static final int v_cache = 0x7f120579;

  public static final int validity_t0r1a2c3a4m = 0x7f12057a;

  /**
   * The value_ fields run unbroken from 0x7f12057b to 0x7f120591. Single letters such as value_h_,
   * value_l_ and value_m_ interleave alphabetically with full words like value_high_ and
   * value_low_.
   */
  public static final int value_anytime_t0r1a2c3a4m = 0x7f12057b;

  public static final int value_both_t0r1a2c3a4m = 0x7f12057c;

  public static final int value_each_detection_t0r1a2c3a4m = 0x7f12057d;

  public static final int value_female_t0r1a2c3a4m = 0x7f12057e;

  public static final int value_h_t0r1a2c3a4m = 0x7f12057f;

  public static final int value_high_t0r1a2c3a4m = 0x7f120580;

  public static final int value_hybrid_t0r1a2c3a4m = 0x7f120581;

  public static final int value_l_t0r1a2c3a4m = 0x7f120582;

  public static final int value_low_t0r1a2c3a4m = 0x7f120583;

  public static final int value_m_t0r1a2c3a4m = 0x7f120584;

  public static final int value_male_t0r1a2c3a4m = 0x7f120585;

  public static final int value_medium_t0r1a2c3a4m = 0x7f120586;

  public static final int value_motion_t0r1a2c3a4m = 0x7f120587;

  public static final int value_no_sd_card_t0r1a2c3a4m = 0x7f120588;

  public static final int value_off_t0r1a2c3a4m = 0x7f120589;

  public static final int value_photo_t0r1a2c3a4m = 0x7f12058a;

  public static final int value_sd_card_used_t0r1a2c3a4m = 0x7f12058b;

  /**
   * value_sd_card_used_v2_t0r1a2c3a4m (0x7f12058c) is a separate handle from
   * value_sd_card_used_t0r1a2c3a4m (0x7f12058b). Code switching between the two must name each
   * explicitly.
   */
  public static final int value_sd_card_used_v2_t0r1a2c3a4m = 0x7f12058c;

  public static final int value_time_a_day_t0r1a2c3a4m = 0x7f12058d;

  public static final int value_time_lapse_t0r1a2c3a4m = 0x7f12058e;

  public static final int value_times_a_day_t0r1a2c3a4m = 0x7f12058f;

  public static final int value_tlvideos_t0r1a2c3a4m = 0x7f120590;

  public static final int value_video_t0r1a2c3a4m = 0x7f120591;

  public static final int vdec = 0x7f120592;

  public static final int verify_your_email_desc_t0r1a2c3a4m = 0x7f120593;

  public static final int verify_your_email_t0r1a2c3a4m = 0x7f120594;

  public static final int video_length = 0x7f120595;

  public static final int video_mode = 0x7f120596;

  public static final int video_quality = 0x7f120597;

  public static final int video_sound = 0x7f120598;

  public static final int video_t0r1a2c3a4m = 0x7f120599;

  public static final int video_type = 0x7f12059a;

  public static final int videolen_introduce_tips_t0r1a2c3a4m = 0x7f12059b;

  public static final int videos_t0r1a2c3a4m = 0x7f12059c;

  public static final int waiting_server_data = 0x7f12059d;

  public static final int web_something_wrong = 0x7f12059f;

  public static final int where_to_find_qr_code_t0r1a2c3a4m = 0x7f1205a0;

  /**
   * year holds the largest value in the table, 0x7f1205a1. Worked number: 2131886080 + 0x5a1
   * (1441) = 2131887521, still below Integer.MAX_VALUE, so every constant here stays positive.
   */
  public static final int year = 0x7f1205a1;
}
