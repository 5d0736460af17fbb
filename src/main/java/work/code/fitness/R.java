package work.code.fitness;

public final class R {

    public static final class anim {
        public static final int mintegral_reward_activity_open = 2130771995;
        public static final int mintegral_reward_activity_stay = 2130771996;
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
        public static final int mintegral_feeds_blank = 2131099809;
        public static final int mintegral_feeds_blue_normal = 2131099810;
        public static final int mintegral_feeds_blue_pressed = 2131099811;
        public static final int mintegral_feeds_gray = 2131099812;
        public static final int mintegral_feeds_playerview_bg = 2131099813;
        public static final int mintegral_feeds_white = 2131099814;
        public static final int mintegral_interstitial_black = 2131099815;
        public static final int mintegral_interstitial_white = 2131099816;
        public static final int mintegral_nativex_cta_txt_nor = 2131099817;
        public static final int mintegral_nativex_cta_txt_pre = 2131099818;
        public static final int mintegral_nativex_land_cta_bg_nor = 2131099819;
        public static final int mintegral_nativex_por_cta_bg_nor = 2131099820;
        public static final int mintegral_nativex_por_cta_bg_pre = 2131099821;
        public static final int mintegral_nativex_sound_bg = 2131099822;
        public static final int mintegral_offerwall_black = 2131099823;
        public static final int mintegral_offerwall_blue = 2131099824;
        public static final int mintegral_offerwall_gray = 2131099825;
        public static final int mintegral_offerwall_trans_black = 2131099826;
        public static final int mintegral_offerwall_white = 2131099827;
        public static final int mintegral_reward_black = 2131099828;
        public static final int mintegral_reward_cta_bg = 2131099829;
        public static final int mintegral_reward_desc_textcolor = 2131099830;
        public static final int mintegral_reward_endcard_hor_bg = 2131099831;
        public static final int mintegral_reward_endcard_land_bg = 2131099832;
        public static final int mintegral_reward_endcard_line_bg = 2131099833;
        public static final int mintegral_reward_endcard_vast_bg = 2131099834;
        public static final int mintegral_reward_kiloo_background = 2131099835;
        public static final int mintegral_reward_minicard_bg = 2131099836;
        public static final int mintegral_reward_six_black_transparent = 2131099837;
        public static final int mintegral_reward_title_textcolor = 2131099838;
        public static final int mintegral_reward_white = 2131099839;
        public static final int mintegral_video_common_alertview_bg = 2131099840;
        public static final int mintegral_video_common_alertview_cancel_button_bg_default = 2131099841;
        public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 2131099842;
        public static final int mintegral_video_common_alertview_cancel_button_textcolor = 2131099843;
        public static final int mintegral_video_common_alertview_confirm_button_bg_default = 2131099844;
        public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 2131099845;
        public static final int mintegral_video_common_alertview_confirm_button_textcolor = 2131099846;
        public static final int mintegral_video_common_alertview_content_textcolor = 2131099847;
        public static final int mintegral_video_common_alertview_title_textcolor = 2131099848;
    }

    public static final class dimen {
        public static final int mintegral_video_common_alertview_bg_padding = 2131165756;
        public static final int mintegral_video_common_alertview_button_height = 2131165757;
        public static final int mintegral_video_common_alertview_button_margintop = 2131165758;
        public static final int mintegral_video_common_alertview_button_radius = 2131165759;
        public static final int mintegral_video_common_alertview_button_textsize = 2131165760;
        public static final int mintegral_video_common_alertview_button_width = 2131165761;
        public static final int mintegral_video_common_alertview_content_margintop = 2131165762;
        public static final int mintegral_video_common_alertview_content_size = 2131165763;
        public static final int mintegral_video_common_alertview_contentview_maxwidth = 2131165764;
        public static final int mintegral_video_common_alertview_contentview_minwidth = 2131165765;
        public static final int mintegral_video_common_alertview_title_size = 2131165766;
    }

    public static final class drawable {
        public static final int mintegral_cm_backward = 2131231086;
        public static final int mintegral_cm_backward_disabled = 2131231087;
        public static final int mintegral_cm_backward_nor = 2131231088;
        public static final int mintegral_cm_backward_selected = 2131231089;
        public static final int mintegral_cm_end_animation = 2131231090;
        public static final int mintegral_cm_exits = 2131231091;
        public static final int mintegral_cm_exits_nor = 2131231092;
        public static final int mintegral_cm_exits_selected = 2131231093;
        public static final int mintegral_cm_forward = 2131231094;
        public static final int mintegral_cm_forward_disabled = 2131231095;
        public static final int mintegral_cm_forward_nor = 2131231096;
        public static final int mintegral_cm_forward_selected = 2131231097;
        public static final int mintegral_cm_head = 2131231098;
        public static final int mintegral_cm_highlight = 2131231099;
        public static final int mintegral_cm_progress = 2131231100;
        public static final int mintegral_cm_refresh = 2131231101;
        public static final int mintegral_cm_refresh_nor = 2131231102;
        public static final int mintegral_cm_refresh_selected = 2131231103;
        public static final int mintegral_cm_tail = 2131231104;
        public static final int mintegral_demo_star_nor = 2131231105;
        public static final int mintegral_demo_star_sel = 2131231106;
        public static final int mintegral_feeds_btn = 2131231107;
        public static final int mintegral_feeds_close = 2131231108;
        public static final int mintegral_feeds_cta_atv_btn = 2131231109;
        public static final int mintegral_feeds_cta_normal = 2131231110;
        public static final int mintegral_feeds_cta_pressed = 2131231111;
        public static final int mintegral_feeds_play = 2131231112;
        public static final int mintegral_feeds_play_progress = 2131231113;
        public static final int mintegral_feeds_sound_close = 2131231114;
        public static final int mintegral_feeds_sound_open = 2131231115;
        public static final int mintegral_interstitial_close = 2131231116;
        public static final int mintegral_interstitial_over = 2131231117;
        public static final int mintegral_native_bg_loading_camera = 2131231118;
        public static final int mintegral_nativex_close = 2131231119;
        public static final int mintegral_nativex_cta_land_nor = 2131231120;
        public static final int mintegral_nativex_cta_land_pre = 2131231121;
        public static final int mintegral_nativex_cta_por_nor = 2131231122;
        public static final int mintegral_nativex_cta_por_pre = 2131231123;
        public static final int mintegral_nativex_full_land_close = 2131231124;
        public static final int mintegral_nativex_full_protial_close = 2131231125;
        public static final int mintegral_nativex_fullview_background = 2131231126;
        public static final int mintegral_nativex_pause = 2131231127;
        public static final int mintegral_nativex_play = 2131231128;
        public static final int mintegral_nativex_play_bg = 2131231129;
        public static final int mintegral_nativex_play_progress = 2131231130;
        public static final int mintegral_nativex_sound1 = 2131231131;
        public static final int mintegral_nativex_sound2 = 2131231132;
        public static final int mintegral_nativex_sound3 = 2131231133;
        public static final int mintegral_nativex_sound4 = 2131231134;
        public static final int mintegral_nativex_sound5 = 2131231135;
        public static final int mintegral_nativex_sound6 = 2131231136;
        public static final int mintegral_nativex_sound7 = 2131231137;
        public static final int mintegral_nativex_sound8 = 2131231138;
        public static final int mintegral_nativex_sound_animation = 2131231139;
        public static final int mintegral_nativex_sound_bg = 2131231140;
        public static final int mintegral_nativex_sound_close = 2131231141;
        public static final int mintegral_nativex_sound_open = 2131231142;
        public static final int mintegral_offerwall_backward_disabled = 2131231143;
        public static final int mintegral_offerwall_close = 2131231144;
        public static final int mintegral_offerwall_close_bg = 2131231145;
        public static final int mintegral_offerwall_reward_dialog_bg = 2131231146;
        public static final int mintegral_offerwall_reward_sound_close = 2131231147;
        public static final int mintegral_offerwall_reward_sound_open = 2131231148;
        public static final int mintegral_offerwall_shape_left_btn = 2131231149;
        public static final int mintegral_offerwall_shape_progress = 2131231150;
        public static final int mintegral_offerwall_shape_right_btn = 2131231151;
        public static final int mintegral_offerwall_warn = 2131231152;
        public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131231153;
        public static final int mintegral_reward_close = 2131231154;
        public static final int mintegral_reward_end_close_shape_oval = 2131231155;
        public static final int mintegral_reward_end_land_shape = 2131231156;
        public static final int mintegral_reward_end_pager_logo = 2131231157;
        public static final int mintegral_reward_end_shape_oval = 2131231158;
        public static final int mintegral_reward_shape_end_pager = 2131231159;
        public static final int mintegral_reward_shape_progress = 2131231160;
        public static final int mintegral_reward_sound_close = 2131231161;
        public static final int mintegral_reward_sound_open = 2131231162;
        public static final int mintegral_reward_vast_end_close = 2131231163;
        public static final int mintegral_reward_vast_end_ok = 2131231164;
        public static final int mintegral_video_common_alertview_bg = 2131231165;
        public static final int mintegral_video_common_alertview_cancel_bg = 2131231166;
        public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131231167;
        public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131231168;
        public static final int mintegral_video_common_alertview_confirm_bg = 2131231169;
        public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131231170;
        public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131231171;
        public static final int mintegral_video_common_full_star = 2131231172;
        public static final int mintegral_video_common_full_while_star = 2131231173;
        public static final int mintegral_video_common_half_star = 2131231174;
    }

    public static final class id {
        public static final int mintegral_fb_mediaview_layout = 2131296559;
        public static final int mintegral_feeds_fl = 2131296560;
        public static final int mintegral_feeds_iv_icon = 2131296561;
        public static final int mintegral_feeds_iv_play = 2131296562;
        public static final int mintegral_feeds_iv_playend_pic = 2131296563;
        public static final int mintegral_feeds_iv_sound = 2131296564;
        public static final int mintegral_feeds_ll_loading = 2131296565;
        public static final int mintegral_feeds_ll_main = 2131296566;
        public static final int mintegral_feeds_ll_pro_dur = 2131296567;
        public static final int mintegral_feeds_ll_sur_container = 2131296568;
        public static final int mintegral_feeds_probar = 2131296569;
        public static final int mintegral_feeds_progress = 2131296570;
        public static final int mintegral_feeds_rl_main = 2131296571;
        public static final int mintegral_feeds_rl_playend = 2131296572;
        public static final int mintegral_feeds_rl_playroot = 2131296573;
        public static final int mintegral_feeds_rl_root = 2131296574;
        public static final int mintegral_feeds_sv_level = 2131296575;
        public static final int mintegral_feeds_tv_alldur = 2131296576;
        public static final int mintegral_feeds_tv_appName = 2131296577;
        public static final int mintegral_feeds_tv_cta = 2131296578;
        public static final int mintegral_feeds_tv_cur_pos = 2131296579;
        public static final int mintegral_feeds_tv_desc = 2131296580;
        public static final int mintegral_feeds_vfpv = 2131296581;
        public static final int mintegral_full_animation_content = 2131296582;
        public static final int mintegral_full_animation_player = 2131296583;
        public static final int mintegral_full_iv_close = 2131296584;
        public static final int mintegral_full_pb_loading = 2131296585;
        public static final int mintegral_full_player_parent = 2131296586;
        public static final int mintegral_full_rl_close = 2131296587;
        public static final int mintegral_full_rl_playcontainer = 2131296588;
        public static final int mintegral_full_tv_display_content = 2131296589;
        public static final int mintegral_full_tv_display_description = 2131296590;
        public static final int mintegral_full_tv_display_icon = 2131296591;
        public static final int mintegral_full_tv_display_title = 2131296592;
        public static final int mintegral_full_tv_feeds_star = 2131296593;
        public static final int mintegral_full_tv_install = 2131296594;
        public static final int mintegral_interstitial_iv_close = 2131296595;
        public static final int mintegral_interstitial_pb = 2131296596;
        public static final int mintegral_interstitial_rl_close = 2131296597;
        public static final int mintegral_interstitial_wv = 2131296598;
        public static final int mintegral_iv_adbanner = 2131296599;
        public static final int mintegral_iv_appicon = 2131296600;
        public static final int mintegral_iv_close = 2131296601;
        public static final int mintegral_iv_hottag = 2131296602;
        public static final int mintegral_iv_icon = 2131296603;
        public static final int mintegral_iv_iconbg = 2131296604;
        public static final int mintegral_iv_pause = 2131296605;
        public static final int mintegral_iv_play = 2131296606;
        public static final int mintegral_iv_playend_pic = 2131296607;
        public static final int mintegral_iv_sound = 2131296608;
        public static final int mintegral_iv_sound_animation = 2131296609;
        public static final int mintegral_iv_vastclose = 2131296610;
        public static final int mintegral_iv_vastok = 2131296611;
        public static final int mintegral_jscommon_checkBox = 2131296612;
        public static final int mintegral_jscommon_okbutton = 2131296613;
        public static final int mintegral_jscommon_webcontent = 2131296614;
        public static final int mintegral_ll_bottomlayout = 2131296615;
        public static final int mintegral_ll_loading = 2131296616;
        public static final int mintegral_ll_playerview_container = 2131296617;
        public static final int mintegral_my_big_img = 2131296618;
        public static final int mintegral_native_pb = 2131296619;
        public static final int mintegral_native_rl_root = 2131296620;
        public static final int mintegral_nativex_webview_layout = 2131296621;
        public static final int mintegral_nativex_webview_layout_webview = 2131296622;
        public static final int mintegral_offerWall_tv_title = 2131296623;
        public static final int mintegral_offerwall_iv_back = 2131296624;
        public static final int mintegral_offerwall_iv_close = 2131296625;
        public static final int mintegral_offerwall_pb = 2131296626;
        public static final int mintegral_offerwall_reward_dialog_resume_text = 2131296627;
        public static final int mintegral_offerwall_reward_dialog_stop_text = 2131296628;
        public static final int mintegral_offerwall_reward_pb = 2131296629;
        public static final int mintegral_offerwall_reward_rl_progress = 2131296630;
        public static final int mintegral_offerwall_reward_tv_sound = 2131296631;
        public static final int mintegral_offerwall_reward_wv = 2131296632;
        public static final int mintegral_offerwall_rl_close = 2131296633;
        public static final int mintegral_offerwall_rl_top = 2131296634;
        public static final int mintegral_offerwall_siv = 2131296635;
        public static final int mintegral_offerwall_tv_desc = 2131296636;
        public static final int mintegral_offerwall_tv_no_offer = 2131296637;
        public static final int mintegral_offerwall_vfpv = 2131296638;
        public static final int mintegral_offerwall_wv = 2131296639;
        public static final int mintegral_playercommon_ll_loading = 2131296640;
        public static final int mintegral_playercommon_ll_sur_container = 2131296641;
        public static final int mintegral_playercommon_rl_root = 2131296642;
        public static final int mintegral_progress = 2131296643;
        public static final int mintegral_rl_bodycontainer = 2131296644;
        public static final int mintegral_rl_bottomcontainer = 2131296645;
        public static final int mintegral_rl_close = 2131296646;
        public static final int mintegral_rl_content = 2131296647;
        public static final int mintegral_rl_mediaview_root = 2131296648;
        public static final int mintegral_rl_playing_close = 2131296649;
        public static final int mintegral_rl_top = 2131296650;
        public static final int mintegral_rl_topcontainer = 2131296651;
        public static final int mintegral_sound_switch = 2131296652;
        public static final int mintegral_sv_starlevel = 2131296653;
        public static final int mintegral_textureview = 2131296654;
        public static final int mintegral_tv_adtag = 2131296655;
        public static final int mintegral_tv_appdesc = 2131296656;
        public static final int mintegral_tv_apptitle = 2131296657;
        public static final int mintegral_tv_cta = 2131296658;
        public static final int mintegral_tv_desc = 2131296659;
        public static final int mintegral_tv_install = 2131296660;
        public static final int mintegral_tv_sound = 2131296661;
        public static final int mintegral_tv_vasttag = 2131296662;
        public static final int mintegral_tv_vasttitle = 2131296663;
        public static final int mintegral_vfpv = 2131296664;
        public static final int mintegral_video_common_alertview_cancel_button = 2131296665;
        public static final int mintegral_video_common_alertview_confirm_button = 2131296666;
        public static final int mintegral_video_common_alertview_contentview = 2131296667;
        public static final int mintegral_video_common_alertview_titleview = 2131296668;
        public static final int mintegral_video_templete_container = 2131296669;
        public static final int mintegral_video_templete_progressbar = 2131296670;
        public static final int mintegral_video_templete_videoview = 2131296671;
        public static final int mintegral_video_templete_webview_parent = 2131296672;
        public static final int mintegral_view_bottomline = 2131296673;
        public static final int mintegral_view_shadow = 2131296674;
        public static final int mintegral_viewgroup_ctaroot = 2131296675;
        public static final int mintegral_windwv_close = 2131296676;
        public static final int mintegral_windwv_content = 2131296677;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
        public static final int mintegral_feeds_activity = 2131492988;
        public static final int mintegral_feeds_ad_view = 2131492989;
        public static final int mintegral_feeds_player_view = 2131492990;
        public static final int mintegral_interstitial_activity = 2131492991;
        public static final int mintegral_jscommon_authoritylayout = 2131492992;
        public static final int mintegral_nativex_fullbasescreen = 2131492993;
        public static final int mintegral_nativex_fullscreen_top = 2131492994;
        public static final int mintegral_nativex_mtgmediaview = 2131492995;
        public static final int mintegral_nativex_playerview = 2131492996;
        public static final int mintegral_offerwall_activity = 2131492997;
        public static final int mintegral_offerwall_reward_activity = 2131492998;
        public static final int mintegral_offerwall_reward_exit_dialog = 2131492999;
        public static final int mintegral_playercommon_player_view = 2131493000;
        public static final int mintegral_reward_activity_video_templete = 2131493001;
        public static final int mintegral_reward_activity_video_templete_transparent = 2131493002;
        public static final int mintegral_reward_clickable_cta = 2131493003;
        public static final int mintegral_reward_endcard_h5 = 2131493004;
        public static final int mintegral_reward_endcard_native_hor = 2131493005;
        public static final int mintegral_reward_endcard_native_land = 2131493006;
        public static final int mintegral_reward_endcard_vast = 2131493007;
        public static final int mintegral_reward_videoview_item = 2131493008;
        public static final int mintegral_video_common_alertview = 2131493009;
    }

    public static final class menu {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int mintegral_offerwall_reward_exit_desc = 2131689643;
        public static final int mintegral_offerwall_reward_left_btn_text = 2131689644;
        public static final int mintegral_offerwall_reward_right_btn_text = 2131689645;
        public static final int mintegral_offerwall_title = 2131689646;
        public static final int mintegral_reward_appdesc = 2131689647;
        public static final int mintegral_reward_apptitle = 2131689648;
        public static final int mintegral_reward_clickable_cta_btntext = 2131689649;
        public static final int mintegral_reward_endcard_ad = 2131689650;
        public static final int mintegral_reward_endcard_vast_notice = 2131689651;
        public static final int mintegral_reward_install = 2131689652;
    }

    public static final class style {
        public static final int mintegral_reward_theme = 2131755558;
        public static final int mintegral_transparent_theme = 2131755559;
    }

    public static final class styleable {
        public static final int[] styleableIds01 = {2130968630, 2130968631, 2130968632, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968761, 2130968767, 2130968768, 2130968780, 2130968829, 2130968834, 2130968840, 2130968841, 2130968843, 2130968855, 2130968865, 2130968952, 2130968977, 2130968996, 2130969000, 2130969001, 2130969084, 2130969087, 2130969157, 2130969167};
        public static final int[] styleableIds02 = {16842931};
        public static final int[] styleableIds03 = {16843071};
        public static final int[] styleableIds04 = new int[0];
        public static final int[] styleableIds05 = {2130968630, 2130968631, 2130968718, 2130968829, 2130969087, 2130969167};
        public static final int[] styleableIds06 = {2130968791, 2130968856};
        public static final int[] styleableIds07 = {2130968610, 2130968611, 2130968612};
        public static final int[] styleableIds08 = {16842994, 2130968671, 2130968672, 2130968943, 2130968944, 2130968974, 2130969051, 2130969053};
        public static final int[] styleableIds09 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleableIds10 = {16842960, 16843161};
        public static final int[] styleableIds11 = {16843161, 16843849, 16843850, 16843851};
        public static final int[] styleableIds12 = {16842964, 16843919, 16844096, 2130968780, 2130968792, 2130968936};
        public static final int[] styleableIds13 = {2130969066, 2130969067, 2130969068, 2130969069};
        public static final int[] styleableIds14 = {2130968934, 2130968935};
        public static final int[] styleableIds15 = {16843033, 2130969063, 2130969155, 2130969156};
        public static final int[] styleableIds16 = {16843074, 2130969152, 2130969153, 2130969154};
        public static final int[] styleableIds17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] styleableIds18 = {16842804, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968812, 2130968815, 2130968873, 2130968937, 2130969120};
        public static final int[] styleableIds19 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968609, 2130968615, 2130968616, 2130968617, 2130968618, 2130968624, 2130968650, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968674, 2130968675, 2130968686, 2130968691, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968735, 2130968753, 2130968764, 2130968765, 2130968766, 2130968769, 2130968771, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968840, 2130968854, 2130968941, 2130968942, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968985, 2130968986, 2130968987, 2130968995, 2130968997, 2130969018, 2130969019, 2130969020, 2130969021, 2130969043, 2130969044, 2130969045, 2130969046, 2130969060, 2130969061, 2130969092, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969142, 2130969143, 2130969169, 2130969170, 2130969171, 2130969172, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194};
        public static final int[] styleableIds20 = {2130969022};
        public static final int[] styleableIds21 = {2130968633, 2130968800, 2130968801, 2130968802, 2130968803, 2130968835};
        public static final int[] styleableIds22 = {2130968780, 2130968859, 2130968861, 2130968863, 2130968864, 2130968868, 2130968869, 2130968870, 2130968872, 2130968973};
        public static final int[] styleableIds23 = {2130968641, 2130968642, 2130968644, 2130968645};
        public static final int[] styleableIds24 = {2130968619};
        public static final int[] styleableIds25 = {16843071, 16843072, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751};
        public static final int[] styleableIds26 = {16842804, 16842923, 16843039, 16843087, 16843237, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968706, 2130968707, 2130968708, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968833, 2130968844, 2130968848, 2130969025, 2130969049, 2130969144, 2130969146};
        public static final int[] styleableIds27 = {2130968687, 2130968702, 2130968703, 2130968704, 2130969054, 2130969055};
        public static final int[] styleableIds28 = {2130968721, 2130968722, 2130968752, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130969034, 2130969036, 2130969078, 2130969157, 2130969158, 2130969168};
        public static final int[] styleableIds29 = {2130968879, 2130968880};
        public static final int[] styleableIds30 = {16843173, 16843551, 2130968620};
        public static final int[] styleableIds31 = {16843015, 2130968676, 2130968677};
        public static final int[] styleableIds32 = {2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032};
        public static final int[] styleableIds33 = {16842948, 16843039, 16843040, 16843071, 16843072, 2130968638, 2130968639, 2130968685, 2130968737, 2130968738, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968933};
        public static final int[] styleableIds34 = {2130968739, 2130968781};
        public static final int[] styleableIds35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968639, 2130968685, 2130968738, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930};
        public static final int[] styleableIds36 = {2130968871, 2130969077};
        public static final int[] styleableIds37 = {16842931, 2130968876, 2130968877, 2130968878, 2130968922, 2130968931, 2130968932};
        public static final int[] styleableIds38 = {2130968613, 2130968614, 2130968637, 2130968664, 2130968993, 2130969037, 2130969038, 2130969039, 2130969040, 2130969174, 2130969179};
        public static final int[] styleableIds39 = {2130968653, 2130968654};
        public static final int[] styleableIds40 = {2130968622, 2130968623, 2130968636, 2130968723, 2130968773, 2130968826, 2130969059, 2130969148};
        public static final int[] styleableIds41 = {2130968633, 2130968634, 2130968646, 2130968780, 2130968804, 2130968805, 2130968833, 2130968842, 2130968971, 2130968999, 2130969025, 2130969049, 2130969180};
        public static final int[] styleableIds42 = {2130968640};
        public static final int[] styleableIds43 = {2130968866, 2130968938};
        public static final int[] styleableIds44 = {2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821};
        public static final int[] styleableIds45 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968814, 2130968822, 2130968823, 2130968824, 2130969178};
        public static final int[] styleableIds46 = {16843017, 16843264, 2130968825};
        public static final int[] styleableIds47 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleableIds48 = {16843173, 16844052};
        public static final int[] styleableIds49 = {16842948};
        public static final int[] styleableIds50 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968768, 2130968770, 2130968972, 2130969048};
        public static final int[] styleableIds51 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] styleableIds52 = {16843436, 16843437};
        public static final int[] styleableIds53 = {2130968710, 2130968852, 2130968853};
        public static final int[] styleableIds54 = {2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966};
        public static final int[] styleableIds55 = {16843191, 16843192, 16843193, 16843194, 2130968633, 2130968634, 2130968756, 2130968843, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130969025, 2130969079, 2130969080};
        public static final int[] styleableIds56 = {2130969079, 2130969080};
        public static final int[] styleableIds57 = {2130968653, 2130968654, 2130968695, 2130968705, 2130968709, 2130968724, 2130968725, 2130968731, 2130968732, 2130968734, 2130968779, 2130968813, 2130968967, 2130968968, 2130968978, 2130969035, 2130969056, 2130969116, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969135, 2130969140, 2130969141, 2130969145};
        public static final int[] styleableIds58 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] styleableIds59 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968621, 2130968740, 2130968849, 2130968850, 2130968979, 2130969047, 2130969173};
        public static final int[] styleableIds60 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968998, 2130969082};
        public static final int[] styleableIds61 = {16842964, 16842973, 16843039, 2130968780, 2130968828, 2130968859, 2130968860, 2130968862, 2130968864, 2130968867, 2130968870, 2130968973};
        public static final int[] styleableIds62 = {2130969003, 2130969004, 2130969005, 2130969006};
        public static final int[] styleableIds63 = {2130968754, 2130968811, 2130969024, 2130969052};
        public static final int[] styleableIds64 = {16843126, 16843465, 2130968980};
        public static final int[] styleableIds65 = {2130969065};
        public static final int[] styleableIds66 = {2130968981, 2130968984};
        public static final int[] styleableIds67 = {16842948, 16842993, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968875, 2130969023, 2130969058, 2130969064};
        public static final int[] styleableIds68 = {2130968772, 2130968939, 2130968940, 2130969002, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969081};
        public static final int[] styleableIds69 = {2130968857};
        public static final int[] styleableIds70 = {2130968643};
        public static final int[] styleableIds71 = {16842970, 16843039, 16843296, 16843364, 2130968711, 2130968736, 2130968762, 2130968827, 2130968851, 2130968874, 2130969016, 2130969017, 2130969041, 2130969042, 2130969083, 2130969088, 2130969184};
        public static final int[] styleableIds72 = {2130968673, 2130968733, 2130969033};
        public static final int[] styleableIds73 = {2130968754, 2130968763, 2130968811, 2130968836, 2130968994, 2130969022, 2130969024, 2130969052, 2130969089, 2130969181, 2130969182};
        public static final int[] styleableIds74 = {2130969056, 2130969057};
        public static final int[] styleableIds75 = {16843039, 2130968780, 2130968969};
        public static final int[] styleableIds76 = {16842930, 16843126, 16843131, 16843362, 2130968996};
        public static final int[] styleableIds77 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] styleableIds78 = {16843161};
        public static final int[] styleableIds79 = {2130968635, 2130969013, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
        public static final int[] styleableIds80 = {16843044, 16843045, 16843074, 2130969050, 2130969062, 2130969090, 2130969091, 2130969093, 2130969149, 2130969150, 2130969151, 2130969175, 2130969176, 2130969177};
        public static final int[] styleableIds81 = {16842754, 16842994, 16843087};
        public static final int[] styleableIds82 = {2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119};
        public static final int[] styleableIds83 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968815, 2130969120};
        public static final int[] styleableIds84 = {16842906, 16843088, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968757, 2130968758, 2130968759, 2130968760, 2130968789, 2130968790, 2130968830, 2130968831, 2130968832, 2130968837, 2130968838, 2130968839, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992};
        public static final int[] styleableIds85 = {16842804, 2130968787, 2130968788};
        public static final int[] styleableIds86 = {16842927, 16843072, 2130968670, 2130968719, 2130968720, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968952, 2130968953, 2130968970, 2130968975, 2130968976, 2130968996, 2130969084, 2130969085, 2130969086, 2130969157, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166};
        public static final int[] styleableIds87 = {16842752, 16842970, 2130968982, 2130968983, 2130969147};
        public static final int[] styleableIds88 = {16842964, 2130968633, 2130968634};
        public static final int[] styleableIds89 = {16842960, 16842994, 16842995};
        public static final int[] styleableIds90 = {2130968647, 2130968648, 2130968649};
        // RoundProgressBar, StatusProgressBar and PlaneProgressBar read their attrs with these, in
        // index order. The attrs are declared in res/values/history.xml in that same order, which
        // gives them ascending ids as obtainStyledAttributes needs (aapt cannot pin attr ids to the
        // 0x7f04 type of the arrays above, so they take the ids aapt gives).
        public static final int[] E5iLy = {
                daily.fitness.body.exercise.R.attr.rpb_reverse,
                daily.fitness.body.exercise.R.attr.rpb_segment_count,
                daily.fitness.body.exercise.R.attr.rpb_segment_width,
                daily.fitness.body.exercise.R.attr.rpb_background_color,
                daily.fitness.body.exercise.R.attr.rpb_end_color,
                daily.fitness.body.exercise.R.attr.rpb_gradient_type,
                daily.fitness.body.exercise.R.attr.rpb_start_color,
                daily.fitness.body.exercise.R.attr.rpb_start_angle,
                daily.fitness.body.exercise.R.attr.rpb_stroke_cap,
                daily.fitness.body.exercise.R.attr.rpb_stroke_width,
                daily.fitness.body.exercise.R.attr.rpb_text_color,
                daily.fitness.body.exercise.R.attr.rpb_text_size,
                daily.fitness.body.exercise.R.attr.rpb_style};
        public static final int[] JwTe13 = {
                daily.fitness.body.exercise.R.attr.spb_fill_color,
                daily.fitness.body.exercise.R.attr.spb_stroke_width,
                daily.fitness.body.exercise.R.attr.spb_progress_color,
                daily.fitness.body.exercise.R.attr.spb_track_color,
                daily.fitness.body.exercise.R.attr.spb_done_color,
                daily.fitness.body.exercise.R.attr.spb_text_size,
                daily.fitness.body.exercise.R.attr.spb_idle_color,
                daily.fitness.body.exercise.R.attr.spb_busy_color,
                daily.fitness.body.exercise.R.attr.spb_label_color};
        public static final int[] PlaneProgressBar = {
                daily.fitness.body.exercise.R.attr.ppb_progress_color,
                daily.fitness.body.exercise.R.attr.ppb_progress_width,
                daily.fitness.body.exercise.R.attr.ppb_track_color,
                daily.fitness.body.exercise.R.attr.ppb_track_width};
    }

    public static final class xml {
    }
}
