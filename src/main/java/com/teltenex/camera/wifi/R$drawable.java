/*
 * Declares 806 named int constants and runs no logic of its own. Other code reads each constant by
 * name and passes it on as an integer handle for a drawable entry. Each field is public static
 * final with a literal initializer, so it is a compile-time constant that javac copies into every
 * class that reads it; an edited value therefore only reaches callers that are recompiled. Values
 * rise down the list from 2131230729 to 2131231568 but skip 34 integers in that span, so no
 * identifier may be derived from a neighbour by adding an offset.
 */
package com.teltenex.camera.wifi;

/**
 * Marked final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated, and only its static fields are usable. The $ is a legal Java identifier character,
 * so source refers to the class as R$drawable without escaping.
 */
public final class R$drawable {

	/**
	 * Lowest value in the table, 2131230729. The 79 fields from here through abc_vector_test run
	 * without gaps: 2131230807 - 2131230729 + 1 = 79, one value per field.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

	/**
	 * The initializer is a literal, so moving this line elsewhere in the class keeps its value.
	 * Only editing the number or the name changes what callers see.
	 */
	public static final int abc_action_bar_item_background_material = 2131230730;

	public static final int abc_btn_borderless_material = 2131230731;

	public static final int abc_btn_check_material = 2131230732;

	public static final int abc_btn_check_material_anim = 2131230733;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

	public static final int abc_btn_colored_material = 2131230736;

	public static final int abc_btn_default_mtrl_shape = 2131230737;

	public static final int abc_btn_radio_material = 2131230738;

	public static final int abc_btn_radio_material_anim = 2131230739;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

	public static final int abc_cab_background_internal_bg = 2131230744;

	public static final int abc_cab_background_top_material = 2131230745;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

	public static final int abc_control_background_material = 2131230747;

	public static final int abc_dialog_material_background = 2131230748;

	public static final int abc_edit_text_material = 2131230749;

	public static final int abc_ic_ab_back_material = 2131230750;

	/**
	 * Names keep their exact spelling, digits and suffixes included, because callers bind to the
	 * identifier text. A rename breaks every reader at compile time rather than at run time.
	 */
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

	public static final int abc_ic_clear_material = 2131230752;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

	public static final int abc_ic_go_search_api_material = 2131230754;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

	public static final int abc_ic_menu_overflow_material = 2131230757;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

	public static final int abc_ic_search_api_material = 2131230761;

	public static final int abc_ic_voice_search_api_material = 2131230762;

	public static final int abc_item_background_holo_dark = 2131230763;

	public static final int abc_item_background_holo_light = 2131230764;

	public static final int abc_list_divider_material = 2131230765;

	public static final int abc_list_divider_mtrl_alpha = 2131230766;

	public static final int abc_list_focused_holo = 2131230767;

	public static final int abc_list_longpressed_holo = 2131230768;

	public static final int abc_list_pressed_holo_dark = 2131230769;

	public static final int abc_list_pressed_holo_light = 2131230770;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

	public static final int abc_list_selector_background_transition_holo_light = 2131230772;

	public static final int abc_list_selector_disabled_holo_dark = 2131230773;

	public static final int abc_list_selector_disabled_holo_light = 2131230774;

	public static final int abc_list_selector_holo_dark = 2131230775;

	public static final int abc_list_selector_holo_light = 2131230776;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

	public static final int abc_popup_background_mtrl_mult = 2131230778;

	public static final int abc_ratingbar_indicator_material = 2131230779;

	public static final int abc_ratingbar_material = 2131230780;

	public static final int abc_ratingbar_small_material = 2131230781;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

	public static final int abc_seekbar_thumb_material = 2131230787;

	public static final int abc_seekbar_tick_mark_material = 2131230788;

	public static final int abc_seekbar_track_material = 2131230789;

	public static final int abc_spinner_mtrl_am_alpha = 2131230790;

	public static final int abc_spinner_textfield_background_material = 2131230791;

	public static final int abc_star_black_48dp = 2131230792;

	public static final int abc_star_half_black_48dp = 2131230793;

	public static final int abc_switch_thumb_material = 2131230794;

	public static final int abc_switch_track_mtrl_alpha = 2131230795;

	public static final int abc_tab_indicator_material = 2131230796;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

	public static final int abc_text_cursor_material = 2131230798;

	public static final int abc_text_select_handle_left_mtrl = 2131230799;

	public static final int abc_text_select_handle_middle_mtrl = 2131230800;

	public static final int abc_text_select_handle_right_mtrl = 2131230801;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

	public static final int abc_textfield_default_mtrl_alpha = 2131230803;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

	public static final int abc_textfield_search_material = 2131230806;

	/**
	 * Last of the contiguous opening run at 2131230807. The next field, add, takes 2131230808, so
	 * this stretch has no skipped value.
	 */
	public static final int abc_vector_test = 2131230807;

	/**
	 * Because every value here is a distinct compile-time constant, these fields may serve as case
	 * labels in a switch. Two fields with equal values in one switch would be rejected by the
	 * compiler, and the rising order keeps values distinct.
	 */
	public static final int add = 2131230808;

	public static final int add_light = 2131230809;

	public static final int add_small = 2131230810;

	public static final int add_white = 2131230811;

	public static final int alert_bg = 2131230812;

	public static final int alpha3 = 2131230813;

	public static final int alpha_to_black = 2131230814;

	public static final int alpha_to_darker = 2131230815;

	public static final int arc_bg = 2131230816;

	public static final int arrow_right = 2131230817;

	public static final int arrow_right_white = 2131230818;

	public static final int avd_hide_password = 2131230819;

	public static final int avd_show_password = 2131230820;

	public static final int back2 = 2131230821;

	public static final int back2_light = 2131230822;

	public static final int background_border = 2131230823;

	public static final int background_connected_item = 2131230824;

	public static final int battery_empty = 2131230825;

	public static final int battery_green = 2131230826;

	public static final int battery_normal = 2131230827;

	public static final int battery_red = 2131230828;

	public static final int battery_yellow = 2131230829;

	public static final int battery_yellow_icon = 2131230830;

	public static final int bg_dialog = 2131230831;

	public static final int black_to_white_alpha = 2131230832;

	public static final int bottom_menu_bg = 2131230833;

	public static final int bottom_menu_cancel_bg = 2131230834;

	public static final int bottom_menu_cancel_bg_normal = 2131230835;

	public static final int bottom_menu_cancel_bg_pressed = 2131230836;

	public static final int bottom_menu_item_bg = 2131230837;

	public static final int box_camouflage = 2131230838;

	public static final int box_camouflage1 = 2131230839;

	public static final int box_corner = 2131230840;

	public static final int box_corner_2 = 2131230841;

	public static final int box_corner_bottom = 2131230842;

	public static final int box_corner_bottom_black = 2131230843;

	public static final int box_corner_gray = 2131230844;

	public static final int box_corner_gray_1 = 2131230845;

	public static final int box_corner_gray_2 = 2131230846;

	public static final int box_corner_green = 2131230847;

	public static final int box_corner_orange = 2131230848;

	public static final int box_corner_top = 2131230849;

	public static final int box_corner_top_black = 2131230850;

	public static final int box_corner_top_white = 2131230851;

	public static final int box_corner_white = 2131230852;

	public static final int box_shooting_lb = 2131230853;

	public static final int box_shooting_lt = 2131230854;

	public static final int box_shooting_rb = 2131230855;

	public static final int box_shooting_rt = 2131230856;

	/**
	 * Values keep climbing by one per field through this stretch. For example, btn_bg is
	 * 2131230857 and btn_white_round_bg_normal is 2131230924, 67 steps and 68 fields apart.
	 */
	public static final int btn_bg = 2131230857;

	public static final int btn_bg_disable = 2131230858;

	public static final int btn_bg_press = 2131230859;

	public static final int btn_black_bg = 2131230860;

	public static final int btn_blue_bg = 2131230861;

	public static final int btn_blue_normal_shape = 2131230862;

	public static final int btn_blue_pressed_shape = 2131230863;

	public static final int btn_blue_round_bg = 2131230864;

	public static final int btn_blue_round_bg_normal = 2131230865;

	public static final int btn_blue_round_bg_pressed = 2131230866;

	public static final int btn_blue_round_big_normal = 2131230867;

	public static final int btn_blue_round_big_pressed = 2131230868;

	public static final int btn_blue_selector = 2131230869;

	public static final int btn_blue_sky_bg = 2131230870;

	public static final int btn_blue_small = 2131230871;

	public static final int btn_checkbox_checked_mtrl = 2131230872;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;

	public static final int btn_checkbox_unchecked_mtrl = 2131230874;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;

	public static final int btn_delete_icon = 2131230876;

	public static final int btn_download_icon = 2131230877;

	public static final int btn_dropdown_normal = 2131230878;

	public static final int btn_dropdown_pressed = 2131230879;

	public static final int btn_edit = 2131230880;

	public static final int btn_feedback_background = 2131230881;

	public static final int btn_gray_border_bg = 2131230882;

	public static final int btn_gray_border_bg_normal = 2131230883;

	public static final int btn_gray_round_bg = 2131230884;

	public static final int btn_gray_round_bg_normal = 2131230885;

	public static final int btn_gray_round_bg_pressed = 2131230886;

	public static final int btn_green_bg = 2131230887;

	public static final int btn_hd_icon = 2131230888;

	public static final int btn_orange_bg = 2131230889;

	public static final int btn_orange_border_bg = 2131230890;

	public static final int btn_orange_border_bg_normal = 2131230891;

	public static final int btn_orange_border_bg_pressed = 2131230892;

	public static final int btn_orange_circle_bg = 2131230893;

	public static final int btn_orange_circle_bg_normal = 2131230894;

	public static final int btn_orange_circle_bg_pressed = 2131230895;

	public static final int btn_orange_round_bg = 2131230896;

	public static final int btn_orange_round_bg_01 = 2131230897;

	public static final int btn_orange_round_bg_disable = 2131230898;

	public static final int btn_orange_round_bg_normal = 2131230899;

	public static final int btn_orange_round_bg_pressed = 2131230900;

	public static final int btn_original_icon = 2131230901;

	public static final int btn_payment_delete = 2131230902;

	public static final int btn_payment_set_default = 2131230903;

	public static final int btn_primary = 2131230904;

	public static final int btn_radio_off_mtrl = 2131230905;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230906;

	public static final int btn_radio_on_mtrl = 2131230907;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230908;

	public static final int btn_red_round_bg = 2131230909;

	public static final int btn_red_round_bg_normal = 2131230910;

	public static final int btn_red_round_bg_pressed = 2131230911;

	public static final int btn_refresh_gallery = 2131230912;

	public static final int btn_sendfeedback_backcolor = 2131230913;

	public static final int btn_transparent_masker_bg = 2131230914;

	public static final int btn_transparent_masker_bg_normal = 2131230915;

	public static final int btn_transparent_masker_bg_pressed = 2131230916;

	public static final int btn_white_alpha_round_bg = 2131230917;

	public static final int btn_white_alpha_round_bg_normal = 2131230918;

	public static final int btn_white_alpha_round_bg_pressed = 2131230919;

	public static final int btn_white_circle_bg = 2131230920;

	public static final int btn_white_circle_bg_actived = 2131230921;

	public static final int btn_white_circle_bg_normal = 2131230922;

	public static final int btn_white_round_bg = 2131230923;

	public static final int btn_white_round_bg_normal = 2131230924;

	/**
	 * Ends a gap-free run that began at add: 2131230808 + 117 = 2131230925 matches the 117 steps
	 * between the two fields.
	 */
	public static final int c4g_indicates = 2131230925;

	/**
	 * Here the sequence skips an integer. No field in this class holds 2131230926, since
	 * c4g_indicates is 2131230925 and this field is 2131230927.
	 */
	public static final int camera_activated_successfully = 2131230927;

	public static final int camera_not_activated = 2131230928;

	public static final int camera_photo = 2131230929;

	public static final int camera_record = 2131230930;

	public static final int camera_record_stop = 2131230931;

	public static final int camera_shooting = 2131230932;

	public static final int camera_video = 2131230933;

	public static final int cancel = 2131230934;

	public static final int cancel_light = 2131230935;

	public static final int cellular = 2131230936;

	public static final int cellular1 = 2131230937;

	public static final int cellular_network_not_connected = 2131230938;

	public static final int cellular_network_successfully = 2131230939;

	public static final int checkbox_btn = 2131230940;

	public static final int checkbox_checked = 2131230941;

	public static final int checkbox_disable = 2131230942;

	public static final int checkbox_off = 2131230943;

	public static final int checkbox_on = 2131230944;

	public static final int checkbox_primary = 2131230945;

	public static final int checkbox_rect = 2131230946;

	public static final int checkbox_rect_v2 = 2131230947;

	public static final int checkbox_secondary_checked = 2131230948;

	public static final int checkbox_secondary_unchecked = 2131230949;

	public static final int checkbox_switch = 2131230950;

	public static final int checkbox_uncheck = 2131230951;

	public static final int cilcle_gray = 2131230952;

	public static final int cilcle_gray_to_white = 2131230953;

	public static final int circle_blue = 2131230954;

	public static final int circle_green = 2131230955;

	public static final int circle_pink = 2131230956;

	public static final int circle_red = 2131230957;

	public static final int circle_white = 2131230958;

	public static final int circle_yellow = 2131230959;

	/**
	 * Closes the run that began at 2131230927. Thirty-three steps later close holds 2131230960,
	 * and the next field jumps to 2131230962.
	 */
	public static final int close = 2131230960;

	/**
	 * Takes 2131230962 after close at 2131230960, so 2131230961 is not declared here.
	 */
	public static final int common_full_open_on_phone = 2131230962;

	/**
	 * Starts 18 fields, ending at 2131230980, that are contiguous: 2131230980 - 2131230963 + 1 =
	 * 18. Their shared prefix has no effect on their values; ordering alone sets them.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131230963;

	public static final int common_google_signin_btn_icon_dark_focused = 2131230964;

	public static final int common_google_signin_btn_icon_dark_normal = 2131230965;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;

	public static final int common_google_signin_btn_icon_disabled = 2131230967;

	public static final int common_google_signin_btn_icon_light = 2131230968;

	public static final int common_google_signin_btn_icon_light_focused = 2131230969;

	public static final int common_google_signin_btn_icon_light_normal = 2131230970;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;

	public static final int common_google_signin_btn_text_dark = 2131230972;

	public static final int common_google_signin_btn_text_dark_focused = 2131230973;

	public static final int common_google_signin_btn_text_dark_normal = 2131230974;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;

	public static final int common_google_signin_btn_text_disabled = 2131230976;

	public static final int common_google_signin_btn_text_light = 2131230977;

	public static final int common_google_signin_btn_text_light_focused = 2131230978;

	public static final int common_google_signin_btn_text_light_normal = 2131230979;

	public static final int common_google_signin_btn_text_light_normal_background = 2131230980;

	/**
	 * Follows the previous run directly at 2131230981, with no integer skipped between the two
	 * groups.
	 */
	public static final int connect = 2131230981;

	public static final int cross = 2131230982;

	public static final int current_tag = 2131230983;

	public static final int current_tag_1 = 2131230984;

	/**
	 * Jumps from 2131230984 (current_tag_1) to 2131230986, leaving 2131230985 undeclared in this
	 * class.
	 */
	public static final int delete = 2131230986;

	public static final int delete_device = 2131230987;

	public static final int design_fab_background = 2131230988;

	public static final int design_ic_visibility = 2131230989;

	public static final int design_ic_visibility_off = 2131230990;

	public static final int design_password_eye = 2131230991;

	public static final int design_snackbar_background = 2131230992;

	/**
	 * Two integers are skipped here. design_snackbar_background is 2131230992 and this field is
	 * 2131230995, so neither 2131230993 nor 2131230994 appears.
	 */
	public static final int device_chooser_item_bg = 2131230995;

	public static final int device_chooser_item_bottom = 2131230996;

	public static final int diagnostic = 2131230997;

	public static final int dialog_bg = 2131230998;

	public static final int dialog_bg_common = 2131230999;

	public static final int dialog_bg_rec = 2131231000;

	public static final int dialog_bg_yellow = 2131231001;

	public static final int dialog_btn_bg = 2131231002;

	public static final int dialog_btn_bg_v2 = 2131231003;

	public static final int dialog_left_btn_bg = 2131231004;

	public static final int dialog_right_btn_bg = 2131231005;

	public static final int dialog_right_btn_bg_v2 = 2131231006;

	public static final int disconnect = 2131231007;

	public static final int edit_cusor = 2131231008;

	public static final int edit_item_text_bg = 2131231009;

	public static final int edit_item_text_bg_v2 = 2131231010;

	/**
	 * Last of the blank-line-separated fields at 2131231011. Layout changes after this point, but
	 * the values continue under the same ascending order.
	 */
	public static final int edit_text_bg = 2131231011;
	/**
	 * Takes 2131231013, so 2131231012 is skipped between edit_text_bg and this field.
	 */
	public static final int error = 2131231013;
	/**
	 * Opens 79 fields through exo_styled_controls_vr at 2131231092 with no gaps: 2131231092 -
	 * 2131231014 + 1 = 79. The following field, fail, continues at 2131231093.
	 */
	public static final int exo_controls_fastforward = 2131231014;
	public static final int exo_controls_fullscreen_enter = 2131231015;
	public static final int exo_controls_fullscreen_exit = 2131231016;
	public static final int exo_controls_next = 2131231017;
	public static final int exo_controls_pause = 2131231018;
	public static final int exo_controls_play = 2131231019;
	public static final int exo_controls_previous = 2131231020;
	public static final int exo_controls_repeat_all = 2131231021;
	public static final int exo_controls_repeat_off = 2131231022;
	public static final int exo_controls_repeat_one = 2131231023;
	public static final int exo_controls_rewind = 2131231024;
	public static final int exo_controls_shuffle_off = 2131231025;
	public static final int exo_controls_shuffle_on = 2131231026;
	public static final int exo_controls_vr = 2131231027;
	public static final int exo_edit_mode_logo = 2131231028;
	public static final int exo_ic_audiotrack = 2131231029;
	public static final int exo_ic_check = 2131231030;
	public static final int exo_ic_chevron_left = 2131231031;
	public static final int exo_ic_chevron_right = 2131231032;
	public static final int exo_ic_default_album_image = 2131231033;
	public static final int exo_ic_forward = 2131231034;
	public static final int exo_ic_fullscreen_enter = 2131231035;
	public static final int exo_ic_fullscreen_exit = 2131231036;
	public static final int exo_ic_pause_circle_filled = 2131231037;
	public static final int exo_ic_play_circle_filled = 2131231038;
	public static final int exo_ic_rewind = 2131231039;
	public static final int exo_ic_settings = 2131231040;
	public static final int exo_ic_skip_next = 2131231041;
	public static final int exo_ic_skip_previous = 2131231042;
	public static final int exo_ic_speed = 2131231043;
	public static final int exo_ic_subtitle_off = 2131231044;
	public static final int exo_ic_subtitle_on = 2131231045;
	public static final int exo_icon_circular_play = 2131231046;
	public static final int exo_icon_fastforward = 2131231047;
	public static final int exo_icon_fullscreen_enter = 2131231048;
	public static final int exo_icon_fullscreen_exit = 2131231049;
	public static final int exo_icon_next = 2131231050;
	public static final int exo_icon_pause = 2131231051;
	public static final int exo_icon_play = 2131231052;
	public static final int exo_icon_previous = 2131231053;
	public static final int exo_icon_repeat_all = 2131231054;
	public static final int exo_icon_repeat_off = 2131231055;
	public static final int exo_icon_repeat_one = 2131231056;
	public static final int exo_icon_rewind = 2131231057;
	public static final int exo_icon_shuffle_off = 2131231058;
	public static final int exo_icon_shuffle_on = 2131231059;
	public static final int exo_icon_stop = 2131231060;
	public static final int exo_icon_vr = 2131231061;
	public static final int exo_notification_fastforward = 2131231062;
	public static final int exo_notification_next = 2131231063;
	public static final int exo_notification_pause = 2131231064;
	public static final int exo_notification_play = 2131231065;
	public static final int exo_notification_previous = 2131231066;
	public static final int exo_notification_rewind = 2131231067;
	public static final int exo_notification_small_icon = 2131231068;
	public static final int exo_notification_stop = 2131231069;
	public static final int exo_rounded_rectangle = 2131231070;
	public static final int exo_styled_controls_audiotrack = 2131231071;
	public static final int exo_styled_controls_check = 2131231072;
	public static final int exo_styled_controls_fastforward = 2131231073;
	public static final int exo_styled_controls_fullscreen_enter = 2131231074;
	public static final int exo_styled_controls_fullscreen_exit = 2131231075;
	public static final int exo_styled_controls_next = 2131231076;
	public static final int exo_styled_controls_overflow_hide = 2131231077;
	public static final int exo_styled_controls_overflow_show = 2131231078;
	public static final int exo_styled_controls_pause = 2131231079;
	public static final int exo_styled_controls_play = 2131231080;
	public static final int exo_styled_controls_previous = 2131231081;
	public static final int exo_styled_controls_repeat_all = 2131231082;
	public static final int exo_styled_controls_repeat_off = 2131231083;
	public static final int exo_styled_controls_repeat_one = 2131231084;
	public static final int exo_styled_controls_rewind = 2131231085;
	public static final int exo_styled_controls_settings = 2131231086;
	public static final int exo_styled_controls_shuffle_off = 2131231087;
	public static final int exo_styled_controls_shuffle_on = 2131231088;
	public static final int exo_styled_controls_speed = 2131231089;
	public static final int exo_styled_controls_subtitle_off = 2131231090;
	public static final int exo_styled_controls_subtitle_on = 2131231091;
	public static final int exo_styled_controls_vr = 2131231092;
	/**
	 * Continues straight after the previous run at 2131231093. Adjacent groups need not be
	 * separated by a skipped value.
	 */
	public static final int fail = 2131231093;
	public static final int feedback = 2131231094;
	public static final int forward2_light = 2131231095;
	public static final int forward_light = 2131231096;
	/**
	 * Jumps from 2131231096 (forward_light) to 2131231098, so 2131231097 has no field here.
	 */
	public static final int googleg_disabled_color_18 = 2131231098;
	public static final int googleg_standard_color_18 = 2131231099;
	public static final int gray_round = 2131231100;
	public static final int gray_round_rectangle = 2131231101;
	public static final int gray_to_alpha = 2131231102;
	public static final int green_to_darker = 2131231103;
	public static final int guide_1 = 2131231104;
	public static final int guide_2 = 2131231105;
	public static final int guide_3 = 2131231106;
	public static final int guide_4 = 2131231107;
	public static final int guide_5 = 2131231108;
	public static final int guide_6 = 2131231109;
	public static final int help = 2131231110;
	public static final int ic_arrow = 2131231111;
	public static final int ic_arrow_drop_down_white_24dp = 2131231112;
	public static final int ic_check_white_18dp = 2131231113;
	public static final int ic_clock_black_24dp = 2131231114;
	public static final int ic_default_image = 2131231115;
	public static final int ic_empty_dracula = 2131231116;
	public static final int ic_empty_zhihu = 2131231117;
	public static final int ic_gif = 2131231118;
	public static final int ic_indicator = 2131231119;
	public static final int ic_keyboard_black_24dp = 2131231120;
	/**
	 * Two integers are skipped before this field. ic_keyboard_black_24dp is 2131231120 and this
	 * one is 2131231123, leaving out 2131231121 and 2131231122.
	 */
	public static final int ic_mtrl_checked_circle = 2131231123;
	public static final int ic_mtrl_chip_checked_black = 2131231124;
	public static final int ic_mtrl_chip_checked_circle = 2131231125;
	public static final int ic_mtrl_chip_close_circle = 2131231126;
	public static final int ic_photo_camera_white_24dp = 2131231127;
	public static final int ic_play_circle_outline_white_48dp = 2131231128;
	public static final int ic_preview_radio_off = 2131231129;
	public static final int ic_preview_radio_on = 2131231130;
	public static final int ic_recovery_page = 2131231131;
	public static final int icon_about = 2131231132;
	public static final int icon_account = 2131231133;
	public static final int icon_add = 2131231134;
	public static final int icon_add_1 = 2131231135;
	public static final int icon_amex = 2131231136;
	public static final int icon_brand = 2131231137;
	public static final int icon_clear = 2131231138;
	public static final int icon_clock = 2131231139;
	public static final int icon_delete3 = 2131231140;
	public static final int icon_delete3_disabled = 2131231141;
	public static final int icon_delete4_disable = 2131231142;
	public static final int icon_delete4_enable = 2131231143;
	public static final int icon_delete_device = 2131231144;
	public static final int icon_delete_payment_item = 2131231145;
	public static final int icon_delete_payment_item_white = 2131231146;
	/**
	 * The widest gap in the table. icon_delete_payment_item_white is 2131231146 and this field is
	 * 2131231157, so ten values, 2131231147 through 2131231156, are not declared here.
	 */
	public static final int icon_devices = 2131231157;
	public static final int icon_diners = 2131231158;
	public static final int icon_diners_club = 2131231159;
	public static final int icon_discover = 2131231160;
	public static final int icon_edit = 2131231161;
	public static final int icon_edit_press = 2131231162;
	public static final int icon_feedback = 2131231163;
	public static final int icon_giropay = 2131231164;
	public static final int icon_gray_bg = 2131231165;
	public static final int icon_hd = 2131231166;
	public static final int icon_hd_break = 2131231167;
	public static final int icon_hd_disabled_2 = 2131231168;
	public static final int icon_help = 2131231169;
	public static final int icon_hidden = 2131231170;
	public static final int icon_hide = 2131231171;
	public static final int icon_home = 2131231172;
	public static final int icon_infrared = 2131231173;
	public static final int icon_jcb = 2131231174;
	public static final int icon_login = 2131231175;
	public static final int icon_mastercard = 2131231176;
	public static final int icon_message = 2131231177;
	public static final int icon_model = 2131231178;
	public static final int icon_more = 2131231179;
	public static final int icon_night = 2131231180;
	public static final int icon_order = 2131231181;
	public static final int icon_original_wait = 2131231182;
	public static final int icon_payment = 2131231183;
	/**
	 * Skips 2131231184, since icon_payment holds 2131231183.
	 */
	public static final int icon_picture = 2131231185;
	public static final int icon_play = 2131231186;
	public static final int icon_privacy_policy = 2131231187;
	public static final int icon_right_228b22 = 2131231188;
	public static final int icon_right_e6e6e6 = 2131231189;
	public static final int icon_right_white = 2131231190;
	public static final int icon_save_disabled = 2131231191;
	public static final int icon_save_on = 2131231192;
	public static final int icon_scan = 2131231193;
	/**
	 * Skips 2131231194, since icon_scan holds 2131231193.
	 */
	public static final int icon_selected = 2131231195;
	public static final int icon_sepa = 2131231196;
	public static final int icon_sn = 2131231197;
	public static final int icon_sofort = 2131231198;
	public static final int icon_success = 2131231199;
	public static final int icon_sync = 2131231200;
	public static final int icon_sync_4g_hd = 2131231201;
	public static final int icon_sync_4g_video = 2131231202;
	public static final int icon_temperature = 2131231203;
	/**
	 * Skips 2131231204, since icon_temperature holds 2131231203.
	 */
	public static final int icon_terms = 2131231205;
	public static final int icon_union_pay = 2131231206;
	public static final int icon_unknown = 2131231207;
	public static final int icon_version = 2131231208;
	public static final int icon_video = 2131231209;
	public static final int icon_video_break = 2131231210;
	public static final int icon_video_original = 2131231211;
	public static final int icon_video_thum = 2131231212;
	/**
	 * Skips 2131231213, since icon_video_thum holds 2131231212.
	 */
	public static final int icon_visa = 2131231214;
	public static final int icon_visible = 2131231215;
	public static final int icon_white_bg = 2131231216;
	public static final int image_error = 2131231217;
	public static final int info = 2131231218;
	public static final int info_highlight = 2131231219;
	public static final int input_bg = 2131231220;
	public static final int input_bg_pressed = 2131231221;
	public static final int inset_dialog_bg = 2131231222;
	/**
	 * Skips 2131231223 after inset_dialog_bg at 2131231222. From here through round_green the
	 * values run without a gap for 136 fields, reaching 2131231359.
	 */
	public static final int lasttime = 2131231224;
	public static final int light_on = 2131231225;
	public static final int list_item_bg = 2131231226;
	public static final int list_item_bg_normal = 2131231227;
	public static final int list_item_bg_pressed = 2131231228;
	public static final int list_item_blank_divider = 2131231229;
	public static final int list_selector = 2131231230;
	public static final int loading = 2131231231;
	public static final int loading_gif = 2131231232;
	public static final int loading_rotate = 2131231233;
	/**
	 * These six fields hold 2131231234 through 2131231239 in declaration order. Their identifiers
	 * are used exactly as written, and the digits inside them have no bearing on the values.
	 */
	public static final int logo_g5a6r7p8r9o = 2131231234;
	public static final int logo_login_g5a6r7p8r9o = 2131231235;
	public static final int logo_login_m4e3d2a1s0e = 2131231236;
	public static final int logo_login_t0r1a2c3a4m = 2131231237;
	public static final int logo_m4e3d2a1s0e = 2131231238;
	public static final int logo_t0r1a2c3a4m = 2131231239;
	public static final int material_cursor_drawable = 2131231240;
	public static final int material_ic_calendar_black_24dp = 2131231241;
	public static final int material_ic_clear_black_24dp = 2131231242;
	public static final int material_ic_edit_black_24dp = 2131231243;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231244;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231245;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231246;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231247;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231248;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231249;
	public static final int media_seekbar = 2131231250;
	public static final int media_seekbar_thumb = 2131231251;
	public static final int minus = 2131231252;
	public static final int minus_white = 2131231253;
	public static final int more_option = 2131231254;
	public static final int mtrl_dialog_background = 2131231255;
	public static final int mtrl_dropdown_arrow = 2131231256;
	public static final int mtrl_ic_arrow_drop_down = 2131231257;
	public static final int mtrl_ic_arrow_drop_up = 2131231258;
	public static final int mtrl_ic_cancel = 2131231259;
	public static final int mtrl_ic_error = 2131231260;
	public static final int mtrl_navigation_bar_item_background = 2131231261;
	public static final int mtrl_popupmenu_background = 2131231262;
	public static final int mtrl_popupmenu_background_dark = 2131231263;
	public static final int mtrl_tabs_default_indicator = 2131231264;
	public static final int navigation_empty_icon = 2131231265;
	public static final int no_sim_card_detected = 2131231266;
	public static final int no_within_cellular_network = 2131231267;
	public static final int notification_action_background = 2131231268;
	public static final int notification_bg = 2131231269;
	public static final int notification_bg_low = 2131231270;
	public static final int notification_bg_low_normal = 2131231271;
	public static final int notification_bg_low_pressed = 2131231272;
	public static final int notification_bg_normal = 2131231273;
	public static final int notification_bg_normal_pressed = 2131231274;
	public static final int notification_icon_background = 2131231275;
	public static final int notification_template_icon_bg = 2131231276;
	public static final int notification_template_icon_low_bg = 2131231277;
	public static final int notification_tile_bg = 2131231278;
	public static final int notify_panel_notification_icon_bg = 2131231279;
	/**
	 * Holds 2131231280, a nonzero positive value like its neighbours. Code that tests a drawable
	 * id against zero treats this constant as present, whatever its name suggests.
	 */
	public static final int null_drawable = 2131231280;
	public static final int numeric_center = 2131231281;
	public static final int numeric_left = 2131231282;
	public static final int numeric_right = 2131231283;
	public static final int orange_round_bg = 2131231284;
	public static final int oval_alpha = 2131231285;
	public static final int oval_white = 2131231286;
	public static final int page_bg = 2131231287;
	public static final int page_bg_g5a6r7p8r9o = 2131231288;
	public static final int page_bg_m4e3d2a1s0e = 2131231289;
	public static final int page_bg_t0r1a2c3a4m = 2131231290;
	public static final int pic_fail = 2131231291;
	public static final int player_pause = 2131231292;
	public static final int player_start = 2131231293;
	public static final int plus = 2131231294;
	public static final int plus_white = 2131231295;
	public static final int progress_horizontal = 2131231296;
	public static final int progress_orange_inner_bg = 2131231297;
	public static final int progress_orange_outer_bg = 2131231298;
	public static final int question_country = 2131231299;
	public static final int question_mark = 2131231300;
	public static final int question_mark_black = 2131231301;
	public static final int question_mark_orange = 2131231302;
	public static final int question_white = 2131231303;
	public static final int radio_circle_disabled = 2131231304;
	public static final int radio_circle_enabled = 2131231305;
	public static final int radiobutton_center = 2131231306;
	public static final int radiobutton_left = 2131231307;
	public static final int radiobutton_left_2 = 2131231308;
	public static final int radiobutton_right = 2131231309;
	public static final int radiobutton_right_2 = 2131231310;
	public static final int radiobutton_textcolor = 2131231311;
	public static final int recovery_default_btn_selector = 2131231312;
	/**
	 * The digits embedded in these names do not feed the values. rect_0_0_0_15_orange_none is
	 * 2131231313 purely by its place in the list, and its neighbour rect_0_0_0_15_white_none is
	 * 2131231314.
	 */
	public static final int rect_0_0_0_15_orange_none = 2131231313;
	public static final int rect_0_0_0_15_white_none = 2131231314;
	public static final int rect_0_0_10_10_solid_gray242424_none = 2131231315;
	public static final int rect_0_0_10_10_solid_gray2c2c2c_none = 2131231316;
	public static final int rect_0_0_10_10_solid_lightcyan_none = 2131231317;
	public static final int rect_0_0_15_0_orange_none = 2131231318;
	public static final int rect_0_0_15_0_white_none = 2131231319;
	public static final int rect_0_15_0_0_orange_none = 2131231320;
	public static final int rect_0_15_0_0_white_none = 2131231321;
	public static final int rect_10_10_0_0_solid_gray242424_none = 2131231322;
	public static final int rect_10_10_0_0_solid_gray444444_none = 2131231323;
	public static final int rect_10_10_0_0_solid_green_none = 2131231324;
	public static final int rect_10_10_0_0_solid_lightcyan_none = 2131231325;
	public static final int rect_10_solid_black_none = 2131231326;
	public static final int rect_10_solid_fromto_none = 2131231327;
	public static final int rect_10_solid_gray2c2c2c_none = 2131231328;
	public static final int rect_10_solid_gray444444_none = 2131231329;
	public static final int rect_10_solid_gray_none = 2131231330;
	public static final int rect_10_solid_red_none = 2131231331;
	public static final int rect_10_solid_white_alpha_none = 2131231332;
	public static final int rect_10_solid_white_none = 2131231333;
	public static final int rect_15_0_0_0_orange_none = 2131231334;
	public static final int rect_15_0_0_0_white_none = 2131231335;
	public static final int rect_15_all_green_none = 2131231336;
	public static final int rect_15_all_none_white = 2131231337;
	public static final int rect_15_all_orange_none = 2131231338;
	public static final int rect_30_all_dimorange_none = 2131231339;
	public static final int rect_30_all_orange_none = 2131231340;
	public static final int rect_5_all_gray2c2c_gray9595 = 2131231341;
	public static final int rect_5_all_gray2c2c_orange = 2131231342;
	public static final int rect_5_all_gray9595_none = 2131231343;
	public static final int rect_5_all_green_none = 2131231344;
	public static final int rect_5_all_none_white = 2131231345;
	public static final int rect_5_all_orange_none = 2131231346;
	public static final int refresh = 2131231347;
	public static final int refresh_disable = 2131231348;
	public static final int refresh_ios_grey500 = 2131231349;
	public static final int requst_orginal = 2131231350;
	public static final int requst_orginal_1 = 2131231351;
	public static final int requst_orginal_disable = 2131231352;
	public static final int requst_orginal_disable_1 = 2131231353;
	public static final int right = 2131231354;
	public static final int round_alpha = 2131231355;
	public static final int round_alpha_white = 2131231356;
	public static final int round_alpha_white_d = 2131231357;
	public static final int round_empty_white = 2131231358;
	public static final int round_green = 2131231359;
	/**
	 * Seven integers are skipped here. round_green is 2131231359 and this field is 2131231367, so
	 * 2131231360 through 2131231366 have no field in this class.
	 */
	public static final int sel_color_black_white = 2131231367;
	public static final int sel_color_orange_orangered = 2131231368;
	/**
	 * Skips 2131231369, since sel_color_orange_orangered holds 2131231368. From here the values
	 * run unbroken for 178 fields, up to triangle_up at 2131231547.
	 */
	public static final int sel_rect_0_0_0_0_stroke_white_orange = 2131231370;
	public static final int sel_rect_0_0_0_dimen1_stroke_white_orange = 2131231371;
	public static final int sel_rect_0_0_10_10_solid_gray2c2c2c_none = 2131231372;
	public static final int sel_rect_0_0_15_15_stroke_orange_alphaorange = 2131231373;
	public static final int sel_rect_0_0_dimen1_0_stroke_white_orange = 2131231374;
	public static final int sel_rect_0_dimen1_0_0_stroke_white_orange = 2131231375;
	public static final int sel_rect_0_solid_gray2c2c2c_none = 2131231376;
	public static final int sel_rect_10_10_0_0_solid_gray2c2c2c_none = 2131231377;
	public static final int sel_rect_10_solid_activating_none = 2131231378;
	public static final int sel_rect_10_solid_disconnected_none = 2131231379;
	public static final int sel_rect_10_solid_gradientpurple_none = 2131231380;
	public static final int sel_rect_10_solid_gray2c2c2c_none = 2131231381;
	public static final int sel_rect_10_solid_gray3togray5_none = 2131231382;
	public static final int sel_rect_10_solid_gray444444to2222_none = 2131231383;
	public static final int sel_rect_10_solid_green_none = 2131231384;
	public static final int sel_rect_10_solid_orange_none = 2131231385;
	public static final int sel_rect_10_solid_oranged_none = 2131231386;
	public static final int sel_rect_20_stroke_orange_alphaorange = 2131231387;
	public static final int sel_rect_25_solid_gray3togray5_none = 2131231388;
	public static final int sel_rect_25_solid_gray_none = 2131231389;
	public static final int sel_rect_25_solid_orange_none = 2131231390;
	public static final int sel_rect_5_strokesolid_orange_gray = 2131231391;
	public static final int sel_rect_5_strokesolid_orange_orange = 2131231392;
	public static final int sel_rect_dimen1_0_0_0_stroke_white_orange = 2131231393;
	public static final int selector_lines_edit_view_bg = 2131231394;
	public static final int selector_pickerview_btn = 2131231395;
	public static final int sex_female = 2131231396;
	public static final int sex_male = 2131231397;
	public static final int shadow_box = 2131231398;
	public static final int shape_background_oragin_round = 2131231399;
	public static final int shape_background_white_round = 2131231400;
	public static final int shape_drop_down_normal = 2131231401;
	public static final int signal_disable = 2131231402;
	public static final int signal_empty = 2131231403;
	public static final int signal_full = 2131231404;
	public static final int sim_card_camera_dismatched = 2131231405;
	public static final int sim_card_discovering = 2131231406;
	public static final int sim_card_no_cellular_network = 2131231407;
	public static final int spinner_dropdown = 2131231408;
	public static final int splash = 2131231409;
	public static final int spot = 2131231410;
	public static final int square_alpha = 2131231411;
	public static final int square_yellow = 2131231412;
	/**
	 * Opens a gap-free run of 91 fields ending at 2131231503: 2131231503 - 2131231413 + 1 = 91.
	 * The shared name prefix groups them in source, but their values come only from position.
	 */
	public static final int stripe_3ds2_ic_amex = 2131231413;
	public static final int stripe_3ds2_ic_cartesbancaires = 2131231414;
	public static final int stripe_3ds2_ic_discover = 2131231415;
	public static final int stripe_3ds2_ic_mastercard = 2131231416;
	public static final int stripe_3ds2_ic_unionpay = 2131231417;
	public static final int stripe_3ds2_ic_unknown = 2131231418;
	public static final int stripe_3ds2_ic_visa = 2131231419;
	public static final int stripe_card_form_view_text_input_layout_background = 2131231420;
	public static final int stripe_card_progress_background = 2131231421;
	public static final int stripe_google_pay_mark = 2131231422;
	public static final int stripe_googlepay_button_background = 2131231423;
	public static final int stripe_googlepay_button_background_image = 2131231424;
	public static final int stripe_googlepay_button_background_image_focused = 2131231425;
	public static final int stripe_googlepay_button_background_image_pressed = 2131231426;
	public static final int stripe_googlepay_button_content = 2131231427;
	public static final int stripe_googlepay_button_no_shadow_background = 2131231428;
	public static final int stripe_googlepay_button_no_shadow_background_image = 2131231429;
	public static final int stripe_googlepay_button_no_shadow_background_image_focused = 2131231430;
	public static final int stripe_googlepay_button_no_shadow_background_image_pressed = 2131231431;
	public static final int stripe_googlepay_button_overlay = 2131231432;
	public static final int stripe_ic_add_black_32dp = 2131231433;
	public static final int stripe_ic_amex = 2131231434;
	public static final int stripe_ic_amex_template_32 = 2131231435;
	public static final int stripe_ic_bank = 2131231436;
	public static final int stripe_ic_bank_affin = 2131231437;
	public static final int stripe_ic_bank_alliance = 2131231438;
	public static final int stripe_ic_bank_ambank = 2131231439;
	public static final int stripe_ic_bank_bsn = 2131231440;
	public static final int stripe_ic_bank_cimb = 2131231441;
	public static final int stripe_ic_bank_error = 2131231442;
	public static final int stripe_ic_bank_generic = 2131231443;
	public static final int stripe_ic_bank_hong_leong = 2131231444;
	public static final int stripe_ic_bank_hsbc = 2131231445;
	public static final int stripe_ic_bank_islam = 2131231446;
	public static final int stripe_ic_bank_kfh = 2131231447;
	public static final int stripe_ic_bank_maybank = 2131231448;
	public static final int stripe_ic_bank_muamalat = 2131231449;
	public static final int stripe_ic_bank_ocbc = 2131231450;
	public static final int stripe_ic_bank_public = 2131231451;
	public static final int stripe_ic_bank_raykat = 2131231452;
	public static final int stripe_ic_bank_rhb = 2131231453;
	public static final int stripe_ic_bank_standard_chartered = 2131231454;
	public static final int stripe_ic_bank_uob = 2131231455;
	public static final int stripe_ic_check_circle = 2131231456;
	public static final int stripe_ic_checkmark = 2131231457;
	public static final int stripe_ic_checkmark_tinted = 2131231458;
	public static final int stripe_ic_cvc = 2131231459;
	public static final int stripe_ic_cvc_amex = 2131231460;
	public static final int stripe_ic_diners = 2131231461;
	public static final int stripe_ic_diners_template_32 = 2131231462;
	public static final int stripe_ic_discover = 2131231463;
	public static final int stripe_ic_discover_template_32 = 2131231464;
	public static final int stripe_ic_error = 2131231465;
	public static final int stripe_ic_error_amex = 2131231466;
	public static final int stripe_ic_jcb = 2131231467;
	public static final int stripe_ic_jcb_template_32 = 2131231468;
	public static final int stripe_ic_mastercard = 2131231469;
	public static final int stripe_ic_mastercard_template_32 = 2131231470;
	public static final int stripe_ic_paymentsheet_add = 2131231471;
	public static final int stripe_ic_paymentsheet_back_disabled = 2131231472;
	public static final int stripe_ic_paymentsheet_back_enabled = 2131231473;
	public static final int stripe_ic_paymentsheet_card_amex = 2131231474;
	public static final int stripe_ic_paymentsheet_card_dinersclub = 2131231475;
	public static final int stripe_ic_paymentsheet_card_discover = 2131231476;
	public static final int stripe_ic_paymentsheet_card_jcb = 2131231477;
	public static final int stripe_ic_paymentsheet_card_mastercard = 2131231478;
	public static final int stripe_ic_paymentsheet_card_unionpay = 2131231479;
	public static final int stripe_ic_paymentsheet_card_unknown = 2131231480;
	public static final int stripe_ic_paymentsheet_card_visa = 2131231481;
	public static final int stripe_ic_paymentsheet_close_disabled = 2131231482;
	public static final int stripe_ic_paymentsheet_close_enabled = 2131231483;
	public static final int stripe_ic_paymentsheet_cvc = 2131231484;
	public static final int stripe_ic_paymentsheet_pm_bancontact = 2131231485;
	public static final int stripe_ic_paymentsheet_pm_card = 2131231486;
	public static final int stripe_ic_paymentsheet_pm_ideal = 2131231487;
	public static final int stripe_ic_paymentsheet_pm_sepa_debit = 2131231488;
	public static final int stripe_ic_paymentsheet_pm_sofort = 2131231489;
	public static final int stripe_ic_paymentsheet_primary_button_checkmark = 2131231490;
	public static final int stripe_ic_paymentsheet_primary_button_lock = 2131231491;
	public static final int stripe_ic_trash = 2131231492;
	public static final int stripe_ic_unionpay = 2131231493;
	public static final int stripe_ic_unionpay_template_32 = 2131231494;
	public static final int stripe_ic_unknown = 2131231495;
	public static final int stripe_ic_visa = 2131231496;
	public static final int stripe_ic_visa_template_32 = 2131231497;
	public static final int stripe_paymentsheet_paymentmethod_item_background = 2131231498;
	public static final int stripe_paymentsheet_primary_button_confirmed_background = 2131231499;
	public static final int stripe_paymentsheet_primary_button_default_background = 2131231500;
	public static final int stripe_paymentsheet_toolbar_back = 2131231501;
	public static final int stripe_paymentsheet_toolbar_close = 2131231502;
	public static final int stripe_simple_button_background = 2131231503;
	/**
	 * Continues at 2131231504 right after the previous run's last value, 2131231503.
	 */
	public static final int success = 2131231504;
	public static final int switch_off = 2131231505;
	public static final int switch_on = 2131231506;
	public static final int tab_1 = 2131231507;
	public static final int tab_2 = 2131231508;
	public static final int tab_bar_bg = 2131231509;
	public static final int tab_bg_center_selector = 2131231510;
	public static final int tab_bg_left_full_white = 2131231511;
	public static final int tab_bg_left_selector = 2131231512;
	public static final int tab_bg_right_full_white = 2131231513;
	public static final int tab_bg_right_selector = 2131231514;
	public static final int tab_camera = 2131231515;
	public static final int tab_gallery = 2131231516;
	public static final int tab_icon_camera = 2131231517;
	public static final int tab_icon_camera_normal = 2131231518;
	public static final int tab_icon_camera_on = 2131231519;
	public static final int tab_icon_gallery = 2131231520;
	public static final int tab_icon_gallery_normal = 2131231521;
	public static final int tab_icon_gallery_on = 2131231522;
	public static final int tab_icon_pricing_normal = 2131231523;
	public static final int tab_icon_pricing_on = 2131231524;
	public static final int tab_icon_settings_normal = 2131231525;
	public static final int tab_icon_settings_on = 2131231526;
	public static final int tab_icon_status_normal = 2131231527;
	public static final int tab_icon_status_on = 2131231528;
	public static final int tab_pricing = 2131231529;
	public static final int tab_selector = 2131231530;
	public static final int tab_settings = 2131231531;
	public static final int tab_status = 2131231532;
	public static final int table_cell_bg_board = 2131231533;
	public static final int table_cell_bg_board_fill = 2131231534;
	public static final int test_custom_background = 2131231535;
	public static final int test_level_drawable = 2131231536;
	public static final int to_alpha = 2131231537;
	public static final int to_gray_slight = 2131231538;
	public static final int to_white_alpha = 2131231539;
	public static final int to_white_slight = 2131231540;
	public static final int toolbar_bg = 2131231541;
	public static final int toolbar_textview_menu = 2131231542;
	public static final int tooltip_frame_dark = 2131231543;
	public static final int tooltip_frame_light = 2131231544;
	public static final int triangle_down = 2131231545;
	public static final int triangle_right = 2131231546;
	public static final int triangle_up = 2131231547;
	/**
	 * Skips 2131231548, since triangle_up holds 2131231547.
	 */
	public static final int up_light = 2131231549;
	/**
	 * Skips 2131231550, since up_light holds 2131231549. The remaining 18 fields climb without a
	 * gap to 2131231568.
	 */
	public static final int utils_toast_bg = 2131231551;
	public static final int video_default = 2131231552;
	public static final int warning_triangle = 2131231553;
	public static final int white2_alpha_round_bg = 2131231554;
	public static final int white_alpha_round_bg = 2131231555;
	public static final int white_to_alpha = 2131231556;
	public static final int white_to_gray = 2131231557;
	public static final int wifi = 2131231558;
	public static final int wifi_0 = 2131231559;
	public static final int wifi_1 = 2131231560;
	public static final int wifi_2 = 2131231561;
	public static final int wifi_3 = 2131231562;
	public static final int wifi_4 = 2131231563;
	public static final int wifi_title_0 = 2131231564;
	public static final int wifi_title_1 = 2131231565;
	public static final int wifi_title_2 = 2131231566;
	public static final int wifi_title_3 = 2131231567;
	/**
	 * Highest value, 2131231568. It stays below Integer.MAX_VALUE (2147483647) by 16252079, so
	 * every constant here is a positive int, and comparisons or sorting by value keep the
	 * declaration order.
	 */
	public static final int xlistview_arrow = 2131231568;

	/**
	 * The only constructor is private and empty, so no instance is ever created outside this
	 * class. The type carries no instance state, and all access goes through the static fields.
	 */
	private R$drawable() {
	}
}
