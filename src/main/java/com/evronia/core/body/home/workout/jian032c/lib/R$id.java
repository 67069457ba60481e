/*
 * Declares a fixed table of named int identifiers, one public static final field per name, with no
 * methods and no state beyond these constants. Callers read a value by its field name, such as
 * R$id.closeBtn, and pass or compare that int wherever an identifier is expected. The field names
 * follow character-code order: capitals come first, and an underscore sorts after capital letters
 * but before lowercase ones. The values rise strictly with that order, from 2131361793 to
 * 2131362704, with gaps between some neighbours. Each field is a compile-time constant, so classes
 * that read one store the number itself rather than a link to this class.
 */
package com.evronia.core.body.home.workout.jian032c.lib;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so an instance would
 * carry nothing. Each field is initialised with an int literal, which makes it a constant
 * variable. The compiler copies that number into every class that reads it, so a changed value
 * only reaches callers after they are compiled again. Being constants, the fields can also serve
 * as switch case labels, and a switch using two fields with equal values would fail to compile
 * with a duplicate label.
 */
public final class R$id {


    /**
     * BOTTOM_END and BOTTOM_START sit at the top because capital letters have lower character
     * codes than lowercase ones. Their values differ by exactly one, 2131361794 minus 2131361793,
     * but the step to TOP_END is 10. A field's value therefore cannot be derived from its position
     * in this list; always refer to it by name.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * TOP_END precedes TOP_START for the same reason BOTTOM_END precedes BOTTOM_START: 'E' sorts
     * before 'S'. The next field, accessibility_action_clickable_span at 2131361807, is 2 above
     * TOP_START, so 2131361806 is a value that no field in this class holds.
     */
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered accessibility_custom_action fields follow string order, not numeric order. _0
     * is 2131361808 and _1 is 2131361809; then _10 through _19 take 2131361810 to 2131361819
     * before _2 receives 2131361820. The value for suffix n is therefore not 2131361808 plus n,
     * and code must name each field explicitly.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Worked example of the string ordering: _2 follows _19, so its value 2131361820 is 12 above
     * _0, not 2. A loop over suffixes 0 to 31 has to map each suffix to its field by hand, for
     * example through an int array filled with these constants in suffix order.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    /**
     * _31 at 2131361833 has the largest suffix but not the largest value in the run, because the
     * string "31" sorts before "4". The run ends with _9 at 2131361839, making 32 fields in
     * unbroken steps of one from 2131361808.
     */
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * After accessibility_custom_action_9 at 2131361839, the next value jumps 6 to action0 at
     * 2131361845. action0 sorts before actionBtn because the digit '0', code 48, is below capital
     * 'B', code 66.
     */
    public static final int action0 = 2131361845;
    /**
     * actionBtn sorts before action_bar because capital 'B', code 66, is below the underscore,
     * code 95. The same comparison places adLogo before ad_control_button, iconView before
     * icon_group and mediaView before media_actions further down.
     */
    public static final int actionBtn = 2131361846;
    public static final int action_bar = 2131361847;
    public static final int action_bar_activity_content = 2131361848;
    public static final int action_bar_container = 2131361849;
    public static final int action_bar_root = 2131361850;
    public static final int action_bar_spinner = 2131361851;
    public static final int action_bar_subtitle = 2131361852;
    public static final int action_bar_title = 2131361853;
    /**
     * action_container at 2131361855 skips 2131361854 after action_bar_title, and action_divider
     * skips 2131361857 after action_context_bar. Gaps of one like these recur throughout, so
     * neighbouring names do not imply neighbouring values, and a new field needs a value distinct
     * from every declared one.
     */
    public static final int action_container = 2131361855;
    public static final int action_context_bar = 2131361856;
    public static final int action_divider = 2131361858;
    public static final int action_image = 2131361859;
    public static final int action_menu_divider = 2131361861;
    public static final int action_menu_presenter = 2131361862;
    public static final int action_mode_bar = 2131361863;
    public static final int action_mode_bar_stub = 2131361864;
    public static final int action_mode_close_button = 2131361865;
    /**
     * action_share, action_text and actions end this prefix group; "actions" comes last because
     * 's', code 115, is above the underscore. The values 2131361867 to 2131361869 follow that
     * order.
     */
    public static final int action_share = 2131361867;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int activity_chooser_view_content = 2131361871;
    public static final int adLogo = 2131361872;
    public static final int adRoot = 2131361873;
    public static final int ad_control_button = 2131361874;
    public static final int ad_controls_view = 2131361875;
    public static final int ad_presenter_view = 2131361876;
    public static final int ad_view_container = 2131361877;
    public static final int add = 2131361878;
    public static final int adjust_height = 2131361879;
    public static final int adjust_width = 2131361880;
    public static final int advertiserTv = 2131361881;
    /**
     * The al_exo_ fields form one unbroken block from 2131361883 to 2131361924, each value one
     * above the previous. The block starts after a gap of one following advertiserTv at
     * 2131361881.
     */
    public static final int al_exo_ad_overlay = 2131361883;
    public static final int al_exo_artwork = 2131361884;
    public static final int al_exo_audio_track = 2131361885;
    public static final int al_exo_basic_controls = 2131361886;
    public static final int al_exo_bottom_bar = 2131361887;
    public static final int al_exo_buffering = 2131361888;
    public static final int al_exo_center_controls = 2131361889;
    public static final int al_exo_content_frame = 2131361890;
    public static final int al_exo_controller = 2131361891;
    public static final int al_exo_controller_placeholder = 2131361892;
    public static final int al_exo_controls_background = 2131361893;
    public static final int al_exo_duration = 2131361894;
    public static final int al_exo_error_message = 2131361895;
    public static final int al_exo_extra_controls = 2131361896;
    public static final int al_exo_extra_controls_scroll_view = 2131361897;
    public static final int al_exo_ffwd = 2131361898;
    public static final int al_exo_ffwd_with_amount = 2131361899;
    public static final int al_exo_fullscreen = 2131361900;
    public static final int al_exo_minimal_controls = 2131361901;
    public static final int al_exo_minimal_fullscreen = 2131361902;
    public static final int al_exo_next = 2131361903;
    public static final int al_exo_overflow_hide = 2131361904;
    public static final int al_exo_overflow_show = 2131361905;
    public static final int al_exo_overlay = 2131361906;
    public static final int al_exo_pause = 2131361907;
    public static final int al_exo_play = 2131361908;
    public static final int al_exo_play_pause = 2131361909;
    public static final int al_exo_playback_speed = 2131361910;
    public static final int al_exo_position = 2131361911;
    public static final int al_exo_prev = 2131361912;
    public static final int al_exo_progress = 2131361913;
    public static final int al_exo_progress_placeholder = 2131361914;
    public static final int al_exo_repeat_toggle = 2131361915;
    public static final int al_exo_rew = 2131361916;
    public static final int al_exo_rew_with_amount = 2131361917;
    public static final int al_exo_settings = 2131361918;
    public static final int al_exo_shuffle = 2131361919;
    public static final int al_exo_shutter = 2131361920;
    public static final int al_exo_subtitle = 2131361921;
    public static final int al_exo_subtitles = 2131361922;
    public static final int al_exo_time = 2131361923;
    public static final int al_exo_vr = 2131361924;
    /**
     * alertTitle comes after every al_exo_ field because the underscore, code 95, is below
     * lowercase 'e', code 101. always at 2131361931 then jumps 6 past alertTitle at 2131361925.
     */
    public static final int alertTitle = 2131361925;
    public static final int always = 2131361931;
    /**
     * Analytics purposes switch
     */
    public static final int analytics_purposes_switch = 2131361932;
    /**
     * Analytics purposes switch textview
     */
    public static final int analytics_purposes_switch_textview = 2131361933;
    /**
     * The app_open_ad_control fields and the applovin_native_ block run without gaps from
     * 2131361936 to 2131361955. The two app_open_ fields come first because "app_" sorts before
     * "appl": '_' is code 95 and 'l' is code 108.
     */
    public static final int app_open_ad_control_button = 2131361936;
    public static final int app_open_ad_control_view = 2131361937;
    public static final int applovin_native_ad_badge_and_title_text_view = 2131361938;
    public static final int applovin_native_ad_content_linear_layout = 2131361939;
    public static final int applovin_native_ad_view_container = 2131361940;
    public static final int applovin_native_advertiser_text_view = 2131361941;
    public static final int applovin_native_badge_text_view = 2131361942;
    public static final int applovin_native_body_text_view = 2131361943;
    public static final int applovin_native_cta_button = 2131361944;
    public static final int applovin_native_guideline = 2131361945;
    public static final int applovin_native_icon_and_text_layout = 2131361946;
    public static final int applovin_native_icon_image_view = 2131361947;
    public static final int applovin_native_icon_view = 2131361948;
    public static final int applovin_native_inner_linear_layout = 2131361949;
    public static final int applovin_native_inner_parent_layout = 2131361950;
    public static final int applovin_native_leader_icon_and_text_layout = 2131361951;
    public static final int applovin_native_media_content_view = 2131361952;
    public static final int applovin_native_options_view = 2131361953;
    public static final int applovin_native_star_rating_view = 2131361954;
    public static final int applovin_native_title_text_view = 2131361955;
    public static final int async = 2131361957;
    public static final int auto = 2131361958;
    /**
     * automatic at 2131361962 is 4 above auto at 2131361958. Even names that share a prefix can
     * have gaps between their values.
     */
    public static final int automatic = 2131361962;
    public static final int back_button = 2131361965;
    public static final int banner_ad_view_container = 2131361967;
    public static final int banner_control_button = 2131361968;
    public static final int banner_control_view = 2131361969;
    public static final int banner_label = 2131361970;
    public static final int blocking = 2131361976;
    public static final int bodyTv = 2131361977;
    public static final int bottom = 2131361978;
    public static final int box_count = 2131361981;
    public static final int browser_actions_header_text = 2131361982;
    public static final int browser_actions_menu_item_icon = 2131361983;
    public static final int browser_actions_menu_item_text = 2131361984;
    public static final int browser_actions_menu_items = 2131361985;
    public static final int browser_actions_menu_view = 2131361986;
    /**
     * butt, button and buttonPanel are separate constants with values 2131361987, 2131361988 and
     * 2131361989. A prefix match between names says nothing about their values.
     */
    public static final int butt = 2131361987;
    public static final int button = 2131361988;
    public static final int buttonPanel = 2131361989;
    public static final int cancel_action = 2131361996;
    public static final int cancel_button = 2131361997;
    public static final int center = 2131362004;
    public static final int checkbox = 2131362009;
    public static final int checked = 2131362010;
    public static final int chip = 2131362011;
    public static final int chip_group = 2131362015;
    public static final int chronometer = 2131362016;
    public static final int circle = 2131362017;
    public static final int clear_text = 2131362020;
    public static final int closeBtn = 2131362023;
    /**
     * The com_facebook_ fields run without gaps from 2131362025 to 2131362034, starting 2 above
     * closeBtn at 2131362023.
     */
    public static final int com_facebook_body_frame = 2131362025;
    public static final int com_facebook_button_xout = 2131362026;
    public static final int com_facebook_device_auth_instructions = 2131362027;
    public static final int com_facebook_fragment_container = 2131362028;
    public static final int com_facebook_login_fragment_progress_bar = 2131362029;
    public static final int com_facebook_smart_instructions_0 = 2131362030;
    public static final int com_facebook_smart_instructions_or = 2131362031;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362032;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362033;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362034;
    /**
     * Confirm button
     */
    public static final int confirm_button = 2131362036;
    /**
     * confirmation_code sorts after confirm_button because '_', code 95, is below 'a', code 97.
     * Its value 2131362038 is 2 above confirm_button's 2131362036.
     */
    public static final int confirmation_code = 2131362038;
    public static final int container = 2131362039;
    public static final int content = 2131362040;
    public static final int contentPanel = 2131362041;
    public static final int continue_button = 2131362042;
    public static final int controls_view = 2131362044;
    public static final int coordinator = 2131362045;
    public static final int cup = 2131362048;
    public static final int custom = 2131362050;
    public static final int customPanel = 2131362051;
    public static final int cut = 2131362052;
    public static final int dark = 2131362058;
    public static final int date = 2131362060;
    public static final int date_picker_actions = 2131362061;
    public static final int decor_content_parent = 2131362071;
    public static final int default_activity_button = 2131362076;
    public static final int design_bottom_sheet = 2131362086;
    public static final int design_menu_item_action_area = 2131362087;
    public static final int design_menu_item_action_area_stub = 2131362088;
    public static final int design_menu_item_text = 2131362089;
    public static final int design_navigation_view = 2131362090;
    public static final int detailImageView = 2131362091;
    public static final int dialog_button = 2131362092;
    public static final int dialog_view = 2131362093;
    public static final int display_always = 2131362099;
    public static final int drinkRoot = 2131362109;
    public static final int dropdown_menu = 2131362110;
    public static final int edit_query = 2131362120;
    public static final int email = 2131362121;
    /**
     * Email report textview
     */
    public static final int email_report_tv = 2131362122;
    public static final int end = 2131362126;
    public static final int end_padder = 2131362129;
    /**
     * The exo_ fields here are spread out. exo_check is 2131362142 and exo_icon is 2131362154, a
     * gap of 12, and exo_main_text at 2131362155 jumps 19 to exo_settings_listview at 2131362174.
     * This contrasts with the contiguous al_exo_ block; values only need to be distinct, not
     * adjacent.
     */
    public static final int exo_check = 2131362142;
    public static final int exo_icon = 2131362154;
    public static final int exo_main_text = 2131362155;
    public static final int exo_settings_listview = 2131362174;
    public static final int exo_sub_text = 2131362177;
    public static final int exo_text = 2131362180;
    public static final int exo_track_selection_view = 2131362182;
    public static final int expand_activities_button = 2131362184;
    public static final int expanded_menu = 2131362185;
    public static final int eyeRoot = 2131362186;
    public static final int fade = 2131362188;
    public static final int fill = 2131362189;
    public static final int filled = 2131362192;
    public static final int finishBtn = 2131362193;
    public static final int finishRoot = 2131362194;
    public static final int fit = 2131362197;
    public static final int fixed = 2131362199;
    public static final int fixed_height = 2131362200;
    public static final int fixed_width = 2131362201;
    public static final int forever = 2131362206;
    public static final int fragment_container_view_tag = 2131362207;
    public static final int ghost_view = 2131362209;
    public static final int ghost_view_holder = 2131362210;
    public static final int glide_custom_view_target_tag = 2131362212;
    public static final int group_divider = 2131362217;
    public static final int home = 2131362224;
    public static final int icon = 2131362228;
    public static final int iconView = 2131362229;
    public static final int icon_group = 2131362231;
    public static final int icon_only = 2131362232;
    public static final int image = 2131362236;
    public static final int imageView = 2131362237;
    public static final int image_view = 2131362238;
    public static final int info = 2131362239;
    public static final int inline = 2131362240;
    public static final int inner = 2131362241;
    public static final int interstitial_control_button = 2131362245;
    public static final int interstitial_control_view = 2131362246;
    public static final int italic = 2131362248;
    public static final int item_touch_helper_previous_elevation = 2131362249;
    public static final int iv_action = 2131362250;
    public static final int iv_back = 2131362251;
    public static final int iv_click = 2131362252;
    public static final int iv_close = 2131362253;
    public static final int iv_loading = 2131362254;
    public static final int iv_next = 2131362255;
    public static final int iv_prev = 2131362256;
    public static final int labeled = 2131362263;
    public static final int large = 2131362264;
    public static final int largeLabel = 2131362265;
    public static final int layout = 2131362266;
    public static final int learn_more_button = 2131362267;
    public static final int left = 2131362268;
    public static final int light = 2131362277;
    public static final int line = 2131362278;
    /**
     * line1 and line3 hold the adjacent values 2131362279 and 2131362280. A digit in a name
     * carries no information about the field's value.
     */
    public static final int line1 = 2131362279;
    public static final int line3 = 2131362280;
    public static final int linear = 2131362282;
    public static final int listMode = 2131362283;
    public static final int listView = 2131362284;
    public static final int list_item = 2131362285;
    public static final int ll_ad_title_area = 2131362286;
    public static final int ll_bg = 2131362287;
    public static final int ll_content = 2131362288;
    public static final int main_container = 2131362289;
    public static final int masked = 2131362291;
    /**
     * The max_adview_ and max_interstitial_ fields form one gapless run from 2131362292 to
     * 2131362305. "adview" sorts before "interstitial" because 'a' is below 'i'.
     */
    public static final int max_adview_ad_app_icon = 2131362292;
    public static final int max_adview_ad_body = 2131362293;
    public static final int max_adview_ad_call_to_action = 2131362294;
    public static final int max_adview_ad_headline = 2131362295;
    public static final int max_adview_ad_image = 2131362296;
    public static final int max_adview_advertiser = 2131362297;
    public static final int max_adview_options = 2131362298;
    public static final int max_interstitial_ad_app_icon = 2131362299;
    public static final int max_interstitial_ad_body = 2131362300;
    public static final int max_interstitial_ad_call_to_action = 2131362301;
    public static final int max_interstitial_ad_headline = 2131362302;
    public static final int max_interstitial_ad_image = 2131362303;
    public static final int max_interstitial_advertiser = 2131362304;
    public static final int max_interstitial_options = 2131362305;
    public static final int mediaView = 2131362306;
    public static final int media_actions = 2131362307;
    public static final int message = 2131362311;
    public static final int message_textview = 2131362312;
    public static final int messenger_send_button = 2131362313;
    public static final int mini = 2131362315;
    public static final int month_grid = 2131362318;
    public static final int month_navigation_bar = 2131362319;
    public static final int month_navigation_fragment_toggle = 2131362320;
    public static final int month_navigation_next = 2131362321;
    public static final int month_navigation_previous = 2131362322;
    public static final int month_title = 2131362323;
    public static final int mrec_ad_view_container = 2131362326;
    public static final int mrec_control_button = 2131362327;
    public static final int mrec_control_view = 2131362328;
    /**
     * The mtrl_ fields run from 2131362329 to 2131362349. 2131362340, between
     * mtrl_internal_children_alpha_tag and mtrl_picker_fullscreen, is not held by any field here,
     * so the run has a single gap.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362329;
    public static final int mtrl_calendar_days_of_week = 2131362330;
    public static final int mtrl_calendar_frame = 2131362331;
    public static final int mtrl_calendar_main_pane = 2131362332;
    public static final int mtrl_calendar_months = 2131362333;
    public static final int mtrl_calendar_selection_frame = 2131362334;
    public static final int mtrl_calendar_text_input_frame = 2131362335;
    public static final int mtrl_calendar_year_selector_frame = 2131362336;
    public static final int mtrl_card_checked_layer_id = 2131362337;
    public static final int mtrl_child_content_container = 2131362338;
    public static final int mtrl_internal_children_alpha_tag = 2131362339;
    public static final int mtrl_picker_fullscreen = 2131362341;
    public static final int mtrl_picker_header = 2131362342;
    public static final int mtrl_picker_header_selection_text = 2131362343;
    public static final int mtrl_picker_header_title_and_selection = 2131362344;
    public static final int mtrl_picker_header_toggle = 2131362345;
    public static final int mtrl_picker_text_input_date = 2131362346;
    public static final int mtrl_picker_text_input_range_end = 2131362347;
    public static final int mtrl_picker_text_input_range_start = 2131362348;
    public static final int mtrl_picker_title_text = 2131362349;
    public static final int multiply = 2131362350;
    /**
     * The native_ad_ and native_control_ fields continue into navigation_header_container, never
     * and never_display, forming a gapless run from 2131362353 to 2131362366. none then jumps 4 to
     * 2131362370.
     */
    public static final int native_ad_call_to_action = 2131362353;
    public static final int native_ad_container = 2131362354;
    public static final int native_ad_icon_image = 2131362355;
    public static final int native_ad_logo = 2131362356;
    public static final int native_ad_main_image = 2131362357;
    public static final int native_ad_privacy_information_icon_image = 2131362358;
    public static final int native_ad_text = 2131362359;
    public static final int native_ad_title = 2131362360;
    public static final int native_ad_view_container = 2131362361;
    public static final int native_control_button = 2131362362;
    public static final int native_control_view = 2131362363;
    public static final int navigation_header_container = 2131362364;
    public static final int never = 2131362365;
    public static final int never_display = 2131362366;
    public static final int none = 2131362370;
    public static final int normal = 2131362371;
    public static final int notification_background = 2131362372;
    public static final int notification_main_column = 2131362373;
    public static final int notification_main_column_container = 2131362374;
    /**
     * off at 2131362375 and on at 2131362379 are distinct values 4 apart. A switch that tests an
     * int against both compiles, since case labels must be constants with unique values.
     */
    public static final int off = 2131362375;
    public static final int on = 2131362379;
    public static final int open_graph = 2131362382;
    public static final int optionsRoot = 2131362383;
    public static final int outer = 2131362384;
    public static final int outline = 2131362385;
    public static final int page = 2131362388;
    public static final int parallax = 2131362391;
    public static final int parentPanel = 2131362393;
    public static final int parent_matrix = 2131362395;
    public static final int partner_links_textview = 2131362396;
    public static final int partners_content_view = 2131362397;
    public static final int password_toggle = 2131362398;
    /**
     * pauseBtn at 2131362401 is followed by personalized_advertising_switch at 2131362414, a gap
     * of 13. resumeBtn and startBtn appear far away in the list because placement follows name
     * order, not any pairing of meaning.
     */
    public static final int pauseBtn = 2131362401;
    /**
     * Personalized advertising switch
     */
    public static final int personalized_advertising_switch = 2131362414;
    public static final int personalized_advertising_switch_textview = 2131362415;
    public static final int pin = 2131362416;
    public static final int privacyIcon = 2131362420;
    public static final int privacyView = 2131362421;
    /**
     * Privacy policy switch
     */
    public static final int privacy_policy_switch = 2131362422;
    /**
     * Privacy policy switch text view
     */
    public static final int privacy_policy_switch_textview = 2131362423;
    public static final int progressBar = 2131362424;
    public static final int progress_bar = 2131362425;
    public static final int progress_circular = 2131362426;
    public static final int progress_horizontal = 2131362428;
    /**
     * progressBar, progress_bar and progressbar differ only in case and underscores, yet hold the
     * distinct values 2131362424, 2131362425 and 2131362429. Picking the wrong one still compiles
     * but yields a different identifier.
     */
    public static final int progressbar = 2131362429;
    public static final int radial = 2131362435;
    public static final int radio = 2131362436;
    public static final int rect = 2131362442;
    public static final int recycler_view = 2131362444;
    /**
     * Report ad button
     */
    public static final int report_ad_button = 2131362449;
    /**
     * resumeBtn at 2131362460 is 11 above report_ad_button at 2131362449. The rewarded_ control
     * fields then run without gaps to 2131362465.
     */
    public static final int resumeBtn = 2131362460;
    public static final int rewarded_control_button = 2131362462;
    public static final int rewarded_control_view = 2131362463;
    public static final int rewarded_interstitial_control_button = 2131362464;
    public static final int rewarded_interstitial_control_view = 2131362465;
    public static final int right = 2131362466;
    public static final int right_icon = 2131362467;
    public static final int right_side = 2131362468;
    public static final int rl_btns = 2131362469;
    public static final int rootView = 2131362471;
    public static final int round = 2131362472;
    public static final int rounded = 2131362473;
    public static final int save_non_transition_alpha = 2131362476;
    public static final int save_overlay_view = 2131362477;
    public static final int scale = 2131362480;
    public static final int screen = 2131362481;
    /**
     * Five names share the "scroll" prefix, ordered by the next character code: 'I' 73, 'V' 86,
     * '_' 95 and 'a' 97. Their values, 2131362483 to 2131362487, follow that order.
     */
    public static final int scrollIndicatorDown = 2131362483;
    public static final int scrollIndicatorUp = 2131362484;
    public static final int scrollView = 2131362485;
    /**
     * scroll_view at 2131362486 and scrollView at 2131362485 are separate constants one apart.
     * Mixing them up compiles but names a different identifier.
     */
    public static final int scroll_view = 2131362486;
    public static final int scrollable = 2131362487;
    public static final int search_badge = 2131362488;
    public static final int search_bar = 2131362489;
    public static final int search_button = 2131362490;
    public static final int search_close_btn = 2131362491;
    public static final int search_edit_frame = 2131362492;
    public static final int search_go_btn = 2131362493;
    public static final int search_mag_icon = 2131362494;
    public static final int search_plate = 2131362495;
    public static final int search_src_text = 2131362496;
    public static final int search_voice_btn = 2131362497;
    public static final int select_dialog_listview = 2131362500;
    public static final int selected = 2131362501;
    public static final int shortcut = 2131362511;
    public static final int show_mrec_button = 2131362515;
    /**
     * Show native ad button
     */
    public static final int show_native_button = 2131362516;
    public static final int slide = 2131362521;
    public static final int small = 2131362522;
    public static final int smallLabel = 2131362523;
    public static final int snackbar_action = 2131362524;
    public static final int snackbar_text = 2131362525;
    public static final int socialTv = 2131362528;
    public static final int solid = 2131362529;
    public static final int solid_line = 2131362530;
    public static final int spacer = 2131362534;
    public static final int special_effects_controller_view_tag = 2131362535;
    public static final int spherical_gl_surface_view = 2131362536;
    public static final int split_action_bar = 2131362539;
    public static final int sponsoredTv = 2131362540;
    public static final int square = 2131362543;
    public static final int src_atop = 2131362544;
    public static final int src_in = 2131362545;
    public static final int src_over = 2131362546;
    /**
     * standRoot sorts before standard because capital 'R', code 82, is below 'a', code 97. That is
     * why 2131362547 precedes 2131362549.
     */
    public static final int standRoot = 2131362547;
    public static final int standard = 2131362549;
    public static final int start = 2131362550;
    public static final int startBtn = 2131362551;
    public static final int status_bar_latest_event_content = 2131362557;
    public static final int status_textview = 2131362558;
    public static final int stretch = 2131362563;
    public static final int submenuarrow = 2131362564;
    public static final int submit_area = 2131362565;
    public static final int surface_view = 2131362566;
    public static final int sweep = 2131362567;
    public static final int tabMode = 2131362570;
    /**
     * The tag_ fields and the two test_checkbox_ fields run without gaps from 2131362571 to
     * 2131362585.
     */
    public static final int tag_accessibility_actions = 2131362571;
    public static final int tag_accessibility_clickable_spans = 2131362572;
    public static final int tag_accessibility_heading = 2131362573;
    public static final int tag_accessibility_pane_title = 2131362574;
    public static final int tag_on_apply_window_listener = 2131362575;
    public static final int tag_on_receive_content_listener = 2131362576;
    public static final int tag_on_receive_content_mime_types = 2131362577;
    public static final int tag_screen_reader_focusable = 2131362578;
    public static final int tag_state_description = 2131362579;
    public static final int tag_transition_group = 2131362580;
    public static final int tag_unhandled_key_event_manager = 2131362581;
    public static final int tag_unhandled_key_listeners = 2131362582;
    public static final int tag_window_insets_animation_callback = 2131362583;
    public static final int test_checkbox_android_button_tint = 2131362584;
    public static final int test_checkbox_app_button_tint = 2131362585;
    /**
     * The text-prefixed names are ordered by the character after "text": '2' 50, 'S' 83, 'V' 86,
     * '_' 95 and 'i' 105. This places textinput_counter after text_input_start_icon and explains
     * the rising values from 2131362588 to 2131362599.
     */
    public static final int text = 2131362588;
    public static final int text2 = 2131362589;
    public static final int textSpacerNoButtons = 2131362591;
    public static final int textSpacerNoTitle = 2131362592;
    public static final int textView = 2131362594;
    public static final int text_input_end_icon = 2131362595;
    public static final int text_input_start_icon = 2131362596;
    public static final int textinput_counter = 2131362597;
    public static final int textinput_error = 2131362598;
    public static final int textinput_helper_text = 2131362599;
    public static final int texture_view = 2131362603;
    public static final int time = 2131362604;
    public static final int title = 2131362607;
    public static final int titleDividerNoCustom = 2131362608;
    public static final int title_template = 2131362610;
    public static final int title_textview = 2131362611;
    /**
     * Java names are case-sensitive, so top at 2131362613 is a separate field from TOP_START at
     * 2131361805, which is 808 lower. The same holds for bottom versus BOTTOM_END.
     */
    public static final int top = 2131362613;
    public static final int topPanel = 2131362614;
    public static final int touch_outside = 2131362616;
    /**
     * transition_current_scene at 2131362632 is 16 above touch_outside at 2131362616. The
     * transition_ fields then run without gaps to 2131362636.
     */
    public static final int transition_current_scene = 2131362632;
    public static final int transition_layout_save = 2131362633;
    public static final int transition_position = 2131362634;
    public static final int transition_scene_layoutid_cache = 2131362635;
    public static final int transition_transform = 2131362636;
    /**
     * The tt_id_ fields run without gaps from 2131362638 to 2131362650, and the tv_ fields
     * continue from 2131362651. 2131362656, between tv_name and tv_start, is held by no field.
     */
    public static final int tt_id_area_rect_info = 2131362638;
    public static final int tt_id_click_area_id = 2131362639;
    public static final int tt_id_click_area_type = 2131362640;
    public static final int tt_id_click_begin = 2131362641;
    public static final int tt_id_click_end = 2131362642;
    public static final int tt_id_click_tag = 2131362643;
    public static final int tt_id_direction = 2131362644;
    public static final int tt_id_is_video_picture = 2131362645;
    public static final int tt_id_open_landing_page = 2131362646;
    public static final int tt_id_ripple_bg = 2131362647;
    public static final int tt_id_root_web_view = 2131362648;
    public static final int tt_id_shine_width = 2131362649;
    public static final int tt_id_width = 2131362650;
    public static final int tv_desc = 2131362651;
    public static final int tv_done = 2131362652;
    public static final int tv_index = 2131362653;
    public static final int tv_learn = 2131362654;
    public static final int tv_name = 2131362655;
    /**
     * tv_start at 2131362657 is unrelated to start at 2131362550 and startBtn at 2131362551. Each
     * is a separate constant, and a shared word does not link their values.
     */
    public static final int tv_start = 2131362657;
    public static final int unchecked = 2131362658;
    /**
     * Understand and confirm button
     */
    public static final int understand_and_confirm_button = 2131362659;
    public static final int uniform = 2131362660;
    public static final int unknown = 2131362661;
    public static final int unlabeled = 2131362662;
    public static final int up = 2131362663;
    public static final int video_decoder_gl_surface_view = 2131362666;
    public static final int view_offset_helper = 2131362667;
    public static final int view_tree_lifecycle_owner = 2131362668;
    public static final int view_tree_saved_state_registry_owner = 2131362669;
    public static final int view_tree_view_model_store_owner = 2131362670;
    public static final int visible = 2131362672;
    public static final int visible_removing_fragment_view_tag = 2131362673;
    public static final int when_playing = 2131362681;
    public static final int wide = 2131362682;
    /**
     * wrap_content at 2131362696 is 14 above wide at 2131362682, another gap in the sequence.
     */
    public static final int wrap_content = 2131362696;
    /**
     * zoom holds the largest value, 2131362704, which is 911 above BOTTOM_END. It is 16120943
     * below Integer.MAX_VALUE of 2147483647, so every value here is a positive int.
     */
    public static final int zoom = 2131362704;
}
