package com.valbedor.mobilepayment;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_load_animation = 2130771998;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099728;
        public static final int colorPrimary = 2131099745;
        public static final int colorPrimaryDark = 2131099746;
        public static final int transparent = 2131100058;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165270;
        public static final int activity_vertical_margin = 2131165271;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int cpay_loading_logo = 2131231008;
        public static final int cpface_loading_bg = 2131231009;
        public static final int good0 = 2131231117;
        public static final int good1 = 2131231118;
        public static final int good2 = 2131231119;
        public static final int good3 = 2131231120;
        public static final int ic_launcher = 2131231150;
        public static final int ic_loading = 2131231151;
        public static final int icon = 2131231158;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn0 = 2131296440;
        public static final int dialog_view = 2131296644;
        public static final int et_property1 = 2131296724;
        public static final int et_property2 = 2131296725;
        public static final int guide = 2131296859;
        public static final int header = 2131296863;
        public static final int img = 2131296899;
        public static final int img_back = 2131296902;
        public static final int init_info = 2131296909;
        public static final int layout_back = 2131297006;
        public static final int negativeButton = 2131297294;
        public static final int payBYapk = 2131297348;
        public static final int payBYjar = 2131297349;
        public static final int positiveButton = 2131297363;
        public static final int tipTextView = 2131297696;
        public static final int tv_property1 = 2131297940;
        public static final int tv_property2 = 2131297941;
        public static final int web_view = 2131298144;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492935;
        public static final int activity_mup = 2131492941;
        public static final int activity_plugin_main = 2131492955;
        public static final int activity_web_view = 2131492989;
        public static final int valbedor_initialize_main = 2131493025;
        public static final int dialog_normal = 2131493067;
        public static final int dialog_progress = 2131493072;
        public static final int entry_activity = 2131493092;
        public static final int loading_dialog_view = 2131493187;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558472;
        public static final int left = 2131558502;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int apk = 2131755040;
        public static final int app_name = 2131755041;
        public static final int back = 2131755044;
        public static final int cp_loading = 2131755090;
        public static final int entryTitle = 2131755108;
        public static final int hello_world = 2131755160;
        public static final int is_emulator = 2131755183;
        public static final int jar = 2131755185;
        public static final int menu_settings = 2131755216;
        public static final int mp_desk = 2131755218;
        public static final int payBYAPK = 2131755276;
        public static final int payBYJAR = 2131755277;
        public static final int pay_tips = 2131755278;
        public static final int rooted = 2131755308;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820553;
        public static final int AppTheme = 2131820554;
        public static final int UPPayNew = 2131821101;
        public static final int loading_dialog = 2131821334;

        private style() {
        }
    }
}
