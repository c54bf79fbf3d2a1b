/*
 * Maps each string resource name to a fixed int ID that Android lookups such as Context.getString,
 * Resources.getText or TextView.setText accept in place of a literal name. The class has no
 * methods and no mutable state. Every field is public static final and set from an int literal, so
 * the Java compiler copies each value into any class that reads it. The names run in ASCII order,
 * with capitals before lowercase letters and underscores before lowercase letters, and the values
 * rise with them down the listing. The final modifier and the private constructor together stop
 * the class from being extended or instantiated.
 */
package com.teltenex.camera.cellular;

/**
 * Code reaches each entry by its static name, as R$string.Canada_Atlantic, and never needs an
 * instance. The dollar sign is an ordinary Java identifier character, so imports and references
 * must spell the class name exactly as declared here.
 */
public final class R$string {
    /**
     * This is the lowest value in the class, and each later field holds a larger number. A test
     * such as id >= Canada_Atlantic && id <= year, which covers 2131886080 through 2131887521,
     * tells whether an int lies in this class's span. It does not prove that a field here owns
     * that int, because some numbers inside the span match no field.
     */
    public static final int Canada_Atlantic = 2131886080;

    /**
     * This is one above Canada_Atlantic: 2131886081 - 2131886080 = 1. Most neighbouring names
     * differ by one, but the step is not one across the whole class. Reading each ID from its own
     * field is the only way to be sure it names an entry.
     */
    public static final int Canada_Central = 2131886081;

    public static final int Canada_Eastern = 2131886082;

    public static final int Canada_Mountain = 2131886083;

    /**
     * Every field here is a compile-time constant, so javac writes 2131886084 directly into each
     * class that reads Canada_Newfoundland. If this number changes, classes compiled earlier keep
     * the old number until they are also recompiled.
     */
    public static final int Canada_Newfoundland = 2131886084;

    public static final int Canada_Pacific = 2131886085;

    public static final int Canada_Saskatchewan = 2131886086;

    /**
     * The field is final, constant and distinct from every other value shown, so Canada_Yukon can
     * serve as a case label in a switch over an int ID. Two case labels with the same number would
     * not compile, so distinct values are what make such switches legal.
     */
    public static final int Canada_Yukon = 2131886087;

    /**
     * The value is Canada_Atlantic + 8 = 2131886088, because the eight names before it fill
     * consecutive numbers. That offset is a fact of the shown values only. It gives no basis for
     * computing the ID of a name placed elsewhere.
     */
    public static final int China_Shanghai = 2131886088;

    /**
     * The names sort by ASCII code, not by a case-blind alphabet. The all-capital EUROPE_ names
     * come before England_London because 'U' (85) is below 'n' (110), which puts England_London at
     * 2131886098, straight after EUROPE_WKT at 2131886097.
     */
    public static final int EUROPE_AMT = 2131886089;

    public static final int EUROPE_CEST = 2131886090;

    public static final int EUROPE_EEST = 2131886091;

    public static final int EUROPE_EET = 2131886092;

    public static final int EUROPE_FET = 2131886093;

    public static final int EUROPE_FWST = 2131886094;

    /**
     * EUROPE_WEST comes before EUROPE_WET because both share 'EUROPE_WE' and then 'S' (83) is
     * below 'T' (84). The two are separate entries, 2131886095 and 2131886096. Typing one name for
     * the other compiles without error and loads different text.
     */
    public static final int EUROPE_WEST = 2131886095;

    public static final int EUROPE_WET = 2131886096;

    public static final int EUROPE_WKT = 2131886097;

    /**
     * England_London sits between the EUROPE_ block and France_Paris. 'n' (110) is above 'U' (85)
     * but below the 'r' (114) in France, so it takes 2131886098.
     */
    public static final int England_London = 2131886098;

    public static final int France_Paris = 2131886099;

    public static final int Germany_Berlin = 2131886100;

    /**
     * IPREFIX sits between Germany_Berlin and Italy_Rome because 'IP' sorts before 'It': 'P' is 80
     * and 't' is 116. Its value, 2131886101, is Germany_Berlin plus one.
     */
    public static final int IPREFIX = 2131886101;

    public static final int Italy_Rome = 2131886102;

    public static final int Japan_Tokyo = 2131886103;

    /**
     * Like every other field, N_A is positive and nonzero. Android treats resource ID 0 as no
     * resource. Code that stores an optional ID can therefore use 0 as its empty marker without
     * colliding with N_A or any other entry here.
     */
    public static final int N_A = 2131886104;

    public static final int Portugal_Lisbon = 2131886105;

    public static final int Russia_Kirov = 2131886106;

    public static final int Russia_Moscow = 2131886107;

    public static final int Russia_Saratov = 2131886108;

    public static final int Russia_Volgograd = 2131886109;

    public static final int Spain_Madrid = 2131886110;

    /**
     * This starts a run of six consecutive values, from 2131886111 for TrackType_audio to
     * 2131886116 for TrackType_video. The order audio, metadata, subtitle, timedtext, unknown,
     * video follows the spelling of the names, so inserting or renaming one TrackType_ name could
     * change which number each holds.
     */
    public static final int TrackType_audio = 2131886111;

    public static final int TrackType_metadata = 2131886112;

    public static final int TrackType_subtitle = 2131886113;

    public static final int TrackType_timedtext = 2131886114;

    public static final int TrackType_unknown = 2131886115;

    public static final int TrackType_video = 2131886116;

    /**
     * The USA_ names come before Ukraine_Kyiv because their second characters compare as 'S' (83)
     * against 'k' (107). The shared leading 'U' decides nothing.
     */
    public static final int USA_Alaska = 2131886117;

    public static final int USA_Aleutian = 2131886118;

    public static final int USA_Arizona = 2131886119;

    public static final int USA_Central = 2131886120;

    /**
     * USA_East_Indiana is placed before USA_Eastern because, after the shared 'USA_East', the
     * underscore (95) is below 'e' (101). That gives 2131886121 and 2131886122 in this order.
     */
    public static final int USA_East_Indiana = 2131886121;

    public static final int USA_Eastern = 2131886122;

    public static final int USA_Hawaii = 2131886123;

    public static final int USA_Indiana_Starke = 2131886124;

    public static final int USA_Michigan = 2131886125;

    public static final int USA_Mountain = 2131886126;

    public static final int USA_Pacific = 2131886127;

    /**
     * USA_Pacific, at 2131886127, is a prefix of this name. A string that is a prefix of a longer
     * one sorts first, so this entry takes the next value, 2131886128.
     */
    public static final int USA_Pacific_New = 2131886128;

    public static final int USA_Samoa = 2131886129;

    /**
     * Ukraine_Kyiv, at 2131886130, closes the run of capitalised place names that began at
     * Canada_Atlantic. The VideoView_ names follow because 'V' (86) is above 'U' (85).
     */
    public static final int Ukraine_Kyiv = 2131886130;

    /**
     * Digits sort before letters, so ar_16_9 and ar_4_3 (2131886131 and 2131886132) come before
     * ar_aspect_fill_parent. Between the two digits, '1' (49) sorts before '4' (52), whatever the
     * sizes of the numbers they begin.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131886131;

    public static final int VideoView_ar_4_3_fit_parent = 2131886132;

    public static final int VideoView_ar_aspect_fill_parent = 2131886133;

    public static final int VideoView_ar_aspect_fit_parent = 2131886134;

    public static final int VideoView_ar_aspect_wrap_content = 2131886135;

    public static final int VideoView_ar_match_parent = 2131886136;

    /**
     * An int ID is not the text it names. String.valueOf(VideoView_error_button) gives
     * "2131886137". The words appear only after a lookup such as Resources.getString, which picks
     * the translation that matches the current configuration.
     */
    public static final int VideoView_error_button = 2131886137;

    public static final int VideoView_error_text_invalid_progressive_playback = 2131886138;

    public static final int VideoView_error_text_unknown = 2131886139;

    /**
     * player_AndroidMediaPlayer comes before player_IjkExoMediaPlayer because 'A' (65) is below
     * 'I' (73). The next two names share 'Ijk' and split at 'E' (69) against 'M' (77), giving
     * 2131886140, 2131886141 and 2131886142.
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131886140;

    public static final int VideoView_player_IjkExoMediaPlayer = 2131886141;

    public static final int VideoView_player_IjkMediaPlayer = 2131886142;

    /**
     * render_none, render_surface_view and render_texture_view take 2131886143 to 2131886145.
     * Resources.getString on any of them throws Resources.NotFoundException if the running package
     * holds no string under that ID.
     */
    public static final int VideoView_render_none = 2131886143;

    public static final int VideoView_render_surface_view = 2131886144;

    public static final int VideoView_render_texture_view = 2131886145;

    /**
     * This is the first lowercase name. The capitalised names end at
     * VideoView_render_texture_view, 2131886145, and 'V' (86) is below 'a' (97), so a_cache takes
     * 2131886146.
     */
    public static final int a_cache = 2131886146;

    /**
     * a_year_t0r1a2c3a4m comes before every abc_ name because, after the shared 'a', the
     * underscore (95) is below 'b' (98).
     */
    public static final int a_year_t0r1a2c3a4m = 2131886147;

    public static final int abc_action_bar_home_description = 2131886148;

    public static final int abc_action_bar_up_description = 2131886149;

    public static final int abc_action_menu_overflow_description = 2131886150;

    /**
     * A lookup on 2131886151 returns whatever text the resource table holds for that number in the
     * active locale. At run time nothing ties the result back to the field name
     * abc_action_mode_done.
     */
    public static final int abc_action_mode_done = 2131886151;

    public static final int abc_activity_chooser_view_see_all = 2131886152;

    public static final int abc_activitychooserview_choose_application = 2131886153;

    /**
     * abc_capital_off (2131886154) and abc_capital_on (2131886155) differ after 'abc_capital_o'.
     * 'f' (102) is below 'n' (110), so off sorts first.
     */
    public static final int abc_capital_off = 2131886154;

    public static final int abc_capital_on = 2131886155;

    public static final int abc_menu_alt_shortcut_label = 2131886156;

    public static final int abc_menu_ctrl_shortcut_label = 2131886157;

    public static final int abc_menu_delete_shortcut_label = 2131886158;

    public static final int abc_menu_enter_shortcut_label = 2131886159;

    public static final int abc_menu_function_shortcut_label = 2131886160;

    public static final int abc_menu_meta_shortcut_label = 2131886161;

    public static final int abc_menu_shift_shortcut_label = 2131886162;

    public static final int abc_menu_space_shortcut_label = 2131886163;

    public static final int abc_menu_sym_shortcut_label = 2131886164;

    /**
     * abc_prepend_shortcut_label, at 2131886165, sorts after every abc_menu_ name because 'p'
     * (112) is above 'm' (109). The abc_search entries follow because 's' (115) is higher still.
     */
    public static final int abc_prepend_shortcut_label = 2131886165;

    public static final int abc_search_hint = 2131886166;

    public static final int abc_searchview_description_clear = 2131886167;

    public static final int abc_searchview_description_query = 2131886168;

    public static final int abc_searchview_description_search = 2131886169;

    public static final int abc_searchview_description_submit = 2131886170;

    public static final int abc_searchview_description_voice = 2131886171;

    public static final int abc_shareactionprovider_share_with = 2131886172;

    public static final int abc_shareactionprovider_share_with_application = 2131886173;

    public static final int abc_toolbar_collapse_description = 2131886174;

    /**
     * acc_label_card_number is a prefix of acc_label_card_number_node, so it sorts first and takes
     * 2131886175, one below the _node entry at 2131886176. The two are independent entries with
     * separate text.
     */
    public static final int acc_label_card_number = 2131886175;

    public static final int acc_label_card_number_node = 2131886176;

    public static final int acc_label_cvc_node = 2131886177;

    public static final int acc_label_expiry_date = 2131886178;

    public static final int acc_label_expiry_date_node = 2131886179;

    public static final int acc_label_zip = 2131886180;

    public static final int acc_label_zip_short = 2131886181;

    /**
     * After the shared 'acc', the underscore (95) in acc_label_ is below the 'e' (101) here. So
     * every acc_label_ entry, ending at 2131886181, comes before this one at 2131886182.
     */
    public static final int access_device_no_permission_t0r1a2c3a4m = 2131886182;

    public static final int access_open_location_t0r1a2c3a4m = 2131886183;

    public static final int access_open_location_tips_t0r1a2c3a4m = 2131886184;

    public static final int access_open_wifi_t0r1a2c3a4m = 2131886185;

    public static final int access_open_wifi_tips_t0r1a2c3a4m = 2131886186;

    public static final int access_request_permission_bluetooth_t0r1a2c3a4m = 2131886187;

    public static final int access_request_permission_bluetooth_toast_t0r1a2c3a4m = 2131886188;

    public static final int access_request_permission_camera_t0r1a2c3a4m = 2131886189;

    public static final int access_request_permission_camera_toast_t0r1a2c3a4m = 2131886190;

    public static final int access_request_permission_location_t0r1a2c3a4m = 2131886191;

    public static final int access_request_permission_location_toast_t0r1a2c3a4m = 2131886192;

    public static final int access_request_permission_storage_t0r1a2c3a4m = 2131886193;

    public static final int access_request_tip_btn_goset_t0r1a2c3a4m = 2131886194;

    public static final int access_request_tip_camera_t0r1a2c3a4m = 2131886195;

    public static final int activated_t0r1a2c3a4m = 2131886196;

    public static final int active_t0r1a2c3a4m = 2131886197;

    /**
     * add_card is 2131886198 and the next field, add_failed, is 2131886200. No field in this class
     * has 2131886199, so the expression add_card + 1 gives a number that names nothing here.
     */
    public static final int add_card = 2131886198;

    public static final int add_failed = 2131886200;

    public static final int add_new_payment = 2131886201;

    public static final int add_ons = 2131886202;

    public static final int add_succeed = 2131886203;

    /**
     * add_traffic_t0r1a2c3a4m is 2131886204 and added is 2131886206. No field here has 2131886205,
     * which shows that stepping through IDs by adding one can land between entries.
     */
    public static final int add_traffic_t0r1a2c3a4m = 2131886204;

    /**
     * added follows every add_ name because, after 'add', 'e' (101) is above '_' (95). adding
     * follows added because 'i' (105) is above 'e'.
     */
    public static final int added = 2131886206;

    public static final int adding = 2131886207;

    public static final int additional_photos_in_additional_t0r1a2c3a4m = 2131886208;

    /**
     * address_city_required comes before address_country_invalid. 'ci' sorts before 'co' because
     * 'i' (105) is below 'o' (111). Both come before the address_label_ names because 'c' is below
     * 'l'.
     */
    public static final int address_city_required = 2131886209;

    public static final int address_country_invalid = 2131886210;

    public static final int address_county_required = 2131886211;

    public static final int address_label_address = 2131886212;

    public static final int address_label_address_line1 = 2131886213;

    public static final int address_label_address_line1_optional = 2131886214;

    public static final int address_label_address_line2 = 2131886215;

    public static final int address_label_address_line2_optional = 2131886216;

    public static final int address_label_address_optional = 2131886217;

    public static final int address_label_ae_emirate = 2131886218;

    public static final int address_label_apt_optional = 2131886219;

    public static final int address_label_au_suburb_or_city = 2131886220;

    public static final int address_label_bb_jm_parish = 2131886221;

    public static final int address_label_cedex = 2131886222;

    /**
     * address_label_city (2131886223) and address_label_city_optional (2131886224) are separate
     * entries. Swapping one field name for the other compiles cleanly and changes only the text
     * shown, so the compiler cannot catch that mix-up.
     */
    public static final int address_label_city = 2131886223;

    public static final int address_label_city_optional = 2131886224;

    public static final int address_label_country = 2131886225;

    public static final int address_label_county = 2131886226;

    public static final int address_label_county_optional = 2131886227;

    public static final int address_label_department = 2131886228;

    public static final int address_label_district = 2131886229;

    public static final int address_label_hk_area = 2131886230;

    public static final int address_label_ie_eircode = 2131886231;

    public static final int address_label_ie_townland = 2131886232;

    public static final int address_label_in_pin = 2131886233;

    public static final int address_label_island = 2131886234;

    public static final int address_label_jp_prefecture = 2131886235;

    public static final int address_label_kr_do_si = 2131886236;

    public static final int address_label_name = 2131886237;

    public static final int address_label_neighborhood = 2131886238;

    public static final int address_label_oblast = 2131886239;

    public static final int address_label_phone_number = 2131886240;

    public static final int address_label_phone_number_optional = 2131886241;

    public static final int address_label_post_town = 2131886242;

    /**
     * address_label_postal_code (2131886243) comes before address_label_postcode (2131886245).
     * After 'address_label_post', 'a' (97) is below 'c' (99), so the two _optional variants fall
     * in between at 2131886244 and after at 2131886246.
     */
    public static final int address_label_postal_code = 2131886243;

    public static final int address_label_postal_code_optional = 2131886244;

    public static final int address_label_postcode = 2131886245;

    public static final int address_label_postcode_optional = 2131886246;

    public static final int address_label_province = 2131886247;

    public static final int address_label_province_optional = 2131886248;

    public static final int address_label_region_generic = 2131886249;

    public static final int address_label_region_generic_optional = 2131886250;

    public static final int address_label_state = 2131886251;

    public static final int address_label_state_optional = 2131886252;

    public static final int address_label_suburb = 2131886253;

    public static final int address_label_village_township = 2131886254;

    public static final int address_label_zip_code = 2131886255;

    public static final int address_label_zip_code_optional = 2131886256;

    public static final int address_label_zip_postal_code = 2131886257;

    public static final int address_label_zip_postal_code_optional = 2131886258;

    /**
     * 'address_n' sorts after every 'address_label_' name because 'n' (110) is above 'l' (108). So
     * the last label entry, address_label_zip_postal_code_optional at 2131886258, is followed
     * directly by this one at 2131886259.
     */
    public static final int address_name_required = 2131886259;

    public static final int address_phone_number_required = 2131886260;

    public static final int address_postal_code_invalid = 2131886261;

    public static final int address_postcode_invalid = 2131886262;

    public static final int address_province_required = 2131886263;

    public static final int address_region_generic_required = 2131886264;

    public static final int address_required = 2131886265;

    public static final int address_shipping_address = 2131886266;

    public static final int address_state_required = 2131886267;

    public static final int address_zip_invalid = 2131886268;

    public static final int address_zip_postal_invalid = 2131886269;

    public static final int after_error_format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 2131886270;

    public static final int album_name_all = 2131886271;

    public static final int amount_t0r1a2c3a4m = 2131886272;

    public static final int androidx_startup = 2131886273;

    public static final int annually = 2131886274;

    public static final int app_copyright_t0r1a2c3a4m = 2131886275;

    /**
     * app_name (2131886276) and app_name_t0r1a2c3a4m (2131886277) are two distinct entries. The
     * suffixed name sorts second because app_name is its prefix.
     */
    public static final int app_name = 2131886276;

    public static final int app_name_t0r1a2c3a4m = 2131886277;

    public static final int app_version_t0r1a2c3a4m = 2131886278;

    public static final int appbar_scrolling_view_behavior = 2131886279;

    /**
     * appneedspermission follows appbar_scrolling_view_behavior because, after 'app', 'b' (98) is
     * below 'n' (110). Its value, 2131886280, is one above 2131886279.
     */
    public static final int appneedspermission = 2131886280;

    public static final int auto_renewal = 2131886281;

    public static final int auto_renewal_warning_content = 2131886282;

    public static final int auto_renewal_warning_title = 2131886283;

    public static final int auxiliary_pir = 2131886284;

    /**
     * Mixed case inside a name follows the same ASCII rule. Both awscommentDetail_ entries come
     * before awscommentTitle because 'D' (68) is below 'T' (84). noAWSAPP comes before withAWSAPP
     * because 'n' is below 'w'.
     */
    public static final int awscommentDetail_noAWSAPP = 2131886285;

    public static final int awscommentDetail_withAWSAPP = 2131886286;

    public static final int awscommentTitle = 2131886287;

    public static final int basic_t0r1a2c3a4m = 2131886288;

    public static final int becs_mandate_acceptance = 2131886289;

    public static final int becs_widget_account_number = 2131886290;

    public static final int becs_widget_account_number_incomplete = 2131886291;

    public static final int becs_widget_account_number_required = 2131886292;

    public static final int becs_widget_bsb = 2131886293;

    public static final int becs_widget_bsb_incomplete = 2131886294;

    public static final int becs_widget_bsb_invalid = 2131886295;

    public static final int becs_widget_email = 2131886296;

    public static final int becs_widget_email_invalid = 2131886297;

    public static final int becs_widget_email_required = 2131886298;

    public static final int becs_widget_name = 2131886299;

    public static final int becs_widget_name_required = 2131886300;

    /**
     * bind_new_device_4g_t0r1a2c3a4m sorts before bind_new_device_t0r1a2c3a4m because '4' (52) is
     * below 't' (116). The wifi variant comes last at 2131886303, since 't' is below 'w'.
     */
    public static final int bind_new_device_4g_t0r1a2c3a4m = 2131886301;

    public static final int bind_new_device_t0r1a2c3a4m = 2131886302;

    public static final int bind_new_device_wifi_t0r1a2c3a4m = 2131886303;

    public static final int bit_rate = 2131886304;

    public static final int blank_and_required = 2131886305;

    public static final int bottom_sheet_behavior = 2131886306;

    public static final int bottomsheet_action_expand_halfway = 2131886307;

    public static final int bound_t0r1a2c3a4m = 2131886308;

    /**
     * Eight brand_name_ entries run unbroken from 2131886309 (amex) to 2131886316 (visa) in
     * spelling order. That places brand_name_unknown at 2131886315, between unionpay and visa,
     * rather than at either end.
     */
    public static final int brand_name_amex = 2131886309;

    public static final int brand_name_diners = 2131886310;

    public static final int brand_name_discover = 2131886311;

    public static final int brand_name_jcb = 2131886312;

    public static final int brand_name_mastercard = 2131886313;

    public static final int brand_name_unionpay = 2131886314;

    public static final int brand_name_unknown = 2131886315;

    public static final int brand_name_visa = 2131886316;

    /**
     * btn_continue is 2131886317 and the next field, button_apply, is 2131886319. No field in this
     * class has 2131886318. btn_ sorts first because 't' (116) is below 'u' (117).
     */
    public static final int btn_continue = 2131886317;

    public static final int button_apply = 2131886319;

    /**
     * button_apply (2131886319) is a prefix of button_apply_default (2131886320), so it comes
     * first. The same pattern pairs button_sure with button_sure_default at 2131886325 and
     * 2131886326.
     */
    public static final int button_apply_default = 2131886320;

    public static final int button_back = 2131886321;

    public static final int button_ok = 2131886322;

    public static final int button_original = 2131886323;

    public static final int button_preview = 2131886324;

    public static final int button_sure = 2131886325;

    public static final int button_sure_default = 2131886326;

    public static final int buy_additional_photos_t0r1a2c3a4m = 2131886327;

    public static final int buy_addons_plan_alert_message = 2131886328;

    public static final int buy_alert_title = 2131886329;

    public static final int buy_extension_plan_alert_message = 2131886330;

    public static final int buy_hd_photos_t0r1a2c3a4m = 2131886331;

    public static final int buy_hd_videos_t0r1a2c3a4m = 2131886332;

    public static final int buy_new_plan_alert_message = 2131886333;

    public static final int camera_mode = 2131886334;

    public static final int camera_name = 2131886335;

    public static final int camera_name_title = 2131886336;

    public static final int camera_not_detected = 2131886337;

    public static final int camera_t0r1a2c3a4m = 2131886338;

    /**
     * cancel (2131886339) and cancel_t0r1a2c3a4m (2131886344) are five apart because four cancel_
     * names for the format and request entries sort between them. The two fields load separate
     * text.
     */
    public static final int cancel = 2131886339;

    public static final int cancel_format_sd_card_confirm_content_t0r1a2c3a4m = 2131886340;

    public static final int cancel_request_original_files_positive_btn_t0r1a2c3a4m = 2131886341;

    public static final int cancel_request_original_files_tips_t0r1a2c3a4m = 2131886342;

    public static final int cancel_request_original_files_title_t0r1a2c3a4m = 2131886343;

    public static final int cancel_t0r1a2c3a4m = 2131886344;

    public static final int cannot_act_for_default_payment = 2131886345;

    public static final int cannot_disable_all_mode = 2131886346;

    public static final int cantconnserver = 2131886347;

    public static final int card_ending_in = 2131886348;

    public static final int card_number_hint = 2131886349;

    /**
     * cellular_connection, at 2131886350, comes before change because 'e' (101) is below 'h'
     * (104). change follows at 2131886351 and is a prefix of change_confirm and the other change_
     * names.
     */
    public static final int cellular_connection = 2131886350;

    public static final int change = 2131886351;

    public static final int change_confirm = 2131886352;

    public static final int change_failed = 2131886353;

    public static final int change_payment = 2131886354;

    public static final int change_plan_t0r1a2c3a4m = 2131886355;

    public static final int change_succeed = 2131886356;

    public static final int changing = 2131886357;

    public static final int character_counter_content_description = 2131886358;

    public static final int character_counter_overflowed_content_description = 2131886359;

    public static final int character_counter_pattern = 2131886360;

    /**
     * checking_diagnostic is the prefix of nine longer checking_diagnostic_ names. It comes first
     * at 2131886361, and the rest follow up to checking_diagnostic_status_ok at 2131886370.
     */
    public static final int checking_diagnostic = 2131886361;

    public static final int checking_diagnostic_gallery_error = 2131886362;

    public static final int checking_diagnostic_gallery_invalidate_lastupdatetime = 2131886363;

    public static final int checking_diagnostic_gallery_lastupdatetime = 2131886364;

    public static final int checking_diagnostic_gallery_ok = 2131886365;

    public static final int checking_diagnostic_status_all_ok = 2131886366;

    public static final int checking_diagnostic_status_error = 2131886367;

    public static final int checking_diagnostic_status_lastconnectiontime = 2131886368;

    public static final int checking_diagnostic_status_lastupdatetime = 2131886369;

    public static final int checking_diagnostic_status_ok = 2131886370;

    public static final int chip_text = 2131886371;

    public static final int choose_a_password_desc_t0r1a2c3a4m = 2131886372;

    public static final int choose_a_password_t0r1a2c3a4m = 2131886373;

    public static final int clear_text_end_icon_content_description = 2131886374;

    public static final int click_to_add_images_up_to_pictures = 2131886375;

    public static final int click_to_login_t0r1a2c3a4m = 2131886376;

    public static final int click_to_resend_t0r1a2c3a4m = 2131886377;

    public static final int close = 2131886378;

    public static final int close_drawer = 2131886379;

    public static final int close_failed = 2131886380;

    public static final int close_sheet = 2131886381;

    public static final int close_succeed = 2131886382;

    public static final int closing = 2131886383;

    /**
     * The common_google_play_services_ names sort among themselves by their next word, so enable,
     * install, notification, unknown, unsupported, update, updating and wear give 2131886384 to
     * 2131886398 in that order.
     */
    public static final int common_google_play_services_enable_button = 2131886384;

    public static final int common_google_play_services_enable_text = 2131886385;

    public static final int common_google_play_services_enable_title = 2131886386;

    public static final int common_google_play_services_install_button = 2131886387;

    public static final int common_google_play_services_install_text = 2131886388;

    public static final int common_google_play_services_install_title = 2131886389;

    public static final int common_google_play_services_notification_channel_name = 2131886390;

    public static final int common_google_play_services_notification_ticker = 2131886391;

    public static final int common_google_play_services_unknown_issue = 2131886392;

    public static final int common_google_play_services_unsupported_text = 2131886393;

    public static final int common_google_play_services_update_button = 2131886394;

    public static final int common_google_play_services_update_text = 2131886395;

    public static final int common_google_play_services_update_title = 2131886396;

    public static final int common_google_play_services_updating_text = 2131886397;

    public static final int common_google_play_services_wear_update_text = 2131886398;

    public static final int common_open_on_phone = 2131886399;

    public static final int common_signin_button_text = 2131886400;

    public static final int common_signin_button_text_long = 2131886401;

    public static final int connect_t0r1a2c3a4m = 2131886402;

    public static final int connected_t0r1a2c3a4m = 2131886403;

    public static final int continue_btn_lable_t0r1a2c3a4m = 2131886404;

    public static final int copy_toast_msg = 2131886405;

    public static final int correctemail = 2131886406;

    /**
     * After 'country_', a capital letter is compared by its code. Canada, China, England and the
     * rest come in capital-letter order, from 2131886407 for Canada to 2131886416 for Spain.
     */
    public static final int country_Canada = 2131886407;

    public static final int country_China = 2131886408;

    public static final int country_England = 2131886409;

    public static final int country_France = 2131886410;

    public static final int country_Germany = 2131886411;

    public static final int country_Italy = 2131886412;

    public static final int country_Japan = 2131886413;

    public static final int country_Portugal = 2131886414;

    public static final int country_Russia = 2131886415;

    /**
     * country_Spain is 2131886416 and the next field, country_TEST_DE, is 2131886418. No field in
     * this class has 2131886417.
     */
    public static final int country_Spain = 2131886416;

    /**
     * country_TEST_DE is a prefix of country_TEST_DE_SZ, so it takes 2131886418 and the _SZ entry
     * takes 2131886419. The three TEST pairs then run DE, UK, US in spelling order up to
     * 2131886423.
     */
    public static final int country_TEST_DE = 2131886418;

    public static final int country_TEST_DE_SZ = 2131886419;

    public static final int country_TEST_UK = 2131886420;

    public static final int country_TEST_UK_SZ = 2131886421;

    public static final int country_TEST_US = 2131886422;

    public static final int country_TEST_US_SZ = 2131886423;

    /**
     * country_United_States, at 2131886424, follows every country_TEST_ entry because 'U' (85) is
     * above 'T' (84) at the first letter after 'country_'.
     */
    public static final int country_United_States = 2131886424;

    public static final int create_new_account_desc_t0r1a2c3a4m = 2131886425;

    public static final int create_new_account_t0r1a2c3a4m = 2131886426;

    /**
     * The currency_ entries fall in spelling order: cad, cny, eur, gbp, unit, usd. currency_unit
     * at 2131886431 therefore sits between gbp and usd rather than at either end of the run.
     */
    public static final int currency_cad = 2131886427;

    public static final int currency_cny = 2131886428;

    public static final int currency_eur = 2131886429;

    public static final int currency_gbp = 2131886430;

    public static final int currency_unit = 2131886431;

    public static final int currency_usd = 2131886432;

    /**
     * current_plan_display_t0r1a2c3a4m is 2131886433 and current_plan_title is 2131886435. No
     * field in this class has 2131886434.
     */
    public static final int current_plan_display_t0r1a2c3a4m = 2131886433;

    public static final int current_plan_title = 2131886435;

    public static final int current_plans_t0r1a2c3a4m = 2131886436;

    public static final int current_version_t0r1a2c3a4m = 2131886437;

    public static final int cvc_amex_hint = 2131886438;

    public static final int cvc_multiline_helper = 2131886439;

    public static final int cvc_multiline_helper_amex = 2131886440;

    public static final int cvc_number_hint = 2131886441;

    /**
     * date_format (2131886442) comes before date_stamp (2131886443) because, after 'date_', 'f'
     * (102) is below 's' (115).
     */
    public static final int date_format = 2131886442;

    public static final int date_stamp = 2131886443;

    /**
     * day (2131886444) comes before day_left_t0r1a2c3a4m (2131886445) because it is its prefix.
     * days_left_t0r1a2c3a4m (2131886446) follows both, because after 'day' the underscore (95) is
     * below 's' (115).
     */
    public static final int day = 2131886444;

    public static final int day_left_t0r1a2c3a4m = 2131886445;

    public static final int days_left_t0r1a2c3a4m = 2131886446;

    /**
     * daytime, at 2131886447, follows days_left_t0r1a2c3a4m because after 'day', 't' (116) is one
     * above 's' (115).
     */
    public static final int daytime = 2131886447;

    public static final int default_error_message = 2131886448;

    public static final int default_filedownloader_notification_content = 2131886449;

    public static final int default_filedownloader_notification_title = 2131886450;

    public static final int default_notification_channel_id = 2131886451;

    public static final int default_payment = 2131886452;

    public static final int default_popup_window_title = 2131886453;

    /**
     * default_setting is 2131886454 and the next field, delete_4g_t0r1a2c3a4m, is 2131886456. No
     * field in this class has 2131886455.
     */
    public static final int default_setting = 2131886454;

    /**
     * The digit sorts first: delete_4g_t0r1a2c3a4m comes before delete_account_ because '4' (52)
     * is below 'a' (97).
     */
    public static final int delete_4g_t0r1a2c3a4m = 2131886456;

    public static final int delete_account_details_t0r1a2c3a4m = 2131886457;

    public static final int delete_account_t0r1a2c3a4m = 2131886458;

    public static final int delete_account_title_5a6r7p8r9o = 2131886459;

    public static final int delete_failed = 2131886460;

    public static final int delete_file_message_t0r1a2c3a4m = 2131886461;

    public static final int delete_payment_content = 2131886462;

    public static final int delete_payment_method = 2131886463;

    public static final int delete_payment_method_prompt_title = 2131886464;

    public static final int delete_payment_title_warning = 2131886465;

    public static final int delete_succeed = 2131886466;

    /**
     * delete_t0r1a2c3a4m (2131886467) comes before deleted_files_fail_t0r1a2c3a4m (2131886468)
     * because, after 'delete', the underscore (95) is below 'd' (100).
     */
    public static final int delete_t0r1a2c3a4m = 2131886467;

    public static final int deleted_files_fail_t0r1a2c3a4m = 2131886468;

    public static final int deleted_files_success_t0r1a2c3a4m = 2131886469;

    public static final int deleted_files_total_t0r1a2c3a4m = 2131886470;

    /**
     * deleting (2131886471) and deleting_t0r1a2c3a4m (2131886472) are separate entries. The bare
     * name sorts first because it is a prefix of the suffixed one.
     */
    public static final int deleting = 2131886471;

    public static final int deleting_t0r1a2c3a4m = 2131886472;

    public static final int deselect_all = 2131886473;

    public static final int detail_link = 2131886474;

    public static final int dev_and_phone_time_sync_hints = 2131886475;

    public static final int device_activation = 2131886476;

    public static final int device_date_incorrect_t0r1a2c3a4m = 2131886477;

    public static final int device_model_4g_t0r1a2c3a4m = 2131886478;

    public static final int device_model_wifi_t0r1a2c3a4m = 2131886479;

    public static final int device_name_4gtc_t0r1a2c3a4m = 2131886480;

    public static final int device_name_wifitc_t0r1a2c3a4m = 2131886481;

    public static final int device_network_error = 2131886482;

    public static final int device_status_activating = 2131886483;

    public static final int device_status_exception = 2131886484;

    public static final int device_upgrade_failed_desc = 2131886485;

    public static final int device_upgrade_failed_low_battery = 2131886486;

    public static final int device_upgrade_failed_sd_nocap = 2131886487;

    public static final int device_upgrade_failed_system_error_desc = 2131886488;

    public static final int device_upgrade_failed_unkown = 2131886489;

    public static final int device_upgrading = 2131886490;

    /**
     * Lookups refer to this entry by the spelling diagnositic. A field spelled diagnostic_category
     * does not exist, while diagnostic_feedback_suggestion, at 2131886494, is spelled the other
     * way.
     */
    public static final int diagnositic_category_t0r1a2c3a4m = 2131886491;

    public static final int diagnositic_desc = 2131886492;

    public static final int diagnositic_icon = 2131886493;

    public static final int diagnostic_feedback_suggestion = 2131886494;

    public static final int diagnostic_network_problem = 2131886495;

    public static final int dialog_title_information = 2131886496;

    public static final int disable_auto_renewal = 2131886497;

    public static final int disable_subscription_item_tips = 2131886498;

    public static final int disconnect_t0r1a2c3a4m = 2131886499;

    public static final int disconnecting_t0r1a2c3a4m = 2131886500;

    public static final int done_t0r1a2c3a4m = 2131886501;

    public static final int download_fail_t0r1a2c3a4m = 2131886502;

    public static final int download_file_message_t0r1a2c3a4m = 2131886503;

    public static final int download_firmware_fail_t0r1a2c3a4m = 2131886504;

    public static final int download_success_t0r1a2c3a4m = 2131886505;

    public static final int download_t0r1a2c3a4m = 2131886506;

    public static final int downloaded_files_fail_t0r1a2c3a4m = 2131886507;

    public static final int downloaded_files_success_t0r1a2c3a4m = 2131886508;

    public static final int downloaded_files_total_t0r1a2c3a4m = 2131886509;

    public static final int downloaded_firmware_t0r1a2c3a4m = 2131886510;

    public static final int downloaded_t0r1a2c3a4m = 2131886511;

    public static final int downloading_firmware_t0r1a2c3a4m = 2131886512;

    public static final int downloading_t0r1a2c3a4m = 2131886513;

    public static final int dropdown_menu = 2131886514;

    public static final int duplicate_subscription_tips = 2131886515;

    public static final int duration_t0r1a2c3a4m = 2131886516;

    public static final int effective_t0r1a2c3a4m = 2131886517;

    /**
     * The em_ names sort before email because, after 'em', the underscore (95) is below 'a' (97).
     * So the em_ run ends at em_verification_code_error_t0r1a2c3a4m, 2131886542, and email takes
     * 2131886543.
     */
    public static final int em_account_or_email_incorrect_t0r1a2c3a4m = 2131886518;

    public static final int em_code_send_error_t0r1a2c3a4m = 2131886519;

    public static final int em_device_bound_by_other_sim_card_t0r1a2c3a4m = 2131886520;

    public static final int em_device_bound_others_t0r1a2c3a4m = 2131886521;

    public static final int em_device_bound_sim_card_retired_t0r1a2c3a4m = 2131886522;

    public static final int em_device_bound_t0r1a2c3a4m = 2131886523;

    public static final int em_device_bound_wait_enable_sim_card_t0r1a2c3a4m = 2131886524;

    public static final int em_device_network_not_reachable_t0r1a2c3a4m = 2131886525;

    public static final int em_device_not_default_config_t0r1a2c3a4m = 2131886526;

    public static final int em_device_sn_incorrect_t0r1a2c3a4m = 2131886527;

    public static final int em_inner_db_error_t0r1a2c3a4m = 2131886528;

    public static final int em_inner_json_error_t0r1a2c3a4m = 2131886529;

    public static final int em_login_failed_t0r1a2c3a4m = 2131886530;

    public static final int em_no_device_connect_t0r1a2c3a4m = 2131886531;

    public static final int em_password_incorrect_t0r1a2c3a4m = 2131886532;

    public static final int em_requst_param_error_not_support_simcard_t0r1a2c3a4m = 2131886533;

    public static final int em_requst_param_error_t0r1a2c3a4m = 2131886534;

    public static final int em_scan_code_error_t0r1a2c3a4m = 2131886535;

    public static final int em_scan_error_t0r1a2c3a4m = 2131886536;

    public static final int em_server_error_t0r1a2c3a4m = 2131886537;

    public static final int em_sim_bound_by_other_device_t0r1a2c3a4m = 2131886538;

    public static final int em_sim_not_supported_error_t0r1a2c3a4m = 2131886539;

    public static final int em_simcard_bond_by_other_t0r1a2c3a4m = 2131886540;

    public static final int em_take_phot_error_t0r1a2c3a4m = 2131886541;

    public static final int em_verification_code_error_t0r1a2c3a4m = 2131886542;

    public static final int email = 2131886543;

    /**
     * email_is_invalid (2131886544) follows email as a longer form of it. emailhint (2131886545)
     * comes after both because, after 'email', 'h' (104) is above '_' (95).
     */
    public static final int email_is_invalid = 2131886544;

    public static final int emailhint = 2131886545;

    public static final int empty_text = 2131886546;

    public static final int enter_manual_t0r1a2c3a4m = 2131886547;

    public static final int erase_all = 2131886548;

    public static final int error_creditcard_number_not_valid = 2131886549;

    public static final int error_date_not_valid = 2131886550;

    public static final int error_domain_not_valid = 2131886551;

    public static final int error_email_address_not_valid = 2131886552;

    public static final int error_field_must_not_be_empty = 2131886553;

    public static final int error_file_type = 2131886554;

    public static final int error_icon_content_description = 2131886555;

    public static final int error_ip_not_valid = 2131886556;

    public static final int error_no_video_activity = 2131886557;

    public static final int error_notvalid_personfullname = 2131886558;

    public static final int error_notvalid_personname = 2131886559;

    public static final int error_only_numeric_digits_allowed = 2131886560;

    public static final int error_only_numeric_digits_range_allowed = 2131886561;

    public static final int error_only_standard_letters_are_allowed = 2131886562;

    /**
     * error_over_count is a prefix of error_over_count_default, so 2131886563 and 2131886564 come
     * in that order. error_over_original_count comes next at 2131886565 because 'c' (99) is below
     * 'o' (111).
     */
    public static final int error_over_count = 2131886563;

    public static final int error_over_count_default = 2131886564;

    public static final int error_over_original_count = 2131886565;

    public static final int error_over_original_size = 2131886566;

    public static final int error_over_quality = 2131886567;

    public static final int error_phone_not_valid = 2131886568;

    public static final int error_subscription_status_past_due_tips = 2131886569;

    public static final int error_this_field_cannot_contain_special_character = 2131886570;

    public static final int error_type_conflict = 2131886571;

    public static final int error_under_quality = 2131886572;

    public static final int error_url_not_valid = 2131886573;

    public static final int exitapp_t0r1a2c3a4m = 2131886574;

    public static final int exitting = 2131886575;

    /**
     * One ID covers every translation. A lookup on 2131886576 returns the variant that matches the
     * current locale, so comparing displayed strings instead of IDs would give different results
     * from one language to another.
     */
    public static final int exo_controls_cc_disabled_description = 2131886576;

    public static final int exo_controls_cc_enabled_description = 2131886577;

    public static final int exo_controls_custom_playback_speed = 2131886578;

    public static final int exo_controls_fastforward_description = 2131886579;

    public static final int exo_controls_fullscreen_enter_description = 2131886580;

    public static final int exo_controls_fullscreen_exit_description = 2131886581;

    public static final int exo_controls_hide = 2131886582;

    public static final int exo_controls_next_description = 2131886583;

    public static final int exo_controls_overflow_hide_description = 2131886584;

    public static final int exo_controls_overflow_show_description = 2131886585;

    public static final int exo_controls_pause_description = 2131886586;

    public static final int exo_controls_play_description = 2131886587;

    public static final int exo_controls_playback_speed = 2131886588;

    public static final int exo_controls_playback_speed_normal = 2131886589;

    public static final int exo_controls_previous_description = 2131886590;

    public static final int exo_controls_repeat_all_description = 2131886591;

    public static final int exo_controls_repeat_off_description = 2131886592;

    public static final int exo_controls_repeat_one_description = 2131886593;

    public static final int exo_controls_rewind_description = 2131886594;

    public static final int exo_controls_seek_bar_description = 2131886595;

    public static final int exo_controls_settings_description = 2131886596;

    public static final int exo_controls_show = 2131886597;

    public static final int exo_controls_shuffle_off_description = 2131886598;

    public static final int exo_controls_shuffle_on_description = 2131886599;

    public static final int exo_controls_stop_description = 2131886600;

    public static final int exo_controls_time_placeholder = 2131886601;

    public static final int exo_controls_vr_description = 2131886602;

    public static final int exo_download_completed = 2131886603;

    public static final int exo_download_description = 2131886604;

    public static final int exo_download_downloading = 2131886605;

    public static final int exo_download_failed = 2131886606;

    public static final int exo_download_notification_channel_name = 2131886607;

    public static final int exo_download_removing = 2131886608;

    public static final int exo_item_list = 2131886609;

    public static final int exo_track_bitrate = 2131886610;

    public static final int exo_track_mono = 2131886611;

    public static final int exo_track_resolution = 2131886612;

    public static final int exo_track_role_alternate = 2131886613;

    public static final int exo_track_role_closed_captions = 2131886614;

    public static final int exo_track_role_commentary = 2131886615;

    public static final int exo_track_role_supplementary = 2131886616;

    public static final int exo_track_selection_auto = 2131886617;

    public static final int exo_track_selection_none = 2131886618;

    public static final int exo_track_selection_title_audio = 2131886619;

    public static final int exo_track_selection_title_text = 2131886620;

    public static final int exo_track_selection_title_video = 2131886621;

    public static final int exo_track_stereo = 2131886622;

    public static final int exo_track_surround = 2131886623;

    /**
     * exo_track_surround is a prefix of the _5_point_1 and _7_point_1 names. The three take
     * 2131886623, 2131886624 and 2131886625, and '5' (53) sorts before '7' (55).
     */
    public static final int exo_track_surround_5_point_1 = 2131886624;

    public static final int exo_track_surround_7_point_1 = 2131886625;

    public static final int exo_track_unknown = 2131886626;

    public static final int expiry_date_hint = 2131886627;

    public static final int expiry_label_short = 2131886628;

    public static final int exposed_dropdown_menu_content_description = 2131886629;

    public static final int extension_plan_t0r1a2c3a4m = 2131886630;

    public static final int fab_transformation_scrim_behavior = 2131886631;

    public static final int fab_transformation_sheet_behavior = 2131886632;

    public static final int factory_reset_confirm_t0r1a2c3a4m = 2131886633;

    public static final int factory_reset_confirm_title_t0r1a2c3a4m = 2131886634;

    public static final int factory_reset_success_t0r1a2c3a4m = 2131886635;

    /**
     * failed (2131886636) is a separate entry from get_failed, add_failed and the other *_failed
     * names. Each has its own number, so choosing one does not affect another.
     */
    public static final int failed = 2131886636;

    public static final int fallback_menu_item_copy_link = 2131886637;

    public static final int fallback_menu_item_open_in_browser = 2131886638;

    public static final int fallback_menu_item_share_link = 2131886639;

    public static final int fcm_fallback_notification_channel_label = 2131886640;

    public static final int feedbackerror = 2131886641;

    public static final int filename_lable = 2131886642;

    public static final int filesize_lable = 2131886643;

    public static final int fillindesc = 2131886644;

    public static final int finish_t0r1a2c3a4m = 2131886645;

    public static final int first_shoot_time = 2131886646;

    public static final int first_shot_time_and_interval_details_desc = 2131886647;

    public static final int forgot_password_account_desc_t0r1a2c3a4m = 2131886648;

    public static final int forgot_password_account_t0r1a2c3a4m = 2131886649;

    public static final int forgot_password_t0r1a2c3a4m = 2131886650;

    public static final int format_sd_card_confirm_in_nextsync_content_nagtive_t0r1a2c3a4m = 2131886651;

    public static final int format_sd_card_confirm_in_nextsync_content_positive_t0r1a2c3a4m = 2131886652;

    public static final int format_sd_card_confirm_in_nextsync_content_t0r1a2c3a4m = 2131886653;

    public static final int format_sd_card_confirm_in_nextsync_title_t0r1a2c3a4m = 2131886654;

    public static final int format_sd_card_confirm_t0r1a2c3a4m = 2131886655;

    public static final int format_sd_card_confirm_title_t0r1a2c3a4m = 2131886656;

    public static final int format_sd_card_error_t0r1a2c3a4m = 2131886657;

    public static final int format_sd_card_success_t0r1a2c3a4m = 2131886658;

    public static final int format_title_warning_t0r1a2c3a4m = 2131886659;

    /**
     * fps (2131886660) comes before fpx_bank_offline (2131886661) because 's' (115) is below 'x'
     * (120). frame_rate follows because 'p' is below 'r'.
     */
    public static final int fps = 2131886660;

    public static final int fpx_bank_offline = 2131886661;

    public static final int frame_rate = 2131886662;

    public static final int free_100_photos_for_first_month = 2131886663;

    public static final int free_t0r1a2c3a4m = 2131886664;

    public static final int function_will_coming_soon = 2131886665;

    public static final int gallery_time_sync_tips = 2131886666;

    /**
     * get_failed (2131886668) follows gallery_time_sync_tips (2131886666). No field in this class
     * has 2131886667.
     */
    public static final int get_failed = 2131886668;

    public static final int get_succeed = 2131886669;

    /**
     * go_to_home is 2131886670 and google_pay is 2131886674. The three numbers between, 2131886671
     * to 2131886673, match no field here.
     */
    public static final int go_to_home = 2131886670;

    /**
     * google_pay is 2131886674 and guide_text_1 is 2131886676. No field in this class has
     * 2131886675.
     */
    public static final int google_pay = 2131886674;

    /**
     * The digits in these names do not track the values. guide_text_5 is 2131886678, just one
     * above guide_text_2 at 2131886677, so working out an ID from the number in the name would
     * pick the wrong entry.
     */
    public static final int guide_text_1 = 2131886676;

    public static final int guide_text_2 = 2131886677;

    public static final int guide_text_5 = 2131886678;

    public static final int guide_text_6 = 2131886679;

    public static final int half_a_year_t0r1a2c3a4m = 2131886680;

    public static final int hasexisted = 2131886681;

    /**
     * hd_photo_t0r1a2c3a4m comes before hd_photo_traffic_t0r1a2c3a4m. Both continue from
     * 'hd_photo_t', and then '0' (48) is below 'r' (114).
     */
    public static final int hd_photo_t0r1a2c3a4m = 2131886682;

    public static final int hd_photo_traffic_t0r1a2c3a4m = 2131886683;

    public static final int hd_photos_t0r1a2c3a4m = 2131886684;

    public static final int hd_photos_traffic_t0r1a2c3a4m = 2131886685;

    public static final int hd_traffic_t0r1a2c3a4m = 2131886686;

    public static final int hd_video_traffic_t0r1a2c3a4m = 2131886687;

    public static final int hd_videos_sec_t0r1a2c3a4m = 2131886688;

    public static final int hd_videos_t0r1a2c3a4m = 2131886689;

    public static final int hd_videos_traffic_t0r1a2c3a4m = 2131886690;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886691;

    public static final int high = 2131886692;

    public static final int hint_account_t0r1a2c3a4m = 2131886693;

    public static final int hint_code_t0r1a2c3a4m = 2131886694;

    public static final int hint_device_name_t0r1a2c3a4m = 2131886695;

    public static final int hint_device_password_t0r1a2c3a4m = 2131886696;

    public static final int hint_password_confirm_t0r1a2c3a4m = 2131886697;

    public static final int hint_password_t0r1a2c3a4m = 2131886698;

    public static final int hint_sn_t0r1a2c3a4m = 2131886699;

    /**
     * hour (2131886700) and hours (2131886701) are plain string entries. getString does no plural
     * selection, so choosing between them by a count is left to the calling code.
     */
    public static final int hour = 2131886700;

    public static final int hours = 2131886701;

    public static final int i_accept_the_t0r1a2c3a4m = 2131886702;

    public static final int iban = 2131886703;

    public static final int iban_incomplete = 2131886704;

    public static final int iban_invalid = 2131886705;

    public static final int iban_invalid_country = 2131886706;

    public static final int iban_invalid_start = 2131886707;

    public static final int icon_content_description = 2131886708;

    public static final int ijkplayer_dummy = 2131886709;

    public static final int in_progress = 2131886710;

    public static final int inactive_t0r1a2c3a4m = 2131886711;

    public static final int include_service_charge = 2131886712;

    public static final int include_tax_t0r1a2c3a4m = 2131886713;

    public static final int incomplete_expiry_date = 2131886714;

    public static final int indeterminate = 2131886715;

    public static final int info_device_status_activating = 2131886716;

    public static final int info_device_status_exception = 2131886717;

    public static final int info_gallery_button_camera = 2131886718;

    public static final int info_gallery_button_delete = 2131886719;

    public static final int info_gallery_button_local = 2131886720;

    public static final int info_gallery_button_refresh = 2131886721;

    public static final int info_gallery_button_request = 2131886722;

    public static final int info_gallery_button_save = 2131886723;

    public static final int info_gallery_icon_hd = 2131886724;

    public static final int info_gallery_icon_hding = 2131886725;

    public static final int info_gallery_icon_video = 2131886726;

    public static final int info_gallery_icon_video_hd = 2131886727;

    public static final int info_gallery_icon_video_hding = 2131886728;

    public static final int info_introduce_wifidevice_connected = 2131886729;

    public static final int initializing = 2131886730;

    public static final int interval_details_desc = 2131886731;

    public static final int invalid_card_number = 2131886732;

    public static final int invalid_cvc = 2131886733;

    public static final int invalid_expiry_month = 2131886734;

    public static final int invalid_expiry_year = 2131886735;

    public static final int invalid_price_t0r1a2c3a4m = 2131886736;

    public static final int invalid_shipping_information = 2131886737;

    public static final int invalid_zip = 2131886738;

    public static final int item_view_role_description = 2131886739;

    public static final int items_are_not_synchronized_to_device = 2131886740;

    public static final int label_about_t0r1a2c3a4m = 2131886741;

    public static final int label_account_t0r1a2c3a4m = 2131886742;

    public static final int label_battery_t0r1a2c3a4m = 2131886743;

    public static final int label_brand_t0r1a2c3a4m = 2131886744;

    /**
     * label_cellular_instant_upload_t0r1a2c3a4m comes before label_cellular_interval_t0r1a2c3a4m
     * because, after 'label_cellular_in', 's' (115) is below 't' (116).
     */
    public static final int label_cellular_instant_upload_t0r1a2c3a4m = 2131886745;

    public static final int label_cellular_interval_t0r1a2c3a4m = 2131886746;

    public static final int label_cellular_start_time_t0r1a2c3a4m = 2131886747;

    /**
     * label_cellular_sync_detail_title_t0r1a2c3a4m (2131886748) comes before
     * label_cellular_sync_t0r1a2c3a4m (2131886749) because 'd' (100) is below 't' (116).
     */
    public static final int label_cellular_sync_detail_title_t0r1a2c3a4m = 2131886748;

    public static final int label_cellular_sync_t0r1a2c3a4m = 2131886749;

    public static final int label_cellular_t0r1a2c3a4m = 2131886750;

    public static final int label_clock_t0r1a2c3a4m = 2131886751;

    public static final int label_code_t0r1a2c3a4m = 2131886752;

    public static final int label_contact_us_t0r1a2c3a4m = 2131886753;

    public static final int label_date_format_t0r1a2c3a4m = 2131886754;

    public static final int label_date_t0r1a2c3a4m = 2131886755;

    public static final int label_detection_delay_t0r1a2c3a4m = 2131886756;

    public static final int label_device_name_t0r1a2c3a4m = 2131886757;

    public static final int label_device_password_t0r1a2c3a4m = 2131886758;

    public static final int label_email_t0r1a2c3a4m = 2131886759;

    public static final int label_end_time_t0r1a2c3a4m = 2131886760;

    public static final int label_factory_reset_t0r1a2c3a4m = 2131886761;

    /**
     * label_feedback and label_payment carry no suffix, while most label_ neighbours end in
     * _t0r1a2c3a4m. The suffix plays no part in lookup, so each name must be written exactly as
     * declared.
     */
    public static final int label_feedback = 2131886762;

    public static final int label_first_transfer_t0r1a2c3a4m = 2131886763;

    public static final int label_format_failed_t0r1a2c3a4m = 2131886764;

    public static final int label_format_ok_t0r1a2c3a4m = 2131886765;

    public static final int label_format_sd_card_t0r1a2c3a4m = 2131886766;

    public static final int label_format_t0r1a2c3a4m = 2131886767;

    public static final int label_formatting_t0r1a2c3a4m = 2131886768;

    public static final int label_gender_t0r1a2c3a4m = 2131886769;

    public static final int label_help_t0r1a2c3a4m = 2131886770;

    public static final int label_in_device_t0r1a2c3a4m = 2131886771;

    public static final int label_in_local_t0r1a2c3a4m = 2131886772;

    public static final int label_info_strip_t0r1a2c3a4m = 2131886773;

    public static final int label_language_t0r1a2c3a4m = 2131886774;

    public static final int label_lastime_status = 2131886775;

    public static final int label_loop_recording_t0r1a2c3a4m = 2131886776;

    public static final int label_messages_t0r1a2c3a4m = 2131886777;

    public static final int label_mode_motion_detection_t0r1a2c3a4m = 2131886778;

    public static final int label_mode_t0r1a2c3a4m = 2131886779;

    public static final int label_mode_time_lapse_interval_t0r1a2c3a4m = 2131886780;

    public static final int label_mode_time_lapse_t0r1a2c3a4m = 2131886781;

    public static final int label_model_t0r1a2c3a4m = 2131886782;

    public static final int label_name_t0r1a2c3a4m = 2131886783;

    public static final int label_number_of_photo_t0r1a2c3a4m = 2131886784;

    public static final int label_number_of_video_t0r1a2c3a4m = 2131886785;

    public static final int label_operation_hours_t0r1a2c3a4m = 2131886786;

    public static final int label_orders_t0r1a2c3a4m = 2131886787;

    /**
     * label_password_confirm_new_t0r1a2c3a4m (2131886788) comes before
     * label_password_confirm_t0r1a2c3a4m (2131886789) because 'n' (110) is below 't' (116).
     */
    public static final int label_password_confirm_new_t0r1a2c3a4m = 2131886788;

    public static final int label_password_confirm_t0r1a2c3a4m = 2131886789;

    public static final int label_password_new_t0r1a2c3a4m = 2131886790;

    public static final int label_password_t0r1a2c3a4m = 2131886791;

    public static final int label_payment = 2131886792;

    public static final int label_photo_burst_t0r1a2c3a4m = 2131886793;

    public static final int label_photo_or_video_t0r1a2c3a4m = 2131886794;

    public static final int label_photo_quality_t0r1a2c3a4m = 2131886795;

    public static final int label_photo_thumb_quality_t0r1a2c3a4m = 2131886796;

    public static final int label_pri_sensitivity_t0r1a2c3a4m = 2131886797;

    public static final int label_privacy_agreement_t0r1a2c3a4m = 2131886798;

    public static final int label_privacy_policy_t0r1a2c3a4m = 2131886799;

    public static final int label_register_terms_t0r1a2c3a4m = 2131886800;

    public static final int label_sd_card_t0r1a2c3a4m = 2131886801;

    public static final int label_side_motion_t0r1a2c3a4m = 2131886802;

    public static final int label_signal_t0r1a2c3a4m = 2131886803;

    public static final int label_sn_t0r1a2c3a4m = 2131886804;

    public static final int label_start_time_t0r1a2c3a4m = 2131886805;

    public static final int label_temperature_t0r1a2c3a4m = 2131886806;

    public static final int label_terms_t0r1a2c3a4m = 2131886807;

    public static final int label_time_format_t0r1a2c3a4m = 2131886808;

    public static final int label_time_t0r1a2c3a4m = 2131886809;

    public static final int label_time_zone_t0r1a2c3a4m = 2131886810;

    public static final int label_title_diagnostic = 2131886811;

    public static final int label_transfer_frequency_t0r1a2c3a4m = 2131886812;

    public static final int label_version_t0r1a2c3a4m = 2131886813;

    public static final int label_video_format_t0r1a2c3a4m = 2131886814;

    public static final int label_video_frame_rate_t0r1a2c3a4m = 2131886815;

    public static final int label_video_length_t0r1a2c3a4m = 2131886816;

    public static final int label_video_quality_t0r1a2c3a4m = 2131886817;

    public static final int label_video_sound_t0r1a2c3a4m = 2131886818;

    /**
     * The lable_ spelling sorts after every label_ name because, after 'lab', 'l' (108) is above
     * 'e' (101). So this entry follows label_video_sound_t0r1a2c3a4m (2131886818) at 2131886819.
     */
    public static final int lable_help_faq = 2131886819;

    public static final int language = 2131886820;

    /**
     * language (2131886820) is a prefix of the language_ names, so it comes first. Those then run
     * in spelling order, english at 2131886821 to spainish at 2131886829, and lookups must use
     * these spellings as declared.
     */
    public static final int language_english = 2131886821;

    public static final int language_french = 2131886822;

    public static final int language_germany = 2131886823;

    public static final int language_italian = 2131886824;

    public static final int language_japenese = 2131886825;

    public static final int language_portuguese = 2131886826;

    public static final int language_russian = 2131886827;

    public static final int language_simple_chinese = 2131886828;

    public static final int language_spainish = 2131886829;

    public static final int last_update_overtime_tips = 2131886830;

    public static final int last_update_overtime_tips_txt = 2131886831;

    public static final int latest_version_t0r1a2c3a4m = 2131886832;

    public static final int load_cost = 2131886833;

    public static final int loading = 2131886834;

    public static final int loadingdata_cannot_do = 2131886835;

    public static final int logcollectissue = 2131886836;

    public static final int logging = 2131886837;

    public static final int login_faild = 2131886838;

    public static final int login_reason_bind_cellular_camera = 2131886839;

    public static final int login_succeed = 2131886840;

    public static final int login_t0r1a2c3a4m = 2131886841;

    public static final int logout_t0r1a2c3a4m = 2131886842;

    public static final int low = 2131886843;

    public static final int low_battery_replace = 2131886844;

    public static final int manage_plan = 2131886845;

    public static final int material_clock_display_divider = 2131886846;

    public static final int material_clock_toggle_content_description = 2131886847;

    public static final int material_hour_selection = 2131886848;

    public static final int material_hour_suffix = 2131886849;

    public static final int material_minute_selection = 2131886850;

    public static final int material_minute_suffix = 2131886851;

    public static final int material_motion_easing_accelerated = 2131886852;

    public static final int material_motion_easing_decelerated = 2131886853;

    public static final int material_motion_easing_emphasized = 2131886854;

    public static final int material_motion_easing_linear = 2131886855;

    public static final int material_motion_easing_standard = 2131886856;

    public static final int material_slider_range_end = 2131886857;

    public static final int material_slider_range_start = 2131886858;

    public static final int material_timepicker_am = 2131886859;

    public static final int material_timepicker_clock_mode_description = 2131886860;

    public static final int material_timepicker_hour = 2131886861;

    public static final int material_timepicker_minute = 2131886862;

    public static final int material_timepicker_pm = 2131886863;

    public static final int material_timepicker_select_time = 2131886864;

    public static final int material_timepicker_text_input_mode_description = 2131886865;

    public static final int media_information = 2131886866;

    public static final int menu_thumbnail_quality = 2131886867;

    public static final int menu_time_zone = 2131886868;

    public static final int message = 2131886869;

    public static final int message_hint = 2131886870;

    public static final int messagehints = 2131886871;

    /**
     * The double underscore sorts first. Every mi__selected_ name, ending at 2131886874, comes
     * before mi_bit_rate at 2131886875 because the second '_' (95) is below 'b' (98).
     */
    public static final int mi__selected_audio_track = 2131886872;

    public static final int mi__selected_subtitle_track = 2131886873;

    public static final int mi__selected_video_track = 2131886874;

    public static final int mi_bit_rate = 2131886875;

    public static final int mi_channels = 2131886876;

    public static final int mi_codec = 2131886877;

    public static final int mi_frame_rate = 2131886878;

    public static final int mi_language = 2131886879;

    public static final int mi_length = 2131886880;

    public static final int mi_media = 2131886881;

    public static final int mi_pixel_format = 2131886882;

    public static final int mi_player = 2131886883;

    public static final int mi_profile_level = 2131886884;

    public static final int mi_resolution = 2131886885;

    public static final int mi_sample_rate = 2131886886;

    public static final int mi_stream_fmt1 = 2131886887;

    public static final int mi_type = 2131886888;

    public static final int mid = 2131886889;

    public static final int minute = 2131886890;

    public static final int minutes = 2131886891;

    public static final int mode = 2131886892;

    public static final int money_per_month = 2131886893;

    public static final int money_per_year = 2131886894;

    /**
     * month (2131886895), month_unit (2131886896), monthly (2131886897) and months_unit
     * (2131886898) follow the codes of the character after 'month'. Here that is end of string,
     * then '_' (95), then 'l' (108), then 's' (115).
     */
    public static final int month = 2131886895;

    public static final int month_unit = 2131886896;

    public static final int monthly = 2131886897;

    public static final int months_unit = 2131886898;

    public static final int motion_detect = 2131886899;

    public static final int msg_connected_t0r1a2c3a4m = 2131886900;

    public static final int msg_device_upgrade_failed_t0r1a2c3a4m = 2131886901;

    public static final int msg_device_upgrade_successfully_t0r1a2c3a4m = 2131886902;

    public static final int msg_disconnected_t0r1a2c3a4m = 2131886903;

    public static final int msg_upload_original_failed_t0r1a2c3a4m = 2131886904;

    public static final int msg_upload_original_success_t0r1a2c3a4m = 2131886905;

    public static final int msg_upload_thumbnail_failed_t0r1a2c3a4m = 2131886906;

    public static final int msg_upload_thumbnail_success_t0r1a2c3a4m = 2131886907;

    public static final int mtrl_badge_numberless_content_description = 2131886908;

    public static final int mtrl_chip_close_icon_content_description = 2131886909;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131886910;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131886911;

    public static final int mtrl_picker_a11y_next_month = 2131886912;

    public static final int mtrl_picker_a11y_prev_month = 2131886913;

    public static final int mtrl_picker_announce_current_selection = 2131886914;

    public static final int mtrl_picker_cancel = 2131886915;

    public static final int mtrl_picker_confirm = 2131886916;

    public static final int mtrl_picker_date_header_selected = 2131886917;

    public static final int mtrl_picker_date_header_title = 2131886918;

    public static final int mtrl_picker_date_header_unselected = 2131886919;

    public static final int mtrl_picker_day_of_week_column_header = 2131886920;

    public static final int mtrl_picker_invalid_format = 2131886921;

    public static final int mtrl_picker_invalid_format_example = 2131886922;

    public static final int mtrl_picker_invalid_format_use = 2131886923;

    public static final int mtrl_picker_invalid_range = 2131886924;

    public static final int mtrl_picker_navigate_to_year_description = 2131886925;

    public static final int mtrl_picker_out_of_range = 2131886926;

    public static final int mtrl_picker_range_header_only_end_selected = 2131886927;

    public static final int mtrl_picker_range_header_only_start_selected = 2131886928;

    public static final int mtrl_picker_range_header_selected = 2131886929;

    public static final int mtrl_picker_range_header_title = 2131886930;

    public static final int mtrl_picker_range_header_unselected = 2131886931;

    public static final int mtrl_picker_save = 2131886932;

    public static final int mtrl_picker_text_input_date_hint = 2131886933;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886934;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886935;

    public static final int mtrl_picker_text_input_day_abbr = 2131886936;

    public static final int mtrl_picker_text_input_month_abbr = 2131886937;

    public static final int mtrl_picker_text_input_year_abbr = 2131886938;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886939;

    public static final int mtrl_picker_toggle_to_day_selection = 2131886940;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886941;

    public static final int mtrl_picker_toggle_to_year_selection = 2131886942;

    public static final int multi_shot = 2131886943;

    public static final int my_devices_t0r1a2c3a4m = 2131886944;

    public static final int nav_cameras = 2131886945;

    public static final int navigation_menu = 2131886946;

    public static final int need_location_permission_title = 2131886947;

    public static final int need_permission_title = 2131886948;

    public static final int net_error = 2131886949;

    public static final int network_cannt_access = 2131886950;

    public static final int new_plan_t0r1a2c3a4m = 2131886951;

    public static final int new_version_upgrade_available_t0r1a2c3a4m = 2131886952;

    public static final int new_version_upgrade_t0r1a2c3a4m = 2131886953;

    public static final int next_t0r1a2c3a4m = 2131886954;

    public static final int night = 2131886955;

    /**
     * no is a prefix of every no_ name, so it takes 2131886956 and no_active_plan_t0r1a2c3a4m
     * follows at 2131886957.
     */
    public static final int no = 2131886956;

    public static final int no_active_plan_t0r1a2c3a4m = 2131886957;

    public static final int no_available_plan_warning = 2131886958;

    public static final int no_connected_troubleshootting_details1 = 2131886959;

    public static final int no_connected_troubleshootting_details2 = 2131886960;

    /**
     * no_device_found_t0r1a2c3a4m is 2131886961 and the next field, no_email_received_t0r1a2c3a4m,
     * is 2131886963. No field in this class has 2131886962.
     */
    public static final int no_device_found_t0r1a2c3a4m = 2131886961;

    public static final int no_email_received_t0r1a2c3a4m = 2131886963;

    public static final int no_gallery_over24_tips = 2131886964;

    public static final int no_images_captured_over_24hr = 2131886965;

    public static final int no_images_upload_over_24hr_no_plan = 2131886966;

    public static final int no_images_uploaded_over_24hr = 2131886967;

    public static final int no_more = 2131886968;

    public static final int no_name = 2131886969;

    public static final int no_payment_methods = 2131886970;

    public static final int no_plan_effective = 2131886971;

    public static final int no_remain_photos_warning = 2131886972;

    public static final int no_remaining_photo_t0r1a2c3a4m = 2131886973;

    public static final int no_remaining_video_or_photo_t0r1a2c3a4m = 2131886974;

    public static final int no_remaining_video_t0r1a2c3a4m = 2131886975;

    public static final int no_sdcard = 2131886976;

    public static final int no_sdcard_diagnostic_suggestion = 2131886977;

    public static final int no_simcard_detected = 2131886978;

    public static final int non_commercial_plan = 2131886979;

    public static final int not_getdata_from_server_t0r1a2c3a4m = 2131886980;

    public static final int not_have_account_t0r1a2c3a4m = 2131886981;

    public static final int not_selected = 2131886982;

    public static final int not_support_ble = 2131886983;

    /**
     * off (2131886984) and on (2131886988) are four apart, because offline_t0r1a2c3a4m, ok and
     * ok_t0r1a2c3a4m sort between them. A toggle built from these two cannot use adjacent numbers.
     */
    public static final int off = 2131886984;

    public static final int offline_t0r1a2c3a4m = 2131886985;

    /**
     * ok (2131886986) and ok_t0r1a2c3a4m (2131886987) are distinct entries, one apart. Either can
     * be passed to a lookup, and each returns its own text.
     */
    public static final int ok = 2131886986;

    public static final int ok_t0r1a2c3a4m = 2131886987;

    public static final int on = 2131886988;

    public static final int online_t0r1a2c3a4m = 2131886989;

    public static final int open_cellular_instant_sync_tips_t0r1a2c3a4m = 2131886990;

    public static final int open_cellular_instant_sync_tips_title_t0r1a2c3a4m = 2131886991;

    public static final int open_failed = 2131886992;

    public static final int open_succeed = 2131886993;

    public static final int openning = 2131886994;

    public static final int operation_hour = 2131886995;

    public static final int or_t0r1a2c3a4m = 2131886996;

    public static final int or_tlvideos_t0r1a2c3a4m = 2131886997;

    /**
     * order_new (2131886998) comes before order_now (2131886999) because, after 'order_n', 'e'
     * (101) is below 'o' (111).
     */
    public static final int order_new = 2131886998;

    public static final int order_now = 2131886999;

    public static final int orginal_photos_num_introduce_tips_t0r1a2c3a4m = 2131887000;

    public static final int orginal_videos_num_introduce_tips_t0r1a2c3a4m = 2131887001;

    public static final int original_t0r1a2c3a4m = 2131887002;

    public static final int own_simcard_t0r1a2c3a4m = 2131887003;

    public static final int page_return = 2131887004;

    public static final int page_title_add_traffic_t0r1a2c3a4m = 2131887005;

    public static final int page_title_device_chooser_t0r1a2c3a4m = 2131887006;

    public static final int page_title_diagnostic = 2131887007;

    public static final int page_title_home_t0r1a2c3a4m = 2131887008;

    public static final int page_title_me_t0r1a2c3a4m = 2131887009;

    public static final int page_title_messages_t0r1a2c3a4m = 2131887010;

    public static final int page_title_new_plan_t0r1a2c3a4m = 2131887011;

    public static final int page_title_orders_t0r1a2c3a4m = 2131887012;

    public static final int page_title_payment = 2131887013;

    public static final int page_title_traffic_t0r1a2c3a4m = 2131887014;

    public static final int page_title_upgrade_t0r1a2c3a4m = 2131887015;

    public static final int paid_t0r1a2c3a4m = 2131887016;

    public static final int password = 2131887017;

    public static final int password_toggle_content_description = 2131887018;

    public static final int path_password_eye = 2131887019;

    public static final int path_password_eye_mask_strike_through = 2131887020;

    public static final int path_password_eye_mask_visible = 2131887021;

    public static final int path_password_strike_through = 2131887022;

    public static final int pay_fail_t0r1a2c3a4m = 2131887023;

    public static final int pay_fail_tips_t0r1a2c3a4m = 2131887024;

    public static final int pay_succeed_t0r1a2c3a4m = 2131887025;

    public static final int pay_succeed_tips_t0r1a2c3a4m = 2131887026;

    public static final int pay_t0r1a2c3a4m = 2131887027;

    public static final int payment_info = 2131887028;

    public static final int payment_info_simple = 2131887029;

    public static final int payment_method_add_new_card = 2131887030;

    public static final int payment_method_add_new_fpx = 2131887031;

    public static final int paymentsheet_payment_method_item_card_number = 2131887032;

    public static final int per_monthly = 2131887033;

    public static final int photo_grid_capture = 2131887034;

    public static final int photo_quality = 2131887035;

    public static final int photos_t0r1a2c3a4m = 2131887036;

    public static final int pickerview_cancel = 2131887037;

    public static final int pickerview_day = 2131887038;

    public static final int pickerview_hours = 2131887039;

    public static final int pickerview_minutes = 2131887040;

    public static final int pickerview_month = 2131887041;

    public static final int pickerview_seconds = 2131887042;

    public static final int pickerview_submit = 2131887043;

    public static final int pickerview_year = 2131887044;

    public static final int picture_or_video = 2131887045;

    public static final int picturehints = 2131887046;

    public static final int pictures = 2131887047;

    public static final int pir_interval = 2131887048;

    public static final int pir_sensitivity = 2131887049;

    /**
     * Capital letters after 'plan_content_' order the entries HDPhoto, HPorV, Photo, PorHP, PorV,
     * TorPorV, Video_sec, Video_t0r1a2c3a4m, from 2131887050 to 2131887057. 'D' (68) comes before
     * 'P' (80), and 'h' (104) comes before 'o' (111).
     */
    public static final int plan_content_HDPhoto_t0r1a2c3a4m = 2131887050;

    public static final int plan_content_HPorV_t0r1a2c3a4m = 2131887051;

    public static final int plan_content_Photo_t0r1a2c3a4m = 2131887052;

    public static final int plan_content_PorHP_t0r1a2c3a4m = 2131887053;

    public static final int plan_content_PorV_t0r1a2c3a4m = 2131887054;

    public static final int plan_content_TorPorV_t0r1a2c3a4m = 2131887055;

    public static final int plan_content_Video_sec_t0r1a2c3a4m = 2131887056;

    public static final int plan_content_Video_t0r1a2c3a4m = 2131887057;

    /**
     * The lowercase names come after the capitalised ones. plan_content_original_t0r1a2c3a4m takes
     * 2131887058, straight after plan_content_Video_t0r1a2c3a4m at 2131887057, because 'o' (111)
     * is above 'V' (86).
     */
    public static final int plan_content_original_t0r1a2c3a4m = 2131887058;

    public static final int plan_content_seperator_t0r1a2c3a4m = 2131887059;

    public static final int plan_content_thumbnail_t0r1a2c3a4m = 2131887060;

    public static final int plan_fee = 2131887061;

    public static final int plan_fee_details = 2131887062;

    public static final int plan_fee_title = 2131887063;

    public static final int plan_order_tips_t0r1a2c3a4m = 2131887064;

    public static final int plan_remaining_seperator_t0r1a2c3a4m = 2131887065;

    public static final int please_select_action_to_continue = 2131887066;

    /**
     * An ID is not its text. String.valueOf(pref_key_player) gives "2131887075", so any use of
     * these entries as keys or values needs the loaded string from a lookup, not the int itself.
     */
    public static final int pref_key_enable_background_play = 2131887067;

    public static final int pref_key_enable_detached_surface_texture = 2131887068;

    public static final int pref_key_enable_no_view = 2131887069;

    public static final int pref_key_enable_surface_view = 2131887070;

    public static final int pref_key_enable_texture_view = 2131887071;

    public static final int pref_key_last_directory = 2131887072;

    public static final int pref_key_media_codec_handle_resolution_change = 2131887073;

    public static final int pref_key_pixel_format = 2131887074;

    public static final int pref_key_player = 2131887075;

    public static final int pref_key_using_media_codec = 2131887076;

    public static final int pref_key_using_media_codec_auto_rotate = 2131887077;

    public static final int pref_key_using_mediadatasource = 2131887078;

    public static final int pref_key_using_opensl_es = 2131887079;

    public static final int premium_t0r1a2c3a4m = 2131887080;

    public static final int price_desc_halfyear_t0r1a2c3a4m = 2131887081;

    public static final int price_desc_month_t0r1a2c3a4m = 2131887082;

    public static final int price_desc_t0r1a2c3a4m = 2131887083;

    public static final int price_desc_year_t0r1a2c3a4m = 2131887084;

    public static final int price_free = 2131887085;

    public static final int price_t0r1a2c3a4m = 2131887086;

    public static final int pricing_balance_t0r1a2c3a4m = 2131887087;

    public static final int pricing_current_plan_t0r1a2c3a4m = 2131887088;

    /**
     * privacy_agreement_t0r1a2c3a4m is 2131887089 and the next field, pull_to_refresh_pull_label,
     * is 2131887091. No field in this class has 2131887090.
     */
    public static final int privacy_agreement_t0r1a2c3a4m = 2131887089;

    public static final int pull_to_refresh_pull_label = 2131887091;

    public static final int pull_to_refresh_refreshing_label = 2131887092;

    public static final int pull_to_refresh_release_label = 2131887093;

    public static final int push_body_device_upgrade_failed_t0r1a2c3a4m = 2131887094;

    public static final int push_body_device_upgrade_successfully_t0r1a2c3a4m = 2131887095;

    public static final int push_body_upload_gallery_original_fail = 2131887096;

    public static final int push_body_upload_gallery_original_success = 2131887097;

    public static final int push_body_upload_gallery_thumbnail_fail = 2131887098;

    public static final int push_body_upload_gallery_thumbnail_success = 2131887099;

    /**
     * Within each push_title_ pair, the text_tips entry comes before title_tips because 'e' (101)
     * is below 'i' (105). battery_low gives 2131887100 and 2131887101.
     */
    public static final int push_title_battery_low_text_tips = 2131887100;

    public static final int push_title_battery_low_title_tips = 2131887101;

    public static final int push_title_current_plan_will_exhausted_text_tips = 2131887102;

    public static final int push_title_current_plan_will_exhausted_title_tips = 2131887103;

    public static final int push_title_current_plan_will_expired_text_tips = 2131887104;

    public static final int push_title_current_plan_will_expired_title_tips = 2131887105;

    public static final int push_title_device_upgrade_failed_t0r1a2c3a4m = 2131887106;

    public static final int push_title_device_upgrade_successfully_t0r1a2c3a4m = 2131887107;

    public static final int push_title_full_sdcard_text_tips = 2131887108;

    public static final int push_title_full_sdcard_title_tips = 2131887109;

    public static final int push_title_no_sdcard_text_tips = 2131887110;

    public static final int push_title_no_sdcard_title_tips = 2131887111;

    public static final int push_title_normal_ad_text_tips = 2131887112;

    public static final int push_title_normal_ad_title_tips = 2131887113;

    public static final int push_title_normal_subscription_payment_err_text_tips = 2131887114;

    public static final int push_title_normal_subscription_payment_err_title_tips = 2131887115;

    public static final int push_title_normal_subscription_payment_ok_text_tips = 2131887116;

    public static final int push_title_normal_subscription_payment_ok_title_tips = 2131887117;

    public static final int push_title_promotion_text_tips = 2131887118;

    public static final int push_title_promotion_title_tips = 2131887119;

    public static final int push_title_upgrade_text_tips = 2131887120;

    public static final int push_title_upgrade_title_tips = 2131887121;

    public static final int quantity_t0r1a2c3a4m = 2131887122;

    public static final int question_payment_method = 2131887123;

    public static final int quick_start_video = 2131887124;

    public static final int range_end = 2131887125;

    public static final int range_start = 2131887126;

    public static final int read_more = 2131887127;

    /**
     * The recovery_ names follow spelling order: class_name, crash_tips_msg, dialog_*,
     * exception_type, line_number, menu_*, method_name, recover, restart, restart_clear. That
     * covers 2131887128 to 2131887141.
     */
    public static final int recovery_class_name = 2131887128;

    public static final int recovery_crash_tips_msg = 2131887129;

    public static final int recovery_dialog_cancel = 2131887130;

    public static final int recovery_dialog_sure = 2131887131;

    public static final int recovery_dialog_tips = 2131887132;

    public static final int recovery_dialog_tips_msg = 2131887133;

    public static final int recovery_exception_type = 2131887134;

    public static final int recovery_line_number = 2131887135;

    public static final int recovery_menu_debug = 2131887136;

    public static final int recovery_menu_save = 2131887137;

    public static final int recovery_method_name = 2131887138;

    public static final int recovery_recover = 2131887139;

    public static final int recovery_restart = 2131887140;

    public static final int recovery_restart_clear = 2131887141;

    public static final int refresh_t0r1a2c3a4m = 2131887142;

    public static final int register_success_desc_t0r1a2c3a4m = 2131887143;

    public static final int register_success_t0r1a2c3a4m = 2131887144;

    public static final int remaining_tlvideos_t0r1a2c3a4m = 2131887145;

    public static final int remaining_transmission_t0r1a2c3a4m = 2131887146;

    public static final int remind = 2131887147;

    public static final int remove_t0r1a2c3a4m = 2131887148;

    public static final int removed = 2131887149;

    /**
     * request is a prefix of request_hd and of the request_original_ names, so it takes
     * 2131887150, ahead of both.
     */
    public static final int request = 2131887150;

    public static final int request_hd = 2131887151;

    public static final int request_original_files_tips_t0r1a2c3a4m = 2131887152;

    public static final int request_original_files_title_t0r1a2c3a4m = 2131887153;

    public static final int resend_code_success_t0r1a2c3a4m = 2131887154;

    public static final int reset_password_success_t0r1a2c3a4m = 2131887155;

    public static final int reset_password_title_t0r1a2c3a4m = 2131887156;

    public static final int reset_t0r1a2c3a4m = 2131887157;

    public static final int resolution_lable = 2131887158;

    public static final int retry_t0r1a2c3a4m = 2131887159;

    public static final int save_failed = 2131887160;

    public static final int save_succeed = 2131887161;

    public static final int save_to_album_fail_t0r1a2c3a4m = 2131887162;

    public static final int save_to_album_success_single_t0r1a2c3a4m = 2131887163;

    public static final int save_to_album_success_t0r1a2c3a4m = 2131887164;

    public static final int saving = 2131887165;

    public static final int scan_guide_next = 2131887166;

    public static final int scan_guide_pre = 2131887167;

    public static final int scan_guide_skip = 2131887168;

    public static final int scan_qr_code_guide_t0r1a2c3a4m = 2131887169;

    public static final int scan_qr_code_t0r1a2c3a4m = 2131887170;

    public static final int sd_format = 2131887171;

    public static final int sd_override = 2131887172;

    public static final int search_menu_title = 2131887173;

    /**
     * second (2131887174) and seconds (2131887175) are plain strings, like hour and hours. Neither
     * lookup picks between them by a count.
     */
    public static final int second = 2131887174;

    public static final int seconds = 2131887175;

    public static final int secure_checkout = 2131887176;

    public static final int seek_cost = 2131887177;

    public static final int seek_load_cost = 2131887178;

    public static final int select_all = 2131887179;

    public static final int select_country_introduce = 2131887180;

    public static final int select_country_introduce_pop = 2131887181;

    public static final int select_country_lable_t0r1a2c3a4m = 2131887182;

    public static final int select_t0r1a2c3a4m = 2131887183;

    public static final int selected = 2131887184;

    public static final int send = 2131887185;

    public static final int send_failed = 2131887186;

    public static final int send_succeed = 2131887187;

    public static final int sendfeeddialogtitle = 2131887188;

    public static final int sending = 2131887189;

    public static final int sepa_pending_t0r1a2c3a4m = 2131887190;

    public static final int service_fee = 2131887191;

    public static final int set_as_default_payment = 2131887192;

    public static final int set_datetime = 2131887193;

    public static final int set_new_password_t0r1a2c3a4m = 2131887194;

    public static final int settings = 2131887195;

    public static final int settings_tips_cannt_equal_0_hour_2_minute = 2131887196;

    public static final int settings_tips_cannt_more_24_hour = 2131887197;

    public static final int share_app = 2131887198;

    public static final int share_t0r1a2c3a4m = 2131887199;

    public static final int shootingtime_lable = 2131887200;

    public static final int show_upgrade_firmware_version_t0r1a2c3a4m = 2131887201;

    public static final int sign_up_t0r1a2c3a4m = 2131887202;

    public static final int signal_cellular = 2131887203;

    /**
     * The digit sorts first: sim_card_4g_indicate (2131887204) comes before sim_card_activated
     * (2131887205) because '4' (52) is below 'a' (97).
     */
    public static final int sim_card_4g_indicate = 2131887204;

    public static final int sim_card_activated = 2131887205;

    public static final int sim_card_discovering = 2131887206;

    public static final int sim_card_mismatched = 2131887207;

    public static final int sim_card_network_not_connected = 2131887208;

    public static final int sim_card_network_successfully = 2131887209;

    public static final int sim_card_no_network_service = 2131887210;

    public static final int sim_card_not_activated = 2131887211;

    public static final int sim_card_not_within_network_service_area = 2131887212;

    /**
     * After 'sim', the underscore (95) is below 'c' (99). So every sim_card_ entry, ending at
     * 2131887212, comes before simcard_suspended_t0r1a2c3a4m at 2131887213.
     */
    public static final int simcard_suspended_t0r1a2c3a4m = 2131887213;

    public static final int snapshot = 2131887214;

    public static final int snapshot_flag = 2131887215;

    public static final int srl_component_falsify = 2131887216;

    public static final int srl_content_empty = 2131887217;

    /**
     * srl_footer_failed (2131887218) is a prefix of srl_footer_failed2 (2131887219). Each srl_
     * name and its 2 variant therefore sit next to each other, bare name first.
     */
    public static final int srl_footer_failed = 2131887218;

    public static final int srl_footer_failed2 = 2131887219;

    public static final int srl_footer_finish = 2131887220;

    public static final int srl_footer_finish2 = 2131887221;

    public static final int srl_footer_loading = 2131887222;

    public static final int srl_footer_loading2 = 2131887223;

    public static final int srl_footer_nothing = 2131887224;

    public static final int srl_footer_nothing2 = 2131887225;

    public static final int srl_footer_pulling = 2131887226;

    public static final int srl_footer_pulling2 = 2131887227;

    public static final int srl_footer_refreshing = 2131887228;

    public static final int srl_footer_refreshing2 = 2131887229;

    public static final int srl_footer_release = 2131887230;

    public static final int srl_footer_release2 = 2131887231;

    public static final int srl_header_failed = 2131887232;

    public static final int srl_header_failed2 = 2131887233;

    public static final int srl_header_finish = 2131887234;

    public static final int srl_header_finish2 = 2131887235;

    public static final int srl_header_loading = 2131887236;

    public static final int srl_header_loading2 = 2131887237;

    public static final int srl_header_pulling = 2131887238;

    public static final int srl_header_pulling2 = 2131887239;

    public static final int srl_header_refreshing = 2131887240;

    public static final int srl_header_refreshing2 = 2131887241;

    public static final int srl_header_release = 2131887242;

    public static final int srl_header_release2 = 2131887243;

    public static final int srl_header_secondary = 2131887244;

    public static final int srl_header_secondary2 = 2131887245;

    public static final int srl_header_update = 2131887246;

    public static final int srl_header_update2 = 2131887247;

    public static final int standard_t0r1a2c3a4m = 2131887248;

    public static final int start_t0r1a2c3a4m = 2131887249;

    public static final int start_time = 2131887250;

    public static final int start_to_scan = 2131887251;

    public static final int status_bar_notification_info_overflow = 2131887252;

    public static final int status_fragment_question_info = 2131887253;

    public static final int storage_full_incorrect_t0r1a2c3a4m = 2131887254;

    /**
     * The digit sorts first: the stripe_3ds2_ run, 2131887255 to 2131887267, comes before
     * stripe_buy_with_googlepay_button_content_description (2131887268) because '3' (51) is below
     * 'b' (98).
     */
    public static final int stripe_3ds2_brand_amex = 2131887255;

    public static final int stripe_3ds2_brand_cartesbancaires = 2131887256;

    public static final int stripe_3ds2_brand_discover = 2131887257;

    public static final int stripe_3ds2_brand_mastercard = 2131887258;

    public static final int stripe_3ds2_brand_unionpay = 2131887259;

    public static final int stripe_3ds2_brand_visa = 2131887260;

    public static final int stripe_3ds2_bzv_issuer_image_description = 2131887261;

    public static final int stripe_3ds2_bzv_payment_system_image_description = 2131887262;

    public static final int stripe_3ds2_czv_whitelist_no_label = 2131887263;

    public static final int stripe_3ds2_czv_whitelist_yes_label = 2131887264;

    public static final int stripe_3ds2_hzv_cancel_label = 2131887265;

    public static final int stripe_3ds2_hzv_header_label = 2131887266;

    public static final int stripe_3ds2_processing = 2131887267;

    public static final int stripe_buy_with_googlepay_button_content_description = 2131887268;

    public static final int stripe_expiration_date_allowlist = 2131887269;

    public static final int stripe_failure_connection_error = 2131887270;

    public static final int stripe_failure_reason_authentication = 2131887271;

    public static final int stripe_failure_reason_timed_out = 2131887272;

    public static final int stripe_google_pay_error_internal = 2131887273;

    public static final int stripe_paymentsheet_add_button_label = 2131887274;

    public static final int stripe_paymentsheet_add_payment_method_button_label = 2131887275;

    public static final int stripe_paymentsheet_add_payment_method_card_information = 2131887276;

    public static final int stripe_paymentsheet_add_payment_method_country_or_region = 2131887277;

    public static final int stripe_paymentsheet_add_payment_method_title = 2131887278;

    public static final int stripe_paymentsheet_back = 2131887279;

    public static final int stripe_paymentsheet_close = 2131887280;

    public static final int stripe_paymentsheet_expiration_date_hint = 2131887281;

    public static final int stripe_paymentsheet_form_label_optional = 2131887282;

    public static final int stripe_paymentsheet_iban = 2131887283;

    public static final int stripe_paymentsheet_ideal_bank = 2131887284;

    public static final int stripe_paymentsheet_or_pay_using = 2131887285;

    public static final int stripe_paymentsheet_or_pay_with_card = 2131887286;

    /**
     * If an entry's text holds format specifiers, getString(id, args) fills them using
     * String.format rules, while getString(id) alone returns them unfilled. The ID itself,
     * 2131887287, carries no sign of which kind of entry it is.
     */
    public static final int stripe_paymentsheet_pay_button_amount = 2131887287;

    public static final int stripe_paymentsheet_pay_button_label = 2131887288;

    public static final int stripe_paymentsheet_payment_method_bancontact = 2131887289;

    public static final int stripe_paymentsheet_payment_method_card = 2131887290;

    public static final int stripe_paymentsheet_payment_method_ideal = 2131887291;

    public static final int stripe_paymentsheet_payment_method_sepa_debit = 2131887292;

    public static final int stripe_paymentsheet_payment_method_sofort = 2131887293;

    public static final int stripe_paymentsheet_primary_button_processing = 2131887294;

    public static final int stripe_paymentsheet_save_for_future_payments = 2131887295;

    public static final int stripe_paymentsheet_save_this_card_with_merchant_name = 2131887296;

    public static final int stripe_paymentsheet_select_payment_method = 2131887297;

    public static final int stripe_paymentsheet_sepa_mandate = 2131887298;

    public static final int stripe_paymentsheet_setup_button_label = 2131887299;

    public static final int stripe_paymentsheet_total_amount = 2131887300;

    public static final int stripe_postalcode_placeholder = 2131887301;

    public static final int stripe_verify_your_payment = 2131887302;

    public static final int subscribe_create_tips = 2131887303;

    public static final int subscribe_create_title = 2131887304;

    public static final int subscribe_later = 2131887305;

    public static final int subscribe_monthly = 2131887306;

    public static final int subscribe_plan = 2131887307;

    public static final int subscribe_save = 2131887308;

    public static final int subscribe_update_tips = 2131887309;

    public static final int subscribe_yearly = 2131887310;

    /**
     * This spelling sorts first. Every subscripiton_ name, ending at 2131887315, comes before
     * subscription_payment_error_suggestion_tips at 2131887316 because, after 'subscrip', 'i'
     * (105) is below 't' (116).
     */
    public static final int subscripiton_free_to_other_tips = 2131887311;

    public static final int subscripiton_introduce_tips_t0r1a2c3a4m = 2131887312;

    public static final int subscripiton_monthly_to_monthly_tips = 2131887313;

    public static final int subscripiton_monthly_to_yearly_tips = 2131887314;

    public static final int subscripiton_yearly_to_yearly_tips = 2131887315;

    public static final int subscription_payment_error_suggestion_tips = 2131887316;

    public static final int subscription_payment_error_suggestion_title = 2131887317;

    public static final int subscription_plan_explain_tips_title = 2131887318;

    public static final int subscription_plan_order_tips_t0r1a2c3a4m = 2131887319;

    public static final int subscription_upgrade_failed_tips = 2131887320;

    public static final int subscription_upgrade_successful_tips = 2131887321;

    public static final int successfully = 2131887322;

    public static final int switch_autorenewal_error = 2131887323;

    public static final int switch_autorenewal_off = 2131887324;

    public static final int switch_autorenewal_on = 2131887325;

    public static final int sync_t0r1a2c3a4m = 2131887326;

    public static final int sync_time_success_t0r1a2c3a4m = 2131887327;

    public static final int sync_time_t0r1a2c3a4m = 2131887328;

    public static final int system_maintance_tips_t0r1a2c3a4m = 2131887329;

    /**
     * tab (2131887330) is a prefix of every tab_ name. It sorts first, and tab_camera_t0r1a2c3a4m
     * follows at 2131887331.
     */
    public static final int tab = 2131887330;

    public static final int tab_camera_t0r1a2c3a4m = 2131887331;

    public static final int tab_gallery_t0r1a2c3a4m = 2131887332;

    public static final int tab_plan_t0r1a2c3a4m = 2131887333;

    public static final int tab_pricing_t0r1a2c3a4m = 2131887334;

    public static final int tab_settings_t0r1a2c3a4m = 2131887335;

    public static final int tab_status_t0r1a2c3a4m = 2131887336;

    public static final int tap_to_change_payment = 2131887337;

    public static final int tcp_speed = 2131887338;

    /**
     * The value 2131887339 is all a caller sees. Whether the entry needs arguments depends on its
     * text in the resource table, not on anything this constant holds.
     */
    public static final int template_percent = 2131887339;

    public static final int thumbnail_t0r1a2c3a4m = 2131887340;

    public static final int thumbnail_traffic_t0r1a2c3a4m = 2131887341;

    public static final int thumbnails_or_tlvideos_t0r1a2c3a4m = 2131887342;

    public static final int thumbnails_or_tlvideos_value_t0r1a2c3a4m = 2131887343;

    public static final int thumbnails_t0r1a2c3a4m = 2131887344;

    /**
     * time_format (2131887345) and time_lapse (2131887346) come before timelapse_details_desc_both
     * (2131887347) because, after 'time', the underscore (95) is below 'l' (108).
     */
    public static final int time_format = 2131887345;

    public static final int time_lapse = 2131887346;

    public static final int timelapse_details_desc_both = 2131887347;

    public static final int timelapse_details_desc_only_interval = 2131887348;

    public static final int timelapse_interval = 2131887349;

    /**
     * timer_begin (2131887350) follows every timelapse_ name because, after 'time', 'r' (114) is
     * above 'l' (108).
     */
    public static final int timer_begin = 2131887350;

    public static final int timer_end = 2131887351;

    public static final int tips_bind_device_success_t0r1a2c3a4m = 2131887352;

    public static final int tips_bind_device_t0r1a2c3a4m = 2131887353;

    public static final int tips_ble_not_support_t0r1a2c3a4m = 2131887354;

    public static final int tips_buy_addtional_photos_t0r1a2c3a4m = 2131887355;

    public static final int tips_buy_hd_photos_t0r1a2c3a4m = 2131887356;

    public static final int tips_buy_hd_videos_t0r1a2c3a4m = 2131887357;

    public static final int tips_buy_older_plans = 2131887358;

    public static final int tips_choose_share_to_t0r1a2c3a4m = 2131887359;

    public static final int tips_code_empty_t0r1a2c3a4m = 2131887360;

    public static final int tips_confirm_delete_msg_media_single_t0r1a2c3a4m = 2131887361;

    public static final int tips_confirm_delete_msg_media_t0r1a2c3a4m = 2131887362;

    public static final int tips_confirm_delete_msg_photo_single_t0r1a2c3a4m = 2131887363;

    public static final int tips_confirm_delete_msg_photo_t0r1a2c3a4m = 2131887364;

    public static final int tips_confirm_delete_msg_video_single_t0r1a2c3a4m = 2131887365;

    public static final int tips_confirm_delete_msg_video_t0r1a2c3a4m = 2131887366;

    public static final int tips_confirm_delete_title_media_single_t0r1a2c3a4m = 2131887367;

    public static final int tips_confirm_delete_title_media_t0r1a2c3a4m = 2131887368;

    public static final int tips_confirm_delete_title_photo_single_t0r1a2c3a4m = 2131887369;

    public static final int tips_confirm_delete_title_photo_t0r1a2c3a4m = 2131887370;

    public static final int tips_confirm_delete_title_video_single_t0r1a2c3a4m = 2131887371;

    public static final int tips_confirm_delete_title_video_t0r1a2c3a4m = 2131887372;

    public static final int tips_confirm_unbind_device_msg_t0r1a2c3a4m = 2131887373;

    public static final int tips_confirm_unbind_device_t0r1a2c3a4m = 2131887374;

    public static final int tips_confirm_unbind_wifi_device_msg_t0r1a2c3a4m = 2131887375;

    public static final int tips_device_bind_ble_connect_fail_t0r1a2c3a4m = 2131887376;

    public static final int tips_device_bind_fail_t0r1a2c3a4m = 2131887377;

    public static final int tips_device_bind_success_ble_t0r1a2c3a4m = 2131887378;

    public static final int tips_device_choose_model_t0r1a2c3a4m = 2131887379;

    public static final int tips_device_connect_ble_connect_fail_t0r1a2c3a4m = 2131887380;

    public static final int tips_device_connect_fail_t0r1a2c3a4m = 2131887381;

    /**
     * step_1 to step_5 fill 2131887382 to 2131887386 with no break. Today step n equals step_1 + n
     * - 1, but reading each named field keeps working even if the values shift.
     */
    public static final int tips_device_connect_step_1_t0r1a2c3a4m = 2131887382;

    public static final int tips_device_connect_step_2_t0r1a2c3a4m = 2131887383;

    public static final int tips_device_connect_step_3_t0r1a2c3a4m = 2131887384;

    public static final int tips_device_connect_step_4_t0r1a2c3a4m = 2131887385;

    public static final int tips_device_connect_step_5_t0r1a2c3a4m = 2131887386;

    public static final int tips_device_connect_success_ble_t0r1a2c3a4m = 2131887387;

    public static final int tips_device_connect_wifi_saved_t0r1a2c3a4m = 2131887388;

    public static final int tips_device_found_t0r1a2c3a4m = 2131887389;

    public static final int tips_device_list_bluetooth_t0r1a2c3a4m = 2131887390;

    public static final int tips_device_name_empty_t0r1a2c3a4m = 2131887391;

    public static final int tips_device_searching_t0r1a2c3a4m = 2131887392;

    public static final int tips_device_unbind_error_t0r1a2c3a4m = 2131887393;

    public static final int tips_device_unbind_success_t0r1a2c3a4m = 2131887394;

    public static final int tips_device_unbind_t0r1a2c3a4m = 2131887395;

    public static final int tips_device_wifi_ssid_not_found_t0r1a2c3a4m = 2131887396;

    public static final int tips_email_empty_t0r1a2c3a4m = 2131887397;

    public static final int tips_email_format_incorrect_t0r1a2c3a4m = 2131887398;

    public static final int tips_email_registered_t0r1a2c3a4m = 2131887399;

    public static final int tips_empty_device_name_t0r1a2c3a4m = 2131887400;

    public static final int tips_empty_device_password_t0r1a2c3a4m = 2131887401;

    public static final int tips_forgot_password_email_inexistence_t0r1a2c3a4m = 2131887402;

    public static final int tips_formatting_no_operate_t0r1a2c3a4m = 2131887403;

    public static final int tips_gps_cancel_t0r1a2c3a4m = 2131887404;

    public static final int tips_gps_notify_msg_t0r1a2c3a4m = 2131887405;

    public static final int tips_gps_permission_error_t0r1a2c3a4m = 2131887406;

    public static final int tips_gps_title_t0r1a2c3a4m = 2131887407;

    public static final int tips_info_resend_code_title_t0r1a2c3a4m = 2131887408;

    public static final int tips_input_format_error_t0r1a2c3a4m = 2131887409;

    public static final int tips_mode_zero_t0r1a2c3a4m = 2131887410;

    public static final int tips_no_media_selected_t0r1a2c3a4m = 2131887411;

    public static final int tips_no_messages_t0r1a2c3a4m = 2131887412;

    public static final int tips_no_orders_t0r1a2c3a4m = 2131887413;

    public static final int tips_no_photo_selected_t0r1a2c3a4m = 2131887414;

    public static final int tips_no_photo_video_t0r1a2c3a4m = 2131887415;

    public static final int tips_no_sd_card_t0r1a2c3a4m = 2131887416;

    public static final int tips_no_video_selected_t0r1a2c3a4m = 2131887417;

    public static final int tips_not_device_wifi_t0r1a2c3a4m = 2131887418;

    public static final int tips_operation_hours_anytime_t0r1a2c3a4m = 2131887419;

    public static final int tips_password_confirm_empty_t0r1a2c3a4m = 2131887420;

    public static final int tips_password_empty_t0r1a2c3a4m = 2131887421;

    public static final int tips_password_less_length_t0r1a2c3a4m = 2131887422;

    public static final int tips_password_not_match_t0r1a2c3a4m = 2131887423;

    public static final int tips_photo_delete_fail_t0r1a2c3a4m = 2131887424;

    public static final int tips_plan_empty_t0r1a2c3a4m = 2131887425;

    public static final int tips_privacy_agree_t0r1a2c3a4m = 2131887426;

    public static final int tips_recording_no_operate_t0r1a2c3a4m = 2131887427;

    public static final int tips_session_validation_error_t0r1a2c3a4m = 2131887428;

    public static final int tips_system_date_correct_t0r1a2c3a4m = 2131887429;

    public static final int tips_system_error_t0r1a2c3a4m = 2131887430;

    public static final int tips_taking_photo_no_operate_t0r1a2c3a4m = 2131887431;

    public static final int tips_traffic_empty_t0r1a2c3a4m = 2131887432;

    public static final int tips_update_device_settings_failed_t0r1a2c3a4m = 2131887433;

    public static final int tips_video_delete_fail_t0r1a2c3a4m = 2131887434;

    public static final int title_add_a_card = 2131887435;

    public static final int title_add_an_address = 2131887436;

    public static final int title_bank_account = 2131887437;

    public static final int title_change_payment = 2131887438;

    public static final int title_create_subscription = 2131887439;

    public static final int title_payment_method = 2131887440;

    public static final int title_review_subscription = 2131887441;

    public static final int title_select_shipping_method = 2131887442;

    public static final int title_subscription_change_payment_to = 2131887443;

    public static final int title_subscription_change_to = 2131887444;

    public static final int title_subscription_change_to_details = 2131887445;

    /**
     * tlvedios_ comes before tlvideo_ because, after 'tlv', 'e' (101) is below 'i' (105). Lookups
     * must use each spelling as it is declared.
     */
    public static final int tlvedios_num_introduce_tips_t0r1a2c3a4m = 2131887446;

    public static final int tlvideo_player_introduce_tips_t0r1a2c3a4m = 2131887447;

    public static final int to_t0r1a2c3a4m = 2131887448;

    public static final int token_expired_hint = 2131887449;

    public static final int total_fee = 2131887450;

    public static final int total_galleries_t0r1a2c3a4m = 2131887451;

    public static final int total_photo_single_t0r1a2c3a4m = 2131887452;

    public static final int total_t0r1a2c3a4m = 2131887453;

    public static final int total_traffic_t0r1a2c3a4m = 2131887454;

    public static final int total_video_single_t0r1a2c3a4m = 2131887455;

    public static final int traffic_order_tips_t0r1a2c3a4m = 2131887456;

    public static final int troubleshooting = 2131887457;

    public static final int unable_detect_new_version_t0r1a2c3a4m = 2131887458;

    public static final int unable_to_operate_default_only_payment_tips_t0r1a2c3a4m = 2131887459;

    public static final int unable_upgrade_from_most_plan = 2131887460;

    public static final int unable_upgrade_from_some_plan = 2131887461;

    public static final int unable_upgrade_from_upper_plan = 2131887462;

    public static final int unbind_t0r1a2c3a4m = 2131887463;

    public static final int unit_kb = 2131887464;

    /**
     * unlimited_t0r1a2c3a4m is 2131887465 and the next field, update, is 2131887467. No field in
     * this class has 2131887466.
     */
    public static final int unlimited_t0r1a2c3a4m = 2131887465;

    public static final int update = 2131887467;

    public static final int upgrade_complete_t0r1a2c3a4m = 2131887468;

    public static final int upgrade_details = 2131887469;

    public static final int upgrade_failed_click_to_try = 2131887470;

    public static final int upgrade_plan_t0r1a2c3a4m = 2131887471;

    public static final int upgrade_plan_title_t0r1a2c3a4m = 2131887472;

    public static final int upgrade_sub_details = 2131887473;

    public static final int upgrade_t0r1a2c3a4m = 2131887474;

    public static final int upgrading_fail_t0r1a2c3a4m = 2131887475;

    public static final int upgrading_t0r1a2c3a4m = 2131887476;

    public static final int upload_firmware_fail_t0r1a2c3a4m = 2131887477;

    public static final int upload_firmware_t0r1a2c3a4m = 2131887478;

    public static final int uploadattachfailed = 2131887479;

    public static final int uploaded_firmware_t0r1a2c3a4m = 2131887480;

    /**
     * v_cache (2131887481) comes before validity_t0r1a2c3a4m (2131887482) because, after 'v', the
     * underscore (95) is below 'a' (97).
     */
    public static final int v_cache = 2131887481;

    public static final int validity_t0r1a2c3a4m = 2131887482;

    public static final int value_anytime_t0r1a2c3a4m = 2131887483;

    public static final int value_both_t0r1a2c3a4m = 2131887484;

    public static final int value_each_detection_t0r1a2c3a4m = 2131887485;

    public static final int value_female_t0r1a2c3a4m = 2131887486;

    /**
     * value_h_t0r1a2c3a4m (2131887487) comes before value_high_t0r1a2c3a4m (2131887488) because,
     * after 'value_h', the underscore (95) is below 'i' (105).
     */
    public static final int value_h_t0r1a2c3a4m = 2131887487;

    public static final int value_high_t0r1a2c3a4m = 2131887488;

    public static final int value_hybrid_t0r1a2c3a4m = 2131887489;

    public static final int value_l_t0r1a2c3a4m = 2131887490;

    public static final int value_low_t0r1a2c3a4m = 2131887491;

    public static final int value_m_t0r1a2c3a4m = 2131887492;

    public static final int value_male_t0r1a2c3a4m = 2131887493;

    public static final int value_medium_t0r1a2c3a4m = 2131887494;

    public static final int value_motion_t0r1a2c3a4m = 2131887495;

    public static final int value_no_sd_card_t0r1a2c3a4m = 2131887496;

    public static final int value_off_t0r1a2c3a4m = 2131887497;

    public static final int value_photo_t0r1a2c3a4m = 2131887498;

    public static final int value_sd_card_used_t0r1a2c3a4m = 2131887499;

    /**
     * value_sd_card_used_v2_t0r1a2c3a4m (2131887500) follows value_sd_card_used_t0r1a2c3a4m
     * (2131887499) because 't' (116) is below 'v' (118). The two are separate entries with
     * separate text.
     */
    public static final int value_sd_card_used_v2_t0r1a2c3a4m = 2131887500;

    public static final int value_time_a_day_t0r1a2c3a4m = 2131887501;

    public static final int value_time_lapse_t0r1a2c3a4m = 2131887502;

    public static final int value_times_a_day_t0r1a2c3a4m = 2131887503;

    public static final int value_tlvideos_t0r1a2c3a4m = 2131887504;

    public static final int value_video_t0r1a2c3a4m = 2131887505;

    /**
     * vdec (2131887506) comes after every value_ name because 'd' (100) is above 'a' (97). verify_
     * follows because 'e' is above 'd'.
     */
    public static final int vdec = 2131887506;

    public static final int verify_your_email_desc_t0r1a2c3a4m = 2131887507;

    public static final int verify_your_email_t0r1a2c3a4m = 2131887508;

    public static final int video_length = 2131887509;

    public static final int video_mode = 2131887510;

    public static final int video_quality = 2131887511;

    public static final int video_sound = 2131887512;

    public static final int video_t0r1a2c3a4m = 2131887513;

    public static final int video_type = 2131887514;

    public static final int videolen_introduce_tips_t0r1a2c3a4m = 2131887515;

    public static final int videos_t0r1a2c3a4m = 2131887516;

    public static final int waiting_server_data = 2131887517;

    public static final int wallet_buy_button_place_holder = 2131887518;

    public static final int web_something_wrong = 2131887519;

    public static final int where_to_find_qr_code_t0r1a2c3a4m = 2131887520;

    /**
     * This is the highest value in the class. The distance from Canada_Atlantic is 2131887521 -
     * 2131886080 = 1441. The int ceiling 2147483647 is 15596126 above it, so adding an offset
     * larger than that to year would overflow.
     */
    public static final int year = 2131887521;

    /**
     * The class is final and this is its only constructor, and it is private. No other class can
     * create or subclass an instance, so its static fields are the only way to use it.
     */
    private R$string() {}
}
