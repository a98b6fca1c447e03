package com.galrotro.android.dayofevent.transfer.manager;

public final class R {

    public static final class id {
        public static final int divider_view = 2131429181;
        public static final int title_text_view = 2131432279;
        public static final int transfers_recycler_view = 2131432340;
        public static final int view_all_button = 2131432452;

        private id() {
        }
    }

    public static final class layout {
        public static final int sg_transfer_manager_view = 2131625197;

        private layout() {
        }
    }

    public static final class string {
        public static final int sg_view_all = 2132020152;

        private string() {
        }
    }

    private R() {
    }
}
