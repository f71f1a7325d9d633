package com.norbevex.dropdownmenu;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int ddm_item_drop_list = 2131493234;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int ddm_ic_arrow_down = 2131231192;
        public static final int ddm_ic_arrow_up = 2131231193;
        public static final int ddm_list_divider = 2131231194;
        public static final int ddm_shadow = 2131231195;

        private drawable() {
        }
    }
}
