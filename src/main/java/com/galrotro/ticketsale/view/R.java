package com.galrotro.ticketsale.view;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_ticket_listed = 2131231584;
    }

    public static final class plurals {
        private plurals() {}

        public static final int sell_nfl_tickets_listed_subtitle = 2131886094;
        public static final int sell_tickets_button_text = 2131886097;
        public static final int sell_tickets_listed_subtitle = 2131886098;
        public static final int sell_tickets_listed_title = 2131886099;
        public static final int tickets_listing_updated_subtitle = 2131886120;
    }

    public static final class string {
        private string() {}

        public static final int marketplaces_names_list_postfix = 2132019175;
        public static final int sell_add_payout_method_explainer = 2132019685;
        public static final int sell_ca_payout_disclaimer = 2132019686;
        public static final int sell_get_verified = 2132019687;
        public static final int sell_go_back = 2132019688;
        public static final int sell_identity_verification_required_subtitle = 2132019689;
        public static final int sell_identity_verification_required_title = 2132019690;
        public static final int sell_listing_failed = 2132019691;
        public static final int sell_maximum_price_exceeded = 2132019692;
        public static final int sell_original_price_paid = 2132019693;
        public static final int sell_payout_dropdown_label = 2132019696;
        public static final int sell_prelist_info_failed_to_load = 2132019697;
        public static final int sell_price_per_ticket = 2132019698;
        public static final int sell_recommended_per_ticket = 2132019699;
        public static final int sell_recommended_price_explanation = 2132019700;
        public static final int sell_tax_threshold_reached_subtitle = 2132019701;
        public static final int sell_tax_threshold_reached_title = 2132019702;
        public static final int sell_tickets_default_event_title = 2132019703;
        public static final int sell_tickets_listed_back_button_text = 2132019704;
        public static final int sell_title = 2132019705;
        public static final int sell_us_payout_disclaimer = 2132019706;
        public static final int sell_view_prices_for_event = 2132019707;
        public static final int tickets_listing_updated_title = 2132020382;
    }
}
