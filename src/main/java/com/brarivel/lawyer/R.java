package com.brarivel.lawyer;

public final class R {

    public static final class anim {
        public static final int dialog_frombottom_enter = 2130772005;
        public static final int dialog_frombottom_exit = 2130772006;
        public static final int photo_dialog_in_anim = 2130772019;
        public static final int photo_dialog_out_anim = 2130772020;
        public static final int window_bottom_in = 2130772043;
        public static final int window_bottom_out = 2130772044;
        public static final int window_ios_in = 2130772045;
        public static final int window_ios_out = 2130772046;
        public static final int window_left_in = 2130772047;
        public static final int window_left_out = 2130772048;
        public static final int window_right_in = 2130772049;
        public static final int window_right_out = 2130772050;
        public static final int window_scale_in = 2130772051;
        public static final int window_scale_out = 2130772052;
        public static final int window_top_in = 2130772053;
        public static final int window_top_out = 2130772054;

        private anim() {
        }
    }

    public static final class attr {
        public static final int tb_end_textview1_color = 2130904026;
        public static final int tb_end_textview1_icon = 2130904027;
        public static final int tb_end_textview1_txt = 2130904028;
        public static final int tb_end_textview2_color = 2130904029;
        public static final int tb_end_textview2_icon = 2130904030;
        public static final int tb_end_textview2_txt = 2130904031;
        public static final int tb_image1 = 2130904032;
        public static final int tb_image2 = 2130904033;
        public static final int tb_show_shadow = 2130904034;
        public static final int tb_start_icon = 2130904035;
        public static final int tb_start_icon_show = 2130904036;
        public static final int tb_title_color = 2130904037;
        public static final int tb_title_size = 2130904038;
        public static final int tb_title_text = 2130904039;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color = 2131034148;
        public static final int bg_color = 2131034153;
        public static final int black = 2131034154;
        public static final int black_0e0e0f = 2131034155;
        public static final int black_111 = 2131034156;
        public static final int black_1b292e = 2131034157;
        public static final int black_222 = 2131034158;
        public static final int black_333333 = 2131034159;
        public static final int black_3a3a3a = 2131034160;
        public static final int black_484848 = 2131034161;
        public static final int black_535459 = 2131034162;
        public static final int black_636363 = 2131034163;
        public static final int blue_254496 = 2131034164;
        public static final int blue_33b5e5 = 2131034165;
        public static final int blue_4571E7 = 2131034166;
        public static final int color_339933 = 2131034180;
        public static final int color_f8d6a9 = 2131034181;
        public static final int gold = 2131034228;
        public static final int gray_3c4053 = 2131034229;
        public static final int gray_606266 = 2131034230;
        public static final int gray_666 = 2131034231;
        public static final int gray_6f72789 = 2131034232;
        public static final int gray_727c80 = 2131034233;
        public static final int gray_787878 = 2131034234;
        public static final int gray_7E828A = 2131034235;
        public static final int gray_7d7d7d = 2131034236;
        public static final int gray_848484 = 2131034237;
        public static final int gray_8b8c8d = 2131034238;
        public static final int gray_9397A0 = 2131034239;
        public static final int gray_999 = 2131034240;
        public static final int gray_999999 = 2131034241;
        public static final int gray_9a9b9d = 2131034242;
        public static final int gray_C7C7C7 = 2131034243;
        public static final int gray_CCCCCC = 2131034244;
        public static final int gray_DADADF = 2131034245;
        public static final int gray_E2 = 2131034246;
        public static final int gray_E9E9E9 = 2131034247;
        public static final int gray_a2a2a2 = 2131034248;
        public static final int gray_bac0c2 = 2131034249;
        public static final int gray_bec2cf = 2131034250;
        public static final int gray_c2c2c2 = 2131034251;
        public static final int green_1 = 2131034252;
        public static final int green_12C180 = 2131034253;
        public static final int green_2 = 2131034254;
        public static final int green_248053 = 2131034255;
        public static final int green_35a46c = 2131034256;
        public static final int green_C5FFD0 = 2131034257;
        public static final int half_transference = 2131034258;
        public static final int line_color = 2131034261;
        public static final int orange_1 = 2131034349;
        public static final int orange_2 = 2131034350;
        public static final int orange_FFCF70 = 2131034351;
        public static final int orange_ff3f30 = 2131034352;
        public static final int red = 2131034415;
        public static final int red_A93E3E = 2131034416;
        public static final int red_B50000 = 2131034417;
        public static final int red_C23531 = 2131034418;
        public static final int red_D50000 = 2131034419;
        public static final int red_E09A98 = 2131034420;
        public static final int red_E62129 = 2131034421;
        public static final int red_EF4E55 = 2131034422;
        public static final int red_FF0000 = 2131034423;
        public static final int red_FF3F30 = 2131034424;
        public static final int red_FF5C50 = 2131034425;
        public static final int red_FFF1F1 = 2131034426;
        public static final int red_c55a5a = 2131034427;
        public static final int red_d63b4c = 2131034428;
        public static final int red_fb0b0b = 2131034429;
        public static final int red_ff3a33 = 2131034430;
        public static final int red_toolbar = 2131034431;
        public static final int transparency = 2131034448;
        public static final int white = 2131034473;
        public static final int yellow_eda718 = 2131034474;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int dp1 = 2131099795;
        public static final int dp10 = 2131099796;
        public static final int dp11 = 2131099797;
        public static final int dp12 = 2131099798;
        public static final int dp13 = 2131099799;
        public static final int dp14 = 2131099800;
        public static final int dp15 = 2131099801;
        public static final int dp16 = 2131099802;
        public static final int dp17 = 2131099803;
        public static final int dp18 = 2131099804;
        public static final int dp19 = 2131099805;
        public static final int dp2 = 2131099806;
        public static final int dp20 = 2131099807;
        public static final int dp21 = 2131099808;
        public static final int dp22 = 2131099809;
        public static final int dp3 = 2131099810;
        public static final int dp30 = 2131099811;
        public static final int dp4 = 2131099812;
        public static final int dp5 = 2131099813;
        public static final int dp6 = 2131099814;
        public static final int dp7 = 2131099815;
        public static final int dp8 = 2131099816;
        public static final int dp9 = 2131099817;
        public static final int ts20 = 2131100106;
        public static final int ts21 = 2131100107;
        public static final int ts22 = 2131100108;
        public static final int ts30 = 2131100109;
        public static final int ts6 = 2131100110;
        public static final int ts_10 = 2131100111;
        public static final int ts_11 = 2131100112;
        public static final int ts_12 = 2131100113;
        public static final int ts_13 = 2131100114;
        public static final int ts_14 = 2131100115;
        public static final int ts_15 = 2131100116;
        public static final int ts_16 = 2131100117;
        public static final int ts_17 = 2131100118;
        public static final int ts_18 = 2131100119;
        public static final int ts_19 = 2131100120;
        public static final int ts_20 = 2131100121;
        public static final int ts_6 = 2131100122;
        public static final int ts_7 = 2131100123;
        public static final int ts_8 = 2131100124;
        public static final int ts_9 = 2131100125;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_chat_bubble_other = 2131165285;
        public static final int bg_chat_bubble_self = 2131165286;
        public static final int bg_chat_bubble_voice_other = 2131165287;
        public static final int bg_chat_bubble_voice_self = 2131165288;
        public static final int bg_gray_f8f8f8 = 2131165289;
        public static final int bg_half_search = 2131165290;
        public static final int bg_half_search2 = 2131165291;
        public static final int bg_permission_tip = 2131165292;
        public static final int bg_rect_707070 = 2131165293;
        public static final int bg_rect_fff3f2_top = 2131165294;
        public static final int bg_rect_gray_8 = 2131165295;
        public static final int bg_rect_gray_bac0c2 = 2131165296;
        public static final int bg_rect_gray_f5f6f7 = 2131165297;
        public static final int bg_rect_gray_f6f7f9 = 2131165298;
        public static final int bg_rect_lawyer = 2131165299;
        public static final int bg_rect_red_e62129 = 2131165300;
        public static final int bg_rect_red_e62129_2 = 2131165301;
        public static final int bg_rect_red_e62129_8 = 2131165302;
        public static final int bg_rect_red_fff3f2 = 2131165303;
        public static final int bg_rect_white = 2131165304;
        public static final int bg_rect_white_16 = 2131165305;
        public static final int bg_rect_white_8 = 2131165306;
        public static final int bg_rect_white_bottom = 2131165307;
        public static final int bg_rect_yellow = 2131165308;
        public static final int bg_solid_blue_4 = 2131165309;
        public static final int bg_solid_white_6 = 2131165310;
        public static final int bg_stroke_gray_bec2cf_6 = 2131165311;
        public static final int bg_white_border_13 = 2131165312;
        public static final int custom_underline = 2131165323;
        public static final int dialog_item_bg_only = 2131165329;
        public static final int editext_cursor = 2131165330;
        public static final int edittext_bottom_line = 2131165331;
        public static final int et_baseline_blue = 2131165332;
        public static final int et_baseline_gray = 2131165333;
        public static final int ic_arrow_blue = 2131165334;
        public static final int ic_back__gray = 2131165335;
        public static final int ic_black_close = 2131165336;
        public static final int ic_blue_line_k_center = 2131165337;
        public static final int ic_chat_voice = 2131165338;
        public static final int ic_choose_camera = 2131165339;
        public static final int ic_choose_picture = 2131165340;
        public static final int ic_default_image = 2131165342;
        public static final int ic_edit_delete = 2131165343;
        public static final int ic_face = 2131165344;
        public static final int ic_launcher_background = 2131165346;
        public static final int ic_launcher_foreground = 2131165347;
        public static final int ic_lock_48 = 2131165348;
        public static final int ic_onekey_hand = 2131165353;
        public static final int ic_radio_checked = 2131165354;
        public static final int ic_radio_unchecked = 2131165355;
        public static final int ic_round_circle_add = 2131165356;
        public static final int ic_star_fill_blue = 2131165357;
        public static final int ic_star_normal = 2131165358;
        public static final int ic_weixin_48 = 2131165359;
        public static final int img_logo = 2131165360;
        public static final int indicator_blue_k = 2131165361;
        public static final int line_blue_v = 2131165371;
        public static final int login_btn_bg = 2131165372;
        public static final int login_btn_normal = 2131165373;
        public static final int login_btn_press = 2131165374;
        public static final int login_btn_unable = 2131165375;
        public static final int photo_choose_bg = 2131165409;
        public static final int rect_bottomdialog_white = 2131165472;
        public static final int rect_fefafa_10 = 2131165473;
        public static final int rect_fefafa_5 = 2131165474;
        public static final int rect_gray_c8c8c8 = 2131165475;
        public static final int rect_green_12 = 2131165476;
        public static final int rect_red_10 = 2131165477;
        public static final int rect_red_12 = 2131165478;
        public static final int rect_red_3 = 2131165479;
        public static final int rect_solid_white_12 = 2131165480;
        public static final int rect_solid_white_8 = 2131165481;
        public static final int rect_solide_blue_20 = 2131165482;
        public static final int rect_solide_blue_28 = 2131165483;
        public static final int rect_solide_blue_6 = 2131165484;
        public static final int rect_solide_red_28 = 2131165485;
        public static final int rect_stroke_blue_26 = 2131165486;
        public static final int rect_white_12 = 2131165487;
        public static final int rect_white_6 = 2131165488;
        public static final int rect_white_8 = 2131165489;
        public static final int select_dialog_item_bg_buttom = 2131165490;
        public static final int select_dialog_item_bg_center = 2131165491;
        public static final int select_dialog_item_bg_top = 2131165492;
        public static final int selector_et = 2131165493;
        public static final int selector_radio_1 = 2131165495;
        public static final int selector_star_blue = 2131165496;
        public static final int shadow_line_down = 2131165497;
        public static final int solid_black_16192a_3 = 2131165498;
        public static final int switch_play_notice = 2131165499;
        public static final int test = 2131165500;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBarLayout = 2131230811;
        public static final int banner = 2131230839;
        public static final int bar = 2131230843;
        public static final int btnBind = 2131230860;
        public static final int btnLogin = 2131230863;
        public static final int btnRegist = 2131230865;
        public static final int btn_login_sms = 2131230870;
        public static final int cbProtocol = 2131230880;
        public static final int dialog_item_bt = 2131230940;
        public static final int dialog_list = 2131230941;
        public static final int editText = 2131230964;
        public static final int emojiLayout = 2131230967;
        public static final int etCode = 2131230972;
        public static final int etConfirmPassword = 2131230973;
        public static final int etContent = 2131230974;
        public static final int etIdCard = 2131230975;
        public static final int etMobile = 2131230976;
        public static final int etName = 2131230977;
        public static final int etNewCode = 2131230978;
        public static final int etNewMobile = 2131230979;
        public static final int etNewPassword = 2131230980;
        public static final int etOldCode = 2131230981;
        public static final int etOldMobile = 2131230982;
        public static final int etOldPassword = 2131230983;
        public static final int etPassword = 2131230984;
        public static final int etPhone = 2131230985;
        public static final int etSearch = 2131230986;
        public static final int etSms = 2131230987;
        public static final int etSmsCode = 2131230988;
        public static final int etVCode = 2131230989;
        public static final int et_input = 2131230990;
        public static final int et_mobile_pwd = 2131230991;
        public static final int et_mobile_sms = 2131230992;
        public static final int et_password = 2131230993;
        public static final int et_sms = 2131230994;
        public static final int files_panel = 2131230999;
        public static final int flContent = 2131231007;
        public static final int icGoOneKey = 2131231036;
        public static final int icGotoWx = 2131231037;
        public static final int imageView = 2131231044;
        public static final int imageview = 2131231053;
        public static final int imgEmoji = 2131231054;
        public static final int iv = 2131231069;
        public static final int ivAnJian = 2131231070;
        public static final int ivAnLi = 2131231071;
        public static final int ivAnjian = 2131231072;
        public static final int ivAnli = 2131231073;
        public static final int ivAvatar = 2131231074;
        public static final int ivCacheRight = 2131231075;
        public static final int ivClose = 2131231076;
        public static final int ivCollection = 2131231077;
        public static final int ivDelete = 2131231078;
        public static final int ivEmpty = 2131231080;
        public static final int ivGongLve = 2131231081;
        public static final int ivHead = 2131231082;
        public static final int ivHome = 2131231083;
        public static final int ivImage = 2131231084;
        public static final int ivJingXuan = 2131231085;
        public static final int ivKeFu = 2131231086;
        public static final int ivKefu = 2131231087;
        public static final int ivLeft = 2131231088;
        public static final int ivLiuLan = 2131231089;
        public static final int ivLogo = 2131231090;
        public static final int ivMine = 2131231091;
        public static final int ivModifyPhoneRight = 2131231092;
        public static final int ivName = 2131231093;
        public static final int ivPhone = 2131231094;
        public static final int ivRenZhengRight = 2131231097;
        public static final int ivRight = 2131231098;
        public static final int ivRight1 = 2131231099;
        public static final int ivRight2 = 2131231100;
        public static final int ivSearch = 2131231101;
        public static final int ivShareWx = 2131231102;
        public static final int ivShouCang = 2131231103;
        public static final int ivSmallSearch = 2131231104;
        public static final int ivSystemSetting = 2131231105;
        public static final int ivVersionRight = 2131231106;
        public static final int ivWenDa = 2131231107;
        public static final int ivWenda = 2131231108;
        public static final int ivWxRight = 2131231109;
        public static final int ivYanZhengMa = 2131231110;
        public static final int ivZiXun = 2131231111;
        public static final int ivZiXun2 = 2131231112;
        public static final int iv_avatar = 2131231113;
        public static final int iv_choose_image = 2131231114;
        public static final int iv_close = 2131231115;
        public static final int iv_face = 2131231116;
        public static final int iv_files = 2131231117;
        public static final int iv_image1 = 2131231119;
        public static final int iv_image2 = 2131231120;
        public static final int iv_img = 2131231121;
        public static final int iv_open_camera = 2131231122;
        public static final int iv_top_image = 2131231126;
        public static final int layout_permission_tip = 2131231132;
        public static final int layout_pwd = 2131231133;
        public static final int layout_scr_bottom = 2131231136;
        public static final int layout_sms = 2131231137;
        public static final int llAnli = 2131231147;
        public static final int llBottom = 2131231148;
        public static final int llCollection = 2131231149;
        public static final int llConsult = 2131231150;
        public static final int llEmptyView = 2131231151;
        public static final int llHome = 2131231152;
        public static final int llInputLayout = 2131231153;
        public static final int llMine = 2131231154;
        public static final int llPhoneConsult = 2131231155;
        public static final int llShareWx = 2131231156;
        public static final int llTransfer = 2131231157;
        public static final int llWeiTuo = 2131231158;
        public static final int llWenda = 2131231159;
        public static final int ll_bottom_bar = 2131231160;
        public static final int ll_message1 = 2131231161;
        public static final int ll_other_login = 2131231162;
        public static final int ll_stars = 2131231164;
        public static final int ll_voice = 2131231165;
        public static final int mBtn_Cancel = 2131231176;
        public static final int mInputChatView = 2131231177;
        public static final int mTv_Title = 2131231178;
        public static final int marqueeView1 = 2131231181;
        public static final int marqueeView2 = 2131231182;
        public static final int msgProtocol = 2131231219;
        public static final int nestedSV = 2131231250;
        public static final int recyclerView = 2131231324;
        public static final int refreshLayout = 2131231325;
        public static final int rightGroup = 2131231331;
        public static final int rlAboutUs = 2131231336;
        public static final int rlAccount = 2131231337;
        public static final int rlBigSearch = 2131231338;
        public static final int rlCase = 2131231339;
        public static final int rlCaseWeiTuo = 2131231340;
        public static final int rlCleanVersion = 2131231341;
        public static final int rlCollect = 2131231342;
        public static final int rlContainer = 2131231343;
        public static final int rlEmpty = 2131231344;
        public static final int rlHead = 2131231345;
        public static final int rlKefu = 2131231346;
        public static final int rlLeft = 2131231347;
        public static final int rlLiuLan = 2131231348;
        public static final int rlModify = 2131231349;
        public static final int rlModifyPwd = 2131231350;
        public static final int rlMoreCase = 2131231351;
        public static final int rlMoreLawyer = 2131231352;
        public static final int rlMoreWenJi = 2131231353;
        public static final int rlName = 2131231354;
        public static final int rlNick = 2131231355;
        public static final int rlPhone = 2131231356;
        public static final int rlPhoneRecord = 2131231357;
        public static final int rlPrivacyProtocal = 2131231358;
        public static final int rlProtocal = 2131231359;
        public static final int rlRealAuth = 2131231360;
        public static final int rlSmallSearch = 2131231362;
        public static final int rlSystemSetting = 2131231363;
        public static final int rlTop = 2131231364;
        public static final int rlUserProtocal = 2131231365;
        public static final int rlVersion = 2131231366;
        public static final int rlWenDa = 2131231367;
        public static final int rlWenda = 2131231368;
        public static final int rl_bg = 2131231369;
        public static final int rl_top = 2131231371;
        public static final int rv = 2131231378;
        public static final int rvArticle = 2131231379;
        public static final int rvCase = 2131231380;
        public static final int rvClassicCase = 2131231381;
        public static final int rvImages = 2131231382;
        public static final int rvJingXuanWenDa = 2131231383;
        public static final int rvLawCase = 2131231384;
        public static final int rvLawyer = 2131231385;
        public static final int rvLeft = 2131231386;
        public static final int rvMineWenDa = 2131231387;
        public static final int rvRight = 2131231388;
        public static final int rvServiceItem = 2131231389;
        public static final int rvZiXun = 2131231390;
        public static final int scrPlugin = 2131231397;
        public static final int scrollHot1 = 2131231400;
        public static final int scrollHot2 = 2131231401;
        public static final int scrollview = 2131231406;
        public static final int shadowLine = 2131231422;
        public static final int statusBarView = 2131231464;
        public static final int sw_all = 2131231471;
        public static final int tabLayout = 2131231472;
        public static final int textView = 2131231498;
        public static final int toolBar = 2131231522;
        public static final int top_bar_background = 2131231527;
        public static final int tvAnJian = 2131231540;
        public static final int tvAnJianNum = 2131231541;
        public static final int tvAnli = 2131231542;
        public static final int tvAnswer = 2131231543;
        public static final int tvAnswerTime = 2131231544;
        public static final int tvBindWxState = 2131231545;
        public static final int tvBrief = 2131231546;
        public static final int tvCache = 2131231547;
        public static final int tvCancel = 2131231549;
        public static final int tvCaseType = 2131231550;
        public static final int tvCollectionName = 2131231552;
        public static final int tvContent = 2131231553;
        public static final int tvDelete = 2131231554;
        public static final int tvDesc = 2131231555;
        public static final int tvDownloadNum = 2131231556;
        public static final int tvEmpty = 2131231557;
        public static final int tvForgetPassword = 2131231558;
        public static final int tvGetNewCode = 2131231559;
        public static final int tvGetOldCode = 2131231560;
        public static final int tvGetSms = 2131231561;
        public static final int tvGoRegist = 2131231562;
        public static final int tvHome = 2131231563;
        public static final int tvIdCard = 2131231564;
        public static final int tvLawyerFirm = 2131231565;
        public static final int tvLawyerName = 2131231566;
        public static final int tvLicense = 2131231567;
        public static final int tvLiuLan = 2131231568;
        public static final int tvLiuLanNum = 2131231569;
        public static final int tvLogin = 2131231570;
        public static final int tvLogout = 2131231571;
        public static final int tvMine = 2131231572;
        public static final int tvMobile = 2131231573;
        public static final int tvModify = 2131231574;
        public static final int tvMore = 2131231575;
        public static final int tvMoreZiXun = 2131231576;
        public static final int tvMsgTitle = 2131231577;
        public static final int tvName = 2131231578;
        public static final int tvName1 = 2131231579;
        public static final int tvName2 = 2131231580;
        public static final int tvNameKey = 2131231581;
        public static final int tvNameValue = 2131231582;
        public static final int tvOk = 2131231583;
        public static final int tvPageNum = 2131231584;
        public static final int tvPhone = 2131231585;
        public static final int tvPhoneNum = 2131231586;
        public static final int tvPhoneRecord = 2131231587;
        public static final int tvPrivacyProtocal = 2131231588;
        public static final int tvProblem = 2131231589;
        public static final int tvQuestion = 2131231590;
        public static final int tvQuestionTime = 2131231591;
        public static final int tvRealNameState = 2131231592;
        public static final int tvResult = 2131231593;
        public static final int tvRightOne = 2131231595;
        public static final int tvSave = 2131231596;
        public static final int tvSearch = 2131231597;
        public static final int tvShanChang = 2131231598;
        public static final int tvState = 2131231599;
        public static final int tvSubmit = 2131231600;
        public static final int tvSwitchWay = 2131231601;
        public static final int tvTime = 2131231602;
        public static final int tvTimer = 2131231603;
        public static final int tvTitle = 2131231604;
        public static final int tvUserProtocal = 2131231605;
        public static final int tvVersionName = 2131231606;
        public static final int tvWechatName = 2131231607;
        public static final int tvWenDa = 2131231608;
        public static final int tvWenDaNum = 2131231609;
        public static final int tvWenda = 2131231610;
        public static final int tv_1 = 2131231611;
        public static final int tv_agree = 2131231612;
        public static final int tv_cancel = 2131231614;
        public static final int tv_content = 2131231616;
        public static final int tv_disagree = 2131231620;
        public static final int tv_evaluate_content = 2131231622;
        public static final int tv_mark_title = 2131231624;
        public static final int tv_mobile_login = 2131231626;
        public static final int tv_name = 2131231627;
        public static final int tv_ok = 2131231628;
        public static final int tv_other = 2131231629;
        public static final int tv_password_login = 2131231631;
        public static final int tv_right1 = 2131231633;
        public static final int tv_right2 = 2131231634;
        public static final int tv_send = 2131231637;
        public static final int tv_time = 2131231639;
        public static final int tv_title = 2131231640;
        public static final int tv_update = 2131231642;
        public static final int tv_version_num = 2131231643;
        public static final int tv_voice_time = 2131231644;
        public static final int tv_wait_message = 2131231645;
        public static final int tv_weixin_login = 2131231646;
        public static final int viewPager = 2131231663;
        public static final int viewpager2 = 2131231671;
        public static final int webview = 2131231675;

        private id() {
        }
    }

    public static final class integer {
        public static final int window_anim_duration = 2131296286;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_account_safe = 2131427373;
        public static final int activity_big_image = 2131427374;
        public static final int activity_bigpicture_look = 2131427375;
        public static final int activity_bind_mobile = 2131427376;
        public static final int activity_cancel_account = 2131427377;
        public static final int activity_case_record_list = 2131427378;
        public static final int activity_contract_collection_list = 2131427379;
        public static final int activity_contract_detail = 2131427380;
        public static final int activity_forget_password = 2131427381;
        public static final int activity_law_article_detail = 2131427382;
        public static final int activity_law_article_list = 2131427383;
        public static final int activity_lawyer_article_list = 2131427384;
        public static final int activity_lawyer_case = 2131427385;
        public static final int activity_lawyer_detail = 2131427386;
        public static final int activity_lawyer_list = 2131427387;
        public static final int activity_liu_lan_history = 2131427388;
        public static final int activity_login_password = 2131427389;
        public static final int activity_main = 2131427390;
        public static final int activity_message_detail = 2131427391;
        public static final int activity_mine_page_webview = 2131427392;
        public static final int activity_modify_mobile = 2131427393;
        public static final int activity_modify_nick = 2131427394;
        public static final int activity_modify_password = 2131427395;
        public static final int activity_modify_personal_info = 2131427396;
        public static final int activity_one_key_login = 2131427397;
        public static final int activity_personal_info_protect_guide = 2131427398;
        public static final int activity_phone_service_list = 2131427399;
        public static final int activity_real_auth_detail = 2131427400;
        public static final int activity_real_name_auth = 2131427401;
        public static final int activity_regist = 2131427402;
        public static final int activity_search = 2131427403;
        public static final int activity_service_chat = 2131427404;
        public static final int activity_service_item_detail = 2131427405;
        public static final int activity_splash = 2131427406;
        public static final int activity_system_setting = 2131427407;
        public static final int activity_test = 2131427409;
        public static final int activity_wen_da_detail = 2131427410;
        public static final int activity_wen_da_list = 2131427411;
        public static final int activity_wenda_service_list = 2131427412;
        public static final int activity_wxlogin = 2131427413;
        public static final int activity_zi_xun_wei_tuo = 2131427414;
        public static final int base_title = 2131427417;
        public static final int custom_bottom_popup = 2131427419;
        public static final int dialog_cancel_account = 2131427436;
        public static final int dialog_info_protect_guide = 2131427437;
        public static final int dialog_weituo = 2131427438;
        public static final int dialog_wenda = 2131427439;
        public static final int empty_view = 2131427440;
        public static final int fragment_anli = 2131427441;
        public static final int fragment_home = 2131427442;
        public static final int fragment_inner_case = 2131427443;
        public static final int fragment_liulan_contract = 2131427444;
        public static final int fragment_liulan_zixun = 2131427445;
        public static final int fragment_mine = 2131427446;
        public static final int fragment_search_contract = 2131427447;
        public static final int fragment_search_wenda = 2131427448;
        public static final int fragment_search_zixun = 2131427449;
        public static final int fragment_wenda = 2131427450;
        public static final int include_layout_toolbar = 2131427451;
        public static final int item_case_image = 2131427453;
        public static final int item_case_service_record = 2131427454;
        public static final int item_chat_center_evaluate = 2131427455;
        public static final int item_chat_center_tip = 2131427456;
        public static final int item_chat_image_other = 2131427457;
        public static final int item_chat_image_selft = 2131427458;
        public static final int item_chat_txt_other = 2131427459;
        public static final int item_chat_txt_self = 2131427460;
        public static final int item_chat_voice_other = 2131427461;
        public static final int item_chat_voice_self = 2131427462;
        public static final int item_classic_case = 2131427463;
        public static final int item_classic_case2 = 2131427464;
        public static final int item_collect_contract = 2131427465;
        public static final int item_jingxuan_wenda = 2131427466;
        public static final int item_law_article = 2131427467;
        public static final int item_lawyer = 2131427468;
        public static final int item_lawyer_case = 2131427469;
        public static final int item_lawyer_info = 2131427470;
        public static final int item_left_category = 2131427471;
        public static final int item_liulan_contract = 2131427472;
        public static final int item_liulan_zixun = 2131427473;
        public static final int item_phone_service_record = 2131427474;
        public static final int item_right_contract_info = 2131427475;
        public static final int item_search_contract = 2131427476;
        public static final int item_service = 2131427477;
        public static final int item_wenda_record = 2131427478;
        public static final int layout_dialog_apply_permissions = 2131427485;
        public static final int layout_input_chat_view = 2131427486;
        public static final int layout_item_banner_full = 2131427487;
        public static final int layout_item_picture = 2131427488;
        public static final int layout_loading = 2131427489;
        public static final int layout_one_key_other_login = 2131427490;
        public static final int list_item_image = 2131427491;
        public static final int nim_emoji_item = 2131427535;
        public static final int nim_emoji_layout = 2131427536;
        public static final int update_dialog = 2131427594;
        public static final int view_dialog_item = 2131427596;
        public static final int view_dialog_select = 2131427597;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int anjianweituo = 2131558400;
        public static final int anli = 2131558401;
        public static final int anli_select = 2131558402;
        public static final int bg_cat = 2131558403;
        public static final int bg_cat2 = 2131558404;
        public static final int bg_home_top = 2131558405;
        public static final int bg_top_permission_dialog = 2131558406;
        public static final int bg_update_top = 2131558407;
        public static final int bg_yellow = 2131558408;
        public static final int btn_lijizixun = 2131558409;
        public static final int default_avatar = 2131558410;
        public static final int default_contract = 2131558411;
        public static final int default_service_item_img = 2131558412;
        public static final int dianhuachangliao = 2131558413;
        public static final int dianzi_qian = 2131558414;
        public static final int empty_nodata = 2131558415;
        public static final int gonglve = 2131558416;
        public static final int home = 2131558417;
        public static final int home_select = 2131558418;
        public static final int ic_about_us = 2131558419;
        public static final int ic_alert = 2131558420;
        public static final int ic_anjian = 2131558421;
        public static final int ic_arrow_red = 2131558422;
        public static final int ic_back = 2131558423;
        public static final int ic_close = 2131558424;
        public static final int ic_close2 = 2131558425;
        public static final int ic_default_head = 2131558426;
        public static final int ic_default_head2 = 2131558427;
        public static final int ic_icon = 2131558428;
        public static final int ic_kefu = 2131558429;
        public static final int ic_launcher = 2131558430;
        public static final int ic_launcher_round = 2131558431;
        public static final int ic_liulanjilu = 2131558432;
        public static final int ic_phone = 2131558433;
        public static final int ic_red_search = 2131558434;
        public static final int ic_search_white = 2131558435;
        public static final int ic_share = 2131558436;
        public static final int ic_shijian = 2131558437;
        public static final int ic_shoucang = 2131558438;
        public static final int ic_star = 2131558439;
        public static final int ic_system_setting = 2131558440;
        public static final int ic_transfer = 2131558441;
        public static final int ic_unstar = 2131558442;
        public static final int ic_user_xieyi = 2131558443;
        public static final int ic_wenda = 2131558444;
        public static final int ic_yanzhengma = 2131558445;
        public static final int ic_yinsi_xieyi = 2131558446;
        public static final int ic_zixun = 2131558447;
        public static final int icon_answer = 2131558448;
        public static final int icon_phone = 2131558449;
        public static final int icon_question = 2131558450;
        public static final int icon_search = 2131558451;
        public static final int icon_share_white = 2131558452;
        public static final int icon_tuijian = 2131558453;
        public static final int image7 = 2131558454;
        public static final int image8 = 2131558455;
        public static final int image9 = 2131558456;
        public static final int image_color_logo = 2131558457;
        public static final int image_law_article = 2131558458;
        public static final int image_switch_notify_close = 2131558459;
        public static final int image_switch_notify_open = 2131558460;
        public static final int img_default_banner = 2131558461;
        public static final int img_hi = 2131558462;
        public static final int img_logo_m = 2131558463;
        public static final int img_transprent_logo = 2131558464;
        public static final int jingdiananli = 2131558465;
        public static final int jisuwenda = 2131558466;
        public static final int kefu = 2131558467;
        public static final int kefu2 = 2131558468;
        public static final int mine = 2131558469;
        public static final int mine_select = 2131558470;
        public static final int radio_check = 2131558471;
        public static final int radio_uncheck = 2131558472;
        public static final int setting = 2131558473;
        public static final int small_arrow_right = 2131558474;
        public static final int star = 2131558475;
        public static final int upload_pic = 2131558476;
        public static final int wenda = 2131558477;
        public static final int wenda_select = 2131558478;
        public static final int zuixindongtai = 2131558479;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int loading = 2131755063;
        public static final int please_input_password = 2131755132;
        public static final int please_input_phone = 2131755133;
        public static final int please_input_vcode = 2131755134;
        public static final int regist_prefix = 2131755211;
        public static final int strKey = 2131755223;
        public static final int str_obtain = 2131755224;
        public static final int str_phone = 2131755225;
        public static final int str_vcode = 2131755226;
        public static final int tip_read_protocol = 2131755227;
        public static final int wenda_hint = 2131755236;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseDialogTheme = 2131820774;
        public static final int BottomAnimStyle = 2131820775;
        public static final int EditTextStyle = 2131820779;
        public static final int FullBottomDialog = 2131820781;
        public static final int HalfTransferencyWindow = 2131820782;
        public static final int IOSAnimStyle = 2131820783;
        public static final int ImageTranslucentTheme = 2131820784;
        public static final int LeftAnimStyle = 2131820786;
        public static final int MyDialogStyle = 2131820797;
        public static final int MyEditText = 2131820798;
        public static final int RightAnimStyle = 2131820820;
        public static final int ScaleAnimStyle = 2131820838;
        public static final int ShapeImageView4 = 2131820860;
        public static final int ShareDialogAnim = 2131820861;
        public static final int Theme_I_vce_android = 2131820986;
        public static final int Theme_Lawyer = 2131820987;
        public static final int TopAnimStyle = 2131821086;
        public static final int bubble_left = 2131821299;
        public static final int bubble_right = 2131821300;
        public static final int main_menu_animstyle = 2131821302;
        public static final int tabText14 = 2131821305;
        public static final int transparentFrameWindowStyle = 2131821306;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MyToolBar_tb_end_textview1_color = 0;
        public static final int MyToolBar_tb_end_textview1_icon = 1;
        public static final int MyToolBar_tb_end_textview1_txt = 2;
        public static final int MyToolBar_tb_end_textview2_color = 3;
        public static final int MyToolBar_tb_end_textview2_icon = 4;
        public static final int MyToolBar_tb_end_textview2_txt = 5;
        public static final int MyToolBar_tb_image1 = 6;
        public static final int MyToolBar_tb_image2 = 7;
        public static final int MyToolBar_tb_show_shadow = 8;
        public static final int MyToolBar_tb_start_icon = 9;
        public static final int MyToolBar_tb_start_icon_show = 10;
        public static final int MyToolBar_tb_title_color = 11;
        public static final int MyToolBar_tb_title_size = 12;
        public static final int MyToolBar_tb_title_text = 13;
        public static final int[] MyToolBar = {R.attr.tb_end_textview1_color, R.attr.tb_end_textview1_icon, R.attr.tb_end_textview1_txt, R.attr.tb_end_textview2_color, R.attr.tb_end_textview2_icon, R.attr.tb_end_textview2_txt, R.attr.tb_image1, R.attr.tb_image2, R.attr.tb_show_shadow, R.attr.tb_start_icon, R.attr.tb_start_icon_show, R.attr.tb_title_color, R.attr.tb_title_size, R.attr.tb_title_text};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int filepaths = 2131951618;
        public static final int provider_paths = 2131951619;

        private xml() {
        }
    }

    private R() {
    }
}
