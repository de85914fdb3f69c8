package com.evneto.libdatescroller;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_333333 = 2131099756;
        public static final int color_d8d8d8 = 2131099775;
        public static final int datescroller_check_bg = 2131099799;
        public static final int datescroller_toast_background = 2131099800;
        public static final int flight_reservation_color = 2131099863;
        public static final int white = 2131100073;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_flight_reserevation_normal = 2131230862;
        public static final int bg_flight_reserevation_selected = 2131230863;

        private drawable() {
        }
    }

    public static final class id {
        public static final int item_datescroller_day = 2131296928;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_datescroller = 2131493119;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755041;
        public static final int datescroller_friday = 2131755093;
        public static final int datescroller_monday = 2131755094;
        public static final int datescroller_saturday = 2131755095;
        public static final int datescroller_sunday = 2131755096;
        public static final int datescroller_thursday = 2131755097;
        public static final int datescroller_today = 2131755098;
        public static final int datescroller_tuseday = 2131755099;
        public static final int datescroller_wednesday = 2131755100;

        private string() {
        }
    }
}
