package com.ixdato.safekeyboard;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int safekb_dialog_anim_enter = 2130772007;
        public static final int safekb_dialog_anim_exit = 2130772008;

        private anim() {
        }
    }

    public static final class attr {
        public static final int autoLoad = 2130968645;
        public static final int json_name = 2130969114;
        public static final int shadowAlpha = 2130969454;
        public static final int shadowColor = 2130969455;
        public static final int shadowRadius = 2130969457;
        public static final int shadowX = 2130969459;
        public static final int shadowXleft = 2130969460;
        public static final int shadowY = 2130969461;
        public static final int shadowYTop = 2130969462;
        public static final int viewColor = 2130969727;
        public static final int viewRadius = 2130969729;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ixdato_shape_btn_bg = 2131230815;
        public static final int ixdato_shape_btn_white_key = 2131230816;
        public static final int ixdato_shape_round_rect = 2131230817;
        public static final int bcs_icon_close = 2131230837;
        public static final int bcs_icon_delete_dight = 2131230839;
        public static final int bcs_icon_delete_letter = 2131230840;
        public static final int bcs_icon_logo = 2131230844;
        public static final int bcs_icon_shift_lower = 2131230848;
        public static final int bcs_icon_shift_upper = 2131230851;
        public static final int bcs_xicon_clear_logo = 2131230856;
        public static final int test_remove_aaa = 2131231413;
        public static final int test_remove_xxx = 2131231414;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ixdato_keyboard_body_layout = 2131296361;
        public static final int ixdato_keyboard_head_layout = 2131296362;
        public static final int ixdato_keyboard_layout_root = 2131296363;
        public static final int ixdato_preview_text = 2131296364;

        private id() {
        }
    }

    public static final class integer {
        public static final int ixdato_adject_move_anim_ms = 2131361795;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ixdato_keyboard_contain_input = 2131492992;
        public static final int ixdato_keyboard_dialog_wrap = 2131492993;
        public static final int ixdato_preview_keyboard = 2131492994;

        private layout() {
        }
    }

    public static final class raw {
        public static final int ixdato_keep = 2131689474;
        public static final int ixdato_remove = 2131689475;

        private raw() {
        }
    }

    public static final class string {
        public static final int bcs_string_appname = 2131755046;
        public static final int bcs_string_appname_dight = 2131755047;
        public static final int bcs_string_appname_letter = 2131755048;
        public static final int bcs_string_appname_symbols = 2131755049;
        public static final int bcs_string_cancel = 2131755050;
        public static final int bcs_string_complete = 2131755051;
        public static final int bcs_string_delete = 2131755052;
        public static final int bcs_string_hidden = 2131755053;
        public static final int bcs_string_more = 2131755054;
        public static final int bcs_string_ok = 2131755055;
        public static final int bcs_string_shift = 2131755056;
        public static final int bcs_string_space = 2131755057;
        public static final int bcs_string_switch = 2131755058;
        public static final int bcs_string_symbol = 2131755059;

        private string() {
        }
    }

    public static final class style {
        public static final int ixdato_keyboard_Dialog = 2131821312;
        public static final int ixdato_keyboard_DialogAnim = 2131821313;
        public static final int ixdato_license_Dialog = 2131821314;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NKeyBoardTextField_autoLoad = 0;
        public static final int NKeyBoardTextField_json_name = 1;
        public static final int ixdatoShadowView_shadowAlpha = 0;
        public static final int ixdatoShadowView_shadowColor = 1;
        public static final int ixdatoShadowView_shadowRadius = 2;
        public static final int ixdatoShadowView_shadowX = 3;
        public static final int ixdatoShadowView_shadowXleft = 4;
        public static final int ixdatoShadowView_shadowY = 5;
        public static final int ixdatoShadowView_shadowYTop = 6;
        public static final int ixdatoShadowView_viewColor = 7;
        public static final int ixdatoShadowView_viewRadius = 8;
        public static final int[] NKeyBoardTextField = new int[]{2130968645, 2130969114};
        public static final int[] ixdatoShadowView = new int[]{2130969454, 2130969455, 2130969457, 2130969459, 2130969460, 2130969461, 2130969462, 2130969727, 2130969729};

        private styleable() {
        }
    }
}
