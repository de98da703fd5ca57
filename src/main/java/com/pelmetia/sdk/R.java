package com.pelmetia.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int sy_colors_d6d7d7 = 2130837541;
        public static final int sy_transparent = 2130837542;
        public static final int sy_white = 2130837543;

        private color() {
        }
    }

    public static final class drawable {
        public static final int close = 2130968595;
        public static final int sy_btn_back = 2130968644;
        public static final int sy_float = 2130968645;
        public static final int sy_splash_landscape = 2130968646;
        public static final int sy_splash_portrait = 2130968647;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_list = 2131034116;
        public static final int application_list = 2131034122;
        public static final int float_activity = 2131034157;
        public static final int sdk_method_list = 2131034243;
        public static final int sy_certification_detach = 2131034246;
        public static final int sy_certification_name = 2131034247;
        public static final int sy_certification_number = 2131034248;
        public static final int sy_certification_submit = 2131034249;
        public static final int sy_certification_view = 2131034250;
        public static final int sy_confirm_layout = 2131034251;
        public static final int sy_login_name = 2131034252;
        public static final int sy_login_pwd = 2131034253;
        public static final int sy_login_register = 2131034254;
        public static final int sy_login_submit = 2131034255;
        public static final int sy_pay_alipay = 2131034256;
        public static final int sy_pay_rl_back = 2131034257;
        public static final int sy_pay_submit = 2131034258;
        public static final int sy_pay_tv_title = 2131034259;
        public static final int sy_pay_web_view = 2131034260;
        public static final int sy_pay_wechat = 2131034261;
        public static final int sy_register_name = 2131034262;
        public static final int sy_register_pwd = 2131034263;
        public static final int sy_register_submit = 2131034264;
        public static final int sy_tv_confirm_cancel = 2131034265;
        public static final int sy_tv_confirm_submit = 2131034266;
        public static final int sy_tv_content = 2131034267;
        public static final int sy_tv_title = 2131034268;

        private id() {
        }
    }

    public static final class layout {
        public static final int sy_activity_pay = 2131099676;
        public static final int sy_dialog_certification = 2131099677;
        public static final int sy_dialog_confirm = 2131099678;
        public static final int sy_dialog_login = 2131099679;
        public static final int sy_dialog_money = 2131099680;
        public static final int sy_dialog_register = 2131099681;
        public static final int sy_float = 2131099682;
        public static final int sy_float_form = 2131099683;

        private layout() {
        }
    }

    public static final class style {
        public static final int SYCustomDialog = 2131296259;
        public static final int SYCustomWhiteDialog = 2131296260;

        private style() {
        }
    }
}
