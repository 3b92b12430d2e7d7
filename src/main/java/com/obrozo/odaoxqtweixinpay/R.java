package com.obrozo.odaoxqtweixinpay;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int data = 0x7f020000;
        public static int ic_launcher = 0x7f020001;
    }
    public static final class string {
        public static int action_cancel=0x7f030026;
        public static int action_count=0x7f030021;
        public static int action_pay=0x7f03001f;
        public static int action_share=0x7f030022;
        public static int action_sourch_null=0x7f030027;
        public static int action_stream=0x7f030020;
        public static int app_name=0x7f030000;
        public static int app_send=0x7f030009;
        public static int app_tip=0x7f030008;
        public static int bn_alipay_pay_name=0x7f030003;
        public static int bn_dotpay_name=0x7f030004;
        public static int bn_rechargpay_name=0x7f030005;
        public static int bn_upmp_pay_name=0x7f030002;
        public static int bn_wechat_name=0x7f030006;
        public static int btn_name=0x7f030001;
        public static int buy=0x7f03001b;
        public static int click_bt_submit=0x7f030017;
        public static int et_input_money=0x7f030011;
        public static int et_input_order_des=0x7f030012;
        public static int get_access_token_fail=0x7f03000c;
        public static int get_access_token_succ=0x7f03000b;
        public static int get_prepayid_fail=0x7f03000e;
        public static int get_prepayid_succ=0x7f03000d;
        public static int getting_access_token=0x7f03000a;
        public static int getting_all_access=0x7f030023;
        public static int getting_prepayid=0x7f03000f;
        public static int greater_one=0x7f030018;
        public static int loading=0x7f03001c;
        public static int new_token=0x7f03001a;
        public static int no_token_id=0x7f030019;
        public static int order_id=0x7f03001e;
        public static int order_query=0x7f03001d;
        public static int order_success=0x7f030025;
        public static int pay_result_callback_msg=0x7f030024;
        public static int paying=0x7f030010;
        public static int scan_text=0x7f030028;
        public static int select_pay_type=0x7f030016;
        public static int submit_pay=0x7f030013;
        public static int us=0x7f030007;
        public static int versions_check_no=0x7f030015;
        public static int versions_check_ok=0x7f030014;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f040000;
        public static int AppTheme=0x7f040001;
    }
}
