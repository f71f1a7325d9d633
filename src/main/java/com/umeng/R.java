package com.umeng;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493884;
        public static final int umeng_socialize_oauth_dialog = 2131493962;
        public static final int umeng_socialize_share = 2131493964;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820971;

        public static final int umeng_socialize_sharetodouban = 2131822988;

        public static final int umeng_socialize_sharetolinkin = 2131822989;

        public static final int umeng_socialize_sharetorenren = 2131822990;

        public static final int umeng_socialize_sharetosina = 2131822991;

        public static final int umeng_socialize_sharetotencent = 2131822992;

        public static final int umeng_socialize_sharetotwitter = 2131822993;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886698;

        public static final int umeng_socialize_popup_dialog = 2131887033;

        private style() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131298231;
        public static final int root = 2131298732;
        public static final int webView = 2131300011;
        public static final int socialize_image_view = 2131298890;
        public static final int socialize_text_view = 2131298891;
        public static final int umeng_back = 2131299818;
        public static final int umeng_del = 2131299819;
        public static final int umeng_image_edge = 2131299820;
        public static final int umeng_share_btn = 2131299821;
        public static final int umeng_share_icon = 2131299822;
        public static final int umeng_socialize_follow = 2131299828;
        public static final int umeng_socialize_follow_check = 2131299829;
        public static final int umeng_socialize_share_bottom_area = 2131299840;
        public static final int umeng_socialize_share_edittext = 2131299841;
        public static final int umeng_socialize_share_titlebar = 2131299848;
        public static final int umeng_socialize_share_word_num = 2131299849;
        public static final int umeng_socialize_titlebar = 2131299863;
        public static final int umeng_title = 2131299864;
        public static final int umeng_web_title = 2131299865;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232370;
        public static final int umeng_socialize_btn_bg = 2131232372;
        public static final int umeng_socialize_copy = 2131232383;

        public static final int umeng_socialize_copyurl = 2131232384;

        public static final int umeng_socialize_delete = 2131232386;

        public static final int umeng_socialize_edit_bg = 2131232389;

        public static final int umeng_socialize_menu_default = 2131232402;

        public static final int umeng_socialize_more = 2131232403;

        public static final int umeng_socialize_share_music = 2131232421;

        public static final int umeng_socialize_share_video = 2131232425;

        public static final int umeng_socialize_share_web = 2131232426;

        private drawable() {
        }
    }
}
