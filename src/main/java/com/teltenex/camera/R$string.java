/*
 * Maps each string resource name to the integer ID that Android uses to find that text in the
 * app's compiled resources. Callers pass a field to Context.getString, Resources.getString, or any
 * setter that takes a resource ID, and the platform returns the text for the current locale and
 * configuration. Each value packs a package byte 0x7f, a type byte 0x12 and a 16-bit entry index.
 * The indices rise as the names advance in character-code order, from Canada_Atlantic at 0 to year
 * at 0x5a1. The class has no state and no behaviour beyond these constants.
 */
package com.teltenex.camera;

/**
 * Every member is a static final int set from a literal, so each field is a compile-time constant.
 * javac copies the number into every class that reads it instead of loading this class at run
 * time. A caller compiled against one set of values keeps those values even if these change, so
 * callers must be rebuilt whenever this table changes. The same constancy lets the fields be used
 * as case labels in a switch. Java source names this class R$string, because the dollar sign is
 * part of its own top-level name.
 */
public final class R$string {

  /**
   * Entry index 0: 0x7f120000 & 0xFFFF gives 0, and (0x7f120000 >>> 16) gives 0x7f12. Every value
   * here shares that upper half, so a test such as (id >>> 16) == 0x7f12 tells whether an int
   * carries this table's package and type bytes. Because the top byte 0x7f leaves the sign bit
   * clear, every value is a positive, non-zero int, and zero can never be mistaken for one of
   * these entries.
   */
  public static final int Canada_Atlantic = 0x7f120000;

  /**
   * The eight Canada_ names take indices 0 through 7, in letter order of their suffixes. This
   * class links them to nothing except a name and a value; it defines no connection to
   * java.util.TimeZone identifiers or to one another.
   */
  public static final int Canada_Central = 0x7f120001;

  public static final int Canada_Eastern = 0x7f120002;

  public static final int Canada_Mountain = 0x7f120003;

  public static final int Canada_Newfoundland = 0x7f120004;

  public static final int Canada_Pacific = 0x7f120005;

  public static final int Canada_Saskatchewan = 0x7f120006;

  public static final int Canada_Yukon = 0x7f120007;

  /**
   * Index 8 (0x08). China_Shanghai follows Canada_Yukon because the second characters compare 'h'
   * (0x68) against 'a' (0x61).
   */
  public static final int China_Shanghai = 0x7f120008;

  /**
   * Index 9. The nine EUROPE_ names fill 9 through 17 (0x09 to 0x11) and come before
   * England_London at 0x12 = 18. Ordering is case-sensitive: the second character 'U' (0x55) sorts
   * below 'n' (0x6e), so all-caps prefixes go ahead of mixed-case ones.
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
   * Index 21 (0x15). IPREFIX comes before Italy_Rome at 0x16 because 'P' (0x50) is lower than 't'
   * (0x74). The field itself is only the handle; getString(R$string.IPREFIX) is what yields its
   * text.
   */
  public static final int IPREFIX = 0x7f120015;

  public static final int Italy_Rome = 0x7f120016;

  public static final int Japan_Tokyo = 0x7f120017;

  /**
   * Index 24 (0x18). The field name is used exactly as it stands; its value is the only thing this
   * class defines about it.
   */
  public static final int N_A = 0x7f120018;

  public static final int Portugal_Lisbon = 0x7f120019;

  public static final int Russia_Kirov = 0x7f12001a;

  public static final int Russia_Moscow = 0x7f12001b;

  public static final int Russia_Saratov = 0x7f12001c;

  public static final int Russia_Volgograd = 0x7f12001d;

  public static final int Spain_Madrid = 0x7f12001e;

  /**
   * The six TrackType_ entries take indices 31 through 36 (0x1f to 0x24). TrackType_timedtext
   * (0x22 = 34) follows TrackType_subtitle (0x21 = 33) because 's' sorts below 't'. Nothing here
   * connects these entries to any numeric track-type code.
   */
  public static final int TrackType_audio = 0x7f12001f;

  public static final int TrackType_metadata = 0x7f120020;

  public static final int TrackType_subtitle = 0x7f120021;

  public static final int TrackType_timedtext = 0x7f120022;

  public static final int TrackType_unknown = 0x7f120023;

  public static final int TrackType_video = 0x7f120024;

  /**
   * The thirteen USA_ entries run from 0x25 = 37 to 0x31 = 49. USA_Pacific_New (0x30 = 48) comes
   * right after USA_Pacific (0x2f = 47) because a name that is a prefix of another sorts before
   * it.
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

  /**
   * Index 50 (0x32). Ukraine_Kyiv comes after every USA_ name because the second characters
   * compare 'S' (0x53) with 'k' (0x6b).
   */
  public static final int Ukraine_Kyiv = 0x7f120032;

  /**
   * The six VideoView_ar_ entries hold 51 through 56 (0x33 to 0x38). The 16_9 entry comes before
   * the 4_3 entry because digits are compared as characters ('1' is 0x31, '4' is 0x34), not as
   * numbers.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f120033;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f120034;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f120035;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f120036;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f120037;

  public static final int VideoView_ar_match_parent = 0x7f120038;

  /**
   * Index 57 (0x39). The error-button entry sorts before the two error_text entries because 'b' is
   * lower than 't'.
   */
  public static final int VideoView_error_button = 0x7f120039;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f12003a;

  public static final int VideoView_error_text_unknown = 0x7f12003b;

  /**
   * The three VideoView_player_ entries take 60 through 62 (0x3c to 0x3e). The AndroidMediaPlayer
   * entry leads because 'A' (0x41) sorts below 'I' (0x49).
   */
  public static final int VideoView_player_AndroidMediaPlayer = 0x7f12003c;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f12003d;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f12003e;

  /**
   * The three VideoView_render_ entries fill 63 through 65 (0x3f to 0x41), the last entries whose
   * names start with a capital letter.
   */
  public static final int VideoView_render_none = 0x7f12003f;

  public static final int VideoView_render_surface_view = 0x7f120040;

  public static final int VideoView_render_texture_view = 0x7f120041;

  /**
   * Index 66 (0x42), the first name that starts with a lowercase letter. Capitals 'A'–'Z'
   * (0x41–0x5a) are all below 'a' (0x61). That is why Ukraine_Kyiv and VideoView_ come before
   * a_cache, even though a case-blind alphabetical order would put them last.
   */
  public static final int a_cache = 0x7f120042;

  /**
   * Index 67 (0x43). The name is used as it stands. It follows a_cache because 'y' sorts above 'c'
   * in the third character.
   */
  public static final int a_year_t0r1a2c3a4m = 0x7f120043;

  /**
   * The twenty-seven abc_ entries fill indices 68 through 94 (0x44 to 0x5e). Like every field
   * here, each is only an int handle, and passing it to a method that expects a different resource
   * type fails at lookup time, not at compile time.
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
   * Index 95 (0x5f). The acc_label_ entries follow the abc_ block because 'c' sorts above 'b' in
   * the second character.
   */
  public static final int acc_label_card_number = 0x7f12005f;

  public static final int acc_label_card_number_node = 0x7f120060;

  public static final int acc_label_cvc_node = 0x7f120061;

  public static final int acc_label_expiry_date = 0x7f120062;

  public static final int acc_label_expiry_date_node = 0x7f120063;

  public static final int acc_label_zip = 0x7f120064;

  public static final int acc_label_zip_short = 0x7f120065;

  /**
   * The fourteen access_ entries run from 102 to 115 (0x66 to 0x73). Holding one of these IDs
   * grants nothing: each field only names text, and permission handling is not part of this class.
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
   * Index 116 (0x74). This entry comes before active_t0r1a2c3a4m (0x75) because the sixth
   * characters compare 'a' with 'e'.
   */
  public static final int activated_t0r1a2c3a4m = 0x7f120074;

  public static final int active_t0r1a2c3a4m = 0x7f120075;

  /**
   * Index 118 (0x76). Within the add_ run, add_card comes before add_cellular_camera_t0r1a2c3a4m
   * because 'a' is lower than 'e' at the fifth character.
   */
  public static final int add_card = 0x7f120076;

  public static final int add_cellular_camera_t0r1a2c3a4m = 0x7f120077;

  public static final int add_failed = 0x7f120078;

  public static final int add_new_payment = 0x7f120079;

  public static final int add_ons = 0x7f12007a;

  public static final int add_succeed = 0x7f12007b;

  public static final int add_traffic_t0r1a2c3a4m = 0x7f12007c;

  public static final int add_wifi_camera_t0r1a2c3a4m = 0x7f12007d;

  /**
   * Index 126 (0x7e). added and adding (0x7f) follow every add_ name because '_' (0x5f) sorts
   * below 'e' (0x65) at the fourth character.
   */
  public static final int added = 0x7f12007e;

  public static final int adding = 0x7f12007f;

  public static final int additional_photos_in_additional_t0r1a2c3a4m = 0x7f120080;

  /**
   * The sixty-one address_ entries span 129 to 189 (0x81 to 0xbd). Labels, required-field messages
   * and invalid-value messages are all separate entries, each with its own ID.
   */
  public static final int address_city_required = 0x7f120081;

  public static final int address_country_invalid = 0x7f120082;

  public static final int address_county_required = 0x7f120083;

  public static final int address_label_address = 0x7f120084;

  public static final int address_label_address_line1 = 0x7f120085;

  public static final int address_label_address_line1_optional = 0x7f120086;

  public static final int address_label_address_line2 = 0x7f120087;

  public static final int address_label_address_line2_optional = 0x7f120088;

  public static final int address_label_address_optional = 0x7f120089;

  public static final int address_label_ae_emirate = 0x7f12008a;

  public static final int address_label_apt_optional = 0x7f12008b;

  public static final int address_label_au_suburb_or_city = 0x7f12008c;

  public static final int address_label_bb_jm_parish = 0x7f12008d;

  public static final int address_label_cedex = 0x7f12008e;

  public static final int address_label_city = 0x7f12008f;

  public static final int address_label_city_optional = 0x7f120090;

  public static final int address_label_country = 0x7f120091;

  public static final int address_label_county = 0x7f120092;

  public static final int address_label_county_optional = 0x7f120093;

  public static final int address_label_department = 0x7f120094;

  public static final int address_label_district = 0x7f120095;

  public static final int address_label_hk_area = 0x7f120096;

  public static final int address_label_ie_eircode = 0x7f120097;

  public static final int address_label_ie_townland = 0x7f120098;

  public static final int address_label_in_pin = 0x7f120099;

  public static final int address_label_island = 0x7f12009a;

  public static final int address_label_jp_prefecture = 0x7f12009b;

  public static final int address_label_kr_do_si = 0x7f12009c;

  public static final int address_label_name = 0x7f12009d;

  public static final int address_label_neighborhood = 0x7f12009e;

  public static final int address_label_oblast = 0x7f12009f;

  public static final int address_label_phone_number = 0x7f1200a0;

  public static final int address_label_phone_number_optional = 0x7f1200a1;

  public static final int address_label_post_town = 0x7f1200a2;

  public static final int address_label_postal_code = 0x7f1200a3;

  public static final int address_label_postal_code_optional = 0x7f1200a4;

  public static final int address_label_postcode = 0x7f1200a5;

  public static final int address_label_postcode_optional = 0x7f1200a6;

  public static final int address_label_province = 0x7f1200a7;

  public static final int address_label_province_optional = 0x7f1200a8;

  public static final int address_label_region_generic = 0x7f1200a9;

  public static final int address_label_region_generic_optional = 0x7f1200aa;

  public static final int address_label_state = 0x7f1200ab;

  public static final int address_label_state_optional = 0x7f1200ac;

  public static final int address_label_suburb = 0x7f1200ad;

  public static final int address_label_village_township = 0x7f1200ae;

  public static final int address_label_zip_code = 0x7f1200af;

  public static final int address_label_zip_code_optional = 0x7f1200b0;

  public static final int address_label_zip_postal_code = 0x7f1200b1;

  public static final int address_label_zip_postal_code_optional = 0x7f1200b2;

  public static final int address_name_required = 0x7f1200b3;

  public static final int address_phone_number_required = 0x7f1200b4;

  public static final int address_postal_code_invalid = 0x7f1200b5;

  public static final int address_postcode_invalid = 0x7f1200b6;

  public static final int address_province_required = 0x7f1200b7;

  public static final int address_region_generic_required = 0x7f1200b8;

  public static final int address_required = 0x7f1200b9;

  public static final int address_shipping_address = 0x7f1200ba;

  public static final int address_state_required = 0x7f1200bb;

  public static final int address_zip_invalid = 0x7f1200bc;

  public static final int address_zip_postal_invalid = 0x7f1200bd;

  /**
   * Index 190 (0xbe). The declaration wraps onto the next line only for width; it is still one
   * field with one value.
   */
  public static final int after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m =
      0x7f1200be;

  /**
   * Index 191 (0xbf). album_ sorts ahead of amount_ because 'l' is lower than 'm'.
   */
  public static final int album_name_all = 0x7f1200bf;

  public static final int amount_t0r1a2c3a4m = 0x7f1200c0;

  public static final int androidx_startup = 0x7f1200c1;

  public static final int annually = 0x7f1200c2;

  public static final int app_copyright_t0r1a2c3a4m = 0x7f1200c3;

  /**
   * Index 196 (0xc4). app_name and app_name_t0r1a2c3a4m (0xc5 = 197) are independent entries:
   * resolving one never returns the other's text, so a caller must pick the field it means.
   */
  public static final int app_name = 0x7f1200c4;

  public static final int app_name_t0r1a2c3a4m = 0x7f1200c5;

  public static final int app_version_t0r1a2c3a4m = 0x7f1200c6;

  public static final int appbar_scrolling_view_behavior = 0x7f1200c7;

  /**
   * Index 200 (0xc8). This entry follows appbar_scrolling_view_behavior because 'n' is higher than
   * 'b' at the fourth character.
   */
  public static final int appneedspermission = 0x7f1200c8;

  public static final int auto_renewal = 0x7f1200c9;

  public static final int auto_renewal_warning_content = 0x7f1200ca;

  public static final int auto_renewal_warning_title = 0x7f1200cb;

  public static final int auxiliary_pir = 0x7f1200cc;

  /**
   * Index 205 (0xcd). Mixed-case field names follow the same character-code rule:
   * awscommentDetail_noAWSAPP comes before the withAWSAPP entry because 'n' is lower than 'w'.
   * Likewise, awscommentTitle (0xcf) comes after both because 'T' is compared with 'D'.
   */
  public static final int awscommentDetail_noAWSAPP = 0x7f1200cd;

  public static final int awscommentDetail_withAWSAPP = 0x7f1200ce;

  public static final int awscommentTitle = 0x7f1200cf;

  public static final int basic_t0r1a2c3a4m = 0x7f1200d0;

  /**
   * The twelve becs_ entries fill 209 through 220 (0xd1 to 0xdc). For each field, the required,
   * invalid and incomplete variants are separate entries, so a caller chooses the message by
   * choosing the constant.
   */
  public static final int becs_mandate_acceptance = 0x7f1200d1;

  public static final int becs_widget_account_number = 0x7f1200d2;

  public static final int becs_widget_account_number_incomplete = 0x7f1200d3;

  public static final int becs_widget_account_number_required = 0x7f1200d4;

  public static final int becs_widget_bsb = 0x7f1200d5;

  public static final int becs_widget_bsb_incomplete = 0x7f1200d6;

  public static final int becs_widget_bsb_invalid = 0x7f1200d7;

  public static final int becs_widget_email = 0x7f1200d8;

  public static final int becs_widget_email_invalid = 0x7f1200d9;

  public static final int becs_widget_email_required = 0x7f1200da;

  public static final int becs_widget_name = 0x7f1200db;

  public static final int becs_widget_name_required = 0x7f1200dc;

  public static final int bind_new_device_4g_t0r1a2c3a4m = 0x7f1200dd;

  public static final int bind_new_device_t0r1a2c3a4m = 0x7f1200de;

  public static final int bind_new_device_wifi_t0r1a2c3a4m = 0x7f1200df;

  /**
   * Index 224 (0xe0). bit_rate sorts after the becs_ and bind_ names and before
   * blank_and_required, comparing 'i' with 'l' at the second character.
   */
  public static final int bit_rate = 0x7f1200e0;

  public static final int blank_and_required = 0x7f1200e1;

  public static final int bottom_sheet_behavior = 0x7f1200e2;

  public static final int bottomsheet_action_expand_halfway = 0x7f1200e3;

  public static final int bound_t0r1a2c3a4m = 0x7f1200e4;

  /**
   * The eight brand_name_ entries hold 229 through 236 (0xe5 to 0xec), from amex to visa in letter
   * order, with unknown just before visa.
   */
  public static final int brand_name_amex = 0x7f1200e5;

  public static final int brand_name_diners = 0x7f1200e6;

  public static final int brand_name_discover = 0x7f1200e7;

  public static final int brand_name_jcb = 0x7f1200e8;

  public static final int brand_name_mastercard = 0x7f1200e9;

  public static final int brand_name_unionpay = 0x7f1200ea;

  public static final int brand_name_unknown = 0x7f1200eb;

  public static final int brand_name_visa = 0x7f1200ec;

  /**
   * Index 237 (0xed). btn_ comes before the button_ entries because 'n' (0x6e) is lower than 'u'
   * (0x75) at the second character.
   */
  public static final int btn_continue = 0x7f1200ed;

  public static final int buildat = 0x7f1200ee;

  /**
   * The button_ entries take 239 through 246 (0xef to 0xf6). Each base name is followed directly
   * by its _default variant, because the longer name sorts just after its prefix.
   */
  public static final int button_apply = 0x7f1200ef;

  public static final int button_apply_default = 0x7f1200f0;

  public static final int button_back = 0x7f1200f1;

  public static final int button_ok = 0x7f1200f2;

  public static final int button_original = 0x7f1200f3;

  public static final int button_preview = 0x7f1200f4;

  public static final int button_sure = 0x7f1200f5;

  public static final int button_sure_default = 0x7f1200f6;

  public static final int buy_additional_photos_t0r1a2c3a4m = 0x7f1200f7;

  public static final int buy_addons_plan_alert_message = 0x7f1200f8;

  public static final int buy_alert_title = 0x7f1200f9;

  public static final int buy_extension_plan_alert_message = 0x7f1200fa;

  public static final int buy_hd_photos_t0r1a2c3a4m = 0x7f1200fb;

  public static final int buy_hd_videos_t0r1a2c3a4m = 0x7f1200fc;

  public static final int buy_new_plan_alert_message = 0x7f1200fd;

  /**
   * Index 254 (0xfe). After camera_name at 0xff = 255, camera_name_title is 0x100 = 256, so the
   * entry index needs more than one byte from here on. The 16-bit entry field holds up to 0xFFFF =
   * 65535, so only code that assumes an 8-bit index would be affected.
   */
  public static final int camera_mode = 0x7f1200fe;

  public static final int camera_name = 0x7f1200ff;

  public static final int camera_name_title = 0x7f120100;

  public static final int camera_not_detected = 0x7f120101;

  public static final int camera_t0r1a2c3a4m = 0x7f120102;

  /**
   * Index 259 (0x103). cancel and cancel_t0r1a2c3a4m (0x108 = 264) are distinct resources, with
   * several cancel_ entries sorted between them because '_' is lower than 't'.
   */
  public static final int cancel = 0x7f120103;

  public static final int cancel_format_sd_card_confirm_content_t0r1a2c3a4m = 0x7f120104;

  public static final int cancel_request_original_files_positive_btn_t0r1a2c3a4m = 0x7f120105;

  public static final int cancel_request_original_files_tips_t0r1a2c3a4m = 0x7f120106;

  public static final int cancel_request_original_files_title_t0r1a2c3a4m = 0x7f120107;

  public static final int cancel_t0r1a2c3a4m = 0x7f120108;

  public static final int cannot_act_for_default_payment = 0x7f120109;

  public static final int cannot_disable_all_mode = 0x7f12010a;

  /**
   * Index 267 (0x10b). Names with no separators sort by raw characters like any others: "cantc"
   * comes after "cancel_" because 't' is higher than 'c'.
   */
  public static final int cantconnserver = 0x7f12010b;

  public static final int card_ending_in = 0x7f12010c;

  public static final int card_number_hint = 0x7f12010d;

  public static final int cellular_connection = 0x7f12010e;

  public static final int change = 0x7f12010f;

  public static final int change_confirm = 0x7f120110;

  public static final int change_failed = 0x7f120111;

  public static final int change_payment = 0x7f120112;

  public static final int change_plan_t0r1a2c3a4m = 0x7f120113;

  public static final int change_succeed = 0x7f120114;

  public static final int changing = 0x7f120115;

  /**
   * The three character_counter_ entries fill 278 through 280 (0x116 to 0x118).
   */
  public static final int character_counter_content_description = 0x7f120116;

  public static final int character_counter_overflowed_content_description = 0x7f120117;

  public static final int character_counter_pattern = 0x7f120118;

  /**
   * The ten checking_diagnostic entries run from 281 to 290 (0x119 to 0x122). The bare name leads,
   * then the gallery_ variants, then the status_ variants, because 'g' sorts below 's'.
   */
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

  public static final int chip_text = 0x7f120123;

  public static final int choose_a_password_desc_t0r1a2c3a4m = 0x7f120124;

  public static final int choose_a_password_t0r1a2c3a4m = 0x7f120125;

  public static final int clear_text_end_icon_content_description = 0x7f120126;

  public static final int click_to_add_images_up_to_pictures = 0x7f120127;

  public static final int click_to_login_t0r1a2c3a4m = 0x7f120128;

  public static final int click_to_resend_t0r1a2c3a4m = 0x7f120129;

  /**
   * Index 298 (0x12a). close comes before close_drawer and the other close_ names because a name
   * that is a prefix of another sorts first.
   */
  public static final int close = 0x7f12012a;

  public static final int close_drawer = 0x7f12012b;

  public static final int close_failed = 0x7f12012c;

  public static final int close_sheet = 0x7f12012d;

  public static final int close_succeed = 0x7f12012e;

  public static final int closing = 0x7f12012f;

  /**
   * The fifteen common_google_play_services_ entries run from 304 to 318 (0x130 to 0x13e). Like
   * all the others, these fields are just ints; the text they refer to is not stored in this
   * class.
   */
  public static final int common_google_play_services_enable_button = 0x7f120130;

  public static final int common_google_play_services_enable_text = 0x7f120131;

  public static final int common_google_play_services_enable_title = 0x7f120132;

  public static final int common_google_play_services_install_button = 0x7f120133;

  public static final int common_google_play_services_install_text = 0x7f120134;

  public static final int common_google_play_services_install_title = 0x7f120135;

  public static final int common_google_play_services_notification_channel_name = 0x7f120136;

  public static final int common_google_play_services_notification_ticker = 0x7f120137;

  public static final int common_google_play_services_unknown_issue = 0x7f120138;

  public static final int common_google_play_services_unsupported_text = 0x7f120139;

  public static final int common_google_play_services_update_button = 0x7f12013a;

  public static final int common_google_play_services_update_text = 0x7f12013b;

  public static final int common_google_play_services_update_title = 0x7f12013c;

  public static final int common_google_play_services_updating_text = 0x7f12013d;

  public static final int common_google_play_services_wear_update_text = 0x7f12013e;

  public static final int common_open_on_phone = 0x7f12013f;

  public static final int common_signin_button_text = 0x7f120140;

  public static final int common_signin_button_text_long = 0x7f120141;

  /**
   * Index 322 (0x142). connect_t0r1a2c3a4m comes before connected_t0r1a2c3a4m (0x143) because '_'
   * (0x5f) is lower than 'e' (0x65).
   */
  public static final int connect_t0r1a2c3a4m = 0x7f120142;

  public static final int connected_t0r1a2c3a4m = 0x7f120143;

  public static final int continue_btn_lable_t0r1a2c3a4m = 0x7f120144;

  public static final int copy_toast_msg = 0x7f120145;

  public static final int correctemail = 0x7f120146;

  /**
   * country_Canada is 327 (0x147), and the named countries run through country_Spain at 336
   * (0x150). country_TEST_ entries come before country_United_States because 'T' (0x54) is lower
   * than 'U' (0x55).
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
   * Index 338 (0x152). This value is not country_Spain plus one: 0x150 + 1 = 0x151 is not the
   * value of any field here. Code must always refer to entries by field name and never derive one
   * ID from another by arithmetic.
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
   * The currency_ entries take 347 through 352 (0x15b to 0x160). currency_unit (0x15f) sits
   * between gbp and usd because 'n' sorts between 'g' and 's'.
   */
  public static final int currency_cad = 0x7f12015b;

  public static final int currency_cny = 0x7f12015c;

  public static final int currency_eur = 0x7f12015d;

  public static final int currency_gbp = 0x7f12015e;

  public static final int currency_unit = 0x7f12015f;

  public static final int currency_usd = 0x7f120160;

  public static final int current_plan_display_t0r1a2c3a4m = 0x7f120161;

  public static final int current_plan_t0r1a2c3a4m = 0x7f120162;

  public static final int current_plan_title = 0x7f120163;

  public static final int current_plans_t0r1a2c3a4m = 0x7f120164;

  public static final int current_version_t0r1a2c3a4m = 0x7f120165;

  public static final int cvc_amex_hint = 0x7f120166;

  public static final int cvc_multiline_helper = 0x7f120167;

  public static final int cvc_multiline_helper_amex = 0x7f120168;

  public static final int cvc_number_hint = 0x7f120169;

  /**
   * Index 362 (0x16a). The field is an ID, not a pattern string; code that needs a format must
   * first resolve the ID with getString before handing the result to any formatter.
   */
  public static final int date_format = 0x7f12016a;

  public static final int date_stamp = 0x7f12016b;

  public static final int day = 0x7f12016c;

  public static final int day_left_t0r1a2c3a4m = 0x7f12016d;

  public static final int days_left_t0r1a2c3a4m = 0x7f12016e;

  public static final int daytime = 0x7f12016f;

  public static final int default_error_message = 0x7f120170;

  public static final int default_filedownloader_notification_content = 0x7f120171;

  public static final int default_filedownloader_notification_title = 0x7f120172;

  /**
   * Index 371 (0x173). Any code that needs this entry's text as a plain String must resolve the ID
   * first, because the int value itself is not that text.
   */
  public static final int default_notification_channel_id = 0x7f120173;

  public static final int default_payment = 0x7f120174;

  public static final int default_popup_window_title = 0x7f120175;

  public static final int default_setting = 0x7f120176;

  /**
   * Index 375 (0x177). default_web_client_id follows default_setting because 'w' is higher than
   * 's'.
   */
  public static final int default_web_client_id = 0x7f120177;

  /**
   * Index 376 (0x178). delete_4g_t0r1a2c3a4m comes before delete_account_details_t0r1a2c3a4m
   * because the digit '4' (0x34) is lower than any letter.
   */
  public static final int delete_4g_t0r1a2c3a4m = 0x7f120178;

  public static final int delete_account_details_t0r1a2c3a4m = 0x7f120179;

  public static final int delete_account_t0r1a2c3a4m = 0x7f12017a;

  /**
   * Index 379 (0x17b). The field name is used exactly as it stands.
   */
  public static final int delete_account_title_5a6r7p8r9o = 0x7f12017b;

  public static final int delete_failed = 0x7f12017c;

  public static final int delete_file_message_t0r1a2c3a4m = 0x7f12017d;

  public static final int delete_payment_content = 0x7f12017e;

  public static final int delete_payment_method = 0x7f12017f;

  public static final int delete_payment_method_prompt_title = 0x7f120180;

  public static final int delete_payment_title_warning = 0x7f120181;

  public static final int delete_succeed = 0x7f120182;

  public static final int delete_t0r1a2c3a4m = 0x7f120183;

  public static final int deleted_files_fail_t0r1a2c3a4m = 0x7f120184;

  public static final int deleted_files_success_t0r1a2c3a4m = 0x7f120185;

  public static final int deleted_files_total_t0r1a2c3a4m = 0x7f120186;

  /**
   * Index 391 (0x187). deleting and deleting_t0r1a2c3a4m (0x188) are separate resources, side by
   * side because one name is a prefix of the other.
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

  /**
   * The three diagnositic_ entries, spelled as they stand, fill 411 through 413 (0x19b to 0x19d).
   * They come before the diagnostic_ entries because, at the eighth character, 'i' (0x69) is lower
   * than 't' (0x74). A lookup by name must use the exact spelling.
   */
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

  public static final int dropdown_menu = 0x7f1201b2;

  public static final int duplicate_subscription_tips = 0x7f1201b3;

  public static final int duration_t0r1a2c3a4m = 0x7f1201b4;

  public static final int effective_t0r1a2c3a4m = 0x7f1201b5;

  /**
   * The twenty-five em_ entries span 438 to 462 (0x1b6 to 0x1ce). They come before email (0x1cf =
   * 463) because the third characters compare '_' (0x5f) with 'a' (0x61).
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

  public static final int email_is_invalid = 0x7f1201d0;

  public static final int emailhint = 0x7f1201d1;

  public static final int empty_text = 0x7f1201d2;

  public static final int enter_manual_t0r1a2c3a4m = 0x7f1201d3;

  public static final int erase_all = 0x7f1201d4;

  /**
   * The twenty-five error_ entries run from 469 to 493 (0x1d5 to 0x1ed). Each validation message
   * is its own entry, so choosing a message means choosing the constant.
   */
  public static final int error_creditcard_number_not_valid = 0x7f1201d5;

  public static final int error_date_not_valid = 0x7f1201d6;

  public static final int error_domain_not_valid = 0x7f1201d7;

  public static final int error_email_address_not_valid = 0x7f1201d8;

  public static final int error_field_must_not_be_empty = 0x7f1201d9;

  public static final int error_file_type = 0x7f1201da;

  public static final int error_icon_content_description = 0x7f1201db;

  public static final int error_ip_not_valid = 0x7f1201dc;

  public static final int error_no_video_activity = 0x7f1201dd;

  public static final int error_notvalid_personfullname = 0x7f1201de;

  public static final int error_notvalid_personname = 0x7f1201df;

  public static final int error_only_numeric_digits_allowed = 0x7f1201e0;

  public static final int error_only_numeric_digits_range_allowed = 0x7f1201e1;

  public static final int error_only_standard_letters_are_allowed = 0x7f1201e2;

  public static final int error_over_count = 0x7f1201e3;

  public static final int error_over_count_default = 0x7f1201e4;

  public static final int error_over_original_count = 0x7f1201e5;

  public static final int error_over_original_size = 0x7f1201e6;

  public static final int error_over_quality = 0x7f1201e7;

  public static final int error_phone_not_valid = 0x7f1201e8;

  public static final int error_subscription_status_past_due_tips = 0x7f1201e9;

  public static final int error_this_field_cannot_contain_special_character = 0x7f1201ea;

  public static final int error_type_conflict = 0x7f1201eb;

  public static final int error_under_quality = 0x7f1201ec;

  public static final int error_url_not_valid = 0x7f1201ed;

  public static final int exitapp_t0r1a2c3a4m = 0x7f1201ee;

  public static final int exitting = 0x7f1201ef;

  /**
   * The fifty-one exo_ entries run from 496 to 546 (0x1f0 to 0x222). exo_controls_ comes first,
   * then exo_download_, exo_item_list and the exo_track_ names.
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

  public static final int expiry_date_hint = 0x7f120223;

  public static final int expiry_label_short = 0x7f120224;

  public static final int exposed_dropdown_menu_content_description = 0x7f120225;

  public static final int extension_plan_t0r1a2c3a4m = 0x7f120226;

  public static final int fab_transformation_scrim_behavior = 0x7f120227;

  public static final int fab_transformation_sheet_behavior = 0x7f120228;

  /**
   * The three factory_reset_ entries fill 553 through 555 (0x229 to 0x22b). The confirm entry
   * comes before confirm_title because one name is a prefix of the other.
   */
  public static final int factory_reset_confirm_t0r1a2c3a4m = 0x7f120229;

  public static final int factory_reset_confirm_title_t0r1a2c3a4m = 0x7f12022a;

  public static final int factory_reset_success_t0r1a2c3a4m = 0x7f12022b;

  public static final int failed = 0x7f12022c;

  public static final int fallback_menu_item_copy_link = 0x7f12022d;

  public static final int fallback_menu_item_open_in_browser = 0x7f12022e;

  public static final int fallback_menu_item_share_link = 0x7f12022f;

  public static final int fcm_fallback_notification_channel_label = 0x7f120230;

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

  /**
   * Index 571 (0x23b). The wrapped line is a formatting break inside a single declaration. The
   * name is spelled as it stands.
   */
  public static final int format_sd_card_confirm_in_nextsync_content_nagtive_t0r1a2c3a4m =
      0x7f12023b;

  /**
   * Index 572 (0x23c). This entry comes right after its sibling at 0x23b because 'p' is higher
   * than 'n' in the character that follows "content_".
   */
  public static final int format_sd_card_confirm_in_nextsync_content_positive_t0r1a2c3a4m =
      0x7f12023c;

  public static final int format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 0x7f12023d;

  public static final int format_sd_card_confirm_in_nextsync_title_t0r1a2c3a4m = 0x7f12023e;

  public static final int format_sd_card_confirm_t0r1a2c3a4m = 0x7f12023f;

  public static final int format_sd_card_confirm_title_t0r1a2c3a4m = 0x7f120240;

  public static final int format_sd_card_error_t0r1a2c3a4m = 0x7f120241;

  public static final int format_sd_card_success_t0r1a2c3a4m = 0x7f120242;

  public static final int format_title_warning_t0r1a2c3a4m = 0x7f120243;

  /**
   * Index 580 (0x244). fps comes before fpx_bank_offline because 's' is lower than 'x'.
   */
  public static final int fps = 0x7f120244;

  public static final int fpx_bank_offline = 0x7f120245;

  public static final int frame_rate = 0x7f120246;

  public static final int free_100_photos_for_first_month = 0x7f120247;

  public static final int free_t0r1a2c3a4m = 0x7f120248;

  public static final int function_will_coming_soon = 0x7f120249;

  public static final int gallery_time_sync_tips = 0x7f12024a;

  /**
   * Index 587 (0x24b). google_api_key is 591 (0x24f) and google_app_id is 592 (0x250). This class
   * stores only these IDs, not the text behind them, so changing that text does not change
   * anything in this file.
   */
  public static final int gcm_defaultSenderId = 0x7f12024b;

  public static final int get_failed = 0x7f12024c;

  public static final int get_succeed = 0x7f12024d;

  public static final int go_to_home = 0x7f12024e;

  public static final int google_api_key = 0x7f12024f;

  public static final int google_app_id = 0x7f120250;

  public static final int google_crash_reporting_api_key = 0x7f120251;

  public static final int google_pay = 0x7f120252;

  public static final int google_storage_bucket = 0x7f120253;

  /**
   * guide_text_1, _2, _5 and _6 take the consecutive values 0x254 to 0x257. guide_text_2 is 0x255
   * and guide_text_5 is 0x256, which shows that IDs follow the sorted order of the names and carry
   * no meaning from the digits inside them.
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

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120263;

  public static final int high = 0x7f120264;

  public static final int hint_account_t0r1a2c3a4m = 0x7f120265;

  public static final int hint_code_t0r1a2c3a4m = 0x7f120266;

  public static final int hint_device_name_t0r1a2c3a4m = 0x7f120267;

  public static final int hint_device_password_t0r1a2c3a4m = 0x7f120268;

  public static final int hint_password_confirm_t0r1a2c3a4m = 0x7f120269;

  public static final int hint_password_t0r1a2c3a4m = 0x7f12026a;

  public static final int hint_sn_t0r1a2c3a4m = 0x7f12026b;

  /**
   * Index 620 (0x26c). hour and hours (0x26d) are two ordinary string entries. Quantity-dependent
   * text of the plurals type would not be listed in this class at all.
   */
  public static final int hour = 0x7f12026c;

  public static final int hours = 0x7f12026d;

  public static final int i_accept_the_t0r1a2c3a4m = 0x7f12026e;

  /**
   * The iban entries fill 623 through 627 (0x26f to 0x273). The bare name comes first, followed by
   * its incomplete and invalid variants.
   */
  public static final int iban = 0x7f12026f;

  public static final int iban_incomplete = 0x7f120270;

  public static final int iban_invalid = 0x7f120271;

  public static final int iban_invalid_country = 0x7f120272;

  public static final int iban_invalid_start = 0x7f120273;

  public static final int icon_content_description = 0x7f120274;

  /**
   * Index 629 (0x275). The field name is used as it stands; its value is all this class defines
   * about it.
   */
  public static final int ijkplayer_dummy = 0x7f120275;

  public static final int in_progress = 0x7f120276;

  public static final int inactive_t0r1a2c3a4m = 0x7f120277;

  public static final int include_service_charge = 0x7f120278;

  public static final int include_tax_t0r1a2c3a4m = 0x7f120279;

  public static final int incomplete_expiry_date = 0x7f12027a;

  public static final int indeterminate = 0x7f12027b;

  /**
   * The info_ entries run from 636 to 649 (0x27c to 0x289). info_device_ comes before
   * info_gallery_, which comes before info_introduce_, following 'd' < 'g' < 'i'.
   */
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

  public static final int invalid_card_number = 0x7f12028c;

  public static final int invalid_cvc = 0x7f12028d;

  public static final int invalid_expiry_month = 0x7f12028e;

  public static final int invalid_expiry_year = 0x7f12028f;

  public static final int invalid_price_t0r1a2c3a4m = 0x7f120290;

  public static final int invalid_shipping_information = 0x7f120291;

  public static final int invalid_zip = 0x7f120292;

  public static final int item_view_role_description = 0x7f120293;

  public static final int items_are_not_synchronized_to_device = 0x7f120294;

  /**
   * The seventy-eight label_ entries span 661 to 738 (0x295 to 0x2e2). label_feedback and
   * label_lastime_status sort among the suffixed names purely by their characters.
   */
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

  /**
   * Index 739 (0x2e3). lable_help_faq, spelled as it stands, follows every label_ name because the
   * fourth characters compare 'e' with 'l'. A search for "label_help" will not find it.
   */
  public static final int lable_help_faq = 0x7f1202e3;

  /**
   * Index 740 (0x2e4). The bare language entry leads, and the nine language_ variants follow at
   * 741 through 749 (0x2e5 to 0x2ed).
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
   * The twenty material_ entries run from 766 to 785 (0x2fe to 0x311). The material_motion_easing_
   * names are also string entries, each with its own ID.
   */
  public static final int material_clock_display_divider = 0x7f1202fe;

  public static final int material_clock_toggle_content_description = 0x7f1202ff;

  public static final int material_hour_selection = 0x7f120300;

  public static final int material_hour_suffix = 0x7f120301;

  public static final int material_minute_selection = 0x7f120302;

  public static final int material_minute_suffix = 0x7f120303;

  public static final int material_motion_easing_accelerated = 0x7f120304;

  public static final int material_motion_easing_decelerated = 0x7f120305;

  public static final int material_motion_easing_emphasized = 0x7f120306;

  public static final int material_motion_easing_linear = 0x7f120307;

  public static final int material_motion_easing_standard = 0x7f120308;

  public static final int material_slider_range_end = 0x7f120309;

  public static final int material_slider_range_start = 0x7f12030a;

  public static final int material_timepicker_am = 0x7f12030b;

  public static final int material_timepicker_clock_mode_description = 0x7f12030c;

  public static final int material_timepicker_hour = 0x7f12030d;

  public static final int material_timepicker_minute = 0x7f12030e;

  public static final int material_timepicker_pm = 0x7f12030f;

  public static final int material_timepicker_select_time = 0x7f120310;

  public static final int material_timepicker_text_input_mode_description = 0x7f120311;

  public static final int media_information = 0x7f120312;

  public static final int menu_thumbnail_quality = 0x7f120313;

  public static final int menu_time_zone = 0x7f120314;

  public static final int message = 0x7f120315;

  public static final int message_hint = 0x7f120316;

  public static final int messagehints = 0x7f120317;

  /**
   * Index 792 (0x318). The three mi__ names with a double underscore come before mi_bit_rate
   * (0x31b = 795), because the fourth characters compare '_' (0x5f) with 'b' (0x62).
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

  /**
   * Index 809 (0x329). mid follows mi_type (0x328) because '_' is lower than 'd' at the third
   * character.
   */
  public static final int mid = 0x7f120329;

  public static final int minute = 0x7f12032a;

  public static final int minutes = 0x7f12032b;

  public static final int mode = 0x7f12032c;

  /**
   * Index 813 (0x32d). money_per_month and money_per_year (0x32e) are separate entries,
   * distinguished only by 'm' < 'y'.
   */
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
   * The thirty-five mtrl_ entries fill 828 through 862 (0x33c to 0x35e). Most of them share the
   * mtrl_picker_ prefix.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f12033c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f12033d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12033e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12033f;

  public static final int mtrl_picker_a11y_next_month = 0x7f120340;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120341;

  public static final int mtrl_picker_announce_current_selection = 0x7f120342;

  public static final int mtrl_picker_cancel = 0x7f120343;

  public static final int mtrl_picker_confirm = 0x7f120344;

  public static final int mtrl_picker_date_header_selected = 0x7f120345;

  public static final int mtrl_picker_date_header_title = 0x7f120346;

  public static final int mtrl_picker_date_header_unselected = 0x7f120347;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f120348;

  public static final int mtrl_picker_invalid_format = 0x7f120349;

  public static final int mtrl_picker_invalid_format_example = 0x7f12034a;

  public static final int mtrl_picker_invalid_format_use = 0x7f12034b;

  public static final int mtrl_picker_invalid_range = 0x7f12034c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f12034d;

  public static final int mtrl_picker_out_of_range = 0x7f12034e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f12034f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120350;

  public static final int mtrl_picker_range_header_selected = 0x7f120351;

  public static final int mtrl_picker_range_header_title = 0x7f120352;

  public static final int mtrl_picker_range_header_unselected = 0x7f120353;

  public static final int mtrl_picker_save = 0x7f120354;

  public static final int mtrl_picker_text_input_date_hint = 0x7f120355;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120356;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120357;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120358;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120359;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f12035a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12035b;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f12035c;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12035d;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f12035e;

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

  /**
   * Index 876 (0x36c). no comes before no_active_plan_t0r1a2c3a4m and the rest of the no_ run
   * because a name that is a prefix of another sorts first.
   */
  public static final int no = 0x7f12036c;

  public static final int no_active_plan_t0r1a2c3a4m = 0x7f12036d;

  public static final int no_available_plan_warning = 0x7f12036e;

  public static final int no_connected_troubleshootting_details1 = 0x7f12036f;

  public static final int no_connected_troubleshootting_details2 = 0x7f120370;

  public static final int no_device_found_t0r1a2c3a4m = 0x7f120371;

  public static final int no_devices_t0r1a2c3a4m = 0x7f120372;

  public static final int no_email_received_t0r1a2c3a4m = 0x7f120373;

  public static final int no_gallery_over24_tips = 0x7f120374;

  public static final int no_images_captured_over_24hr = 0x7f120375;

  public static final int no_images_upload_over_24hr_no_plan = 0x7f120376;

  public static final int no_images_uploaded_over_24hr = 0x7f120377;

  public static final int no_more = 0x7f120378;

  public static final int no_name = 0x7f120379;

  public static final int no_payment_methods = 0x7f12037a;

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

  /**
   * Index 904 (0x388). off and offline_t0r1a2c3a4m (0x389) sit next to each other, and on (0x38c)
   * follows the ok entries because 'k' is lower than 'n'.
   */
  public static final int off = 0x7f120388;

  public static final int offline_t0r1a2c3a4m = 0x7f120389;

  /**
   * Index 906 (0x38a). ok and ok_t0r1a2c3a4m (0x38b = 907) are separate resources, so a caller
   * must choose the one it means.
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

  public static final int password_toggle_content_description = 0x7f1203aa;

  /**
   * The four path_password_ entries fill 939 through 942 (0x3ab to 0x3ae). Like all the others,
   * these are string IDs.
   */
  public static final int path_password_eye = 0x7f1203ab;

  public static final int path_password_eye_mask_strike_through = 0x7f1203ac;

  public static final int path_password_eye_mask_visible = 0x7f1203ad;

  public static final int path_password_strike_through = 0x7f1203ae;

  public static final int pay_fail_t0r1a2c3a4m = 0x7f1203af;

  public static final int pay_fail_tips_t0r1a2c3a4m = 0x7f1203b0;

  public static final int pay_succeed_t0r1a2c3a4m = 0x7f1203b1;

  public static final int pay_succeed_tips_t0r1a2c3a4m = 0x7f1203b2;

  public static final int pay_t0r1a2c3a4m = 0x7f1203b3;

  public static final int payment_info = 0x7f1203b4;

  public static final int payment_info_simple = 0x7f1203b5;

  public static final int payment_method_add_new_card = 0x7f1203b6;

  public static final int payment_method_add_new_fpx = 0x7f1203b7;

  public static final int paymentsheet_payment_method_item_card_number = 0x7f1203b8;

  public static final int per_monthly = 0x7f1203b9;

  public static final int photo_grid_capture = 0x7f1203ba;

  public static final int photo_quality = 0x7f1203bb;

  public static final int photos_t0r1a2c3a4m = 0x7f1203bc;

  /**
   * The eight pickerview_ entries run from 957 to 964 (0x3bd to 0x3c4), in letter order of their
   * unit suffixes.
   */
  public static final int pickerview_cancel = 0x7f1203bd;

  public static final int pickerview_day = 0x7f1203be;

  public static final int pickerview_hours = 0x7f1203bf;

  public static final int pickerview_minutes = 0x7f1203c0;

  public static final int pickerview_month = 0x7f1203c1;

  public static final int pickerview_seconds = 0x7f1203c2;

  public static final int pickerview_submit = 0x7f1203c3;

  public static final int pickerview_year = 0x7f1203c4;

  public static final int picture_or_video = 0x7f1203c5;

  public static final int picturehints = 0x7f1203c6;

  public static final int pictures = 0x7f1203c7;

  public static final int pir_interval = 0x7f1203c8;

  public static final int pir_sensitivity = 0x7f1203c9;

  /**
   * The plan_content_ entries run from 970 to 980 (0x3ca to 0x3d4). Capitalised suffixes such as
   * HDPhoto and TorPorV come before original, seperator and thumbnail because every capital is
   * lower than every lowercase letter. Video_sec comes before Video_t0r1a2c3a4m because 's' is
   * lower than 't'.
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

  /**
   * The thirteen pref_key_ entries fill 987 through 999 (0x3db to 0x3e7). Each field is the ID of
   * a string, not the string itself, so any code using one as text must resolve it first.
   */
  public static final int pref_key_enable_background_play = 0x7f1203db;

  public static final int pref_key_enable_detached_surface_texture = 0x7f1203dc;

  public static final int pref_key_enable_no_view = 0x7f1203dd;

  public static final int pref_key_enable_surface_view = 0x7f1203de;

  public static final int pref_key_enable_texture_view = 0x7f1203df;

  public static final int pref_key_last_directory = 0x7f1203e0;

  public static final int pref_key_media_codec_handle_resolution_change = 0x7f1203e1;

  public static final int pref_key_pixel_format = 0x7f1203e2;

  public static final int pref_key_player = 0x7f1203e3;

  public static final int pref_key_using_media_codec = 0x7f1203e4;

  public static final int pref_key_using_media_codec_auto_rotate = 0x7f1203e5;

  public static final int pref_key_using_mediadatasource = 0x7f1203e6;

  public static final int pref_key_using_opensl_es = 0x7f1203e7;

  public static final int premium_t0r1a2c3a4m = 0x7f1203e8;

  public static final int price_desc_halfyear_t0r1a2c3a4m = 0x7f1203e9;

  public static final int price_desc_month_t0r1a2c3a4m = 0x7f1203ea;

  public static final int price_desc_t0r1a2c3a4m = 0x7f1203eb;

  public static final int price_desc_year_t0r1a2c3a4m = 0x7f1203ec;

  public static final int price_free = 0x7f1203ed;

  public static final int price_t0r1a2c3a4m = 0x7f1203ee;

  public static final int pricing_balance_t0r1a2c3a4m = 0x7f1203ef;

  public static final int pricing_current_plan_t0r1a2c3a4m = 0x7f1203f0;

  public static final int privacy_agreement_t0r1a2c3a4m = 0x7f1203f1;

  /**
   * Index 1010 (0x3f2). project_id comes after privacy_agreement_t0r1a2c3a4m because 'o' is higher
   * than 'i' at the third character.
   */
  public static final int project_id = 0x7f1203f2;

  public static final int pull_to_refresh_pull_label = 0x7f1203f3;

  public static final int pull_to_refresh_refreshing_label = 0x7f1203f4;

  public static final int pull_to_refresh_release_label = 0x7f1203f5;

  /**
   * The twenty-eight push_ entries run from 1014 to 1041 (0x3f6 to 0x411). Each push_body_ name
   * comes before every push_title_ name because 'b' is lower than 't'.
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

  public static final int range_end = 0x7f120415;

  public static final int range_start = 0x7f120416;

  public static final int read_more = 0x7f120417;

  /**
   * The fourteen recovery_ entries fill 1048 through 1061 (0x418 to 0x425). recovery_restart comes
   * before recovery_restart_clear because one is a prefix of the other.
   */
  public static final int recovery_class_name = 0x7f120418;

  public static final int recovery_crash_tips_msg = 0x7f120419;

  public static final int recovery_dialog_cancel = 0x7f12041a;

  public static final int recovery_dialog_sure = 0x7f12041b;

  public static final int recovery_dialog_tips = 0x7f12041c;

  public static final int recovery_dialog_tips_msg = 0x7f12041d;

  public static final int recovery_exception_type = 0x7f12041e;

  public static final int recovery_line_number = 0x7f12041f;

  public static final int recovery_menu_debug = 0x7f120420;

  public static final int recovery_menu_save = 0x7f120421;

  public static final int recovery_method_name = 0x7f120422;

  public static final int recovery_recover = 0x7f120423;

  public static final int recovery_restart = 0x7f120424;

  public static final int recovery_restart_clear = 0x7f120425;

  public static final int refresh_t0r1a2c3a4m = 0x7f120426;

  public static final int register_success_desc_t0r1a2c3a4m = 0x7f120427;

  public static final int register_success_t0r1a2c3a4m = 0x7f120428;

  public static final int remaining_tlvideos_t0r1a2c3a4m = 0x7f120429;

  public static final int remaining_transmission_t0r1a2c3a4m = 0x7f12042a;

  public static final int remind = 0x7f12042b;

  public static final int remove_t0r1a2c3a4m = 0x7f12042c;

  public static final int removed = 0x7f12042d;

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

  /**
   * The three scan_guide_ entries take 1086 through 1088 (0x43e to 0x440), in the order next, pre,
   * skip.
   */
  public static final int scan_guide_next = 0x7f12043e;

  public static final int scan_guide_pre = 0x7f12043f;

  public static final int scan_guide_skip = 0x7f120440;

  public static final int scan_qr_code_guide_t0r1a2c3a4m = 0x7f120441;

  public static final int scan_qr_code_t0r1a2c3a4m = 0x7f120442;

  public static final int sd_format = 0x7f120443;

  public static final int sd_override = 0x7f120444;

  public static final int search_menu_title = 0x7f120445;

  /**
   * Index 1094 (0x446). second and seconds (0x447) are separate ordinary entries.
   */
  public static final int second = 0x7f120446;

  public static final int seconds = 0x7f120447;

  public static final int secure_checkout = 0x7f120448;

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

  /**
   * Index 1116 (0x45c). The digits inside this name are just characters used for sorting; they are
   * not values this class supplies.
   */
  public static final int settings_tips_cannt_equal_0_hour_2_minute = 0x7f12045c;

  public static final int settings_tips_cannt_more_24_hour = 0x7f12045d;

  public static final int share_app = 0x7f12045e;

  public static final int share_t0r1a2c3a4m = 0x7f12045f;

  public static final int shootingtime_lable = 0x7f120460;

  public static final int show_upgrade_firmware_version_t0r1a2c3a4m = 0x7f120461;

  public static final int sign_up_t0r1a2c3a4m = 0x7f120462;

  /**
   * The sim_card_ entries run from 1124 to 1132 (0x464 to 0x46c). simcard_suspended_t0r1a2c3a4m
   * follows at 1133 because '_' (0x5f) is lower than 'c' (0x63) at the fourth character.
   */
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
   * The thirty-two srl_ entries fill 1136 through 1167 (0x470 to 0x48f). Each name and its variant
   * ending in 2 sit side by side because the 2 only extends the name. A caller picks the variant
   * by choosing the field.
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
   * The forty-eight stripe_ entries run from 1175 to 1222 (0x497 to 0x4c6). The stripe_3ds2_ names
   * come first because the digit '3' is lower than any letter.
   */
  public static final int stripe_3ds2_brand_amex = 0x7f120497;

  public static final int stripe_3ds2_brand_cartesbancaires = 0x7f120498;

  public static final int stripe_3ds2_brand_discover = 0x7f120499;

  public static final int stripe_3ds2_brand_mastercard = 0x7f12049a;

  public static final int stripe_3ds2_brand_unionpay = 0x7f12049b;

  public static final int stripe_3ds2_brand_visa = 0x7f12049c;

  public static final int stripe_3ds2_bzv_issuer_image_description = 0x7f12049d;

  public static final int stripe_3ds2_bzv_payment_system_image_description = 0x7f12049e;

  public static final int stripe_3ds2_czv_whitelist_no_label = 0x7f12049f;

  public static final int stripe_3ds2_czv_whitelist_yes_label = 0x7f1204a0;

  public static final int stripe_3ds2_hzv_cancel_label = 0x7f1204a1;

  public static final int stripe_3ds2_hzv_header_label = 0x7f1204a2;

  public static final int stripe_3ds2_processing = 0x7f1204a3;

  public static final int stripe_buy_with_googlepay_button_content_description = 0x7f1204a4;

  public static final int stripe_expiration_date_allowlist = 0x7f1204a5;

  public static final int stripe_failure_connection_error = 0x7f1204a6;

  public static final int stripe_failure_reason_authentication = 0x7f1204a7;

  public static final int stripe_failure_reason_timed_out = 0x7f1204a8;

  public static final int stripe_google_pay_error_internal = 0x7f1204a9;

  public static final int stripe_paymentsheet_add_button_label = 0x7f1204aa;

  public static final int stripe_paymentsheet_add_payment_method_button_label = 0x7f1204ab;

  public static final int stripe_paymentsheet_add_payment_method_card_information = 0x7f1204ac;

  public static final int stripe_paymentsheet_add_payment_method_country_or_region = 0x7f1204ad;

  public static final int stripe_paymentsheet_add_payment_method_title = 0x7f1204ae;

  public static final int stripe_paymentsheet_back = 0x7f1204af;

  public static final int stripe_paymentsheet_close = 0x7f1204b0;

  public static final int stripe_paymentsheet_expiration_date_hint = 0x7f1204b1;

  public static final int stripe_paymentsheet_form_label_optional = 0x7f1204b2;

  public static final int stripe_paymentsheet_iban = 0x7f1204b3;

  public static final int stripe_paymentsheet_ideal_bank = 0x7f1204b4;

  public static final int stripe_paymentsheet_or_pay_using = 0x7f1204b5;

  public static final int stripe_paymentsheet_or_pay_with_card = 0x7f1204b6;

  public static final int stripe_paymentsheet_pay_button_amount = 0x7f1204b7;

  public static final int stripe_paymentsheet_pay_button_label = 0x7f1204b8;

  public static final int stripe_paymentsheet_payment_method_bancontact = 0x7f1204b9;

  public static final int stripe_paymentsheet_payment_method_card = 0x7f1204ba;

  public static final int stripe_paymentsheet_payment_method_ideal = 0x7f1204bb;

  public static final int stripe_paymentsheet_payment_method_sepa_debit = 0x7f1204bc;

  public static final int stripe_paymentsheet_payment_method_sofort = 0x7f1204bd;

  public static final int stripe_paymentsheet_primary_button_processing = 0x7f1204be;

  public static final int stripe_paymentsheet_save_for_future_payments = 0x7f1204bf;

  public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 0x7f1204c0;

  public static final int stripe_paymentsheet_select_payment_method = 0x7f1204c1;

  public static final int stripe_paymentsheet_sepa_mandate = 0x7f1204c2;

  public static final int stripe_paymentsheet_setup_button_label = 0x7f1204c3;

  public static final int stripe_paymentsheet_total_amount = 0x7f1204c4;

  public static final int stripe_postalcode_placeholder = 0x7f1204c5;

  public static final int stripe_verify_your_payment = 0x7f1204c6;

  /**
   * subscribe_ holds 1223 through 1230 (0x4c7 to 0x4ce). subscripiton_, spelled as it stands,
   * comes next at 1231 through 1235, and subscription_ follows at 1236 through 1241. Lookups by
   * name must match each spelling exactly.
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

  /**
   * Index 1250 (0x4e2). The bare tab entry leads, and the six tab_ entries follow at 1251 through
   * 1256 (0x4e3 to 0x4e8).
   */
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
   * The eighty-three tips_ entries span 1272 to 1354 (0x4f8 to 0x54a), the longest run that shares
   * a prefix. Single and plural confirm variants are separate entries.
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
   * The eleven title_ entries fill 1355 through 1365 (0x54b to 0x555). The
   * title_subscription_change_to entry comes before title_subscription_change_to_details because
   * one name is a prefix of the other.
   */
  public static final int title_add_a_card = 0x7f12054b;

  public static final int title_add_an_address = 0x7f12054c;

  public static final int title_bank_account = 0x7f12054d;

  public static final int title_change_payment = 0x7f12054e;

  public static final int title_create_subscription = 0x7f12054f;

  public static final int title_payment_method = 0x7f120550;

  public static final int title_review_subscription = 0x7f120551;

  public static final int title_select_shipping_method = 0x7f120552;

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

  /**
   * Index 1384 (0x568). unit_kb sorts between unbind_t0r1a2c3a4m and unlimited_t0r1a2c3a4m by its
   * third character, 'i'.
   */
  public static final int unit_kb = 0x7f120568;

  public static final int unlimited_t0r1a2c3a4m = 0x7f120569;

  public static final int unpaid = 0x7f12056a;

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

  public static final int v_cache = 0x7f120579;

  public static final int validity_t0r1a2c3a4m = 0x7f12057a;

  /**
   * The twenty-three value_ entries run from 1403 to 1425 (0x57b to 0x591). Short names such as
   * value_h_t0r1a2c3a4m, value_l_t0r1a2c3a4m and value_m_t0r1a2c3a4m sort among the longer ones
   * purely by their characters.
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
   * Index 1420 (0x58c). This entry follows value_sd_card_used_t0r1a2c3a4m because 't' is lower
   * than 'v' in the character after "used_".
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

  public static final int wallet_buy_button_place_holder = 0x7f12059e;

  public static final int web_something_wrong = 0x7f12059f;

  public static final int where_to_find_qr_code_t0r1a2c3a4m = 0x7f1205a0;

  /**
   * Index 1441 (0x5a1), the highest value in the class. 0x7f1205a1 & 0xFFFF = 0x5a1 = 1441, far
   * below the 16-bit ceiling of 65535.
   */
  public static final int year = 0x7f1205a1;

  /**
   * The private constructor stops anyone from creating an instance, so the class is only ever used
   * through its static fields.
   */
  private R$string() {}
}
