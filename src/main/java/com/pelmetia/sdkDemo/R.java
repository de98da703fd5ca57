package com.pelmetia.sdkDemo;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bgColor = 0x7f010000;
        public static final int civ_border_color = 0x7f010001;
        public static final int civ_border_overlay = 0x7f010002;
        public static final int civ_border_width = 0x7f010003;
        public static final int civ_circle_background_color = 0x7f010004;
        public static final int closeVisibilty = 0x7f010005;
        public static final int edit = 0x7f010006;
        public static final int editVisibility = 0x7f010007;
        public static final int gif = 0x7f010008;
        public static final int gifViewStyle = 0x7f010009;
        public static final int info = 0x7f01000a;
        public static final int paused = 0x7f01000b;
        public static final int riv_border_color = 0x7f01000c;
        public static final int riv_border_width = 0x7f01000d;
        public static final int riv_corner_radius = 0x7f01000e;
        public static final int riv_corner_radius_bottom_left = 0x7f01000f;
        public static final int riv_corner_radius_bottom_right = 0x7f010010;
        public static final int riv_corner_radius_top_left = 0x7f010011;
        public static final int riv_corner_radius_top_right = 0x7f010012;
        public static final int riv_mutate_background = 0x7f010013;
        public static final int riv_oval = 0x7f010014;
        public static final int riv_tile_mode = 0x7f010015;
        public static final int riv_tile_mode_x = 0x7f010016;
        public static final int riv_tile_mode_y = 0x7f010017;
        public static final int textColor = 0x7f010018;
        public static final int title = 0x7f010019;
        public static final int titleColor = 0x7f01001a;

        private attr() {}
    }

    public static final class color {
        public static final int KyzhColorPrimary = 0x7f020000;
        public static final int alphaBlack35 = 0x7f020001;
        public static final int alphaBlack70 = 0x7f020002;
        public static final int alphaBlack80 = 0x7f020003;
        public static final int alphaBlack85 = 0x7f020004;
        public static final int alphablac63 = 0x7f020005;
        public static final int alphablacA6 = 0x7f020006;
        public static final int alphawhite = 0x7f020007;
        public static final int alpwhite = 0x7f020008;
        public static final int backColor = 0x7f020009;
        public static final int bgCc = 0x7f02000a;
        public static final int bgF1 = 0x7f02000b;
        public static final int bgF5 = 0x7f02000c;
        public static final int black = 0x7f02000d;
        public static final int blue = 0x7f02000e;
        public static final int click_bg = 0x7f02000f;
        public static final int colorAccent = 0x7f020010;
        public static final int colorPrimary = 0x7f020011;
        public static final int colorPrimaryDark = 0x7f020012;
        public static final int color_4d4d4d = 0x7f020013;
        public static final int color_FFFFFFFF = 0x7f020014;
        public static final int colors_033A83 = 0x7f020015;
        public static final int colors_202780 = 0x7f020016;
        public static final int dark_gray_1 = 0x7f020017;
        public static final int home_bj = 0x7f020018;
        public static final int light_blue1 = 0x7f020019;
        public static final int light_blue2 = 0x7f02001a;
        public static final int light_gray_2 = 0x7f02001b;
        public static final int light_gray_6 = 0x7f02001c;
        public static final int line = 0x7f02001d;
        public static final int loadingBgColor = 0x7f02001e;
        public static final int login_normal_bg_color = 0x7f02001f;
        public static final int login_normal_textcolor = 0x7f020020;
        public static final int middle_gray_1 = 0x7f020021;
        public static final int qianhui = 0x7f020022;
        public static final int radioBlue = 0x7f020023;
        public static final int redColor = 0x7f020024;
        public static final int sy_colors_d6d7d7 = 0x7f020025;
        public static final int sy_transparent = 0x7f020026;
        public static final int sy_white = 0x7f020027;
        public static final int textColor = 0x7f020028;
        public static final int textColor_33 = 0x7f020029;
        public static final int textColor_44 = 0x7f02002a;
        public static final int vip_text = 0x7f02002b;
        public static final int white = 0x7f02002c;
        public static final int yello = 0x7f02002d;
        public static final int zz_half_transparent = 0x7f02002e;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f030000;
        public static final int activity_vertical_margin = 0x7f030001;

        private dimen() {}
    }

    public static final class drawable {
        public static final int alipay = 0x7f040000;
        public static final int bg_10dp = 0x7f040001;
        public static final int bg_5dp_blue_jianbian = 0x7f040002;
        public static final int bg_5dp_green_jianbian = 0x7f040003;
        public static final int bg_5dp_grey_jianbian = 0x7f040004;
        public static final int bg_5dp_red_jianbian = 0x7f040005;
        public static final int bg_6dp_gery = 0x7f040006;
        public static final int bg_edge = 0x7f040007;
        public static final int bg_edittext = 0x7f040008;
        public static final int bg_floating = 0x7f040009;
        public static final int bg_ovechers_gery = 0x7f04000a;
        public static final int bg_ovechers_jianbian = 0x7f04000b;
        public static final int bg_ovechers_yellow = 0x7f04000c;
        public static final int bjkyzh_dialog_bg_shape = 0x7f04000d;
        public static final int bjkyzh_icon_more = 0x7f04000e;
        public static final int change_bj = 0x7f04000f;
        public static final int checkbox = 0x7f040010;
        public static final int checked = 0x7f040011;
        public static final int checked_false = 0x7f040012;
        public static final int close = 0x7f040013;
        public static final int coupon_bj = 0x7f040014;
        public static final int daijinquan = 0x7f040015;
        public static final int dotted_line = 0x7f040016;
        public static final int editd = 0x7f040017;
        public static final int frag_me_v3_notice = 0x7f040018;
        public static final int gzh = 0x7f040019;
        public static final int home_activity = 0x7f04001a;
        public static final int home_app = 0x7f04001b;
        public static final int home_djq = 0x7f04001c;
        public static final int home_djq_home = 0x7f04001d;
        public static final int home_fanli = 0x7f04001e;
        public static final int home_fanli_home = 0x7f04001f;
        public static final int home_gift = 0x7f040020;
        public static final int home_gift_home = 0x7f040021;
        public static final int home_kefu = 0x7f040022;
        public static final int home_page = 0x7f040023;
        public static final int home_page_home = 0x7f040024;
        public static final int hongdian_bj = 0x7f040025;
        public static final int ic_login_hidepassword = 0x7f040026;
        public static final int ic_login_showpassword = 0x7f040027;
        public static final int ic_notice = 0x7f040028;
        public static final int kaiping = 0x7f040029;
        public static final int kefuzaixian = 0x7f04002a;
        public static final int kyzh_bg_radius_10dp_black = 0x7f04002b;
        public static final int kyzh_bg_radius_16dp = 0x7f04002c;
        public static final int kyzh_bg_radius_8dp_white = 0x7f04002d;
        public static final int kyzh_login_auto = 0x7f04002e;
        public static final int kyzh_login_bg = 0x7f04002f;
        public static final int kyzh_login_button_bg_l_to_r = 0x7f040030;
        public static final int kyzh_login_delete = 0x7f040031;
        public static final int kyzh_login_title_left_bg = 0x7f040032;
        public static final int kyzh_login_title_top_bg = 0x7f040033;
        public static final int liaotianshi = 0x7f040034;
        public static final int libao = 0x7f040035;
        public static final int loading_gif = 0x7f040036;
        public static final int new_radius_8dp_black = 0x7f040037;
        public static final int open_app = 0x7f040038;
        public static final int pagmont = 0x7f040039;
        public static final int pay_history = 0x7f04003a;
        public static final int radio_button = 0x7f04003b;
        public static final int radius_8dp_black = 0x7f04003c;
        public static final int radius_8dp_black_left = 0x7f04003d;
        public static final int radius_8dp_black_right = 0x7f04003e;
        public static final int right_jiantou = 0x7f04003f;
        public static final int shengcheng = 0x7f040040;
        public static final int shezhi = 0x7f040041;
        public static final int shimingrenzheng = 0x7f040042;
        public static final int small_manager = 0x7f040043;
        public static final int sy_btn_back = 0x7f040044;
        public static final int sy_float = 0x7f040045;
        public static final int sy_splash_landscape = 0x7f040046;
        public static final int sy_splash_portrait = 0x7f040047;
        public static final int test_bg = 0x7f040048;
        public static final int voucher_bluee = 0x7f040049;
        public static final int weixinpay = 0x7f04004a;
        public static final int xuanfuqiu1 = 0x7f04004b;

        private drawable() {}
    }

    public static final class id {
        public static final int BaseQuickAdapter_databinding_support = 0x7f050000;
        public static final int BaseQuickAdapter_dragging_support = 0x7f050001;
        public static final int BaseQuickAdapter_swiping_support = 0x7f050002;
        public static final int BaseQuickAdapter_viewholder_support = 0x7f050003;
        public static final int activity_list = 0x7f050004;
        public static final int add_small = 0x7f050005;
        public static final int ali_txt = 0x7f050006;
        public static final int alipay_img = 0x7f050007;
        public static final int amount = 0x7f050008;
        public static final int app_login = 0x7f050009;
        public static final int application_list = 0x7f05000a;
        public static final int awardContent = 0x7f05000b;
        public static final int awardExplain = 0x7f05000c;
        public static final int baliu = 0x7f05000d;
        public static final int bjkyzh_myList = 0x7f05000e;
        public static final int btCommit = 0x7f05000f;
        public static final int btPhoneLogin = 0x7f050010;
        public static final int btRandom = 0x7f050011;
        public static final int btn = 0x7f050012;
        public static final int btn_bc = 0x7f050013;
        public static final int btn_close = 0x7f050014;
        public static final int btn_login_xiaohao = 0x7f050015;
        public static final int btn_qx = 0x7f050016;
        public static final int changeAccount = 0x7f050017;
        public static final int check_box_ali = 0x7f050018;
        public static final int choosePay = 0x7f050019;
        public static final int clamp = 0x7f05001a;
        public static final int codeTv = 0x7f05001b;
        public static final int content = 0x7f05001c;
        public static final int copy_code = 0x7f05001d;
        public static final int createTime = 0x7f05001e;
        public static final int djqTv = 0x7f05001f;
        public static final int edit_nickname = 0x7f050020;
        public static final int etLevel = 0x7f050021;
        public static final int etPhone = 0x7f050022;
        public static final int etPhoneCode = 0x7f050023;
        public static final int etPhonePwd = 0x7f050024;
        public static final int etPower = 0x7f050025;
        public static final int etRoleId = 0x7f050026;
        public static final int etRoleName = 0x7f050027;
        public static final int etServerId = 0x7f050028;
        public static final int etServerName = 0x7f050029;
        public static final int et_userName = 0x7f05002a;
        public static final int et_userNum = 0x7f05002b;
        public static final int exercise_list = 0x7f05002c;
        public static final int float_activity = 0x7f05002d;
        public static final int floating = 0x7f05002e;
        public static final int floatingTv = 0x7f05002f;
        public static final int get_gift = 0x7f050030;
        public static final int get_vouch = 0x7f050031;
        public static final int gifImg = 0x7f050032;
        public static final int giftContent = 0x7f050033;
        public static final int giftName = 0x7f050034;
        public static final int giftNum = 0x7f050035;
        public static final int giftRv = 0x7f050036;
        public static final int go_app = 0x7f050037;
        public static final int go_back = 0x7f050038;
        public static final int grantMode = 0x7f050039;
        public static final int icon = 0x7f05003a;
        public static final int img1 = 0x7f05003b;
        public static final int img2 = 0x7f05003c;
        public static final int img3 = 0x7f05003d;
        public static final int img4 = 0x7f05003e;
        public static final int img5 = 0x7f05003f;
        public static final int img6 = 0x7f050040;
        public static final int isRegisterRel = 0x7f050041;
        public static final int iv1 = 0x7f050042;
        public static final int ivLogin = 0x7f050043;
        public static final int ivPay = 0x7f050044;
        public static final int ivPhoneDelete = 0x7f050045;
        public static final int ivPush = 0x7f050046;
        public static final int ivShowpass = 0x7f050047;
        public static final int iv_add = 0x7f050048;
        public static final int iv_more = 0x7f050049;
        public static final int jifen = 0x7f05004a;
        public static final int kaifu_list = 0x7f05004b;
        public static final int left_name = 0x7f05004c;
        public static final int lin_1 = 0x7f05004d;
        public static final int lin_2 = 0x7f05004e;
        public static final int lin_3 = 0x7f05004f;
        public static final int lin_5 = 0x7f050050;
        public static final int lin_nickname = 0x7f050051;
        public static final int linearLayout = 0x7f050052;
        public static final int ll1 = 0x7f050053;
        public static final int ll2 = 0x7f050054;
        public static final int ll3 = 0x7f050055;
        public static final int ll4 = 0x7f050056;
        public static final int ll5 = 0x7f050057;
        public static final int ll6 = 0x7f050058;
        public static final int ll_bottom_button = 0x7f050059;
        public static final int login_more = 0x7f05005a;
        public static final int logout = 0x7f05005b;
        public static final int message_img = 0x7f05005c;
        public static final int mirror = 0x7f05005d;
        public static final int money_use = 0x7f05005e;
        public static final int moneyv = 0x7f05005f;
        public static final int more_daijinquan = 0x7f050060;
        public static final int needTv = 0x7f050061;
        public static final int new_message = 0x7f050062;
        public static final int nickName = 0x7f050063;
        public static final int noChoose = 0x7f050064;
        public static final int noData = 0x7f050065;
        public static final int noticeRv = 0x7f050066;
        public static final int nullVoucher = 0x7f050067;
        public static final int num_djq = 0x7f050068;
        public static final int openimg = 0x7f050069;
        public static final int other_login = 0x7f05006a;
        public static final int payMoney = 0x7f05006b;
        public static final int payRv = 0x7f05006c;
        public static final int payTitle = 0x7f05006d;
        public static final int pingtaibi = 0x7f05006e;
        public static final int pop_group_todo_done = 0x7f05006f;
        public static final int ptbMoney = 0x7f050070;
        public static final int ptbRel = 0x7f050071;
        public static final int ptbTv = 0x7f050072;
        public static final int pvRv = 0x7f050073;
        public static final int pwdTv = 0x7f050074;
        public static final int radio_four = 0x7f050075;
        public static final int radio_one = 0x7f050076;
        public static final int radio_three = 0x7f050077;
        public static final int radio_two = 0x7f050078;
        public static final int reListRv = 0x7f050079;
        public static final int realityAmount = 0x7f05007a;
        public static final int rebateRemark = 0x7f05007b;
        public static final int red_txt = 0x7f05007c;
        public static final int repeat = 0x7f05007d;
        public static final int reply = 0x7f05007e;
        public static final int replyBtn = 0x7f05007f;
        public static final int rev_closs = 0x7f050080;
        public static final int roleBt = 0x7f050081;
        public static final int scroll = 0x7f050082;
        public static final int sdk_method_list = 0x7f050083;
        public static final int small_info = 0x7f050084;
        public static final int switchAccount = 0x7f050085;
        public static final int sy_certification_detach = 0x7f050086;
        public static final int sy_certification_name = 0x7f050087;
        public static final int sy_certification_number = 0x7f050088;
        public static final int sy_certification_submit = 0x7f050089;
        public static final int sy_certification_view = 0x7f05008a;
        public static final int sy_confirm_layout = 0x7f05008b;
        public static final int sy_login_name = 0x7f05008c;
        public static final int sy_login_pwd = 0x7f05008d;
        public static final int sy_login_register = 0x7f05008e;
        public static final int sy_login_submit = 0x7f05008f;
        public static final int sy_pay_alipay = 0x7f050090;
        public static final int sy_pay_rl_back = 0x7f050091;
        public static final int sy_pay_submit = 0x7f050092;
        public static final int sy_pay_tv_title = 0x7f050093;
        public static final int sy_pay_web_view = 0x7f050094;
        public static final int sy_pay_wechat = 0x7f050095;
        public static final int sy_register_name = 0x7f050096;
        public static final int sy_register_pwd = 0x7f050097;
        public static final int sy_register_submit = 0x7f050098;
        public static final int sy_tv_confirm_cancel = 0x7f050099;
        public static final int sy_tv_confirm_submit = 0x7f05009a;
        public static final int sy_tv_content = 0x7f05009b;
        public static final int sy_tv_title = 0x7f05009c;
        public static final int time = 0x7f05009d;
        public static final int tips = 0x7f05009e;
        public static final int title = 0x7f05009f;
        public static final int titleLin = 0x7f0500a0;
        public static final int titleView = 0x7f0500a1;
        public static final int to_login = 0x7f0500a2;
        public static final int to_logout = 0x7f0500a3;
        public static final int to_pay = 0x7f0500a4;
        public static final int top = 0x7f0500a5;
        public static final int tv1 = 0x7f0500a6;
        public static final int tv11 = 0x7f0500a7;
        public static final int tvClose = 0x7f0500a8;
        public static final int tvContent = 0x7f0500a9;
        public static final int tvGZH = 0x7f0500aa;
        public static final int tvGetCode = 0x7f0500ab;
        public static final int tvNoticeTitle = 0x7f0500ac;
        public static final int tvQQ = 0x7f0500ad;
        public static final int tvTime = 0x7f0500ae;
        public static final int tvTitle = 0x7f0500af;
        public static final int tvType = 0x7f0500b0;
        public static final int tv_loginGames = 0x7f0500b1;
        public static final int tv_smaName = 0x7f0500b2;
        public static final int txt1 = 0x7f0500b3;
        public static final int txt_title = 0x7f0500b4;
        public static final int updata_name = 0x7f0500b5;
        public static final int userBanlace = 0x7f0500b6;
        public static final int userName = 0x7f0500b7;
        public static final int user_icon = 0x7f0500b8;
        public static final int v1 = 0x7f0500b9;
        public static final int vouMoney = 0x7f0500ba;
        public static final int vouch_name = 0x7f0500bb;
        public static final int vouch_time = 0x7f0500bc;
        public static final int voucher = 0x7f0500bd;
        public static final int voucherRv = 0x7f0500be;
        public static final int webView = 0x7f0500bf;

        private id() {}
    }

    public static final class layout {
        public static final int about_me_dialog = 0x7f060000;
        public static final int activity_main = 0x7f060001;
        public static final int activity_post_user_info = 0x7f060002;
        public static final int auto_login_dialog = 0x7f060003;
        public static final int choose_account_dialog = 0x7f060004;
        public static final int en_floating_view = 0x7f060005;
        public static final int exerciselist_dialog = 0x7f060006;
        public static final int game_pay_dialog = 0x7f060007;
        public static final int home_dialog = 0x7f060008;
        public static final int home_dialog_two = 0x7f060009;
        public static final int item_choose_voucher = 0x7f06000a;
        public static final int item_gift = 0x7f06000b;
        public static final int item_notice = 0x7f06000c;
        public static final int item_pay_type = 0x7f06000d;
        public static final int item_rebata_item_list = 0x7f06000e;
        public static final int item_rebate_list = 0x7f06000f;
        public static final int item_small_account = 0x7f060010;
        public static final int item_vouchers = 0x7f060011;
        public static final int kyzh_gift_view = 0x7f060012;
        public static final int loading_view = 0x7f060013;
        public static final int notice_detail_dialog = 0x7f060014;
        public static final int notice_dialog = 0x7f060015;
        public static final int phone_login_dialog = 0x7f060016;
        public static final int pwd_login_dialog = 0x7f060017;
        public static final int pwd_login_dialog_two = 0x7f060018;
        public static final int quick_login_dialog = 0x7f060019;
        public static final int rebate_detail_dialog = 0x7f06001a;
        public static final int small_dialog_about = 0x7f06001b;
        public static final int sy_activity_pay = 0x7f06001c;
        public static final int sy_dialog_certification = 0x7f06001d;
        public static final int sy_dialog_confirm = 0x7f06001e;
        public static final int sy_dialog_login = 0x7f06001f;
        public static final int sy_dialog_money = 0x7f060020;
        public static final int sy_dialog_register = 0x7f060021;
        public static final int sy_float = 0x7f060022;
        public static final int sy_float_form = 0x7f060023;
        public static final int update_name_dialog = 0x7f060024;
        public static final int update_name_view = 0x7f060025;
        public static final int verfity_dialog = 0x7f060026;
        public static final int voucher_pay_dialog = 0x7f060027;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f070000;
        public static final int main_bg = 0x7f070001;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f080000;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f090000;
        public static final int DialogActivity = 0x7f090001;
        public static final int DialogAutoActivity = 0x7f090002;
        public static final int SYCustomDialog = 0x7f090003;
        public static final int SYCustomWhiteDialog = 0x7f090004;
        public static final int kyzhExceptionDialog = 0x7f090005;
        public static final int kyzhLoadingDialog = 0x7f090006;
        public static final int message_center_radiobutton2 = 0x7f090007;
        public static final int message_center_radiobutton22 = 0x7f090008;

        private style() {}
    }

    public static final class styleable {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
        public static final int InfoView_edit = 0;
        public static final int InfoView_editVisibility = 1;
        public static final int InfoView_info = 2;
        public static final int InfoView_textColor = 3;
        public static final int InfoView_title = 4;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 1;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 3;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        public static final int TitleView_bgColor = 0;
        public static final int TitleView_closeVisibilty = 1;
        public static final int TitleView_title = 2;
        public static final int TitleView_titleColor = 3;
        public static final int[] CircleImageView = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
        public static final int[] CustomTheme = { 0x7f010009 };
        public static final int[] GifView = { 0x7f010008, 0x7f01000b };
        public static final int[] InfoView = { 0x7f010006, 0x7f010007, 0x7f01000a, 0x7f010018, 0x7f010019 };
        public static final int[] RoundedImageView = { 0x101011d, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };
        public static final int[] TitleView = { 0x7f010000, 0x7f010005, 0x7f010019, 0x7f01001a };

        private styleable() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f0b0000;
        public static final int filepath = 0x7f0b0001;
        public static final int network_security_config = 0x7f0b0002;

        private xml() {}
    }
}
