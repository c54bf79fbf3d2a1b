/*
 * Maps string resource names to fixed int ids so Java code can refer to text by name. The class
 * has no behavior and only holds static constants. Fields given a value in their declaration are
 * compile-time constants, and the compiler copies their numbers into every caller. Fields declared
 * without a value are blank finals, filled in by the static block near the end, which runs once
 * when the class is first initialized. The ids climb in step with the names sorted by character
 * code, uppercase before lowercase, from 2131886080 for Canada_Atlantic up to 2131887521 for year.
 */
package com.teltenex.camera.wifi;

import androidx.annotation.StringRes;

/**
 * Final, and its only constructor is private, so it is never instantiated or subclassed and
 * callers only read its static fields. For example, R$string.app_name yields 2131886276, and that
 * number is what gets passed wherever a string id is expected.
 */
public final class R$string {
  /**
   * First of the blank finals; it gets 2131886080, the smallest id here, from the static block.
   * Because it has no initializer it is not a constant expression. Writing it as a switch case
   * label fails to compile, and the first read of it triggers the static block before the value is
   * returned.
   */
  @StringRes
  public static final int Canada_Atlantic;

  @StringRes
  public static final int Canada_Central;

  @StringRes
  public static final int Canada_Eastern;

  @StringRes
  public static final int Canada_Mountain;

  @StringRes
  public static final int Canada_Newfoundland;

  @StringRes
  public static final int Canada_Pacific;

  @StringRes
  public static final int Canada_Saskatchewan;

  @StringRes
  public static final int Canada_Yukon;

  @StringRes
  public static final int China_Shanghai;

  /**
   * The EUROPE_ names take 2131886089 through 2131886097, between China_Shanghai at 2131886088 and
   * England_London at 2131886098. They precede England because the uppercase 'U' sorts before the
   * lowercase 'n' at the second character.
   */
  @StringRes
  public static final int EUROPE_AMT;

  @StringRes
  public static final int EUROPE_CEST;

  @StringRes
  public static final int EUROPE_EEST;

  @StringRes
  public static final int EUROPE_EET;

  @StringRes
  public static final int EUROPE_FET;

  @StringRes
  public static final int EUROPE_FWST;

  @StringRes
  public static final int EUROPE_WEST;

  @StringRes
  public static final int EUROPE_WET;

  @StringRes
  public static final int EUROPE_WKT;

  @StringRes
  public static final int England_London;

  @StringRes
  public static final int France_Paris;

  @StringRes
  public static final int Germany_Berlin;

  /**
   * Unlike its neighbours this one is initialized inline, so it is a compile-time constant.
   * Germany_Berlin (2131886100) just above and Italy_Rome (2131886102) just below are set in the
   * static block, which shows that both kinds of field share one numbering sequence. A class
   * compiled against this field holds 2131886101 literally and keeps that number until it is
   * recompiled.
   */
  @StringRes
  public static final int IPREFIX = 2131886101;

  @StringRes
  public static final int Italy_Rome;

  @StringRes
  public static final int Japan_Tokyo;

  /**
   * Inline constant 2131886104, wedged between Japan_Tokyo at 2131886103 and Portugal_Lisbon at
   * 2131886105, both assigned in the static block. It can serve as a switch case label, which
   * those two neighbours cannot.
   */
  @StringRes
  public static final int N_A = 2131886104;

  @StringRes
  public static final int Portugal_Lisbon;

  @StringRes
  public static final int Russia_Kirov;

  @StringRes
  public static final int Russia_Moscow;

  @StringRes
  public static final int Russia_Saratov;

  @StringRes
  public static final int Russia_Volgograd;

  @StringRes
  public static final int Spain_Madrid;

  /**
   * Starts a run of six inline constants, 2131886111 through 2131886116, one per TrackType_ name
   * in sorted order (audio, metadata, subtitle, timedtext, unknown, video). The run sits between
   * Spain_Madrid at 2131886110 and USA_Alaska at 2131886117, which are blank finals.
   */
  @StringRes
  public static final int TrackType_audio = 2131886111;

  @StringRes
  public static final int TrackType_metadata = 2131886112;

  @StringRes
  public static final int TrackType_subtitle = 2131886113;

  @StringRes
  public static final int TrackType_timedtext = 2131886114;

  @StringRes
  public static final int TrackType_unknown = 2131886115;

  @StringRes
  public static final int TrackType_video = 2131886116;

  /**
   * The USA_ names take 2131886117 through 2131886129 and are all set in the static block.
   * Ukraine_Kyiv follows at 2131886130 because uppercase 'S' sorts before lowercase 'k' at the
   * second character.
   */
  @StringRes
  public static final int USA_Alaska;

  @StringRes
  public static final int USA_Aleutian;

  @StringRes
  public static final int USA_Arizona;

  @StringRes
  public static final int USA_Central;

  @StringRes
  public static final int USA_East_Indiana;

  @StringRes
  public static final int USA_Eastern;

  @StringRes
  public static final int USA_Hawaii;

  @StringRes
  public static final int USA_Indiana_Starke;

  @StringRes
  public static final int USA_Michigan;

  @StringRes
  public static final int USA_Mountain;

  @StringRes
  public static final int USA_Pacific;

  /**
   * USA_Pacific_New gets 2131886128, one above USA_Pacific at 2131886127. A name that is a prefix
   * of another sorts first, so the shorter name always takes the lower number within such a pair.
   */
  @StringRes
  public static final int USA_Pacific_New;

  @StringRes
  public static final int USA_Samoa;

  @StringRes
  public static final int Ukraine_Kyiv;

  /**
   * The aspect-ratio names run from 2131886131 to 2131886136. Digits sort before letters, so
   * "16_9" (character '1') and then "4_3" (character '4') come before "aspect_fill_parent",
   * "aspect_fit_parent" and "aspect_wrap_content". "match_parent" comes last at 2131886136.
   */
  @StringRes
  public static final int VideoView_ar_16_9_fit_parent = 2131886131;

  @StringRes
  public static final int VideoView_ar_4_3_fit_parent = 2131886132;

  @StringRes
  public static final int VideoView_ar_aspect_fill_parent = 2131886133;

  @StringRes
  public static final int VideoView_ar_aspect_fit_parent = 2131886134;

  @StringRes
  public static final int VideoView_ar_aspect_wrap_content = 2131886135;

  @StringRes
  public static final int VideoView_ar_match_parent = 2131886136;

  /**
   * The three VideoView_error_ names, 2131886137 to 2131886139, go back to blank finals inside an
   * otherwise inline stretch. The ar_ names before them end at 2131886136 and the player_ names
   * after them start at 2131886140. Code that switches on these ids can use the surrounding ones
   * as case labels, but not these three.
   */
  @StringRes
  public static final int VideoView_error_button;

  @StringRes
  public static final int VideoView_error_text_invalid_progressive_playback;

  @StringRes
  public static final int VideoView_error_text_unknown;

  /**
   * The player_ names (2131886140 to 2131886142) and the render_ names (2131886143 to 2131886145)
   * are inline constants, so their numbers are embedded in compiled callers.
   */
  @StringRes
  public static final int VideoView_player_AndroidMediaPlayer = 2131886140;

  @StringRes
  public static final int VideoView_player_IjkExoMediaPlayer = 2131886141;

  @StringRes
  public static final int VideoView_player_IjkMediaPlayer = 2131886142;

  @StringRes
  public static final int VideoView_render_none = 2131886143;

  @StringRes
  public static final int VideoView_render_surface_view = 2131886144;

  @StringRes
  public static final int VideoView_render_texture_view = 2131886145;

  /**
   * The first lowercase-initial name, set to 2131886146 in the static block. Every
   * uppercase-initial name comes before it because uppercase letters have lower character codes.
   * a_year_t0r1a2c3a4m follows as an inline 2131886147, since 'c' sorts before 'y'.
   */
  @StringRes
  public static final int a_cache;

  @StringRes
  public static final int a_year_t0r1a2c3a4m = 2131886147;

  /**
   * The abc_ names form an unbroken inline run from 2131886148 to 2131886174. They follow
   * a_year_t0r1a2c3a4m because '_' sorts before 'b' at the second character.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2131886148;

  @StringRes
  public static final int abc_action_bar_up_description = 2131886149;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131886150;

  @StringRes
  public static final int abc_action_mode_done = 2131886151;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131886152;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131886153;

  @StringRes
  public static final int abc_capital_off = 2131886154;

  @StringRes
  public static final int abc_capital_on = 2131886155;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131886156;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131886157;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131886158;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131886159;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131886160;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131886161;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131886162;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131886163;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131886164;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131886165;

  @StringRes
  public static final int abc_search_hint = 2131886166;

  @StringRes
  public static final int abc_searchview_description_clear = 2131886167;

  @StringRes
  public static final int abc_searchview_description_query = 2131886168;

  @StringRes
  public static final int abc_searchview_description_search = 2131886169;

  @StringRes
  public static final int abc_searchview_description_submit = 2131886170;

  @StringRes
  public static final int abc_searchview_description_voice = 2131886171;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131886172;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131886173;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2131886174;

  /**
   * The acc_ names run inline from 2131886175 to 2131886181. The access_ names follow because
   * "acc_" has '_' where "acce" has 'e', and '_' has the lower code.
   */
  @StringRes
  public static final int acc_label_card_number = 2131886175;

  @StringRes
  public static final int acc_label_card_number_node = 2131886176;

  @StringRes
  public static final int acc_label_cvc_node = 2131886177;

  @StringRes
  public static final int acc_label_expiry_date = 2131886178;

  @StringRes
  public static final int acc_label_expiry_date_node = 2131886179;

  @StringRes
  public static final int acc_label_zip = 2131886180;

  @StringRes
  public static final int acc_label_zip_short = 2131886181;

  /**
   * Seven blank finals in a row, 2131886182 through 2131886188, all assigned in the static block.
   * The numbering then continues into two inline constants at 2131886189 and 2131886190.
   */
  @StringRes
  public static final int access_device_no_permission_t0r1a2c3a4m;

  @StringRes
  public static final int access_open_location_t0r1a2c3a4m;

  @StringRes
  public static final int access_open_location_tips_t0r1a2c3a4m;

  @StringRes
  public static final int access_open_wifi_t0r1a2c3a4m;

  @StringRes
  public static final int access_open_wifi_tips_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_permission_bluetooth_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_permission_bluetooth_toast_t0r1a2c3a4m;

  /**
   * Inline 2131886189 and 2131886190 interrupt a block of access_ blank finals. The location and
   * storage entries resume the static-block assignments at 2131886191 through 2131886195.
   */
  @StringRes
  public static final int access_request_permission_camera_t0r1a2c3a4m = 2131886189;

  @StringRes
  public static final int access_request_permission_camera_toast_t0r1a2c3a4m = 2131886190;

  @StringRes
  public static final int access_request_permission_location_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_permission_location_toast_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_permission_storage_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_tip_btn_goset_t0r1a2c3a4m;

  @StringRes
  public static final int access_request_tip_camera_t0r1a2c3a4m;

  /**
   * activated_t0r1a2c3a4m (2131886196) and active_t0r1a2c3a4m (2131886197) are adjacent because
   * "activa" sorts before "active" at the sixth character.
   */
  @StringRes
  public static final int activated_t0r1a2c3a4m = 2131886196;

  @StringRes
  public static final int active_t0r1a2c3a4m = 2131886197;

  @StringRes
  public static final int add_card = 2131886198;

  /**
   * No constant here holds 2131886199. add_card is 2131886198 and add_failed jumps to 2131886200,
   * so a lookup by number for that skipped value matches no field in this class.
   */
  @StringRes
  public static final int add_failed = 2131886200;

  @StringRes
  public static final int add_new_payment = 2131886201;

  @StringRes
  public static final int add_ons = 2131886202;

  @StringRes
  public static final int add_succeed = 2131886203;

  @StringRes
  public static final int add_traffic_t0r1a2c3a4m = 2131886204;

  /**
   * Another skipped number: add_traffic_t0r1a2c3a4m holds 2131886204 and added holds 2131886206,
   * leaving 2131886205 unbound. added follows the add_ names because '_' sorts before 'e'.
   */
  @StringRes
  public static final int added = 2131886206;

  @StringRes
  public static final int adding = 2131886207;

  @StringRes
  public static final int additional_photos_in_additional_t0r1a2c3a4m = 2131886208;

  /**
   * The address_ names form a long inline run from 2131886209 to 2131886269. The _optional
   * variants land right after their base names because a prefix sorts first, for example
   * address_label_city at 2131886223 and address_label_city_optional at 2131886224.
   */
  @StringRes
  public static final int address_city_required = 2131886209;

  @StringRes
  public static final int address_country_invalid = 2131886210;

  @StringRes
  public static final int address_county_required = 2131886211;

  @StringRes
  public static final int address_label_address = 2131886212;

  @StringRes
  public static final int address_label_address_line1 = 2131886213;

  @StringRes
  public static final int address_label_address_line1_optional = 2131886214;

  @StringRes
  public static final int address_label_address_line2 = 2131886215;

  @StringRes
  public static final int address_label_address_line2_optional = 2131886216;

  @StringRes
  public static final int address_label_address_optional = 2131886217;

  @StringRes
  public static final int address_label_ae_emirate = 2131886218;

  @StringRes
  public static final int address_label_apt_optional = 2131886219;

  @StringRes
  public static final int address_label_au_suburb_or_city = 2131886220;

  @StringRes
  public static final int address_label_bb_jm_parish = 2131886221;

  @StringRes
  public static final int address_label_cedex = 2131886222;

  @StringRes
  public static final int address_label_city = 2131886223;

  @StringRes
  public static final int address_label_city_optional = 2131886224;

  @StringRes
  public static final int address_label_country = 2131886225;

  @StringRes
  public static final int address_label_county = 2131886226;

  @StringRes
  public static final int address_label_county_optional = 2131886227;

  @StringRes
  public static final int address_label_department = 2131886228;

  @StringRes
  public static final int address_label_district = 2131886229;

  @StringRes
  public static final int address_label_hk_area = 2131886230;

  @StringRes
  public static final int address_label_ie_eircode = 2131886231;

  @StringRes
  public static final int address_label_ie_townland = 2131886232;

  @StringRes
  public static final int address_label_in_pin = 2131886233;

  @StringRes
  public static final int address_label_island = 2131886234;

  @StringRes
  public static final int address_label_jp_prefecture = 2131886235;

  @StringRes
  public static final int address_label_kr_do_si = 2131886236;

  @StringRes
  public static final int address_label_name = 2131886237;

  @StringRes
  public static final int address_label_neighborhood = 2131886238;

  @StringRes
  public static final int address_label_oblast = 2131886239;

  @StringRes
  public static final int address_label_phone_number = 2131886240;

  @StringRes
  public static final int address_label_phone_number_optional = 2131886241;

  @StringRes
  public static final int address_label_post_town = 2131886242;

  @StringRes
  public static final int address_label_postal_code = 2131886243;

  @StringRes
  public static final int address_label_postal_code_optional = 2131886244;

  @StringRes
  public static final int address_label_postcode = 2131886245;

  @StringRes
  public static final int address_label_postcode_optional = 2131886246;

  @StringRes
  public static final int address_label_province = 2131886247;

  @StringRes
  public static final int address_label_province_optional = 2131886248;

  @StringRes
  public static final int address_label_region_generic = 2131886249;

  @StringRes
  public static final int address_label_region_generic_optional = 2131886250;

  @StringRes
  public static final int address_label_state = 2131886251;

  @StringRes
  public static final int address_label_state_optional = 2131886252;

  @StringRes
  public static final int address_label_suburb = 2131886253;

  @StringRes
  public static final int address_label_village_township = 2131886254;

  @StringRes
  public static final int address_label_zip_code = 2131886255;

  @StringRes
  public static final int address_label_zip_code_optional = 2131886256;

  @StringRes
  public static final int address_label_zip_postal_code = 2131886257;

  @StringRes
  public static final int address_label_zip_postal_code_optional = 2131886258;

  @StringRes
  public static final int address_name_required = 2131886259;

  @StringRes
  public static final int address_phone_number_required = 2131886260;

  @StringRes
  public static final int address_postal_code_invalid = 2131886261;

  @StringRes
  public static final int address_postcode_invalid = 2131886262;

  @StringRes
  public static final int address_province_required = 2131886263;

  @StringRes
  public static final int address_region_generic_required = 2131886264;

  @StringRes
  public static final int address_required = 2131886265;

  @StringRes
  public static final int address_shipping_address = 2131886266;

  @StringRes
  public static final int address_state_required = 2131886267;

  @StringRes
  public static final int address_zip_invalid = 2131886268;

  @StringRes
  public static final int address_zip_postal_invalid = 2131886269;

  @StringRes
  public static final int after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 2131886270;

  @StringRes
  public static final int album_name_all = 2131886271;

  @StringRes
  public static final int amount_t0r1a2c3a4m = 2131886272;

  @StringRes
  public static final int androidx_startup = 2131886273;

  @StringRes
  public static final int annually = 2131886274;

  @StringRes
  public static final int app_copyright_t0r1a2c3a4m = 2131886275;

  @StringRes
  public static final int app_name = 2131886276;

  @StringRes
  public static final int app_name_t0r1a2c3a4m = 2131886277;

  @StringRes
  public static final int app_version_t0r1a2c3a4m = 2131886278;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131886279;

  /**
   * A lone blank final at 2131886280, set in the static block. appbar_scrolling_view_behavior at
   * 2131886279 and auto_renewal at 2131886281 around it are both inline.
   */
  @StringRes
  public static final int appneedspermission;

  @StringRes
  public static final int auto_renewal = 2131886281;

  @StringRes
  public static final int auto_renewal_warning_content = 2131886282;

  @StringRes
  public static final int auto_renewal_warning_title = 2131886283;

  @StringRes
  public static final int auxiliary_pir = 2131886284;

  @StringRes
  public static final int awscommentDetail_noAWSAPP = 2131886285;

  @StringRes
  public static final int awscommentDetail_withAWSAPP = 2131886286;

  @StringRes
  public static final int awscommentTitle = 2131886287;

  @StringRes
  public static final int basic_t0r1a2c3a4m = 2131886288;

  @StringRes
  public static final int becs_mandate_acceptance = 2131886289;

  @StringRes
  public static final int becs_widget_account_number = 2131886290;

  @StringRes
  public static final int becs_widget_account_number_incomplete = 2131886291;

  @StringRes
  public static final int becs_widget_account_number_required = 2131886292;

  @StringRes
  public static final int becs_widget_bsb = 2131886293;

  @StringRes
  public static final int becs_widget_bsb_incomplete = 2131886294;

  @StringRes
  public static final int becs_widget_bsb_invalid = 2131886295;

  @StringRes
  public static final int becs_widget_email = 2131886296;

  @StringRes
  public static final int becs_widget_email_invalid = 2131886297;

  @StringRes
  public static final int becs_widget_email_required = 2131886298;

  @StringRes
  public static final int becs_widget_name = 2131886299;

  @StringRes
  public static final int becs_widget_name_required = 2131886300;

  @StringRes
  public static final int bind_new_device_4g_t0r1a2c3a4m = 2131886301;

  @StringRes
  public static final int bind_new_device_t0r1a2c3a4m = 2131886302;

  @StringRes
  public static final int bind_new_device_wifi_t0r1a2c3a4m = 2131886303;

  /**
   * bit_rate is a blank final with 2131886304. It falls between bind_new_device_wifi_t0r1a2c3a4m
   * (2131886303) and blank_and_required (2131886305), which are compile-time constants.
   */
  @StringRes
  public static final int bit_rate;

  @StringRes
  public static final int blank_and_required = 2131886305;

  @StringRes
  public static final int bottom_sheet_behavior = 2131886306;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2131886307;

  /**
   * bound_t0r1a2c3a4m takes 2131886308 from the static block. It sorts after
   * bottomsheet_action_expand_halfway at 2131886307 because "bou" follows "bot".
   */
  @StringRes
  public static final int bound_t0r1a2c3a4m;

  @StringRes
  public static final int brand_name_amex = 2131886309;

  @StringRes
  public static final int brand_name_diners = 2131886310;

  @StringRes
  public static final int brand_name_discover = 2131886311;

  @StringRes
  public static final int brand_name_jcb = 2131886312;

  @StringRes
  public static final int brand_name_mastercard = 2131886313;

  @StringRes
  public static final int brand_name_unionpay = 2131886314;

  @StringRes
  public static final int brand_name_unknown = 2131886315;

  @StringRes
  public static final int brand_name_visa = 2131886316;

  @StringRes
  public static final int btn_continue = 2131886317;

  /**
   * 2131886318 is skipped: btn_continue holds 2131886317 and button_apply holds 2131886319.
   * button_apply_default follows at 2131886320 as the longer name sharing that prefix.
   */
  @StringRes
  public static final int button_apply = 2131886319;

  @StringRes
  public static final int button_apply_default = 2131886320;

  @StringRes
  public static final int button_back = 2131886321;

  @StringRes
  public static final int button_ok = 2131886322;

  @StringRes
  public static final int button_original = 2131886323;

  @StringRes
  public static final int button_preview = 2131886324;

  @StringRes
  public static final int button_sure = 2131886325;

  @StringRes
  public static final int button_sure_default = 2131886326;

  @StringRes
  public static final int buy_additional_photos_t0r1a2c3a4m = 2131886327;

  @StringRes
  public static final int buy_addons_plan_alert_message = 2131886328;

  @StringRes
  public static final int buy_alert_title = 2131886329;

  @StringRes
  public static final int buy_extension_plan_alert_message = 2131886330;

  @StringRes
  public static final int buy_hd_photos_t0r1a2c3a4m = 2131886331;

  @StringRes
  public static final int buy_hd_videos_t0r1a2c3a4m = 2131886332;

  @StringRes
  public static final int buy_new_plan_alert_message = 2131886333;

  @StringRes
  public static final int camera_mode = 2131886334;

  @StringRes
  public static final int camera_name = 2131886335;

  @StringRes
  public static final int camera_name_title = 2131886336;

  /**
   * camera_not_detected is a blank final at 2131886337, between inline camera_name_title at
   * 2131886336 and camera_t0r1a2c3a4m at 2131886338.
   */
  @StringRes
  public static final int camera_not_detected;

  @StringRes
  public static final int camera_t0r1a2c3a4m = 2131886338;

  @StringRes
  public static final int cancel = 2131886339;

  @StringRes
  public static final int cancel_format_sd_card_confirm_content_t0r1a2c3a4m = 2131886340;

  @StringRes
  public static final int cancel_request_original_files_positive_btn_t0r1a2c3a4m = 2131886341;

  @StringRes
  public static final int cancel_request_original_files_tips_t0r1a2c3a4m = 2131886342;

  @StringRes
  public static final int cancel_request_original_files_title_t0r1a2c3a4m = 2131886343;

  /**
   * cancel_t0r1a2c3a4m (blank final, 2131886344) and cancel (inline, 2131886339) share a stem but
   * are different kinds of field. Only cancel can appear where a constant expression is required.
   */
  @StringRes
  public static final int cancel_t0r1a2c3a4m;

  @StringRes
  public static final int cannot_act_for_default_payment = 2131886345;

  /**
   * Set in the static block to 2131886346, between inline cannot_act_for_default_payment at
   * 2131886345 and cantconnserver at 2131886347.
   */
  @StringRes
  public static final int cannot_disable_all_mode;

  @StringRes
  public static final int cantconnserver = 2131886347;

  @StringRes
  public static final int card_ending_in = 2131886348;

  @StringRes
  public static final int card_number_hint = 2131886349;

  @StringRes
  public static final int cellular_connection = 2131886350;

  @StringRes
  public static final int change = 2131886351;

  @StringRes
  public static final int change_confirm = 2131886352;

  @StringRes
  public static final int change_failed = 2131886353;

  @StringRes
  public static final int change_payment = 2131886354;

  @StringRes
  public static final int change_plan_t0r1a2c3a4m = 2131886355;

  @StringRes
  public static final int change_succeed = 2131886356;

  @StringRes
  public static final int changing = 2131886357;

  @StringRes
  public static final int character_counter_content_description = 2131886358;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2131886359;

  @StringRes
  public static final int character_counter_pattern = 2131886360;

  @StringRes
  public static final int checking_diagnostic = 2131886361;

  @StringRes
  public static final int checking_diagnostic_gallery_error = 2131886362;

  @StringRes
  public static final int checking_diagnostic_gallery_invalidate_lastupdatetime = 2131886363;

  @StringRes
  public static final int checking_diagnostic_gallery_lastupdatetime = 2131886364;

  @StringRes
  public static final int checking_diagnostic_gallery_ok = 2131886365;

  @StringRes
  public static final int checking_diagnostic_status_all_ok = 2131886366;

  @StringRes
  public static final int checking_diagnostic_status_error = 2131886367;

  @StringRes
  public static final int checking_diagnostic_status_lastconnectiontime = 2131886368;

  @StringRes
  public static final int checking_diagnostic_status_lastupdatetime = 2131886369;

  @StringRes
  public static final int checking_diagnostic_status_ok = 2131886370;

  @StringRes
  public static final int chip_text = 2131886371;

  @StringRes
  public static final int choose_a_password_desc_t0r1a2c3a4m = 2131886372;

  @StringRes
  public static final int choose_a_password_t0r1a2c3a4m = 2131886373;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2131886374;

  @StringRes
  public static final int click_to_add_images_up_to_pictures = 2131886375;

  @StringRes
  public static final int click_to_login_t0r1a2c3a4m = 2131886376;

  @StringRes
  public static final int click_to_resend_t0r1a2c3a4m = 2131886377;

  @StringRes
  public static final int close = 2131886378;

  @StringRes
  public static final int close_drawer = 2131886379;

  @StringRes
  public static final int close_failed = 2131886380;

  @StringRes
  public static final int close_sheet = 2131886381;

  @StringRes
  public static final int close_succeed = 2131886382;

  @StringRes
  public static final int closing = 2131886383;

  @StringRes
  public static final int common_google_play_services_enable_button = 2131886384;

  @StringRes
  public static final int common_google_play_services_enable_text = 2131886385;

  @StringRes
  public static final int common_google_play_services_enable_title = 2131886386;

  @StringRes
  public static final int common_google_play_services_install_button = 2131886387;

  @StringRes
  public static final int common_google_play_services_install_text = 2131886388;

  @StringRes
  public static final int common_google_play_services_install_title = 2131886389;

  @StringRes
  public static final int common_google_play_services_notification_channel_name = 2131886390;

  @StringRes
  public static final int common_google_play_services_notification_ticker = 2131886391;

  @StringRes
  public static final int common_google_play_services_unknown_issue = 2131886392;

  @StringRes
  public static final int common_google_play_services_unsupported_text = 2131886393;

  @StringRes
  public static final int common_google_play_services_update_button = 2131886394;

  @StringRes
  public static final int common_google_play_services_update_text = 2131886395;

  @StringRes
  public static final int common_google_play_services_update_title = 2131886396;

  @StringRes
  public static final int common_google_play_services_updating_text = 2131886397;

  @StringRes
  public static final int common_google_play_services_wear_update_text = 2131886398;

  @StringRes
  public static final int common_open_on_phone = 2131886399;

  @StringRes
  public static final int common_signin_button_text = 2131886400;

  @StringRes
  public static final int common_signin_button_text_long = 2131886401;

  /**
   * connect_t0r1a2c3a4m is a blank final at 2131886402, just after the inline
   * common_signin_button_text_long at 2131886401. "con" sorts after "com" at the third letter.
   */
  @StringRes
  public static final int connect_t0r1a2c3a4m;

  @StringRes
  public static final int connected_t0r1a2c3a4m = 2131886403;

  @StringRes
  public static final int continue_btn_lable_t0r1a2c3a4m = 2131886404;

  @StringRes
  public static final int copy_toast_msg = 2131886405;

  @StringRes
  public static final int correctemail = 2131886406;

  @StringRes
  public static final int country_Canada = 2131886407;

  @StringRes
  public static final int country_China = 2131886408;

  @StringRes
  public static final int country_England = 2131886409;

  @StringRes
  public static final int country_France = 2131886410;

  @StringRes
  public static final int country_Germany = 2131886411;

  @StringRes
  public static final int country_Italy = 2131886412;

  @StringRes
  public static final int country_Japan = 2131886413;

  @StringRes
  public static final int country_Portugal = 2131886414;

  @StringRes
  public static final int country_Russia = 2131886415;

  @StringRes
  public static final int country_Spain = 2131886416;

  /**
   * 2131886417 is unbound: country_Spain holds 2131886416 and country_TEST_DE holds 2131886418.
   * The TEST_ names come before country_United_States (2131886424) because 'T' sorts before 'U'.
   */
  @StringRes
  public static final int country_TEST_DE = 2131886418;

  @StringRes
  public static final int country_TEST_DE_SZ = 2131886419;

  @StringRes
  public static final int country_TEST_UK = 2131886420;

  @StringRes
  public static final int country_TEST_UK_SZ = 2131886421;

  @StringRes
  public static final int country_TEST_US = 2131886422;

  @StringRes
  public static final int country_TEST_US_SZ = 2131886423;

  @StringRes
  public static final int country_United_States = 2131886424;

  @StringRes
  public static final int create_new_account_desc_t0r1a2c3a4m = 2131886425;

  @StringRes
  public static final int create_new_account_t0r1a2c3a4m = 2131886426;

  @StringRes
  public static final int currency_cad = 2131886427;

  @StringRes
  public static final int currency_cny = 2131886428;

  @StringRes
  public static final int currency_eur = 2131886429;

  @StringRes
  public static final int currency_gbp = 2131886430;

  @StringRes
  public static final int currency_unit = 2131886431;

  @StringRes
  public static final int currency_usd = 2131886432;

  @StringRes
  public static final int current_plan_display_t0r1a2c3a4m = 2131886433;

  /**
   * current_plan_display_t0r1a2c3a4m is 2131886433 and current_plan_title is 2131886435, so
   * 2131886434 belongs to no field here.
   */
  @StringRes
  public static final int current_plan_title = 2131886435;

  @StringRes
  public static final int current_plans_t0r1a2c3a4m = 2131886436;

  @StringRes
  public static final int current_version_t0r1a2c3a4m = 2131886437;

  @StringRes
  public static final int cvc_amex_hint = 2131886438;

  @StringRes
  public static final int cvc_multiline_helper = 2131886439;

  @StringRes
  public static final int cvc_multiline_helper_amex = 2131886440;

  @StringRes
  public static final int cvc_number_hint = 2131886441;

  @StringRes
  public static final int date_format = 2131886442;

  @StringRes
  public static final int date_stamp = 2131886443;

  /**
   * day is a blank final at 2131886444. The inline day_left_t0r1a2c3a4m at 2131886445 follows
   * because a prefix sorts first, and days_left_t0r1a2c3a4m at 2131886446 follows that because '_'
   * sorts before 's'.
   */
  @StringRes
  public static final int day;

  @StringRes
  public static final int day_left_t0r1a2c3a4m = 2131886445;

  @StringRes
  public static final int days_left_t0r1a2c3a4m = 2131886446;

  /**
   * daytime is assigned 2131886447 in the static block. It comes after days_left_t0r1a2c3a4m
   * because "days" sorts before "dayt".
   */
  @StringRes
  public static final int daytime;

  @StringRes
  public static final int default_error_message = 2131886448;

  @StringRes
  public static final int default_filedownloader_notification_content = 2131886449;

  @StringRes
  public static final int default_filedownloader_notification_title = 2131886450;

  @StringRes
  public static final int default_notification_channel_id = 2131886451;

  @StringRes
  public static final int default_payment = 2131886452;

  @StringRes
  public static final int default_popup_window_title = 2131886453;

  @StringRes
  public static final int default_setting = 2131886454;

  /**
   * default_setting holds 2131886454 and delete_4g_t0r1a2c3a4m holds 2131886456, so 2131886455 is
   * skipped. The digit '4' sorts before every letter, which puts delete_4g ahead of the
   * delete_account names.
   */
  @StringRes
  public static final int delete_4g_t0r1a2c3a4m = 2131886456;

  @StringRes
  public static final int delete_account_details_t0r1a2c3a4m = 2131886457;

  @StringRes
  public static final int delete_account_t0r1a2c3a4m = 2131886458;

  @StringRes
  public static final int delete_account_title_5a6r7p8r9o = 2131886459;

  @StringRes
  public static final int delete_failed = 2131886460;

  /**
   * Blank final 2131886461 between inline delete_failed at 2131886460 and delete_payment_content
   * at 2131886462.
   */
  @StringRes
  public static final int delete_file_message_t0r1a2c3a4m;

  @StringRes
  public static final int delete_payment_content = 2131886462;

  @StringRes
  public static final int delete_payment_method = 2131886463;

  @StringRes
  public static final int delete_payment_method_prompt_title = 2131886464;

  @StringRes
  public static final int delete_payment_title_warning = 2131886465;

  @StringRes
  public static final int delete_succeed = 2131886466;

  @StringRes
  public static final int delete_t0r1a2c3a4m = 2131886467;

  @StringRes
  public static final int deleted_files_fail_t0r1a2c3a4m = 2131886468;

  @StringRes
  public static final int deleted_files_success_t0r1a2c3a4m = 2131886469;

  @StringRes
  public static final int deleted_files_total_t0r1a2c3a4m = 2131886470;

  @StringRes
  public static final int deleting = 2131886471;

  @StringRes
  public static final int deleting_t0r1a2c3a4m = 2131886472;

  @StringRes
  public static final int deselect_all = 2131886473;

  @StringRes
  public static final int detail_link = 2131886474;

  @StringRes
  public static final int dev_and_phone_time_sync_hints = 2131886475;

  @StringRes
  public static final int device_activation = 2131886476;

  @StringRes
  public static final int device_date_incorrect_t0r1a2c3a4m = 2131886477;

  @StringRes
  public static final int device_model_4g_t0r1a2c3a4m = 2131886478;

  @StringRes
  public static final int device_model_wifi_t0r1a2c3a4m = 2131886479;

  /**
   * device_name_4gtc_t0r1a2c3a4m (blank final, 2131886480) and device_name_wifitc_t0r1a2c3a4m
   * (inline, 2131886481) are a neighbouring pair whose values come from different places.
   * Renumbering the resources changes the first at class initialization but leaves stale copies of
   * the second in any caller not rebuilt.
   */
  @StringRes
  public static final int device_name_4gtc_t0r1a2c3a4m;

  @StringRes
  public static final int device_name_wifitc_t0r1a2c3a4m = 2131886481;

  @StringRes
  public static final int device_network_error = 2131886482;

  @StringRes
  public static final int device_status_activating = 2131886483;

  @StringRes
  public static final int device_status_exception = 2131886484;

  @StringRes
  public static final int device_upgrade_failed_desc = 2131886485;

  @StringRes
  public static final int device_upgrade_failed_low_battery = 2131886486;

  @StringRes
  public static final int device_upgrade_failed_sd_nocap = 2131886487;

  @StringRes
  public static final int device_upgrade_failed_system_error_desc = 2131886488;

  @StringRes
  public static final int device_upgrade_failed_unkown = 2131886489;

  @StringRes
  public static final int device_upgrading = 2131886490;

  @StringRes
  public static final int diagnositic_category_t0r1a2c3a4m = 2131886491;

  @StringRes
  public static final int diagnositic_desc = 2131886492;

  @StringRes
  public static final int diagnositic_icon = 2131886493;

  @StringRes
  public static final int diagnostic_feedback_suggestion = 2131886494;

  @StringRes
  public static final int diagnostic_network_problem = 2131886495;

  /**
   * Set in the static block to 2131886496, between inline diagnostic_network_problem at 2131886495
   * and disable_auto_renewal at 2131886497.
   */
  @StringRes
  public static final int dialog_title_information;

  @StringRes
  public static final int disable_auto_renewal = 2131886497;

  @StringRes
  public static final int disable_subscription_item_tips = 2131886498;

  @StringRes
  public static final int disconnect_t0r1a2c3a4m = 2131886499;

  @StringRes
  public static final int disconnecting_t0r1a2c3a4m = 2131886500;

  @StringRes
  public static final int done_t0r1a2c3a4m = 2131886501;

  /**
   * Blank finals and inline constants alternate here. download_fail_t0r1a2c3a4m gets 2131886502
   * from the static block, download_file_message_t0r1a2c3a4m is an inline 2131886503, 2131886504
   * and 2131886505 are static again, and download_t0r1a2c3a4m is an inline 2131886506.
   */
  @StringRes
  public static final int download_fail_t0r1a2c3a4m;

  @StringRes
  public static final int download_file_message_t0r1a2c3a4m = 2131886503;

  @StringRes
  public static final int download_firmware_fail_t0r1a2c3a4m;

  @StringRes
  public static final int download_success_t0r1a2c3a4m;

  @StringRes
  public static final int download_t0r1a2c3a4m = 2131886506;

  @StringRes
  public static final int downloaded_files_fail_t0r1a2c3a4m = 2131886507;

  @StringRes
  public static final int downloaded_files_success_t0r1a2c3a4m = 2131886508;

  @StringRes
  public static final int downloaded_files_total_t0r1a2c3a4m = 2131886509;

  /**
   * Four blank finals in a row, 2131886510 to 2131886513, following the inline downloaded_files_
   * trio at 2131886507 to 2131886509.
   */
  @StringRes
  public static final int downloaded_firmware_t0r1a2c3a4m;

  @StringRes
  public static final int downloaded_t0r1a2c3a4m;

  @StringRes
  public static final int downloading_firmware_t0r1a2c3a4m;

  @StringRes
  public static final int downloading_t0r1a2c3a4m;

  @StringRes
  public static final int dropdown_menu = 2131886514;

  @StringRes
  public static final int duplicate_subscription_tips = 2131886515;

  @StringRes
  public static final int duration_t0r1a2c3a4m = 2131886516;

  @StringRes
  public static final int effective_t0r1a2c3a4m = 2131886517;

  @StringRes
  public static final int em_account_or_email_incorrect_t0r1a2c3a4m = 2131886518;

  @StringRes
  public static final int em_code_send_error_t0r1a2c3a4m = 2131886519;

  @StringRes
  public static final int em_device_bound_by_other_sim_card_t0r1a2c3a4m = 2131886520;

  @StringRes
  public static final int em_device_bound_others_t0r1a2c3a4m = 2131886521;

  @StringRes
  public static final int em_device_bound_sim_card_retired_t0r1a2c3a4m = 2131886522;

  @StringRes
  public static final int em_device_bound_t0r1a2c3a4m = 2131886523;

  @StringRes
  public static final int em_device_bound_wait_enable_sim_card_t0r1a2c3a4m = 2131886524;

  @StringRes
  public static final int em_device_network_not_reachable_t0r1a2c3a4m = 2131886525;

  @StringRes
  public static final int em_device_not_default_config_t0r1a2c3a4m = 2131886526;

  @StringRes
  public static final int em_device_sn_incorrect_t0r1a2c3a4m = 2131886527;

  @StringRes
  public static final int em_inner_db_error_t0r1a2c3a4m = 2131886528;

  @StringRes
  public static final int em_inner_json_error_t0r1a2c3a4m = 2131886529;

  @StringRes
  public static final int em_login_failed_t0r1a2c3a4m = 2131886530;

  /**
   * em_no_device_connect_t0r1a2c3a4m is a blank final at 2131886531 inside an inline em_ run.
   * em_take_phot_error_t0r1a2c3a4m further down at 2131886541 is the only other static-block entry
   * in that run.
   */
  @StringRes
  public static final int em_no_device_connect_t0r1a2c3a4m;

  @StringRes
  public static final int em_password_incorrect_t0r1a2c3a4m = 2131886532;

  @StringRes
  public static final int em_requst_param_error_not_support_simcard_t0r1a2c3a4m = 2131886533;

  @StringRes
  public static final int em_requst_param_error_t0r1a2c3a4m = 2131886534;

  @StringRes
  public static final int em_scan_code_error_t0r1a2c3a4m = 2131886535;

  @StringRes
  public static final int em_scan_error_t0r1a2c3a4m = 2131886536;

  @StringRes
  public static final int em_server_error_t0r1a2c3a4m = 2131886537;

  @StringRes
  public static final int em_sim_bound_by_other_device_t0r1a2c3a4m = 2131886538;

  @StringRes
  public static final int em_sim_not_supported_error_t0r1a2c3a4m = 2131886539;

  @StringRes
  public static final int em_simcard_bond_by_other_t0r1a2c3a4m = 2131886540;

  @StringRes
  public static final int em_take_phot_error_t0r1a2c3a4m;

  @StringRes
  public static final int em_verification_code_error_t0r1a2c3a4m = 2131886542;

  @StringRes
  public static final int email = 2131886543;

  @StringRes
  public static final int email_is_invalid = 2131886544;

  @StringRes
  public static final int emailhint = 2131886545;

  @StringRes
  public static final int empty_text = 2131886546;

  @StringRes
  public static final int enter_manual_t0r1a2c3a4m = 2131886547;

  @StringRes
  public static final int erase_all = 2131886548;

  @StringRes
  public static final int error_creditcard_number_not_valid = 2131886549;

  @StringRes
  public static final int error_date_not_valid = 2131886550;

  @StringRes
  public static final int error_domain_not_valid = 2131886551;

  @StringRes
  public static final int error_email_address_not_valid = 2131886552;

  @StringRes
  public static final int error_field_must_not_be_empty = 2131886553;

  @StringRes
  public static final int error_file_type = 2131886554;

  @StringRes
  public static final int error_icon_content_description = 2131886555;

  @StringRes
  public static final int error_ip_not_valid = 2131886556;

  @StringRes
  public static final int error_no_video_activity = 2131886557;

  @StringRes
  public static final int error_notvalid_personfullname = 2131886558;

  @StringRes
  public static final int error_notvalid_personname = 2131886559;

  @StringRes
  public static final int error_only_numeric_digits_allowed = 2131886560;

  @StringRes
  public static final int error_only_numeric_digits_range_allowed = 2131886561;

  @StringRes
  public static final int error_only_standard_letters_are_allowed = 2131886562;

  @StringRes
  public static final int error_over_count = 2131886563;

  @StringRes
  public static final int error_over_count_default = 2131886564;

  @StringRes
  public static final int error_over_original_count = 2131886565;

  @StringRes
  public static final int error_over_original_size = 2131886566;

  @StringRes
  public static final int error_over_quality = 2131886567;

  @StringRes
  public static final int error_phone_not_valid = 2131886568;

  @StringRes
  public static final int error_subscription_status_past_due_tips = 2131886569;

  @StringRes
  public static final int error_this_field_cannot_contain_special_character = 2131886570;

  @StringRes
  public static final int error_type_conflict = 2131886571;

  @StringRes
  public static final int error_under_quality = 2131886572;

  @StringRes
  public static final int error_url_not_valid = 2131886573;

  @StringRes
  public static final int exitapp_t0r1a2c3a4m = 2131886574;

  @StringRes
  public static final int exitting = 2131886575;

  @StringRes
  public static final int exo_controls_cc_disabled_description = 2131886576;

  @StringRes
  public static final int exo_controls_cc_enabled_description = 2131886577;

  @StringRes
  public static final int exo_controls_custom_playback_speed = 2131886578;

  @StringRes
  public static final int exo_controls_fastforward_description = 2131886579;

  @StringRes
  public static final int exo_controls_fullscreen_enter_description = 2131886580;

  @StringRes
  public static final int exo_controls_fullscreen_exit_description = 2131886581;

  @StringRes
  public static final int exo_controls_hide = 2131886582;

  @StringRes
  public static final int exo_controls_next_description = 2131886583;

  @StringRes
  public static final int exo_controls_overflow_hide_description = 2131886584;

  @StringRes
  public static final int exo_controls_overflow_show_description = 2131886585;

  @StringRes
  public static final int exo_controls_pause_description = 2131886586;

  @StringRes
  public static final int exo_controls_play_description = 2131886587;

  @StringRes
  public static final int exo_controls_playback_speed = 2131886588;

  @StringRes
  public static final int exo_controls_playback_speed_normal = 2131886589;

  @StringRes
  public static final int exo_controls_previous_description = 2131886590;

  @StringRes
  public static final int exo_controls_repeat_all_description = 2131886591;

  @StringRes
  public static final int exo_controls_repeat_off_description = 2131886592;

  @StringRes
  public static final int exo_controls_repeat_one_description = 2131886593;

  @StringRes
  public static final int exo_controls_rewind_description = 2131886594;

  @StringRes
  public static final int exo_controls_seek_bar_description = 2131886595;

  @StringRes
  public static final int exo_controls_settings_description = 2131886596;

  @StringRes
  public static final int exo_controls_show = 2131886597;

  @StringRes
  public static final int exo_controls_shuffle_off_description = 2131886598;

  @StringRes
  public static final int exo_controls_shuffle_on_description = 2131886599;

  @StringRes
  public static final int exo_controls_stop_description = 2131886600;

  @StringRes
  public static final int exo_controls_time_placeholder = 2131886601;

  @StringRes
  public static final int exo_controls_vr_description = 2131886602;

  @StringRes
  public static final int exo_download_completed = 2131886603;

  @StringRes
  public static final int exo_download_description = 2131886604;

  @StringRes
  public static final int exo_download_downloading = 2131886605;

  @StringRes
  public static final int exo_download_failed = 2131886606;

  @StringRes
  public static final int exo_download_notification_channel_name = 2131886607;

  @StringRes
  public static final int exo_download_removing = 2131886608;

  @StringRes
  public static final int exo_item_list = 2131886609;

  @StringRes
  public static final int exo_track_bitrate = 2131886610;

  @StringRes
  public static final int exo_track_mono = 2131886611;

  @StringRes
  public static final int exo_track_resolution = 2131886612;

  @StringRes
  public static final int exo_track_role_alternate = 2131886613;

  @StringRes
  public static final int exo_track_role_closed_captions = 2131886614;

  @StringRes
  public static final int exo_track_role_commentary = 2131886615;

  @StringRes
  public static final int exo_track_role_supplementary = 2131886616;

  @StringRes
  public static final int exo_track_selection_auto = 2131886617;

  @StringRes
  public static final int exo_track_selection_none = 2131886618;

  @StringRes
  public static final int exo_track_selection_title_audio = 2131886619;

  @StringRes
  public static final int exo_track_selection_title_text = 2131886620;

  @StringRes
  public static final int exo_track_selection_title_video = 2131886621;

  @StringRes
  public static final int exo_track_stereo = 2131886622;

  @StringRes
  public static final int exo_track_surround = 2131886623;

  @StringRes
  public static final int exo_track_surround_5_point_1 = 2131886624;

  @StringRes
  public static final int exo_track_surround_7_point_1 = 2131886625;

  @StringRes
  public static final int exo_track_unknown = 2131886626;

  @StringRes
  public static final int expiry_date_hint = 2131886627;

  @StringRes
  public static final int expiry_label_short = 2131886628;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2131886629;

  @StringRes
  public static final int extension_plan_t0r1a2c3a4m = 2131886630;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131886631;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131886632;

  /**
   * Three blank finals, 2131886633 to 2131886635, follow the inline extension_plan_t0r1a2c3a4m and
   * fab_ names ending at 2131886632. failed resumes inline at 2131886636.
   */
  @StringRes
  public static final int factory_reset_confirm_t0r1a2c3a4m;

  @StringRes
  public static final int factory_reset_confirm_title_t0r1a2c3a4m;

  @StringRes
  public static final int factory_reset_success_t0r1a2c3a4m;

  @StringRes
  public static final int failed = 2131886636;

  @StringRes
  public static final int fallback_menu_item_copy_link = 2131886637;

  @StringRes
  public static final int fallback_menu_item_open_in_browser = 2131886638;

  @StringRes
  public static final int fallback_menu_item_share_link = 2131886639;

  @StringRes
  public static final int fcm_fallback_notification_channel_label = 2131886640;

  @StringRes
  public static final int feedbackerror = 2131886641;

  @StringRes
  public static final int filename_lable = 2131886642;

  @StringRes
  public static final int filesize_lable = 2131886643;

  @StringRes
  public static final int fillindesc = 2131886644;

  @StringRes
  public static final int finish_t0r1a2c3a4m = 2131886645;

  @StringRes
  public static final int first_shoot_time = 2131886646;

  /**
   * Set in the static block to 2131886647. It sorts after first_shoot_time (2131886646) because
   * "first_shoo" and "first_shot" differ at the ninth character, where 'o' sorts before 't'.
   */
  @StringRes
  public static final int first_shot_time_and_interval_details_desc;

  @StringRes
  public static final int forgot_password_account_desc_t0r1a2c3a4m = 2131886648;

  @StringRes
  public static final int forgot_password_account_t0r1a2c3a4m = 2131886649;

  @StringRes
  public static final int forgot_password_t0r1a2c3a4m = 2131886650;

  @StringRes
  public static final int format_sd_card_confirm_in_nextsync_content_nagtive_t0r1a2c3a4m = 2131886651;

  @StringRes
  public static final int format_sd_card_confirm_in_nextsync_content_positive_t0r1a2c3a4m = 2131886652;

  @StringRes
  public static final int format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 2131886653;

  @StringRes
  public static final int format_sd_card_confirm_in_nextsync_title_t0r1a2c3a4m = 2131886654;

  /**
   * The four format_sd_card_ blank finals take 2131886655 to 2131886658. The inline _in_nextsync_
   * variants at 2131886651 to 2131886654 come first because at the character after "confirm_" 'i'
   * sorts before 't'.
   */
  @StringRes
  public static final int format_sd_card_confirm_t0r1a2c3a4m;

  @StringRes
  public static final int format_sd_card_confirm_title_t0r1a2c3a4m;

  @StringRes
  public static final int format_sd_card_error_t0r1a2c3a4m;

  @StringRes
  public static final int format_sd_card_success_t0r1a2c3a4m;

  @StringRes
  public static final int format_title_warning_t0r1a2c3a4m = 2131886659;

  /**
   * fps is a blank final at 2131886660. It sorts between format_title_warning_t0r1a2c3a4m
   * (2131886659) and fpx_bank_offline (2131886661) because 's' comes before 'x'.
   */
  @StringRes
  public static final int fps;

  @StringRes
  public static final int fpx_bank_offline = 2131886661;

  @StringRes
  public static final int frame_rate = 2131886662;

  @StringRes
  public static final int free_100_photos_for_first_month = 2131886663;

  @StringRes
  public static final int free_t0r1a2c3a4m = 2131886664;

  @StringRes
  public static final int function_will_coming_soon = 2131886665;

  @StringRes
  public static final int gallery_time_sync_tips = 2131886666;

  /**
   * gallery_time_sync_tips holds 2131886666 and get_failed holds 2131886668, so 2131886667 is not
   * bound to a field in this class.
   */
  @StringRes
  public static final int get_failed = 2131886668;

  @StringRes
  public static final int get_succeed = 2131886669;

  @StringRes
  public static final int go_to_home = 2131886670;

  /**
   * The widest jump in this stretch: go_to_home is 2131886670 and google_pay is 2131886674, so
   * 2131886671 through 2131886673 are all unbound here.
   */
  @StringRes
  public static final int google_pay = 2131886674;

  /**
   * guide_text_1 at 2131886676 skips 2131886675 after google_pay. The numbering then ignores the
   * digits in the names: guide_text_2 is 2131886677 and guide_text_5 is the very next number,
   * 2131886678, because ids follow sorted position rather than any number in the name.
   */
  @StringRes
  public static final int guide_text_1 = 2131886676;

  @StringRes
  public static final int guide_text_2 = 2131886677;

  @StringRes
  public static final int guide_text_5 = 2131886678;

  @StringRes
  public static final int guide_text_6 = 2131886679;

  @StringRes
  public static final int half_a_year_t0r1a2c3a4m = 2131886680;

  /**
   * hasexisted is a static-block 2131886681, between inline half_a_year_t0r1a2c3a4m at 2131886680
   * and hd_photo_t0r1a2c3a4m at 2131886682.
   */
  @StringRes
  public static final int hasexisted;

  @StringRes
  public static final int hd_photo_t0r1a2c3a4m = 2131886682;

  @StringRes
  public static final int hd_photo_traffic_t0r1a2c3a4m = 2131886683;

  @StringRes
  public static final int hd_photos_t0r1a2c3a4m = 2131886684;

  @StringRes
  public static final int hd_photos_traffic_t0r1a2c3a4m = 2131886685;

  @StringRes
  public static final int hd_traffic_t0r1a2c3a4m = 2131886686;

  @StringRes
  public static final int hd_video_traffic_t0r1a2c3a4m = 2131886687;

  @StringRes
  public static final int hd_videos_sec_t0r1a2c3a4m = 2131886688;

  @StringRes
  public static final int hd_videos_t0r1a2c3a4m = 2131886689;

  @StringRes
  public static final int hd_videos_traffic_t0r1a2c3a4m = 2131886690;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131886691;

  /**
   * high is a blank final at 2131886692. It sorts after hide_bottom_view_on_scroll_behavior
   * (2131886691) because "hid" precedes "hig".
   */
  @StringRes
  public static final int high;

  @StringRes
  public static final int hint_account_t0r1a2c3a4m = 2131886693;

  @StringRes
  public static final int hint_code_t0r1a2c3a4m = 2131886694;

  @StringRes
  public static final int hint_device_name_t0r1a2c3a4m = 2131886695;

  @StringRes
  public static final int hint_device_password_t0r1a2c3a4m = 2131886696;

  @StringRes
  public static final int hint_password_confirm_t0r1a2c3a4m = 2131886697;

  @StringRes
  public static final int hint_password_t0r1a2c3a4m = 2131886698;

  @StringRes
  public static final int hint_sn_t0r1a2c3a4m = 2131886699;

  /**
   * hour (2131886700) and hours (2131886701) are both blank finals, the singular first since it is
   * a prefix of the plural. i_accept_the_t0r1a2c3a4m resumes inline at 2131886702.
   */
  @StringRes
  public static final int hour;

  @StringRes
  public static final int hours;

  @StringRes
  public static final int i_accept_the_t0r1a2c3a4m = 2131886702;

  @StringRes
  public static final int iban = 2131886703;

  @StringRes
  public static final int iban_incomplete = 2131886704;

  @StringRes
  public static final int iban_invalid = 2131886705;

  @StringRes
  public static final int iban_invalid_country = 2131886706;

  @StringRes
  public static final int iban_invalid_start = 2131886707;

  @StringRes
  public static final int icon_content_description = 2131886708;

  @StringRes
  public static final int ijkplayer_dummy = 2131886709;

  @StringRes
  public static final int in_progress = 2131886710;

  @StringRes
  public static final int inactive_t0r1a2c3a4m = 2131886711;

  @StringRes
  public static final int include_service_charge = 2131886712;

  @StringRes
  public static final int include_tax_t0r1a2c3a4m = 2131886713;

  @StringRes
  public static final int incomplete_expiry_date = 2131886714;

  @StringRes
  public static final int indeterminate = 2131886715;

  /**
   * Both info_device_status_ names, 2131886716 and 2131886717, are static-block values. The
   * info_gallery_ run after them, 2131886718 to 2131886728, is inline.
   */
  @StringRes
  public static final int info_device_status_activating;

  @StringRes
  public static final int info_device_status_exception;

  @StringRes
  public static final int info_gallery_button_camera = 2131886718;

  @StringRes
  public static final int info_gallery_button_delete = 2131886719;

  @StringRes
  public static final int info_gallery_button_local = 2131886720;

  @StringRes
  public static final int info_gallery_button_refresh = 2131886721;

  @StringRes
  public static final int info_gallery_button_request = 2131886722;

  @StringRes
  public static final int info_gallery_button_save = 2131886723;

  @StringRes
  public static final int info_gallery_icon_hd = 2131886724;

  @StringRes
  public static final int info_gallery_icon_hding = 2131886725;

  @StringRes
  public static final int info_gallery_icon_video = 2131886726;

  @StringRes
  public static final int info_gallery_icon_video_hd = 2131886727;

  @StringRes
  public static final int info_gallery_icon_video_hding = 2131886728;

  /**
   * info_introduce_wifidevice_connected is a blank final at 2131886729, closing the info_ names
   * before the inline initializing at 2131886730.
   */
  @StringRes
  public static final int info_introduce_wifidevice_connected;

  @StringRes
  public static final int initializing = 2131886730;

  /**
   * interval_details_desc is assigned 2131886731 in the static block, between inline initializing
   * at 2131886730 and invalid_card_number at 2131886732.
   */
  @StringRes
  public static final int interval_details_desc;

  @StringRes
  public static final int invalid_card_number = 2131886732;

  @StringRes
  public static final int invalid_cvc = 2131886733;

  @StringRes
  public static final int invalid_expiry_month = 2131886734;

  @StringRes
  public static final int invalid_expiry_year = 2131886735;

  @StringRes
  public static final int invalid_price_t0r1a2c3a4m = 2131886736;

  @StringRes
  public static final int invalid_shipping_information = 2131886737;

  @StringRes
  public static final int invalid_zip = 2131886738;

  @StringRes
  public static final int item_view_role_description = 2131886739;

  @StringRes
  public static final int items_are_not_synchronized_to_device = 2131886740;

  @StringRes
  public static final int label_about_t0r1a2c3a4m = 2131886741;

  @StringRes
  public static final int label_account_t0r1a2c3a4m = 2131886742;

  @StringRes
  public static final int label_battery_t0r1a2c3a4m = 2131886743;

  @StringRes
  public static final int label_brand_t0r1a2c3a4m = 2131886744;

  @StringRes
  public static final int label_cellular_instant_upload_t0r1a2c3a4m = 2131886745;

  /**
   * label_cellular_interval_t0r1a2c3a4m (2131886746) and label_cellular_start_time_t0r1a2c3a4m
   * (2131886747) are blank finals. The label_cellular_ names on either side are inline, for
   * example label_cellular_instant_upload_t0r1a2c3a4m at 2131886745.
   */
  @StringRes
  public static final int label_cellular_interval_t0r1a2c3a4m;

  @StringRes
  public static final int label_cellular_start_time_t0r1a2c3a4m;

  @StringRes
  public static final int label_cellular_sync_detail_title_t0r1a2c3a4m = 2131886748;

  @StringRes
  public static final int label_cellular_sync_t0r1a2c3a4m = 2131886749;

  @StringRes
  public static final int label_cellular_t0r1a2c3a4m = 2131886750;

  @StringRes
  public static final int label_clock_t0r1a2c3a4m = 2131886751;

  @StringRes
  public static final int label_code_t0r1a2c3a4m = 2131886752;

  @StringRes
  public static final int label_contact_us_t0r1a2c3a4m = 2131886753;

  @StringRes
  public static final int label_date_format_t0r1a2c3a4m = 2131886754;

  @StringRes
  public static final int label_date_t0r1a2c3a4m = 2131886755;

  @StringRes
  public static final int label_detection_delay_t0r1a2c3a4m = 2131886756;

  @StringRes
  public static final int label_device_name_t0r1a2c3a4m = 2131886757;

  @StringRes
  public static final int label_device_password_t0r1a2c3a4m = 2131886758;

  @StringRes
  public static final int label_email_t0r1a2c3a4m = 2131886759;

  @StringRes
  public static final int label_end_time_t0r1a2c3a4m = 2131886760;

  @StringRes
  public static final int label_factory_reset_t0r1a2c3a4m = 2131886761;

  @StringRes
  public static final int label_feedback = 2131886762;

  @StringRes
  public static final int label_first_transfer_t0r1a2c3a4m = 2131886763;

  @StringRes
  public static final int label_format_failed_t0r1a2c3a4m = 2131886764;

  @StringRes
  public static final int label_format_ok_t0r1a2c3a4m = 2131886765;

  @StringRes
  public static final int label_format_sd_card_t0r1a2c3a4m = 2131886766;

  @StringRes
  public static final int label_format_t0r1a2c3a4m = 2131886767;

  @StringRes
  public static final int label_formatting_t0r1a2c3a4m = 2131886768;

  @StringRes
  public static final int label_gender_t0r1a2c3a4m = 2131886769;

  @StringRes
  public static final int label_help_t0r1a2c3a4m = 2131886770;

  @StringRes
  public static final int label_in_device_t0r1a2c3a4m = 2131886771;

  @StringRes
  public static final int label_in_local_t0r1a2c3a4m = 2131886772;

  @StringRes
  public static final int label_info_strip_t0r1a2c3a4m = 2131886773;

  @StringRes
  public static final int label_language_t0r1a2c3a4m = 2131886774;

  @StringRes
  public static final int label_lastime_status = 2131886775;

  @StringRes
  public static final int label_loop_recording_t0r1a2c3a4m = 2131886776;

  @StringRes
  public static final int label_messages_t0r1a2c3a4m = 2131886777;

  /**
   * The only static-block entry among the label_mode_ names, at 2131886778. label_mode_t0r1a2c3a4m
   * at 2131886779 follows because 'm' sorts before 't' after "label_mode_".
   */
  @StringRes
  public static final int label_mode_motion_detection_t0r1a2c3a4m;

  @StringRes
  public static final int label_mode_t0r1a2c3a4m = 2131886779;

  @StringRes
  public static final int label_mode_time_lapse_interval_t0r1a2c3a4m = 2131886780;

  @StringRes
  public static final int label_mode_time_lapse_t0r1a2c3a4m = 2131886781;

  @StringRes
  public static final int label_model_t0r1a2c3a4m = 2131886782;

  @StringRes
  public static final int label_name_t0r1a2c3a4m = 2131886783;

  @StringRes
  public static final int label_number_of_photo_t0r1a2c3a4m = 2131886784;

  @StringRes
  public static final int label_number_of_video_t0r1a2c3a4m = 2131886785;

  @StringRes
  public static final int label_operation_hours_t0r1a2c3a4m = 2131886786;

  @StringRes
  public static final int label_orders_t0r1a2c3a4m = 2131886787;

  @StringRes
  public static final int label_password_confirm_new_t0r1a2c3a4m = 2131886788;

  @StringRes
  public static final int label_password_confirm_t0r1a2c3a4m = 2131886789;

  @StringRes
  public static final int label_password_new_t0r1a2c3a4m = 2131886790;

  @StringRes
  public static final int label_password_t0r1a2c3a4m = 2131886791;

  @StringRes
  public static final int label_payment = 2131886792;

  @StringRes
  public static final int label_photo_burst_t0r1a2c3a4m = 2131886793;

  @StringRes
  public static final int label_photo_or_video_t0r1a2c3a4m = 2131886794;

  @StringRes
  public static final int label_photo_quality_t0r1a2c3a4m = 2131886795;

  @StringRes
  public static final int label_photo_thumb_quality_t0r1a2c3a4m = 2131886796;

  @StringRes
  public static final int label_pri_sensitivity_t0r1a2c3a4m = 2131886797;

  @StringRes
  public static final int label_privacy_agreement_t0r1a2c3a4m = 2131886798;

  @StringRes
  public static final int label_privacy_policy_t0r1a2c3a4m = 2131886799;

  @StringRes
  public static final int label_register_terms_t0r1a2c3a4m = 2131886800;

  @StringRes
  public static final int label_sd_card_t0r1a2c3a4m = 2131886801;

  @StringRes
  public static final int label_side_motion_t0r1a2c3a4m = 2131886802;

  @StringRes
  public static final int label_signal_t0r1a2c3a4m = 2131886803;

  @StringRes
  public static final int label_sn_t0r1a2c3a4m = 2131886804;

  @StringRes
  public static final int label_start_time_t0r1a2c3a4m = 2131886805;

  @StringRes
  public static final int label_temperature_t0r1a2c3a4m = 2131886806;

  @StringRes
  public static final int label_terms_t0r1a2c3a4m = 2131886807;

  @StringRes
  public static final int label_time_format_t0r1a2c3a4m = 2131886808;

  @StringRes
  public static final int label_time_t0r1a2c3a4m = 2131886809;

  @StringRes
  public static final int label_time_zone_t0r1a2c3a4m = 2131886810;

  @StringRes
  public static final int label_title_diagnostic = 2131886811;

  @StringRes
  public static final int label_transfer_frequency_t0r1a2c3a4m = 2131886812;

  @StringRes
  public static final int label_version_t0r1a2c3a4m = 2131886813;

  @StringRes
  public static final int label_video_format_t0r1a2c3a4m = 2131886814;

  @StringRes
  public static final int label_video_frame_rate_t0r1a2c3a4m = 2131886815;

  @StringRes
  public static final int label_video_length_t0r1a2c3a4m = 2131886816;

  @StringRes
  public static final int label_video_quality_t0r1a2c3a4m = 2131886817;

  @StringRes
  public static final int label_video_sound_t0r1a2c3a4m = 2131886818;

  @StringRes
  public static final int lable_help_faq = 2131886819;

  @StringRes
  public static final int language = 2131886820;

  /**
   * Nine blank finals in sorted order take consecutive ids 2131886821 to 2131886829, so the static
   * block assigns them as a contiguous group. language at 2131886820, just above, is inline.
   */
  @StringRes
  public static final int language_english;

  @StringRes
  public static final int language_french;

  @StringRes
  public static final int language_germany;

  @StringRes
  public static final int language_italian;

  @StringRes
  public static final int language_japenese;

  @StringRes
  public static final int language_portuguese;

  @StringRes
  public static final int language_russian;

  @StringRes
  public static final int language_simple_chinese;

  @StringRes
  public static final int language_spainish;

  @StringRes
  public static final int last_update_overtime_tips = 2131886830;

  @StringRes
  public static final int last_update_overtime_tips_txt = 2131886831;

  /**
   * latest_version_t0r1a2c3a4m (2131886832), load_cost (2131886833) and loadingdata_cannot_do
   * (2131886835) are static-block values. loading at 2131886834, between the last two, is inline
   * because "loading" is a prefix of "loadingdata_cannot_do".
   */
  @StringRes
  public static final int latest_version_t0r1a2c3a4m;

  @StringRes
  public static final int load_cost;

  @StringRes
  public static final int loading = 2131886834;

  @StringRes
  public static final int loadingdata_cannot_do;

  @StringRes
  public static final int logcollectissue = 2131886836;

  @StringRes
  public static final int logging = 2131886837;

  @StringRes
  public static final int login_faild = 2131886838;

  @StringRes
  public static final int login_reason_bind_cellular_camera = 2131886839;

  @StringRes
  public static final int login_succeed = 2131886840;

  @StringRes
  public static final int login_t0r1a2c3a4m = 2131886841;

  @StringRes
  public static final int logout_t0r1a2c3a4m = 2131886842;

  /**
   * low is a blank final at 2131886843, after inline logout_t0r1a2c3a4m at 2131886842. "low" sorts
   * after "log" at the third letter.
   */
  @StringRes
  public static final int low;

  @StringRes
  public static final int low_battery_replace = 2131886844;

  @StringRes
  public static final int manage_plan = 2131886845;

  @StringRes
  public static final int material_clock_display_divider = 2131886846;

  @StringRes
  public static final int material_clock_toggle_content_description = 2131886847;

  @StringRes
  public static final int material_hour_selection = 2131886848;

  @StringRes
  public static final int material_hour_suffix = 2131886849;

  @StringRes
  public static final int material_minute_selection = 2131886850;

  @StringRes
  public static final int material_minute_suffix = 2131886851;

  @StringRes
  public static final int material_motion_easing_accelerated = 2131886852;

  @StringRes
  public static final int material_motion_easing_decelerated = 2131886853;

  @StringRes
  public static final int material_motion_easing_emphasized = 2131886854;

  @StringRes
  public static final int material_motion_easing_linear = 2131886855;

  @StringRes
  public static final int material_motion_easing_standard = 2131886856;

  @StringRes
  public static final int material_slider_range_end = 2131886857;

  @StringRes
  public static final int material_slider_range_start = 2131886858;

  @StringRes
  public static final int material_timepicker_am = 2131886859;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2131886860;

  @StringRes
  public static final int material_timepicker_hour = 2131886861;

  @StringRes
  public static final int material_timepicker_minute = 2131886862;

  @StringRes
  public static final int material_timepicker_pm = 2131886863;

  @StringRes
  public static final int material_timepicker_select_time = 2131886864;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2131886865;

  @StringRes
  public static final int media_information = 2131886866;

  @StringRes
  public static final int menu_thumbnail_quality = 2131886867;

  @StringRes
  public static final int menu_time_zone = 2131886868;

  @StringRes
  public static final int message = 2131886869;

  @StringRes
  public static final int message_hint = 2131886870;

  @StringRes
  public static final int messagehints = 2131886871;

  @StringRes
  public static final int mi__selected_audio_track = 2131886872;

  @StringRes
  public static final int mi__selected_subtitle_track = 2131886873;

  @StringRes
  public static final int mi__selected_video_track = 2131886874;

  @StringRes
  public static final int mi_bit_rate = 2131886875;

  @StringRes
  public static final int mi_channels = 2131886876;

  @StringRes
  public static final int mi_codec = 2131886877;

  @StringRes
  public static final int mi_frame_rate = 2131886878;

  @StringRes
  public static final int mi_language = 2131886879;

  @StringRes
  public static final int mi_length = 2131886880;

  @StringRes
  public static final int mi_media = 2131886881;

  @StringRes
  public static final int mi_pixel_format = 2131886882;

  @StringRes
  public static final int mi_player = 2131886883;

  @StringRes
  public static final int mi_profile_level = 2131886884;

  @StringRes
  public static final int mi_resolution = 2131886885;

  @StringRes
  public static final int mi_sample_rate = 2131886886;

  @StringRes
  public static final int mi_stream_fmt1 = 2131886887;

  @StringRes
  public static final int mi_type = 2131886888;

  /**
   * mid, minute and minutes take 2131886889 to 2131886891 from the static block, right after the
   * inline mi_ run that ends with mi_type at 2131886888. "mi_" sorts before "mid" because '_'
   * precedes 'd'.
   */
  @StringRes
  public static final int mid;

  @StringRes
  public static final int minute;

  @StringRes
  public static final int minutes;

  @StringRes
  public static final int mode = 2131886892;

  @StringRes
  public static final int money_per_month = 2131886893;

  @StringRes
  public static final int money_per_year = 2131886894;

  /**
   * month is a blank final at 2131886895. money_per_year before it (2131886894) and month_unit
   * after it (2131886896) are inline.
   */
  @StringRes
  public static final int month;

  @StringRes
  public static final int month_unit = 2131886896;

  @StringRes
  public static final int monthly = 2131886897;

  @StringRes
  public static final int months_unit = 2131886898;

  @StringRes
  public static final int motion_detect = 2131886899;

  @StringRes
  public static final int msg_connected_t0r1a2c3a4m = 2131886900;

  @StringRes
  public static final int msg_device_upgrade_failed_t0r1a2c3a4m = 2131886901;

  @StringRes
  public static final int msg_device_upgrade_successfully_t0r1a2c3a4m = 2131886902;

  @StringRes
  public static final int msg_disconnected_t0r1a2c3a4m = 2131886903;

  @StringRes
  public static final int msg_upload_original_failed_t0r1a2c3a4m = 2131886904;

  @StringRes
  public static final int msg_upload_original_success_t0r1a2c3a4m = 2131886905;

  @StringRes
  public static final int msg_upload_thumbnail_failed_t0r1a2c3a4m = 2131886906;

  @StringRes
  public static final int msg_upload_thumbnail_success_t0r1a2c3a4m = 2131886907;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2131886908;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131886909;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2131886910;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2131886911;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2131886912;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2131886913;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2131886914;

  @StringRes
  public static final int mtrl_picker_cancel = 2131886915;

  @StringRes
  public static final int mtrl_picker_confirm = 2131886916;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2131886917;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2131886918;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2131886919;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2131886920;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2131886921;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2131886922;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2131886923;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2131886924;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2131886925;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2131886926;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2131886927;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2131886928;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2131886929;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2131886930;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2131886931;

  @StringRes
  public static final int mtrl_picker_save = 2131886932;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2131886933;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886934;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886935;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2131886936;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2131886937;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2131886938;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886939;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2131886940;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886941;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2131886942;

  @StringRes
  public static final int multi_shot = 2131886943;

  @StringRes
  public static final int my_devices_t0r1a2c3a4m = 2131886944;

  @StringRes
  public static final int nav_cameras = 2131886945;

  @StringRes
  public static final int navigation_menu = 2131886946;

  /**
   * need_location_permission_title (2131886947) and need_permission_title (2131886948) are blank
   * finals between inline navigation_menu at 2131886946 and net_error at 2131886949.
   */
  @StringRes
  public static final int need_location_permission_title;

  @StringRes
  public static final int need_permission_title;

  @StringRes
  public static final int net_error = 2131886949;

  @StringRes
  public static final int network_cannt_access = 2131886950;

  @StringRes
  public static final int new_plan_t0r1a2c3a4m = 2131886951;

  @StringRes
  public static final int new_version_upgrade_available_t0r1a2c3a4m = 2131886952;

  @StringRes
  public static final int new_version_upgrade_t0r1a2c3a4m = 2131886953;

  @StringRes
  public static final int next_t0r1a2c3a4m = 2131886954;

  /**
   * night is assigned 2131886955 in the static block. It sits between next_t0r1a2c3a4m at
   * 2131886954 and the two-letter name just below at 2131886956.
   */
  @StringRes
  public static final int night;

  @StringRes
  public static final int no = 2131886956;

  @StringRes
  public static final int no_active_plan_t0r1a2c3a4m = 2131886957;

  @StringRes
  public static final int no_available_plan_warning = 2131886958;

  @StringRes
  public static final int no_connected_troubleshootting_details1 = 2131886959;

  @StringRes
  public static final int no_connected_troubleshootting_details2 = 2131886960;

  @StringRes
  public static final int no_device_found_t0r1a2c3a4m = 2131886961;

  /**
   * no_device_found_t0r1a2c3a4m holds 2131886961 and no_email_received_t0r1a2c3a4m holds
   * 2131886963, so 2131886962 is skipped.
   */
  @StringRes
  public static final int no_email_received_t0r1a2c3a4m = 2131886963;

  @StringRes
  public static final int no_gallery_over24_tips = 2131886964;

  @StringRes
  public static final int no_images_captured_over_24hr = 2131886965;

  @StringRes
  public static final int no_images_upload_over_24hr_no_plan = 2131886966;

  @StringRes
  public static final int no_images_uploaded_over_24hr = 2131886967;

  @StringRes
  public static final int no_more = 2131886968;

  /**
   * no_name is a blank final at 2131886969 among the inline no_ names that run from 2131886957 to
   * 2131886982.
   */
  @StringRes
  public static final int no_name;

  @StringRes
  public static final int no_payment_methods = 2131886970;

  @StringRes
  public static final int no_plan_effective = 2131886971;

  @StringRes
  public static final int no_remain_photos_warning = 2131886972;

  @StringRes
  public static final int no_remaining_photo_t0r1a2c3a4m = 2131886973;

  @StringRes
  public static final int no_remaining_video_or_photo_t0r1a2c3a4m = 2131886974;

  @StringRes
  public static final int no_remaining_video_t0r1a2c3a4m = 2131886975;

  @StringRes
  public static final int no_sdcard = 2131886976;

  @StringRes
  public static final int no_sdcard_diagnostic_suggestion = 2131886977;

  @StringRes
  public static final int no_simcard_detected = 2131886978;

  @StringRes
  public static final int non_commercial_plan = 2131886979;

  @StringRes
  public static final int not_getdata_from_server_t0r1a2c3a4m = 2131886980;

  @StringRes
  public static final int not_have_account_t0r1a2c3a4m = 2131886981;

  @StringRes
  public static final int not_selected = 2131886982;

  @StringRes
  public static final int not_support_ble = 2131886983;

  @StringRes
  public static final int off = 2131886984;

  @StringRes
  public static final int offline_t0r1a2c3a4m = 2131886985;

  @StringRes
  public static final int ok = 2131886986;

  @StringRes
  public static final int ok_t0r1a2c3a4m = 2131886987;

  @StringRes
  public static final int on = 2131886988;

  @StringRes
  public static final int online_t0r1a2c3a4m = 2131886989;

  /**
   * Two adjacent blank finals, 2131886990 and 2131886991. The title variant comes second because
   * after "sync_tips" the shorter name ends at "_t0..." while the other continues "_title", and
   * '0' sorts before 'i'.
   */
  @StringRes
  public static final int open_cellular_instant_sync_tips_t0r1a2c3a4m;

  @StringRes
  public static final int open_cellular_instant_sync_tips_title_t0r1a2c3a4m;

  @StringRes
  public static final int open_failed = 2131886992;

  @StringRes
  public static final int open_succeed = 2131886993;

  @StringRes
  public static final int openning = 2131886994;

  @StringRes
  public static final int operation_hour = 2131886995;

  @StringRes
  public static final int or_t0r1a2c3a4m = 2131886996;

  @StringRes
  public static final int or_tlvideos_t0r1a2c3a4m = 2131886997;

  @StringRes
  public static final int order_new = 2131886998;

  @StringRes
  public static final int order_now = 2131886999;

  @StringRes
  public static final int orginal_photos_num_introduce_tips_t0r1a2c3a4m = 2131887000;

  @StringRes
  public static final int orginal_videos_num_introduce_tips_t0r1a2c3a4m = 2131887001;

  @StringRes
  public static final int original_t0r1a2c3a4m = 2131887002;

  @StringRes
  public static final int own_simcard_t0r1a2c3a4m = 2131887003;

  @StringRes
  public static final int page_return = 2131887004;

  @StringRes
  public static final int page_title_add_traffic_t0r1a2c3a4m = 2131887005;

  @StringRes
  public static final int page_title_device_chooser_t0r1a2c3a4m = 2131887006;

  @StringRes
  public static final int page_title_diagnostic = 2131887007;

  /**
   * page_title_home_t0r1a2c3a4m is the only static-block entry among the page_title_ names, with
   * 2131887008. Its neighbours at 2131887007 and 2131887009 are inline.
   */
  @StringRes
  public static final int page_title_home_t0r1a2c3a4m;

  @StringRes
  public static final int page_title_me_t0r1a2c3a4m = 2131887009;

  @StringRes
  public static final int page_title_messages_t0r1a2c3a4m = 2131887010;

  @StringRes
  public static final int page_title_new_plan_t0r1a2c3a4m = 2131887011;

  @StringRes
  public static final int page_title_orders_t0r1a2c3a4m = 2131887012;

  @StringRes
  public static final int page_title_payment = 2131887013;

  @StringRes
  public static final int page_title_traffic_t0r1a2c3a4m = 2131887014;

  @StringRes
  public static final int page_title_upgrade_t0r1a2c3a4m = 2131887015;

  @StringRes
  public static final int paid_t0r1a2c3a4m = 2131887016;

  @StringRes
  public static final int password = 2131887017;

  @StringRes
  public static final int password_toggle_content_description = 2131887018;

  @StringRes
  public static final int path_password_eye = 2131887019;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131887020;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131887021;

  @StringRes
  public static final int path_password_strike_through = 2131887022;

  @StringRes
  public static final int pay_fail_t0r1a2c3a4m = 2131887023;

  @StringRes
  public static final int pay_fail_tips_t0r1a2c3a4m = 2131887024;

  @StringRes
  public static final int pay_succeed_t0r1a2c3a4m = 2131887025;

  @StringRes
  public static final int pay_succeed_tips_t0r1a2c3a4m = 2131887026;

  @StringRes
  public static final int pay_t0r1a2c3a4m = 2131887027;

  @StringRes
  public static final int payment_info = 2131887028;

  @StringRes
  public static final int payment_info_simple = 2131887029;

  @StringRes
  public static final int payment_method_add_new_card = 2131887030;

  @StringRes
  public static final int payment_method_add_new_fpx = 2131887031;

  @StringRes
  public static final int paymentsheet_payment_method_item_card_number = 2131887032;

  @StringRes
  public static final int per_monthly = 2131887033;

  @StringRes
  public static final int photo_grid_capture = 2131887034;

  @StringRes
  public static final int photo_quality = 2131887035;

  @StringRes
  public static final int photos_t0r1a2c3a4m = 2131887036;

  @StringRes
  public static final int pickerview_cancel = 2131887037;

  @StringRes
  public static final int pickerview_day = 2131887038;

  @StringRes
  public static final int pickerview_hours = 2131887039;

  @StringRes
  public static final int pickerview_minutes = 2131887040;

  @StringRes
  public static final int pickerview_month = 2131887041;

  @StringRes
  public static final int pickerview_seconds = 2131887042;

  @StringRes
  public static final int pickerview_submit = 2131887043;

  @StringRes
  public static final int pickerview_year = 2131887044;

  @StringRes
  public static final int picture_or_video = 2131887045;

  @StringRes
  public static final int picturehints = 2131887046;

  @StringRes
  public static final int pictures = 2131887047;

  @StringRes
  public static final int pir_interval = 2131887048;

  @StringRes
  public static final int pir_sensitivity = 2131887049;

  @StringRes
  public static final int plan_content_HDPhoto_t0r1a2c3a4m = 2131887050;

  @StringRes
  public static final int plan_content_HPorV_t0r1a2c3a4m = 2131887051;

  @StringRes
  public static final int plan_content_Photo_t0r1a2c3a4m = 2131887052;

  @StringRes
  public static final int plan_content_PorHP_t0r1a2c3a4m = 2131887053;

  @StringRes
  public static final int plan_content_PorV_t0r1a2c3a4m = 2131887054;

  @StringRes
  public static final int plan_content_TorPorV_t0r1a2c3a4m = 2131887055;

  @StringRes
  public static final int plan_content_Video_sec_t0r1a2c3a4m = 2131887056;

  @StringRes
  public static final int plan_content_Video_t0r1a2c3a4m = 2131887057;

  @StringRes
  public static final int plan_content_original_t0r1a2c3a4m = 2131887058;

  @StringRes
  public static final int plan_content_seperator_t0r1a2c3a4m = 2131887059;

  @StringRes
  public static final int plan_content_thumbnail_t0r1a2c3a4m = 2131887060;

  @StringRes
  public static final int plan_fee = 2131887061;

  @StringRes
  public static final int plan_fee_details = 2131887062;

  @StringRes
  public static final int plan_fee_title = 2131887063;

  @StringRes
  public static final int plan_order_tips_t0r1a2c3a4m = 2131887064;

  @StringRes
  public static final int plan_remaining_seperator_t0r1a2c3a4m = 2131887065;

  @StringRes
  public static final int please_select_action_to_continue = 2131887066;

  /**
   * The pref_key_ names take 2131887067 to 2131887079. All are blank finals except
   * pref_key_last_directory, which is inline at 2131887072, the middle of that run.
   */
  @StringRes
  public static final int pref_key_enable_background_play;

  @StringRes
  public static final int pref_key_enable_detached_surface_texture;

  @StringRes
  public static final int pref_key_enable_no_view;

  @StringRes
  public static final int pref_key_enable_surface_view;

  @StringRes
  public static final int pref_key_enable_texture_view;

  /**
   * The one inline pref_key_ constant, 2131887072. pref_key_enable_texture_view above it
   * (2131887071) and pref_key_media_codec_handle_resolution_change below it (2131887073) get their
   * values from the static block.
   */
  @StringRes
  public static final int pref_key_last_directory = 2131887072;

  @StringRes
  public static final int pref_key_media_codec_handle_resolution_change;

  @StringRes
  public static final int pref_key_pixel_format;

  @StringRes
  public static final int pref_key_player;

  @StringRes
  public static final int pref_key_using_media_codec;

  @StringRes
  public static final int pref_key_using_media_codec_auto_rotate;

  @StringRes
  public static final int pref_key_using_mediadatasource;

  @StringRes
  public static final int pref_key_using_opensl_es;

  @StringRes
  public static final int premium_t0r1a2c3a4m = 2131887080;

  @StringRes
  public static final int price_desc_halfyear_t0r1a2c3a4m = 2131887081;

  @StringRes
  public static final int price_desc_month_t0r1a2c3a4m = 2131887082;

  @StringRes
  public static final int price_desc_t0r1a2c3a4m = 2131887083;

  @StringRes
  public static final int price_desc_year_t0r1a2c3a4m = 2131887084;

  @StringRes
  public static final int price_free = 2131887085;

  @StringRes
  public static final int price_t0r1a2c3a4m = 2131887086;

  @StringRes
  public static final int pricing_balance_t0r1a2c3a4m = 2131887087;

  @StringRes
  public static final int pricing_current_plan_t0r1a2c3a4m = 2131887088;

  @StringRes
  public static final int privacy_agreement_t0r1a2c3a4m = 2131887089;

  /**
   * privacy_agreement_t0r1a2c3a4m holds 2131887089 and pull_to_refresh_pull_label holds
   * 2131887091, leaving 2131887090 unbound in this class.
   */
  @StringRes
  public static final int pull_to_refresh_pull_label = 2131887091;

  @StringRes
  public static final int pull_to_refresh_refreshing_label = 2131887092;

  @StringRes
  public static final int pull_to_refresh_release_label = 2131887093;

  @StringRes
  public static final int push_body_device_upgrade_failed_t0r1a2c3a4m = 2131887094;

  @StringRes
  public static final int push_body_device_upgrade_successfully_t0r1a2c3a4m = 2131887095;

  @StringRes
  public static final int push_body_upload_gallery_original_fail = 2131887096;

  @StringRes
  public static final int push_body_upload_gallery_original_success = 2131887097;

  @StringRes
  public static final int push_body_upload_gallery_thumbnail_fail = 2131887098;

  @StringRes
  public static final int push_body_upload_gallery_thumbnail_success = 2131887099;

  @StringRes
  public static final int push_title_battery_low_text_tips = 2131887100;

  @StringRes
  public static final int push_title_battery_low_title_tips = 2131887101;

  @StringRes
  public static final int push_title_current_plan_will_exhausted_text_tips = 2131887102;

  @StringRes
  public static final int push_title_current_plan_will_exhausted_title_tips = 2131887103;

  @StringRes
  public static final int push_title_current_plan_will_expired_text_tips = 2131887104;

  @StringRes
  public static final int push_title_current_plan_will_expired_title_tips = 2131887105;

  @StringRes
  public static final int push_title_device_upgrade_failed_t0r1a2c3a4m = 2131887106;

  @StringRes
  public static final int push_title_device_upgrade_successfully_t0r1a2c3a4m = 2131887107;

  @StringRes
  public static final int push_title_full_sdcard_text_tips = 2131887108;

  @StringRes
  public static final int push_title_full_sdcard_title_tips = 2131887109;

  @StringRes
  public static final int push_title_no_sdcard_text_tips = 2131887110;

  @StringRes
  public static final int push_title_no_sdcard_title_tips = 2131887111;

  @StringRes
  public static final int push_title_normal_ad_text_tips = 2131887112;

  @StringRes
  public static final int push_title_normal_ad_title_tips = 2131887113;

  @StringRes
  public static final int push_title_normal_subscription_payment_err_text_tips = 2131887114;

  @StringRes
  public static final int push_title_normal_subscription_payment_err_title_tips = 2131887115;

  @StringRes
  public static final int push_title_normal_subscription_payment_ok_text_tips = 2131887116;

  @StringRes
  public static final int push_title_normal_subscription_payment_ok_title_tips = 2131887117;

  @StringRes
  public static final int push_title_promotion_text_tips = 2131887118;

  @StringRes
  public static final int push_title_promotion_title_tips = 2131887119;

  @StringRes
  public static final int push_title_upgrade_text_tips = 2131887120;

  @StringRes
  public static final int push_title_upgrade_title_tips = 2131887121;

  @StringRes
  public static final int quantity_t0r1a2c3a4m = 2131887122;

  @StringRes
  public static final int question_payment_method = 2131887123;

  @StringRes
  public static final int quick_start_video = 2131887124;

  @StringRes
  public static final int range_end = 2131887125;

  @StringRes
  public static final int range_start = 2131887126;

  @StringRes
  public static final int read_more = 2131887127;

  @StringRes
  public static final int recovery_class_name = 2131887128;

  @StringRes
  public static final int recovery_crash_tips_msg = 2131887129;

  @StringRes
  public static final int recovery_dialog_cancel = 2131887130;

  @StringRes
  public static final int recovery_dialog_sure = 2131887131;

  @StringRes
  public static final int recovery_dialog_tips = 2131887132;

  @StringRes
  public static final int recovery_dialog_tips_msg = 2131887133;

  @StringRes
  public static final int recovery_exception_type = 2131887134;

  @StringRes
  public static final int recovery_line_number = 2131887135;

  @StringRes
  public static final int recovery_menu_debug = 2131887136;

  @StringRes
  public static final int recovery_menu_save = 2131887137;

  @StringRes
  public static final int recovery_method_name = 2131887138;

  @StringRes
  public static final int recovery_recover = 2131887139;

  @StringRes
  public static final int recovery_restart = 2131887140;

  @StringRes
  public static final int recovery_restart_clear = 2131887141;

  @StringRes
  public static final int refresh_t0r1a2c3a4m = 2131887142;

  @StringRes
  public static final int register_success_desc_t0r1a2c3a4m = 2131887143;

  @StringRes
  public static final int register_success_t0r1a2c3a4m = 2131887144;

  @StringRes
  public static final int remaining_tlvideos_t0r1a2c3a4m = 2131887145;

  @StringRes
  public static final int remaining_transmission_t0r1a2c3a4m = 2131887146;

  @StringRes
  public static final int remind = 2131887147;

  @StringRes
  public static final int remove_t0r1a2c3a4m = 2131887148;

  @StringRes
  public static final int removed = 2131887149;

  @StringRes
  public static final int request = 2131887150;

  @StringRes
  public static final int request_hd = 2131887151;

  @StringRes
  public static final int request_original_files_tips_t0r1a2c3a4m = 2131887152;

  @StringRes
  public static final int request_original_files_title_t0r1a2c3a4m = 2131887153;

  @StringRes
  public static final int resend_code_success_t0r1a2c3a4m = 2131887154;

  @StringRes
  public static final int reset_password_success_t0r1a2c3a4m = 2131887155;

  @StringRes
  public static final int reset_password_title_t0r1a2c3a4m = 2131887156;

  @StringRes
  public static final int reset_t0r1a2c3a4m = 2131887157;

  @StringRes
  public static final int resolution_lable = 2131887158;

  @StringRes
  public static final int retry_t0r1a2c3a4m = 2131887159;

  @StringRes
  public static final int save_failed = 2131887160;

  @StringRes
  public static final int save_succeed = 2131887161;

  /**
   * The three save_to_album_ names, 2131887162 to 2131887164, are static-block values between
   * inline save_succeed at 2131887161 and saving at 2131887165. The _single_ variant falls between
   * the fail and plain success entries in sort order.
   */
  @StringRes
  public static final int save_to_album_fail_t0r1a2c3a4m;

  @StringRes
  public static final int save_to_album_success_single_t0r1a2c3a4m;

  @StringRes
  public static final int save_to_album_success_t0r1a2c3a4m;

  @StringRes
  public static final int saving = 2131887165;

  @StringRes
  public static final int scan_guide_next = 2131887166;

  @StringRes
  public static final int scan_guide_pre = 2131887167;

  @StringRes
  public static final int scan_guide_skip = 2131887168;

  @StringRes
  public static final int scan_qr_code_guide_t0r1a2c3a4m = 2131887169;

  @StringRes
  public static final int scan_qr_code_t0r1a2c3a4m = 2131887170;

  @StringRes
  public static final int sd_format = 2131887171;

  @StringRes
  public static final int sd_override = 2131887172;

  @StringRes
  public static final int search_menu_title = 2131887173;

  /**
   * second and seconds (2131887174, 2131887175) are blank finals, as are seek_cost (2131887177)
   * and seek_load_cost (2131887178). The inline secure_checkout takes 2131887176 between them.
   */
  @StringRes
  public static final int second;

  @StringRes
  public static final int seconds;

  @StringRes
  public static final int secure_checkout = 2131887176;

  @StringRes
  public static final int seek_cost;

  @StringRes
  public static final int seek_load_cost;

  @StringRes
  public static final int select_all = 2131887179;

  @StringRes
  public static final int select_country_introduce = 2131887180;

  @StringRes
  public static final int select_country_introduce_pop = 2131887181;

  @StringRes
  public static final int select_country_lable_t0r1a2c3a4m = 2131887182;

  /**
   * select_t0r1a2c3a4m is a blank final at 2131887183. It follows the inline select_country_ names
   * because 'c' sorts before 't'.
   */
  @StringRes
  public static final int select_t0r1a2c3a4m;

  @StringRes
  public static final int selected = 2131887184;

  @StringRes
  public static final int send = 2131887185;

  @StringRes
  public static final int send_failed = 2131887186;

  @StringRes
  public static final int send_succeed = 2131887187;

  @StringRes
  public static final int sendfeeddialogtitle = 2131887188;

  @StringRes
  public static final int sending = 2131887189;

  @StringRes
  public static final int sepa_pending_t0r1a2c3a4m = 2131887190;

  @StringRes
  public static final int service_fee = 2131887191;

  @StringRes
  public static final int set_as_default_payment = 2131887192;

  @StringRes
  public static final int set_datetime = 2131887193;

  @StringRes
  public static final int set_new_password_t0r1a2c3a4m = 2131887194;

  /**
   * settings and the two settings_tips_ names take 2131887195 to 2131887197 from the static block.
   * share_app resumes inline at 2131887198.
   */
  @StringRes
  public static final int settings;

  @StringRes
  public static final int settings_tips_cannt_equal_0_hour_2_minute;

  @StringRes
  public static final int settings_tips_cannt_more_24_hour;

  @StringRes
  public static final int share_app = 2131887198;

  @StringRes
  public static final int share_t0r1a2c3a4m = 2131887199;

  @StringRes
  public static final int shootingtime_lable = 2131887200;

  @StringRes
  public static final int show_upgrade_firmware_version_t0r1a2c3a4m = 2131887201;

  @StringRes
  public static final int sign_up_t0r1a2c3a4m = 2131887202;

  @StringRes
  public static final int signal_cellular = 2131887203;

  @StringRes
  public static final int sim_card_4g_indicate = 2131887204;

  @StringRes
  public static final int sim_card_activated = 2131887205;

  @StringRes
  public static final int sim_card_discovering = 2131887206;

  @StringRes
  public static final int sim_card_mismatched = 2131887207;

  @StringRes
  public static final int sim_card_network_not_connected = 2131887208;

  @StringRes
  public static final int sim_card_network_successfully = 2131887209;

  @StringRes
  public static final int sim_card_no_network_service = 2131887210;

  @StringRes
  public static final int sim_card_not_activated = 2131887211;

  @StringRes
  public static final int sim_card_not_within_network_service_area = 2131887212;

  @StringRes
  public static final int simcard_suspended_t0r1a2c3a4m = 2131887213;

  /**
   * snapshot (2131887214) and snapshot_flag (2131887215) are blank finals. The inline srl_ run
   * that follows spans 2131887216 to 2131887247.
   */
  @StringRes
  public static final int snapshot;

  @StringRes
  public static final int snapshot_flag;

  @StringRes
  public static final int srl_component_falsify = 2131887216;

  @StringRes
  public static final int srl_content_empty = 2131887217;

  @StringRes
  public static final int srl_footer_failed = 2131887218;

  @StringRes
  public static final int srl_footer_failed2 = 2131887219;

  @StringRes
  public static final int srl_footer_finish = 2131887220;

  @StringRes
  public static final int srl_footer_finish2 = 2131887221;

  @StringRes
  public static final int srl_footer_loading = 2131887222;

  @StringRes
  public static final int srl_footer_loading2 = 2131887223;

  @StringRes
  public static final int srl_footer_nothing = 2131887224;

  @StringRes
  public static final int srl_footer_nothing2 = 2131887225;

  @StringRes
  public static final int srl_footer_pulling = 2131887226;

  @StringRes
  public static final int srl_footer_pulling2 = 2131887227;

  @StringRes
  public static final int srl_footer_refreshing = 2131887228;

  @StringRes
  public static final int srl_footer_refreshing2 = 2131887229;

  @StringRes
  public static final int srl_footer_release = 2131887230;

  @StringRes
  public static final int srl_footer_release2 = 2131887231;

  @StringRes
  public static final int srl_header_failed = 2131887232;

  @StringRes
  public static final int srl_header_failed2 = 2131887233;

  @StringRes
  public static final int srl_header_finish = 2131887234;

  @StringRes
  public static final int srl_header_finish2 = 2131887235;

  @StringRes
  public static final int srl_header_loading = 2131887236;

  @StringRes
  public static final int srl_header_loading2 = 2131887237;

  @StringRes
  public static final int srl_header_pulling = 2131887238;

  @StringRes
  public static final int srl_header_pulling2 = 2131887239;

  @StringRes
  public static final int srl_header_refreshing = 2131887240;

  @StringRes
  public static final int srl_header_refreshing2 = 2131887241;

  @StringRes
  public static final int srl_header_release = 2131887242;

  @StringRes
  public static final int srl_header_release2 = 2131887243;

  @StringRes
  public static final int srl_header_secondary = 2131887244;

  @StringRes
  public static final int srl_header_secondary2 = 2131887245;

  @StringRes
  public static final int srl_header_update = 2131887246;

  @StringRes
  public static final int srl_header_update2 = 2131887247;

  @StringRes
  public static final int standard_t0r1a2c3a4m = 2131887248;

  /**
   * start_t0r1a2c3a4m takes 2131887249 from the static block. start_time at 2131887250 is inline
   * and follows because '0' sorts before 'i' after "start_t".
   */
  @StringRes
  public static final int start_t0r1a2c3a4m;

  @StringRes
  public static final int start_time = 2131887250;

  @StringRes
  public static final int start_to_scan = 2131887251;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2131887252;

  @StringRes
  public static final int status_fragment_question_info = 2131887253;

  /**
   * storage_full_incorrect_t0r1a2c3a4m is a blank final at 2131887254. It precedes the inline
   * payment-widget names starting at 2131887255, since "sto" sorts before "str".
   */
  @StringRes
  public static final int storage_full_incorrect_t0r1a2c3a4m;

  @StringRes
  public static final int stripe_3ds2_brand_amex = 2131887255;

  @StringRes
  public static final int stripe_3ds2_brand_cartesbancaires = 2131887256;

  @StringRes
  public static final int stripe_3ds2_brand_discover = 2131887257;

  @StringRes
  public static final int stripe_3ds2_brand_mastercard = 2131887258;

  @StringRes
  public static final int stripe_3ds2_brand_unionpay = 2131887259;

  @StringRes
  public static final int stripe_3ds2_brand_visa = 2131887260;

  @StringRes
  public static final int stripe_3ds2_bzv_issuer_image_description = 2131887261;

  @StringRes
  public static final int stripe_3ds2_bzv_payment_system_image_description = 2131887262;

  @StringRes
  public static final int stripe_3ds2_czv_whitelist_no_label = 2131887263;

  @StringRes
  public static final int stripe_3ds2_czv_whitelist_yes_label = 2131887264;

  @StringRes
  public static final int stripe_3ds2_hzv_cancel_label = 2131887265;

  @StringRes
  public static final int stripe_3ds2_hzv_header_label = 2131887266;

  @StringRes
  public static final int stripe_3ds2_processing = 2131887267;

  @StringRes
  public static final int stripe_buy_with_googlepay_button_content_description = 2131887268;

  @StringRes
  public static final int stripe_expiration_date_allowlist = 2131887269;

  @StringRes
  public static final int stripe_failure_connection_error = 2131887270;

  @StringRes
  public static final int stripe_failure_reason_authentication = 2131887271;

  @StringRes
  public static final int stripe_failure_reason_timed_out = 2131887272;

  @StringRes
  public static final int stripe_google_pay_error_internal = 2131887273;

  @StringRes
  public static final int stripe_paymentsheet_add_button_label = 2131887274;

  @StringRes
  public static final int stripe_paymentsheet_add_payment_method_button_label = 2131887275;

  @StringRes
  public static final int stripe_paymentsheet_add_payment_method_card_information = 2131887276;

  @StringRes
  public static final int stripe_paymentsheet_add_payment_method_country_or_region = 2131887277;

  @StringRes
  public static final int stripe_paymentsheet_add_payment_method_title = 2131887278;

  @StringRes
  public static final int stripe_paymentsheet_back = 2131887279;

  @StringRes
  public static final int stripe_paymentsheet_close = 2131887280;

  @StringRes
  public static final int stripe_paymentsheet_expiration_date_hint = 2131887281;

  @StringRes
  public static final int stripe_paymentsheet_form_label_optional = 2131887282;

  @StringRes
  public static final int stripe_paymentsheet_iban = 2131887283;

  @StringRes
  public static final int stripe_paymentsheet_ideal_bank = 2131887284;

  @StringRes
  public static final int stripe_paymentsheet_or_pay_using = 2131887285;

  @StringRes
  public static final int stripe_paymentsheet_or_pay_with_card = 2131887286;

  @StringRes
  public static final int stripe_paymentsheet_pay_button_amount = 2131887287;

  @StringRes
  public static final int stripe_paymentsheet_pay_button_label = 2131887288;

  @StringRes
  public static final int stripe_paymentsheet_payment_method_bancontact = 2131887289;

  @StringRes
  public static final int stripe_paymentsheet_payment_method_card = 2131887290;

  @StringRes
  public static final int stripe_paymentsheet_payment_method_ideal = 2131887291;

  @StringRes
  public static final int stripe_paymentsheet_payment_method_sepa_debit = 2131887292;

  @StringRes
  public static final int stripe_paymentsheet_payment_method_sofort = 2131887293;

  @StringRes
  public static final int stripe_paymentsheet_primary_button_processing = 2131887294;

  @StringRes
  public static final int stripe_paymentsheet_save_for_future_payments = 2131887295;

  @StringRes
  public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 2131887296;

  @StringRes
  public static final int stripe_paymentsheet_select_payment_method = 2131887297;

  @StringRes
  public static final int stripe_paymentsheet_sepa_mandate = 2131887298;

  @StringRes
  public static final int stripe_paymentsheet_setup_button_label = 2131887299;

  @StringRes
  public static final int stripe_paymentsheet_total_amount = 2131887300;

  @StringRes
  public static final int stripe_postalcode_placeholder = 2131887301;

  @StringRes
  public static final int stripe_verify_your_payment = 2131887302;

  @StringRes
  public static final int subscribe_create_tips = 2131887303;

  @StringRes
  public static final int subscribe_create_title = 2131887304;

  @StringRes
  public static final int subscribe_later = 2131887305;

  @StringRes
  public static final int subscribe_monthly = 2131887306;

  @StringRes
  public static final int subscribe_plan = 2131887307;

  @StringRes
  public static final int subscribe_save = 2131887308;

  @StringRes
  public static final int subscribe_update_tips = 2131887309;

  @StringRes
  public static final int subscribe_yearly = 2131887310;

  @StringRes
  public static final int subscripiton_free_to_other_tips = 2131887311;

  @StringRes
  public static final int subscripiton_introduce_tips_t0r1a2c3a4m = 2131887312;

  @StringRes
  public static final int subscripiton_monthly_to_monthly_tips = 2131887313;

  @StringRes
  public static final int subscripiton_monthly_to_yearly_tips = 2131887314;

  @StringRes
  public static final int subscripiton_yearly_to_yearly_tips = 2131887315;

  @StringRes
  public static final int subscription_payment_error_suggestion_tips = 2131887316;

  @StringRes
  public static final int subscription_payment_error_suggestion_title = 2131887317;

  @StringRes
  public static final int subscription_plan_explain_tips_title = 2131887318;

  @StringRes
  public static final int subscription_plan_order_tips_t0r1a2c3a4m = 2131887319;

  @StringRes
  public static final int subscription_upgrade_failed_tips = 2131887320;

  @StringRes
  public static final int subscription_upgrade_successful_tips = 2131887321;

  @StringRes
  public static final int successfully = 2131887322;

  @StringRes
  public static final int switch_autorenewal_error = 2131887323;

  @StringRes
  public static final int switch_autorenewal_off = 2131887324;

  @StringRes
  public static final int switch_autorenewal_on = 2131887325;

  @StringRes
  public static final int sync_t0r1a2c3a4m = 2131887326;

  /**
   * A blank final at 2131887327, sandwiched between two inline neighbours: sync_t0r1a2c3a4m at
   * 2131887326 and sync_time_t0r1a2c3a4m at 2131887328.
   */
  @StringRes
  public static final int sync_time_success_t0r1a2c3a4m;

  @StringRes
  public static final int sync_time_t0r1a2c3a4m = 2131887328;

  @StringRes
  public static final int system_maintance_tips_t0r1a2c3a4m = 2131887329;

  @StringRes
  public static final int tab = 2131887330;

  /**
   * The tab_ names run from 2131887331 to 2131887336. All come from the static block except
   * tab_pricing_t0r1a2c3a4m, which is inline at 2131887334.
   */
  @StringRes
  public static final int tab_camera_t0r1a2c3a4m;

  @StringRes
  public static final int tab_gallery_t0r1a2c3a4m;

  @StringRes
  public static final int tab_plan_t0r1a2c3a4m;

  @StringRes
  public static final int tab_pricing_t0r1a2c3a4m = 2131887334;

  @StringRes
  public static final int tab_settings_t0r1a2c3a4m;

  @StringRes
  public static final int tab_status_t0r1a2c3a4m;

  @StringRes
  public static final int tap_to_change_payment = 2131887337;

  /**
   * tcp_speed is a blank final at 2131887338, between inline tap_to_change_payment at 2131887337
   * and template_percent at 2131887339.
   */
  @StringRes
  public static final int tcp_speed;

  @StringRes
  public static final int template_percent = 2131887339;

  @StringRes
  public static final int thumbnail_t0r1a2c3a4m = 2131887340;

  @StringRes
  public static final int thumbnail_traffic_t0r1a2c3a4m = 2131887341;

  @StringRes
  public static final int thumbnails_or_tlvideos_t0r1a2c3a4m = 2131887342;

  @StringRes
  public static final int thumbnails_or_tlvideos_value_t0r1a2c3a4m = 2131887343;

  @StringRes
  public static final int thumbnails_t0r1a2c3a4m = 2131887344;

  @StringRes
  public static final int time_format = 2131887345;

  /**
   * time_lapse and the two timelapse_details_ names hold 2131887346 to 2131887348 from the static
   * block. "time_" sorts before "timel" because '_' precedes 'l'.
   */
  @StringRes
  public static final int time_lapse;

  @StringRes
  public static final int timelapse_details_desc_both;

  @StringRes
  public static final int timelapse_details_desc_only_interval;

  @StringRes
  public static final int timelapse_interval = 2131887349;

  @StringRes
  public static final int timer_begin = 2131887350;

  @StringRes
  public static final int timer_end = 2131887351;

  @StringRes
  public static final int tips_bind_device_success_t0r1a2c3a4m = 2131887352;

  /**
   * tips_bind_device_t0r1a2c3a4m (2131887353) and tips_ble_not_support_t0r1a2c3a4m (2131887354)
   * are blank finals. tips_bind_device_success_t0r1a2c3a4m comes earlier at 2131887352 and is
   * inline, because '_' then 's' sorts before 't0'.
   */
  @StringRes
  public static final int tips_bind_device_t0r1a2c3a4m;

  @StringRes
  public static final int tips_ble_not_support_t0r1a2c3a4m;

  @StringRes
  public static final int tips_buy_addtional_photos_t0r1a2c3a4m = 2131887355;

  @StringRes
  public static final int tips_buy_hd_photos_t0r1a2c3a4m = 2131887356;

  @StringRes
  public static final int tips_buy_hd_videos_t0r1a2c3a4m = 2131887357;

  @StringRes
  public static final int tips_buy_older_plans = 2131887358;

  @StringRes
  public static final int tips_choose_share_to_t0r1a2c3a4m;

  @StringRes
  public static final int tips_code_empty_t0r1a2c3a4m = 2131887360;

  /**
   * The tips_confirm_delete_ names run from 2131887361 to 2131887372. Every entry is static-block
   * except the two non-single photo entries, tips_confirm_delete_msg_photo_t0r1a2c3a4m at
   * 2131887364 and tips_confirm_delete_title_photo_t0r1a2c3a4m at 2131887370, which are inline.
   */
  @StringRes
  public static final int tips_confirm_delete_msg_media_single_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_msg_media_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_msg_photo_single_t0r1a2c3a4m;

  /**
   * Inline 2131887364, between static-block values 2131887363 and 2131887365.
   */
  @StringRes
  public static final int tips_confirm_delete_msg_photo_t0r1a2c3a4m = 2131887364;

  @StringRes
  public static final int tips_confirm_delete_msg_video_single_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_msg_video_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_title_media_single_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_title_media_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_title_photo_single_t0r1a2c3a4m;

  /**
   * Inline 2131887370, between static-block values 2131887369 and 2131887371.
   */
  @StringRes
  public static final int tips_confirm_delete_title_photo_t0r1a2c3a4m = 2131887370;

  @StringRes
  public static final int tips_confirm_delete_title_video_single_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_delete_title_video_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_unbind_device_msg_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_unbind_device_t0r1a2c3a4m;

  @StringRes
  public static final int tips_confirm_unbind_wifi_device_msg_t0r1a2c3a4m;

  /**
   * tips_device_bind_ and tips_device_connect_ names share the range 2131887376 to 2131887388.
   * tips_device_choose_model_t0r1a2c3a4m (2131887379) and tips_device_connect_step_5_t0r1a2c3a4m
   * (2131887386) are the only inline entries in that range.
   */
  @StringRes
  public static final int tips_device_bind_ble_connect_fail_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_bind_fail_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_bind_success_ble_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_choose_model_t0r1a2c3a4m = 2131887379;

  @StringRes
  public static final int tips_device_connect_ble_connect_fail_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_fail_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_step_1_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_step_2_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_step_3_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_step_4_t0r1a2c3a4m;

  /**
   * Inline 2131887386, even though steps 1 to 4 just above (2131887382 to 2131887385) are all
   * assigned in the static block.
   */
  @StringRes
  public static final int tips_device_connect_step_5_t0r1a2c3a4m = 2131887386;

  @StringRes
  public static final int tips_device_connect_success_ble_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_connect_wifi_saved_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_found_t0r1a2c3a4m = 2131887389;

  @StringRes
  public static final int tips_device_list_bluetooth_t0r1a2c3a4m = 2131887390;

  @StringRes
  public static final int tips_device_name_empty_t0r1a2c3a4m = 2131887391;

  @StringRes
  public static final int tips_device_searching_t0r1a2c3a4m = 2131887392;

  /**
   * Four blank finals in a row, 2131887393 to 2131887396, follow the inline
   * tips_device_searching_t0r1a2c3a4m at 2131887392.
   */
  @StringRes
  public static final int tips_device_unbind_error_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_unbind_success_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_unbind_t0r1a2c3a4m;

  @StringRes
  public static final int tips_device_wifi_ssid_not_found_t0r1a2c3a4m;

  @StringRes
  public static final int tips_email_empty_t0r1a2c3a4m = 2131887397;

  @StringRes
  public static final int tips_email_format_incorrect_t0r1a2c3a4m = 2131887398;

  @StringRes
  public static final int tips_email_registered_t0r1a2c3a4m = 2131887399;

  @StringRes
  public static final int tips_empty_device_name_t0r1a2c3a4m = 2131887400;

  /**
   * tips_empty_device_password_t0r1a2c3a4m is a static-block 2131887401.
   * tips_empty_device_name_t0r1a2c3a4m just above at 2131887400 is inline.
   */
  @StringRes
  public static final int tips_empty_device_password_t0r1a2c3a4m;

  @StringRes
  public static final int tips_forgot_password_email_inexistence_t0r1a2c3a4m = 2131887402;

  @StringRes
  public static final int tips_formatting_no_operate_t0r1a2c3a4m;

  @StringRes
  public static final int tips_gps_cancel_t0r1a2c3a4m = 2131887404;

  @StringRes
  public static final int tips_gps_notify_msg_t0r1a2c3a4m = 2131887405;

  @StringRes
  public static final int tips_gps_permission_error_t0r1a2c3a4m = 2131887406;

  @StringRes
  public static final int tips_gps_title_t0r1a2c3a4m = 2131887407;

  @StringRes
  public static final int tips_info_resend_code_title_t0r1a2c3a4m = 2131887408;

  /**
   * tips_input_format_error_t0r1a2c3a4m (2131887409) and tips_mode_zero_t0r1a2c3a4m (2131887410)
   * are blank finals between inline tips_info_resend_code_title_t0r1a2c3a4m at 2131887408 and
   * tips_no_media_selected_t0r1a2c3a4m at 2131887411.
   */
  @StringRes
  public static final int tips_input_format_error_t0r1a2c3a4m;

  @StringRes
  public static final int tips_mode_zero_t0r1a2c3a4m;

  @StringRes
  public static final int tips_no_media_selected_t0r1a2c3a4m = 2131887411;

  @StringRes
  public static final int tips_no_messages_t0r1a2c3a4m = 2131887412;

  @StringRes
  public static final int tips_no_orders_t0r1a2c3a4m = 2131887413;

  @StringRes
  public static final int tips_no_photo_selected_t0r1a2c3a4m = 2131887414;

  @StringRes
  public static final int tips_no_photo_video_t0r1a2c3a4m = 2131887415;

  @StringRes
  public static final int tips_no_sd_card_t0r1a2c3a4m;

  @StringRes
  public static final int tips_no_video_selected_t0r1a2c3a4m = 2131887417;

  @StringRes
  public static final int tips_not_device_wifi_t0r1a2c3a4m = 2131887418;

  @StringRes
  public static final int tips_operation_hours_anytime_t0r1a2c3a4m = 2131887419;

  @StringRes
  public static final int tips_password_confirm_empty_t0r1a2c3a4m = 2131887420;

  @StringRes
  public static final int tips_password_empty_t0r1a2c3a4m = 2131887421;

  @StringRes
  public static final int tips_password_less_length_t0r1a2c3a4m = 2131887422;

  @StringRes
  public static final int tips_password_not_match_t0r1a2c3a4m = 2131887423;

  /**
   * The remaining tips_ blank finals are scattered singly or in pairs: 2131887424, 2131887427,
   * 2131887430, 2131887431, 2131887433 and 2131887434. Each sits among inline neighbours, so no
   * switch over this range can use all of them as case labels.
   */
  @StringRes
  public static final int tips_photo_delete_fail_t0r1a2c3a4m;

  @StringRes
  public static final int tips_plan_empty_t0r1a2c3a4m = 2131887425;

  @StringRes
  public static final int tips_privacy_agree_t0r1a2c3a4m = 2131887426;

  @StringRes
  public static final int tips_recording_no_operate_t0r1a2c3a4m;

  @StringRes
  public static final int tips_session_validation_error_t0r1a2c3a4m = 2131887428;

  @StringRes
  public static final int tips_system_date_correct_t0r1a2c3a4m = 2131887429;

  @StringRes
  public static final int tips_system_error_t0r1a2c3a4m;

  @StringRes
  public static final int tips_taking_photo_no_operate_t0r1a2c3a4m;

  @StringRes
  public static final int tips_traffic_empty_t0r1a2c3a4m = 2131887432;

  @StringRes
  public static final int tips_update_device_settings_failed_t0r1a2c3a4m;

  @StringRes
  public static final int tips_video_delete_fail_t0r1a2c3a4m;

  @StringRes
  public static final int title_add_a_card = 2131887435;

  @StringRes
  public static final int title_add_an_address = 2131887436;

  @StringRes
  public static final int title_bank_account = 2131887437;

  @StringRes
  public static final int title_change_payment = 2131887438;

  @StringRes
  public static final int title_create_subscription = 2131887439;

  @StringRes
  public static final int title_payment_method = 2131887440;

  @StringRes
  public static final int title_review_subscription = 2131887441;

  @StringRes
  public static final int title_select_shipping_method = 2131887442;

  @StringRes
  public static final int title_subscription_change_payment_to = 2131887443;

  @StringRes
  public static final int title_subscription_change_to = 2131887444;

  @StringRes
  public static final int title_subscription_change_to_details = 2131887445;

  @StringRes
  public static final int tlvedios_num_introduce_tips_t0r1a2c3a4m = 2131887446;

  @StringRes
  public static final int tlvideo_player_introduce_tips_t0r1a2c3a4m = 2131887447;

  @StringRes
  public static final int to_t0r1a2c3a4m = 2131887448;

  @StringRes
  public static final int token_expired_hint = 2131887449;

  @StringRes
  public static final int total_fee = 2131887450;

  /**
   * total_galleries_t0r1a2c3a4m (2131887451), total_photo_single_t0r1a2c3a4m (2131887452) and
   * total_video_single_t0r1a2c3a4m (2131887455) are static-block values. The inline
   * total_t0r1a2c3a4m and total_traffic_t0r1a2c3a4m fill 2131887453 and 2131887454 between them.
   */
  @StringRes
  public static final int total_galleries_t0r1a2c3a4m;

  @StringRes
  public static final int total_photo_single_t0r1a2c3a4m;

  @StringRes
  public static final int total_t0r1a2c3a4m = 2131887453;

  @StringRes
  public static final int total_traffic_t0r1a2c3a4m = 2131887454;

  @StringRes
  public static final int total_video_single_t0r1a2c3a4m;

  @StringRes
  public static final int traffic_order_tips_t0r1a2c3a4m = 2131887456;

  @StringRes
  public static final int troubleshooting = 2131887457;

  @StringRes
  public static final int unable_detect_new_version_t0r1a2c3a4m;

  @StringRes
  public static final int unable_to_operate_default_only_payment_tips_t0r1a2c3a4m = 2131887459;

  @StringRes
  public static final int unable_upgrade_from_most_plan = 2131887460;

  @StringRes
  public static final int unable_upgrade_from_some_plan = 2131887461;

  @StringRes
  public static final int unable_upgrade_from_upper_plan = 2131887462;

  /**
   * unbind_t0r1a2c3a4m is a blank final at 2131887463. unit_kb follows inline at 2131887464
   * because "unb" sorts before "uni".
   */
  @StringRes
  public static final int unbind_t0r1a2c3a4m;

  @StringRes
  public static final int unit_kb = 2131887464;

  @StringRes
  public static final int unlimited_t0r1a2c3a4m = 2131887465;

  /**
   * unlimited_t0r1a2c3a4m holds 2131887465 and update holds 2131887467, so 2131887466 is unbound
   * here. This is the last skipped number before the end of the range.
   */
  @StringRes
  public static final int update = 2131887467;

  @StringRes
  public static final int upgrade_complete_t0r1a2c3a4m;

  @StringRes
  public static final int upgrade_details = 2131887469;

  @StringRes
  public static final int upgrade_failed_click_to_try = 2131887470;

  @StringRes
  public static final int upgrade_plan_t0r1a2c3a4m = 2131887471;

  @StringRes
  public static final int upgrade_plan_title_t0r1a2c3a4m = 2131887472;

  @StringRes
  public static final int upgrade_sub_details = 2131887473;

  @StringRes
  public static final int upgrade_t0r1a2c3a4m = 2131887474;

  /**
   * upgrading_fail_t0r1a2c3a4m and upgrading_t0r1a2c3a4m (2131887475, 2131887476) are followed by
   * the two upload_firmware_ blank finals (2131887477, 2131887478). All four come from the static
   * block, after the inline upgrade_ names ending at 2131887474.
   */
  @StringRes
  public static final int upgrading_fail_t0r1a2c3a4m;

  @StringRes
  public static final int upgrading_t0r1a2c3a4m;

  @StringRes
  public static final int upload_firmware_fail_t0r1a2c3a4m;

  @StringRes
  public static final int upload_firmware_t0r1a2c3a4m;

  @StringRes
  public static final int uploadattachfailed = 2131887479;

  @StringRes
  public static final int uploaded_firmware_t0r1a2c3a4m;

  /**
   * v_cache is a blank final at 2131887481. It follows uploaded_firmware_t0r1a2c3a4m at 2131887480
   * and precedes the inline validity_t0r1a2c3a4m at 2131887482, because '_' sorts before 'a'.
   */
  @StringRes
  public static final int v_cache;

  @StringRes
  public static final int validity_t0r1a2c3a4m = 2131887482;

  /**
   * The value_ names (2131887483 to 2131887505) alternate between kinds. The static-block entries
   * are anytime, each_detection, hybrid, no_sd_card, sd_card_used, time_a_day and times_a_day; the
   * others in the range are inline.
   */
  @StringRes
  public static final int value_anytime_t0r1a2c3a4m;

  @StringRes
  public static final int value_both_t0r1a2c3a4m = 2131887484;

  @StringRes
  public static final int value_each_detection_t0r1a2c3a4m;

  @StringRes
  public static final int value_female_t0r1a2c3a4m = 2131887486;

  @StringRes
  public static final int value_h_t0r1a2c3a4m = 2131887487;

  @StringRes
  public static final int value_high_t0r1a2c3a4m = 2131887488;

  @StringRes
  public static final int value_hybrid_t0r1a2c3a4m;

  @StringRes
  public static final int value_l_t0r1a2c3a4m = 2131887490;

  @StringRes
  public static final int value_low_t0r1a2c3a4m = 2131887491;

  @StringRes
  public static final int value_m_t0r1a2c3a4m = 2131887492;

  @StringRes
  public static final int value_male_t0r1a2c3a4m = 2131887493;

  @StringRes
  public static final int value_medium_t0r1a2c3a4m = 2131887494;

  @StringRes
  public static final int value_motion_t0r1a2c3a4m = 2131887495;

  @StringRes
  public static final int value_no_sd_card_t0r1a2c3a4m;

  @StringRes
  public static final int value_off_t0r1a2c3a4m = 2131887497;

  @StringRes
  public static final int value_photo_t0r1a2c3a4m = 2131887498;

  @StringRes
  public static final int value_sd_card_used_t0r1a2c3a4m;

  /**
   * value_sd_card_used_v2_t0r1a2c3a4m is inline at 2131887500, one above the static-block
   * value_sd_card_used_t0r1a2c3a4m at 2131887499, since '0' sorts before 'v' at the differing
   * character.
   */
  @StringRes
  public static final int value_sd_card_used_v2_t0r1a2c3a4m = 2131887500;

  @StringRes
  public static final int value_time_a_day_t0r1a2c3a4m;

  @StringRes
  public static final int value_time_lapse_t0r1a2c3a4m = 2131887502;

  @StringRes
  public static final int value_times_a_day_t0r1a2c3a4m;

  @StringRes
  public static final int value_tlvideos_t0r1a2c3a4m = 2131887504;

  @StringRes
  public static final int value_video_t0r1a2c3a4m = 2131887505;

  /**
   * vdec is a blank final at 2131887506. It sorts after value_video_t0r1a2c3a4m (2131887505)
   * because "vd" follows "va".
   */
  @StringRes
  public static final int vdec;

  @StringRes
  public static final int verify_your_email_desc_t0r1a2c3a4m = 2131887507;

  @StringRes
  public static final int verify_your_email_t0r1a2c3a4m = 2131887508;

  /**
   * video_length takes 2131887509 from the static block, between inline video_t0r1a2c3a4m names
   * and video_mode at 2131887510.
   */
  @StringRes
  public static final int video_length;

  @StringRes
  public static final int video_mode = 2131887510;

  @StringRes
  public static final int video_quality = 2131887511;

  @StringRes
  public static final int video_sound = 2131887512;

  @StringRes
  public static final int video_t0r1a2c3a4m = 2131887513;

  @StringRes
  public static final int video_type = 2131887514;

  @StringRes
  public static final int videolen_introduce_tips_t0r1a2c3a4m = 2131887515;

  @StringRes
  public static final int videos_t0r1a2c3a4m = 2131887516;

  @StringRes
  public static final int waiting_server_data = 2131887517;

  @StringRes
  public static final int wallet_buy_button_place_holder = 2131887518;

  @StringRes
  public static final int web_something_wrong = 2131887519;

  @StringRes
  public static final int where_to_find_qr_code_t0r1a2c3a4m = 2131887520;

  /**
   * The last declared field and the highest id, 2131887521, assigned in the static block. The last
   * inline constant is where_to_find_qr_code_t0r1a2c3a4m at 2131887520.
   */
  @StringRes
  public static final int year;

  static {
    // Runs once, when the class is first initialized by a read of any blank final above. It gives
    // every field that was declared without a value its number, exactly once each. Java rejects
    // the class if any such field is left unassigned or assigned twice, so adding a blank final
    // above without a line here, or removing a line here, breaks compilation. The assignments
    // follow the same ascending numeric order as the declarations.
    Canada_Atlantic = 2131886080;
    Canada_Central = 2131886081;
    Canada_Eastern = 2131886082;
    Canada_Mountain = 2131886083;
    Canada_Newfoundland = 2131886084;
    Canada_Pacific = 2131886085;
    Canada_Saskatchewan = 2131886086;
    Canada_Yukon = 2131886087;
    China_Shanghai = 2131886088;
    EUROPE_AMT = 2131886089;
    EUROPE_CEST = 2131886090;
    EUROPE_EEST = 2131886091;
    EUROPE_EET = 2131886092;
    EUROPE_FET = 2131886093;
    EUROPE_FWST = 2131886094;
    EUROPE_WEST = 2131886095;
    EUROPE_WET = 2131886096;
    EUROPE_WKT = 2131886097;
    England_London = 2131886098;
    France_Paris = 2131886099;
    Germany_Berlin = 2131886100;
    // Germany_Berlin ends at 2131886100 and Italy_Rome starts here at 2131886102. The 2131886101
    // in between belongs to the inline IPREFIX, which is why it does not appear in this block.
    Italy_Rome = 2131886102;
    Japan_Tokyo = 2131886103;
    Portugal_Lisbon = 2131886105;
    Russia_Kirov = 2131886106;
    Russia_Moscow = 2131886107;
    Russia_Saratov = 2131886108;
    Russia_Volgograd = 2131886109;
    Spain_Madrid = 2131886110;
    USA_Alaska = 2131886117;
    USA_Aleutian = 2131886118;
    USA_Arizona = 2131886119;
    USA_Central = 2131886120;
    USA_East_Indiana = 2131886121;
    USA_Eastern = 2131886122;
    USA_Hawaii = 2131886123;
    USA_Indiana_Starke = 2131886124;
    USA_Michigan = 2131886125;
    USA_Mountain = 2131886126;
    USA_Pacific = 2131886127;
    USA_Pacific_New = 2131886128;
    USA_Samoa = 2131886129;
    Ukraine_Kyiv = 2131886130;
    // The three VideoView_error_ values, 2131886137 to 2131886139, are the only static-block
    // entries between Ukraine_Kyiv (2131886130) and a_cache (2131886146). Every VideoView_ id
    // outside that trio is inline.
    VideoView_error_button = 2131886137;
    VideoView_error_text_invalid_progressive_playback = 2131886138;
    VideoView_error_text_unknown = 2131886139;
    a_cache = 2131886146;
    access_device_no_permission_t0r1a2c3a4m = 2131886182;
    access_open_location_t0r1a2c3a4m = 2131886183;
    access_open_location_tips_t0r1a2c3a4m = 2131886184;
    access_open_wifi_t0r1a2c3a4m = 2131886185;
    access_open_wifi_tips_t0r1a2c3a4m = 2131886186;
    access_request_permission_bluetooth_t0r1a2c3a4m = 2131886187;
    access_request_permission_bluetooth_toast_t0r1a2c3a4m = 2131886188;
    access_request_permission_location_t0r1a2c3a4m = 2131886191;
    access_request_permission_location_toast_t0r1a2c3a4m = 2131886192;
    access_request_permission_storage_t0r1a2c3a4m = 2131886193;
    access_request_tip_btn_goset_t0r1a2c3a4m = 2131886194;
    access_request_tip_camera_t0r1a2c3a4m = 2131886195;
    appneedspermission = 2131886280;
    bit_rate = 2131886304;
    bound_t0r1a2c3a4m = 2131886308;
    camera_not_detected = 2131886337;
    cancel_t0r1a2c3a4m = 2131886344;
    cannot_disable_all_mode = 2131886346;
    connect_t0r1a2c3a4m = 2131886402;
    day = 2131886444;
    daytime = 2131886447;
    delete_file_message_t0r1a2c3a4m = 2131886461;
    device_name_4gtc_t0r1a2c3a4m = 2131886480;
    dialog_title_information = 2131886496;
    download_fail_t0r1a2c3a4m = 2131886502;
    download_firmware_fail_t0r1a2c3a4m = 2131886504;
    download_success_t0r1a2c3a4m = 2131886505;
    downloaded_firmware_t0r1a2c3a4m = 2131886510;
    downloaded_t0r1a2c3a4m = 2131886511;
    downloading_firmware_t0r1a2c3a4m = 2131886512;
    downloading_t0r1a2c3a4m = 2131886513;
    em_no_device_connect_t0r1a2c3a4m = 2131886531;
    em_take_phot_error_t0r1a2c3a4m = 2131886541;
    factory_reset_confirm_t0r1a2c3a4m = 2131886633;
    factory_reset_confirm_title_t0r1a2c3a4m = 2131886634;
    factory_reset_success_t0r1a2c3a4m = 2131886635;
    first_shot_time_and_interval_details_desc = 2131886647;
    format_sd_card_confirm_t0r1a2c3a4m = 2131886655;
    format_sd_card_confirm_title_t0r1a2c3a4m = 2131886656;
    format_sd_card_error_t0r1a2c3a4m = 2131886657;
    format_sd_card_success_t0r1a2c3a4m = 2131886658;
    fps = 2131886660;
    hasexisted = 2131886681;
    high = 2131886692;
    hour = 2131886700;
    hours = 2131886701;
    info_device_status_activating = 2131886716;
    info_device_status_exception = 2131886717;
    info_introduce_wifidevice_connected = 2131886729;
    interval_details_desc = 2131886731;
    label_cellular_interval_t0r1a2c3a4m = 2131886746;
    label_cellular_start_time_t0r1a2c3a4m = 2131886747;
    label_mode_motion_detection_t0r1a2c3a4m = 2131886778;
    // A contiguous run of nine assignments, 2131886821 to 2131886829, matching the consecutive
    // language_ blank finals declared above.
    language_english = 2131886821;
    language_french = 2131886822;
    language_germany = 2131886823;
    language_italian = 2131886824;
    language_japenese = 2131886825;
    language_portuguese = 2131886826;
    language_russian = 2131886827;
    language_simple_chinese = 2131886828;
    language_spainish = 2131886829;
    latest_version_t0r1a2c3a4m = 2131886832;
    load_cost = 2131886833;
    loadingdata_cannot_do = 2131886835;
    low = 2131886843;
    mid = 2131886889;
    minute = 2131886890;
    minutes = 2131886891;
    month = 2131886895;
    need_location_permission_title = 2131886947;
    need_permission_title = 2131886948;
    night = 2131886955;
    no_name = 2131886969;
    open_cellular_instant_sync_tips_t0r1a2c3a4m = 2131886990;
    open_cellular_instant_sync_tips_title_t0r1a2c3a4m = 2131886991;
    page_title_home_t0r1a2c3a4m = 2131887008;
    // Five consecutive values 2131887067 to 2131887071, then 2131887073 onward. The skipped
    // 2131887072 is the inline pref_key_last_directory.
    pref_key_enable_background_play = 2131887067;
    pref_key_enable_detached_surface_texture = 2131887068;
    pref_key_enable_no_view = 2131887069;
    pref_key_enable_surface_view = 2131887070;
    pref_key_enable_texture_view = 2131887071;
    pref_key_media_codec_handle_resolution_change = 2131887073;
    pref_key_pixel_format = 2131887074;
    pref_key_player = 2131887075;
    pref_key_using_media_codec = 2131887076;
    pref_key_using_media_codec_auto_rotate = 2131887077;
    pref_key_using_mediadatasource = 2131887078;
    pref_key_using_opensl_es = 2131887079;
    save_to_album_fail_t0r1a2c3a4m = 2131887162;
    save_to_album_success_single_t0r1a2c3a4m = 2131887163;
    save_to_album_success_t0r1a2c3a4m = 2131887164;
    second = 2131887174;
    seconds = 2131887175;
    seek_cost = 2131887177;
    seek_load_cost = 2131887178;
    select_t0r1a2c3a4m = 2131887183;
    settings = 2131887195;
    settings_tips_cannt_equal_0_hour_2_minute = 2131887196;
    settings_tips_cannt_more_24_hour = 2131887197;
    snapshot = 2131887214;
    snapshot_flag = 2131887215;
    start_t0r1a2c3a4m = 2131887249;
    storage_full_incorrect_t0r1a2c3a4m = 2131887254;
    sync_time_success_t0r1a2c3a4m = 2131887327;
    tab_camera_t0r1a2c3a4m = 2131887331;
    tab_gallery_t0r1a2c3a4m = 2131887332;
    tab_plan_t0r1a2c3a4m = 2131887333;
    tab_settings_t0r1a2c3a4m = 2131887335;
    tab_status_t0r1a2c3a4m = 2131887336;
    tcp_speed = 2131887338;
    time_lapse = 2131887346;
    timelapse_details_desc_both = 2131887347;
    timelapse_details_desc_only_interval = 2131887348;
    tips_bind_device_t0r1a2c3a4m = 2131887353;
    tips_ble_not_support_t0r1a2c3a4m = 2131887354;
    tips_choose_share_to_t0r1a2c3a4m = 2131887359;
    // The confirm-delete assignments skip 2131887364 and 2131887370, the two inline photo entries,
    // and otherwise step by one from 2131887361 to 2131887372.
    tips_confirm_delete_msg_media_single_t0r1a2c3a4m = 2131887361;
    tips_confirm_delete_msg_media_t0r1a2c3a4m = 2131887362;
    tips_confirm_delete_msg_photo_single_t0r1a2c3a4m = 2131887363;
    tips_confirm_delete_msg_video_single_t0r1a2c3a4m = 2131887365;
    tips_confirm_delete_msg_video_t0r1a2c3a4m = 2131887366;
    tips_confirm_delete_title_media_single_t0r1a2c3a4m = 2131887367;
    tips_confirm_delete_title_media_t0r1a2c3a4m = 2131887368;
    tips_confirm_delete_title_photo_single_t0r1a2c3a4m = 2131887369;
    tips_confirm_delete_title_video_single_t0r1a2c3a4m = 2131887371;
    tips_confirm_delete_title_video_t0r1a2c3a4m = 2131887372;
    tips_confirm_unbind_device_msg_t0r1a2c3a4m = 2131887373;
    tips_confirm_unbind_device_t0r1a2c3a4m = 2131887374;
    tips_confirm_unbind_wifi_device_msg_t0r1a2c3a4m = 2131887375;
    tips_device_bind_ble_connect_fail_t0r1a2c3a4m = 2131887376;
    tips_device_bind_fail_t0r1a2c3a4m = 2131887377;
    tips_device_bind_success_ble_t0r1a2c3a4m = 2131887378;
    tips_device_connect_ble_connect_fail_t0r1a2c3a4m = 2131887380;
    tips_device_connect_fail_t0r1a2c3a4m = 2131887381;
    tips_device_connect_step_1_t0r1a2c3a4m = 2131887382;
    tips_device_connect_step_2_t0r1a2c3a4m = 2131887383;
    tips_device_connect_step_3_t0r1a2c3a4m = 2131887384;
    tips_device_connect_step_4_t0r1a2c3a4m = 2131887385;
    tips_device_connect_success_ble_t0r1a2c3a4m = 2131887387;
    tips_device_connect_wifi_saved_t0r1a2c3a4m = 2131887388;
    tips_device_unbind_error_t0r1a2c3a4m = 2131887393;
    tips_device_unbind_success_t0r1a2c3a4m = 2131887394;
    tips_device_unbind_t0r1a2c3a4m = 2131887395;
    tips_device_wifi_ssid_not_found_t0r1a2c3a4m = 2131887396;
    tips_empty_device_password_t0r1a2c3a4m = 2131887401;
    tips_formatting_no_operate_t0r1a2c3a4m = 2131887403;
    tips_input_format_error_t0r1a2c3a4m = 2131887409;
    tips_mode_zero_t0r1a2c3a4m = 2131887410;
    tips_no_sd_card_t0r1a2c3a4m = 2131887416;
    tips_photo_delete_fail_t0r1a2c3a4m = 2131887424;
    tips_recording_no_operate_t0r1a2c3a4m = 2131887427;
    tips_system_error_t0r1a2c3a4m = 2131887430;
    tips_taking_photo_no_operate_t0r1a2c3a4m = 2131887431;
    tips_update_device_settings_failed_t0r1a2c3a4m = 2131887433;
    tips_video_delete_fail_t0r1a2c3a4m = 2131887434;
    total_galleries_t0r1a2c3a4m = 2131887451;
    total_photo_single_t0r1a2c3a4m = 2131887452;
    total_video_single_t0r1a2c3a4m = 2131887455;
    unable_detect_new_version_t0r1a2c3a4m = 2131887458;
    unbind_t0r1a2c3a4m = 2131887463;
    upgrade_complete_t0r1a2c3a4m = 2131887468;
    upgrading_fail_t0r1a2c3a4m = 2131887475;
    upgrading_t0r1a2c3a4m = 2131887476;
    upload_firmware_fail_t0r1a2c3a4m = 2131887477;
    upload_firmware_t0r1a2c3a4m = 2131887478;
    uploaded_firmware_t0r1a2c3a4m = 2131887480;
    v_cache = 2131887481;
    value_anytime_t0r1a2c3a4m = 2131887483;
    value_each_detection_t0r1a2c3a4m = 2131887485;
    value_hybrid_t0r1a2c3a4m = 2131887489;
    value_no_sd_card_t0r1a2c3a4m = 2131887496;
    value_sd_card_used_t0r1a2c3a4m = 2131887499;
    value_time_a_day_t0r1a2c3a4m = 2131887501;
    value_times_a_day_t0r1a2c3a4m = 2131887503;
    vdec = 2131887506;
    video_length = 2131887509;
    // The final assignment. After this the class is initialized and every blank final holds its id
    // for the rest of the run.
    year = 2131887521;
  }

  /**
   * Private and empty, so nothing outside can create an instance. The class is also final, and all
   * members are static.
   */
  private R$string() {}
}
