package com.tencent.rtmp;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bgColor = 2130968685;
        public static final int contentViewId = 2130968847;
        public static final int leftThumbDrawable = 2130969313;
        public static final int leftThumbIndex = 2130969314;
        public static final int leftViewId = 2130969315;
        public static final int lineColor = 2130969328;
        public static final int lineHeight = 2130969329;
        public static final int maskColor = 2130969355;
        public static final int max = 2130969395;
        public static final int progress_current = 2130969587;
        public static final int progress_max = 2130969588;
        public static final int progress_reached_bar_height = 2130969589;
        public static final int progress_reached_color = 2130969590;
        public static final int progress_text_color = 2130969591;
        public static final int progress_text_offset = 2130969592;
        public static final int progress_text_size = 2130969593;
        public static final int progress_text_visibility = 2130969594;
        public static final int progress_unreached_bar_height = 2130969595;
        public static final int progress_unreached_color = 2130969596;
        public static final int rightThumbDrawable = 2130969685;
        public static final int rightThumbIndex = 2130969686;
        public static final int rightViewId = 2130969687;
        public static final int roundColor = 2130969700;
        public static final int roundProgressColor = 2130969703;
        public static final int roundWidth = 2130969708;
        public static final int style = 2130969941;
        public static final int textColor = 2130970030;
        public static final int textIsDisplayable = 2130970038;
        public static final int textIsShowPercentage = 2130970039;
        public static final int textSize = 2130970042;
        public static final int thumbWidth = 2130970059;
        public static final int tickCount = 2130970063;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_color = 2131099773;
        public static final int background = 2131099786;
        public static final int background_gray1 = 2131099789;
        public static final int background_gray2 = 2131099790;
        public static final int background_gray3 = 2131099791;
        public static final int background_gray4 = 2131099792;
        public static final int black = 2131099804;
        public static final int btn_blue = 2131099814;
        public static final int btn_blue_hover = 2131099815;
        public static final int btn_live = 2131099816;
        public static final int btn_live_press = 2131099817;
        public static final int btn_red = 2131099818;
        public static final int btn_red_hover = 2131099819;
        public static final int btn_text = 2131099820;
        public static final int btn_text_hover = 2131099821;
        public static final int burlywood = 2131099822;
        public static final int camera_video_grid_bg_color = 2131099973;
        public static final int circle_line = 2131099982;
        public static final int colorAccent = 2131099983;
        public static final int colorActivityBackground = 2131099984;
        public static final int colorBackground = 2131099985;
        public static final int colorBlue = 2131099986;
        public static final int colorDanmuMsg = 2131099987;
        public static final int colorDarkTransparentGray = 2131099988;
        public static final int colorDarkTransparentfray = 2131099989;
        public static final int colorGray1 = 2131099990;
        public static final int colorGray2 = 2131099991;
        public static final int colorGray3 = 2131099992;
        public static final int colorGray4 = 2131099993;
        public static final int colorGray5 = 2131099994;
        public static final int colorGray6 = 2131099995;
        public static final int colorGray7 = 2131099996;
        public static final int colorGreen = 2131099997;
        public static final int colorLabelRed = 2131099998;
        public static final int colorLabelRedActive = 2131099999;
        public static final int colorLabelYellow = 2131100000;
        public static final int colorLabelYellowActive = 2131100001;
        public static final int colorLabelYellowMask = 2131100002;
        public static final int colorLightGray = 2131100003;
        public static final int colorLightTransparentGray = 2131100004;
        public static final int colorMask = 2131100005;
        public static final int colorPrimary = 2131100006;
        public static final int colorPrimaryDark = 2131100007;
        public static final int colorRed = 2131100008;
        public static final int colorSendName = 2131100009;
        public static final int colorSendName1 = 2131100010;
        public static final int colorSendName2 = 2131100011;
        public static final int colorSendName3 = 2131100012;
        public static final int colorSendName4 = 2131100013;
        public static final int colorSendName5 = 2131100014;
        public static final int colorSendName6 = 2131100015;
        public static final int colorSendName7 = 2131100016;
        public static final int colorTextBlack = 2131100017;
        public static final int colorTextG1 = 2131100018;
        public static final int colorTextG2 = 2131100019;
        public static final int colorTextG3 = 2131100020;
        public static final int colorTextG4 = 2131100021;
        public static final int colorTextWhite = 2131100022;
        public static final int colorTheme = 2131100023;
        public static final int colorThemeActive = 2131100024;
        public static final int colorTransparentBlack = 2131100025;
        public static final int colorTransparentGray = 2131100026;
        public static final int colorVeryDarkTransparentGray = 2131100027;
        public static final int color_bottom_bar_background = 2131100031;
        public static final int color_input_dialog_background = 2131100035;
        public static final int dialog_btn_pressed_color = 2131100092;
        public static final int line = 2131100123;
        public static final int line_btn = 2131100124;
        public static final int panel_black = 2131100218;
        public static final int pink = 2131100269;
        public static final int tencent_c1 = 2131100354;
        public static final int tencent_c2 = 2131100355;
        public static final int tencent_c3 = 2131100356;
        public static final int tencent_c4 = 2131100357;
        public static final int tencent_c5 = 2131100358;
        public static final int tencent_c6 = 2131100359;
        public static final int tencent_c7 = 2131100360;
        public static final int tencent_c8 = 2131100361;
        public static final int tencent_c9 = 2131100362;
        public static final int tencent_tls_ui_background = 2131100363;
        public static final int tencent_tls_ui_black = 2131100364;
        public static final int tencent_tls_ui_countryCodeColor = 2131100365;
        public static final int tencent_tls_ui_deepgray = 2131100366;
        public static final int tencent_tls_ui_defaultButtonColor = 2131100367;
        public static final int tencent_tls_ui_gray = 2131100368;
        public static final int tencent_tls_ui_pressedButtonColor = 2131100369;
        public static final int tencent_tls_ui_shadowgray = 2131100370;
        public static final int tencent_tls_ui_titleBackground = 2131100371;
        public static final int tencent_tls_ui_titleFontColor = 2131100372;
        public static final int tencent_tls_ui_transparent = 2131100373;
        public static final int tencent_tls_ui_white = 2131100374;
        public static final int text_blue1 = 2131100378;
        public static final int text_blue2 = 2131100379;
        public static final int text_gray1 = 2131100380;
        public static final int text_gray2 = 2131100381;
        public static final int translucent_background = 2131100385;
        public static final int transparent = 2131100386;
        public static final int umeng_background = 2131100405;
        public static final int umeng_black = 2131100406;
        public static final int umeng_blue = 2131100407;
        public static final int umeng_divide = 2131100408;
        public static final int umeng_text_color = 2131100425;
        public static final int umeng_white = 2131100426;
        public static final int white = 2131100428;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int audio_actionsheet_height = 2131165526;
        public static final int audio_friend_border_margin_top = 2131165527;
        public static final int audio_friend_imgH = 2131165528;
        public static final int audio_friend_imgW = 2131165529;
        public static final int audio_friend_img_border = 2131165530;
        public static final int audio_friend_infoH = 2131165531;
        public static final int audio_icon_top = 2131165532;
        public static final int audio_tip_margin = 2131165533;
        public static final int gaudio_bigname_maxwidth = 2131165687;
        public static final int gaudio_dialog_btn_margin_top = 2131165688;
        public static final int gaudio_dialog_height = 2131165689;
        public static final int gaudio_dialog_height_gprs = 2131165690;
        public static final int gaudio_dialog_textsize = 2131165691;
        public static final int gaudio_dialog_width = 2131165692;
        public static final int gaudio_grid_margin = 2131165693;
        public static final int gaudio_list_name_maxwidth = 2131165694;
        public static final int gaudio_lock_maxwidth = 2131165695;
        public static final int gaudio_lock_textsize = 2131165696;
        public static final int gaudio_name_maxwidth = 2131165697;
        public static final int gaudio_name_maxwidth_dialog = 2131165698;
        public static final int gaudio_name_maxwidth_inviter = 2131165699;
        public static final int gaudio_name_maxwidth_title = 2131165700;
        public static final int gaudio_padding = 2131165701;
        public static final int gaudio_request_video_text_size = 2131165702;
        public static final int gaudio_spacing = 2131165703;
        public static final int gaudio_spacing_320 = 2131165704;
        public static final int gaudio_speaking_margin = 2131165705;
        public static final int gaudio_speaking_width = 2131165706;
        public static final int gaudio_tips_name_maxwidth = 2131165707;
        public static final int h1 = 2131165708;
        public static final int h10 = 2131165709;
        public static final int h11 = 2131165710;
        public static final int h12 = 2131165711;
        public static final int h2 = 2131165712;
        public static final int h3 = 2131165713;
        public static final int h4 = 2131165714;
        public static final int h5 = 2131165715;
        public static final int h6 = 2131165716;
        public static final int h7 = 2131165717;
        public static final int h8 = 2131165718;
        public static final int h9 = 2131165719;
        public static final int heart_anim_bezier_x_rand = 2131165722;
        public static final int heart_anim_init_x = 2131165723;
        public static final int heart_anim_init_y = 2131165724;
        public static final int heart_anim_length = 2131165725;
        public static final int heart_anim_length_rand = 2131165726;
        public static final int heart_anim_x_point_factor = 2131165727;
        public static final int heart_size_height = 2131165728;
        public static final int heart_size_width = 2131165729;
        public static final int live_btn_size = 2131165751;
        public static final int main_content = 2131165753;
        public static final int member_heart_layout_bottom_margin = 2131165792;
        public static final int multi_audio_item_faceH = 2131165991;
        public static final int multi_audio_item_faceW = 2131165992;
        public static final int multi_video_item_faceH = 2131165993;
        public static final int multi_video_item_faceW = 2131165994;
        public static final int multi_video_name_max_width = 2131165995;
        public static final int qav_accept_video_margin_top = 2131166019;
        public static final int qav_bottombar_bg_height = 2131166020;
        public static final int qav_bottombar_btn_height = 2131166021;
        public static final int qav_bottombar_btn_width = 2131166022;
        public static final int qav_bottombar_height = 2131166023;
        public static final int qav_bottombar_icon_spacing = 2131166024;
        public static final int qav_bottombar_left_trans = 2131166025;
        public static final int qav_bottombar_margin = 2131166026;
        public static final int qav_bottombar_margin_for_ivr = 2131166027;
        public static final int qav_bottombar_mid_trans = 2131166028;
        public static final int qav_bottombar_normal_margin = 2131166029;
        public static final int qav_bottombar_right_trans = 2131166030;
        public static final int qav_bottombar_spacing = 2131166031;
        public static final int qav_bottomlayer_margin = 2131166032;
        public static final int qav_bubbble_icon_ratio = 2131166033;
        public static final int qav_bubbble_icon_ratio_ex = 2131166034;
        public static final int qav_double_friend_imgW = 2131166035;
        public static final int qav_double_video_friend_imgW = 2131166036;
        public static final int qav_gaudio_grid_height = 2131166037;
        public static final int qav_gaudio_grid_icon_width = 2131166038;
        public static final int qav_gaudio_grid_item_width = 2131166039;
        public static final int qav_gaudio_grid_margin_members_top = 2131166040;
        public static final int qav_gaudio_grid_margin_top_nor = 2131166041;
        public static final int qav_gaudio_grid_margin_top_sig = 2131166042;
        public static final int qav_gaudio_grid_margin_top_waiting = 2131166043;
        public static final int qav_gaudio_grid_net_tip_margin_top_one_line = 2131166044;
        public static final int qav_gaudio_grid_net_tip_margin_top_two_line = 2131166045;
        public static final int qav_gaudio_indicate_margin_top_one_line = 2131166046;
        public static final int qav_gaudio_indicate_margin_top_two_line = 2131166047;
        public static final int qav_gaudio_indicator_top = 2131166048;
        public static final int qav_gaudio_member_name_margin_top = 2131166049;
        public static final int qav_gaudio_member_name_width = 2131166050;
        public static final int qav_gaudio_members_container_one_line = 2131166051;
        public static final int qav_gaudio_members_container_two_line = 2131166052;
        public static final int qav_gaudio_members_holder_height_one_line = 2131166053;
        public static final int qav_gaudio_members_holder_height_two_line = 2131166054;
        public static final int qav_gaudio_members_holder_margin_top_large = 2131166055;
        public static final int qav_gaudio_members_holder_margin_top_small = 2131166056;
        public static final int qav_gaudio_msg_text_width = 2131166057;
        public static final int qav_gaudio_speaking_icon_margin_left = 2131166058;
        public static final int qav_gaudio_speaking_icon_margin_top = 2131166059;
        public static final int qav_gaudio_speaking_icon_width = 2131166060;
        public static final int qav_grid_view_item_width_audio = 2131166061;
        public static final int qav_grid_view_item_width_video = 2131166062;
        public static final int qav_info_margintop = 2131166063;
        public static final int qav_info_margintop_ldpi = 2131166064;
        public static final int qav_info_margintop_video = 2131166065;
        public static final int qav_info_name_margintop = 2131166066;
        public static final int qav_invite_btn_right_margin = 2131166067;
        public static final int qav_invite_btn_trans = 2131166068;
        public static final int qav_lock_bg_w = 2131166069;
        public static final int qav_lock_left_margin = 2131166070;
        public static final int qav_lock_margin = 2131166071;
        public static final int qav_lock_right_edge = 2131166072;
        public static final int qav_msg_name_max_width = 2131166073;
        public static final int qav_msg_text_max_width = 2131166074;
        public static final int qav_multi_video_friend_item_width = 2131166075;
        public static final int qav_net_tip_margin_top = 2131166076;
        public static final int qav_net_tip_margin_top_small = 2131166077;
        public static final int qav_notification_icon = 2131166078;
        public static final int qav_ring_margintop = 2131166079;
        public static final int qav_setting_table_row_height = 2131166080;
        public static final int qav_smartbar_height = 2131166081;
        public static final int qav_tips_margintop = 2131166082;
        public static final int qav_tips_margintop_ldpi = 2131166083;
        public static final int qav_title_bar_height = 2131166084;
        public static final int qav_title_margin_top = 2131166085;
        public static final int qav_titlebar_height = 2131166086;
        public static final int qav_waiting_text_max_width = 2131166087;
        public static final int qav_waiting_tip_margin_top = 2131166088;
        public static final int qav_waiting_tip_margin_top_one_line = 2131166089;
        public static final int qav_waiting_tip_margin_top_small = 2131166090;
        public static final int qav_waiting_tip_margin_top_two_line = 2131166091;
        public static final int small_area_height = 2131166215;
        public static final int small_area_margin_bottom = 2131166216;
        public static final int small_area_margin_top = 2131166217;
        public static final int small_area_marginbetween = 2131166218;
        public static final int small_area_marginright = 2131166219;
        public static final int small_area_width = 2131166220;
        public static final int sub_content = 2131166225;
        public static final int subtitle = 2131166226;
        public static final int t1 = 2131166231;
        public static final int t2 = 2131166232;
        public static final int t3 = 2131166233;
        public static final int t4 = 2131166234;
        public static final int t5 = 2131166235;
        public static final int tencent_tls_ui_activity_horizontal_margin = 2131166236;
        public static final int tencent_tls_ui_activity_vertical_margin = 2131166237;
        public static final int tencent_tls_ui_buttonFontSize = 2131166238;
        public static final int tencent_tls_ui_edittext_height = 2131166239;
        public static final int tencent_tls_ui_edittext_leftpadding = 2131166240;
        public static final int tencent_tls_ui_edittext_margin = 2131166241;
        public static final int tencent_tls_ui_edittext_rightpadding = 2131166242;
        public static final int tencent_tls_ui_titleBarHeight = 2131166243;
        public static final int tencent_tls_ui_titleFontSize = 2131166244;
        public static final int text_size = 2131166257;
        public static final int title = 2131166259;
        public static final int titlebar = 2131166261;
        public static final int toolbar_margin = 2131166262;
        public static final int trivial_content = 2131166272;
        public static final int ugc_item_thumb_height = 2131166291;
        public static final int video_bottom_toolbar_margin = 2131166294;
        public static final int video_lock_margin = 2131166295;
        public static final int video_msgbox_offset = 2131166296;
        public static final int video_msgbox_offsetX = 2131166297;
        public static final int video_msgbox_offsetY = 2131166298;
        public static final int video_small_mute_margin = 2131166299;
        public static final int video_small_video_margin = 2131166300;
        public static final int video_small_view_height = 2131166301;
        public static final int video_small_view_offsetX = 2131166302;
        public static final int video_small_view_offsetY = 2131166303;
        public static final int video_small_view_width = 2131166304;
        public static final int video_smallview_move_thresholdX = 2131166305;
        public static final int video_smallview_move_thresholdY = 2131166306;
        public static final int video_title_default_width = 2131166307;
        public static final int video_top_toolbar_margin = 2131166308;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_keyboard_arrow_left_white_36dp = 2131231304;
        public static final int ic_share_black_24dp = 2131231314;
        public static final int layer_list_progress_bar = 2131231446;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FILL = 2131296262;
        public static final int STROKE = 2131296275;
        public static final int backId = 2131296527;
        public static final int invisible = 2131297421;
        public static final int item_list = 2131297428;
        public static final int noId = 2131298070;
        public static final int pathId = 2131298153;
        public static final int titleId = 2131299117;
        public static final int titleLayoutId = 2131299118;
        public static final int visible = 2131300001;
        public static final int yesId = 2131300023;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_log = 2131492936;
        public static final int dialog_log = 2131493272;
        public static final int item_log = 2131493485;

        private layout() {
        }
    }

    public static final class string {
        public static final int btn_cancel = 2131821350;
        public static final int btn_return = 2131821353;
        public static final int btn_save = 2131821354;
        public static final int dialog_title = 2131821435;
        public static final int no = 2131821893;
        public static final int video_decoding = 2131823074;
        public static final int video_drag_sort = 2131823075;
        public static final int video_edit = 2131823076;
        public static final int video_edit_segment = 2131823077;
        public static final int video_generating = 2131823078;
        public static final int video_join = 2131823079;
        public static final int video_join_preview = 2131823080;
        public static final int video_only_save = 2131823082;
        public static final int video_preview = 2131823083;
        public static final int video_save_and_publish = 2131823084;
        public static final int yes = 2131823107;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131886119;
        public static final int AppProgressBarStyle = 2131886120;
        public static final int AppTheme = 2131886122;
        public static final int AppTheme_NoActionBar = 2131886124;
        public static final int BottomDialog = 2131886357;
        public static final int DialogFragmentStyle = 2131886373;
        public static final int MenuTextStyle = 2131886416;
        public static final int RadiobuttonStyle = 2131886471;
        public static final int TimelineItemButton = 2131886752;
        public static final int TimelineItemTitle = 2131886753;
        public static final int dialog_bottom_full = 2131886997;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NumberProgressBar_progress_current = 0x00000000;
        public static final int NumberProgressBar_progress_max = 0x00000001;
        public static final int NumberProgressBar_progress_reached_bar_height = 0x00000002;
        public static final int NumberProgressBar_progress_reached_color = 0x00000003;
        public static final int NumberProgressBar_progress_text_color = 0x00000004;
        public static final int NumberProgressBar_progress_text_offset = 0x00000005;
        public static final int NumberProgressBar_progress_text_size = 0x00000006;
        public static final int NumberProgressBar_progress_text_visibility = 0x00000007;
        public static final int NumberProgressBar_progress_unreached_bar_height = 0x00000008;
        public static final int NumberProgressBar_progress_unreached_color = 0x00000009;
        public static final int RangeSlider_leftThumbDrawable = 0x00000000;
        public static final int RangeSlider_leftThumbIndex = 0x00000001;
        public static final int RangeSlider_lineColor = 0x00000002;
        public static final int RangeSlider_lineHeight = 0x00000003;
        public static final int RangeSlider_maskColor = 0x00000004;
        public static final int RangeSlider_minSeparation = 0x00000005;
        public static final int RangeSlider_rightThumbDrawable = 0x00000006;
        public static final int RangeSlider_rightThumbIndex = 0x00000007;
        public static final int RangeSlider_thumbWidth = 0x00000008;
        public static final int RangeSlider_tickCount = 0x00000009;
        public static final int RangeSlider_values = 0x0000000a;
        public static final int RoundProgressBar_bgColor = 0x00000000;
        public static final int RoundProgressBar_max = 0x00000001;
        public static final int RoundProgressBar_roundColor = 0x00000002;
        public static final int RoundProgressBar_roundProgressColor = 0x00000003;
        public static final int RoundProgressBar_roundWidth = 0x00000004;
        public static final int RoundProgressBar_style = 0x00000005;
        public static final int RoundProgressBar_textColor = 0x00000006;
        public static final int RoundProgressBar_textIsDisplayable = 0x00000007;
        public static final int RoundProgressBar_textIsShowPercentage = 0x00000008;
        public static final int RoundProgressBar_textSize = 0x00000009;
        public static final int SwipeMenuLayout_contentViewId = 0x00000000;
        public static final int SwipeMenuLayout_leftViewId = 0x00000001;
        public static final int SwipeMenuLayout_rightViewId = 0x00000002;
        public static final int[] NumberProgressBar = {2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596};
        public static final int[] RangeSlider = {2130969313, 2130969314, 2130969328, 2130969329, 2130969355, 2130969413, 2130969685, 2130969686, 2130970059, 2130970063, 2130970147};
        public static final int[] RoundProgressBar = {2130968685, 2130969395, 2130969700, 2130969703, 2130969708, 2130969941, 2130970030, 2130970038, 2130970039, 2130970042};
        public static final int[] SwipeMenuLayout = {2130968847, 2130969315, 2130969687};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }
}
