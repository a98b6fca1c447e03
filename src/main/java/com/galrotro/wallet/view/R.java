package com.galrotro.wallet.view;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static final int enus_add_to_google_wallet_add_wallet_badge;

        public static final int enus_view_in_google_wallet_view_badge;

        private drawable() {
        }

        static {
            enus_add_to_google_wallet_add_wallet_badge = 2131231209;
            enus_view_in_google_wallet_view_badge = 2131231210;
        }
    }

    public static final class id {
        public static final int fragmentWalletManagerBottomSheet = 2131429573;
        public static final int navigation_wallet_manager_bottom_sheet = 2131430695;

        private id() {
        }
    }

    public static final class navigation {
        public static final int navigation_wallet_manager_bottom_sheet = 2131820551;

        private navigation() {
        }
    }

    public static final class string {
        public static final int sg_add_to_google_wallet_content_description = 2132019767;
        public static final int sg_view_in_google_wallet_content_description = 2132020155;
        public static final int sg_wallet_manager_bottom_sheet_add_title = 2132020156;
        public static final int sg_wallet_manager_bottom_sheet_view_title = 2132020157;
        public static final int sg_wallet_manager_passes_section_title = 2132020158;
        public static final int sg_wallet_manager_tickets_section_title = 2132020159;
        public static final int sg_wallet_ticket_not_printed = 2132020164;

        private string() {
        }
    }
}
