package com.galrotro.eventtickets.view;

public final class R {

    private R() {

    }

    public static final class dimen {

        public static final int carousel_field_vertical_margin = 2131165310;

        public static final int carousel_list_padding_horizontal = 2131165313;

        public static final int carousel_list_padding_vertical = 2131165314;

        public static final int carousel_item_info_button_size = 2131165312;

        public static final int carousel_margin = 2131165315;

        public static final int carousel_half_margin = 2131165311;

        public static final int sg_event_tickets_rectangle_min_height = 2131166261;

        public static final int sg_event_tickets_square_min_height = 2131166262;

        private dimen() {

        }
    }

    public static final class drawable {

        public static final int ic_close_grey = 2131231379;

        public static final int sg_google_pay_button = 2131232503;

        public static final int sg_logo_56 = 2131232646;

        public static final int mlb_logo_56 = 2131232206;

        public static final int link_icon_24 = 2131232083;

        public static final int transfer_for_credit_free = 2131232800;

        public static final int transfer_for_credit_paid = 2131232801;

        public static final int sg_ic_carousel_field_label_placeholder = 2131232522;

        public static final int sg_ic_carousel_scrollbar = 2131232523;

        public static final int sg_ic_ticket_toggle_pdf = 2131232603;

        public static final int sg_ic_ticket_toggle_qr = 2131232604;

        private drawable() {

        }
    }

    public static final class id {

        public static final int coordinator_layout = 2131429037;

        public static final int scroll_inner = 2131431572;

        public static final int title = 2131432269;

        public static final int subtitle = 2131432026;

        public static final int swipe_refresh = 2131432052;

        public static final int recycler_view = 2131431296;

        public static final int recycler_tickets_scrollview = 2131431294;

        public static final int recycler_tickets = 2131431293;

        public static final int barrier_horizontal = 2131427797;

        public static final int layout_app_bar = 2131430217;

        public static final int progress_listing = 2131431224;

        public static final int progress_cancel = 2131431220;

        public static final int transfer_recycler = 2131432338;

        public static final int button = 2131427946;

        public static final int description = 2131429132;

        public static final int more_info = 2131430576;

        public static final int more_info_wrapper = 2131430577;

        public static final int page_indicator = 2131430886;

        public static final int send_dialog_container = 2131431669;

        public static final int text_data = 2131432162;

        public static final int event_info = 2131429343;

        public static final int text_info_divider = 2131432179;

        public static final int header_info_divider = 2131429750;

        public static final int ticket_card = 2131432229;

        public static final int text_barcode = 2131432159;

        public static final int event_ticket_msv = 2131429355;

        public static final int recycler_event_tickets = 2131431288;

        public static final int layout_constraint = 2131430220;

        public static final int available_offline_group = 2131427711;

        public static final int secure_entry_group = 2131431639;

        public static final int guideline = 2131429720;

        public static final int guideline_vertical = 2131429725;

        public static final int keyline = 2131430197;

        public static final int top_content = 2131432314;

        public static final int ticket_banner_wrapper = 2131432228;

        public static final int parties_claimed_footer = 2131430900;

        public static final int text_additional_info = 2131432157;

        public static final int close_button = 2131428948;

        public static final int tickets_recycler = 2131432249;

        public static final int icon = 2131430025;

        public static final int number_text = 2131430836;

        public static final int section_header_text = 2131431632;

        public static final int row_header_text = 2131431471;

        public static final int seat_header_text = 2131431597;

        public static final int header_text = 2131429754;

        public static final int headline_text = 2131429835;

        public static final int headline = 2131429765;

        public static final int section_number_text = 2131431633;

        public static final int seat_number_text = 2131431602;

        public static final int row_number_text = 2131431474;

        public static final int row_seat_divider = 2131431476;

        public static final int sort_divider = 2131431799;

        public static final int section_row_divider = 2131431638;

        public static final int compose_entrypoint = 2131428986;

        public static final int compose_view_overlay = 2131428988;

        public static final int view_sell_send_bar = 2131432472;

        public static final int list_tickets = 2131430356;

        public static final int barcode_cover = 2131427784;

        public static final int ad_hoc_info = 2131427581;

        public static final int ad_hoc_info_text = 2131427582;

        public static final int barcode_text_content = 2131427793;

        public static final int image_barcode = 2131430044;

        public static final int ownership_text = 2131430881;

        public static final int downloaded_icon = 2131429189;

        public static final int ticket_banner = 2131432227;

        public static final int banner_text = 2131427773;

        public static final int barcode_footer = 2131427785;

        public static final int extended_header = 2131429426;

        public static final int first_item_group = 2131429517;

        public static final int first_item_header = 2131429518;

        public static final int first_item_body = 2131429516;

        public static final int section_group = 2131431631;

        public static final int row_group = 2131431468;

        public static final int seat_group = 2131431596;

        public static final int second_item_group = 2131431621;

        public static final int second_item_header = 2131431622;

        public static final int second_item_body = 2131431620;

        public static final int codes_divider = 2131428960;

        public static final int other_partners = 2131430867;

        public static final int partner_codes_list = 2131430902;

        public static final int extended_fields = 2131429425;

        public static final int field_1 = 2131429469;

        public static final int field_2 = 2131429470;

        public static final int field_3 = 2131429471;

        public static final int field_4 = 2131429472;

        public static final int text = 2131432144;

        public static final int field_value = 2131429475;

        public static final int label = 2131430198;

        public static final int label_primary = 2131430200;

        public static final int label_secondary = 2131430202;

        public static final int label_tertiary = 2131430204;

        public static final int field_label = 2131429473;

        public static final int field_label_placeholder = 2131429474;

        public static final int barrier_label = 2131427798;

        public static final int button_first = 2131427970;

        public static final int card_view = 2131428814;

        public static final int button_list = 2131427985;

        public static final int button_edit = 2131427966;

        public static final int body = 2131427815;

        public static final int price = 2131431188;

        public static final int date = 2131429082;

        public static final int button_second = 2131428006;

        public static final int button_cancel = 2131427959;

        public static final int ticket_labels_recycler = 2131432233;

        public static final int galrotro_bottomsheet = 2131431603;

        public static final int partner_bottom_sheet = 2131430901;

        public static final int toggle = 2131432291;

        public static final int value = 2131432392;

        private id() {

        }
    }

    public static final class layout {

        public static final int sg_event_tickets_fragment = 2131625124;

        public static final int fragment_transfer_for_credit = 2131624575;

        public static final int sge_tickets_event_tickets_listing_transfer_view = 2131625283;

        public static final int sge_tickets_event_tickets_listing_transfer_button_dialog_view = 2131625281;

        public static final int sge_tickets_event_tickets_listing_transfer_carousel_view = 2131625282;

        public static final int sge_tickets_event_tickets_loading_bottom_sheet_view = 2131625284;

        public static final int sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view = 2131625278;

        public static final int sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell = 2131625277;

        public static final int sge_tickets_event_tickets_view_pdf_bottom_sheet_view = 2131625301;

        public static final int sge_tickets_event_tickets_view_pdf_bottom_sheet_cell = 2131625300;

        public static final int sg_tickets_carousel_fragment = 2131625189;

        public static final int sg_tickets_carousel_item_view = 2131625190;

        public static final int sg_tickets_carousel_ticket_card = 2131625191;

        public static final int sge_tickets_event_tickets_card_recycler_view = 2131625276;

        public static final int sge_tickets_event_tickets_rectangle_ticket_view = 2131625293;

        public static final int sge_tickets_event_tickets_rectangle_gate_ticket_view = 2131625292;

        public static final int sge_tickets_event_tickets_square_ticket_view = 2131625297;

        public static final int sge_tickets_event_tickets_ticket_group_view = 2131625299;

        public static final int sge_tickets_event_tickets_ticket_group_banner_view = 2131625298;

        public static final int sge_tickets_event_tickets_square_ticket_row_seat_view = 2131625294;

        public static final int sge_tickets_event_tickets_square_ticket_section_view = 2131625295;

        public static final int sge_tickets_event_tickets_square_ticket_single_line_view = 2131625296;

        public static final int sg_ad_hoc_information_card = 2131625106;

        public static final int sg_interop_event_tickets_send_dialog = 2131625152;

        public static final int sg_ticket_sale_edit_listing_bottom_sheet = 2131625181;

        public static final int sg_ticket_sale_partner_codes_bottom_sheet = 2131625182;

        public static final int sg_tickets_carousel_extended_item_view = 2131625188;

        public static final int sg_tickets_carousel_extended_item_field_view = 2131625184;

        public static final int sg_tickets_carousel_extended_item_fields_view = 2131625185;

        public static final int sg_tickets_carousel_extended_item_header_view = 2131625186;

        public static final int sg_tickets_carousel_extended_item_headers_view = 2131625187;

        private layout() {

        }
    }

    public static final class string {

        public static final int grouped_ticket_banner_quantity = 2132018754;

        public static final int transfer_for_credit = 2132020409;

        public static final int transfer_for_credit_paid_body = 2132020411;

        public static final int transfer_for_credit_free_body = 2132020410;

        public static final int transfer_for_promo_paid_header = 2132020413;

        public static final int transfer_for_promo_free_header = 2132020412;

        public static final int no_thanks = 2132019333;

        public static final int special_offer = 2132020274;

        public static final int send_tickets = 2132019710;

        public static final int send_tickets_now = 2132019711;

        public static final int sg_available_offline_blurb_title = 2132019774;

        public static final int sg_available_offline_blurb_body = 2132019773;

        public static final int sg_delist_success = 2132019827;

        public static final int sg_edit_listing_success = 2132019838;

        public static final int sg_transfer_canceled_success = 2132020133;

        public static final int sg_new_feature = 2132019958;

        public static final int sg_edit_button_text = 2132019837;

        public static final int sg_back_to_tickets = 2132019776;

        public static final int sg_qr = 2132020049;

        public static final int sg_pdf417 = 2132020029;

        public static final int sg_pickup_details_headline = 2132020038;

        public static final int sg_transfer_tickets = 2132020141;

        public static final int sg_transfer_blurb = 2132020132;

        public static final int sg_wallet_required_notice_badge = 2132020161;

        public static final int sg_wallet_required_notice_content_title = 2132020163;

        public static final int sg_wallet_required_notice_content_body = 2132020162;

        public static final int sg_wallet_required_notice_add_to_google_wallet = 2132020160;

        public static final int sg_weatherkit_url = 2132020182;

        public static final int sg_pdf_loading_text = 2132020030;

        public static final int sg_widget_deeplink_error_message = 2132020183;

        public static final int sg_google_pay_add_all = 2132019880;

        public static final int sg_google_pay_add_tickets = 2132019881;

        public static final int sg_open_snapchat_general_error = 2132019970;

        public static final int sg_listing_copied = 2132019917;

        public static final int sg_listing_list_tickets_button = 2132019918;

        public static final int sg_listing_more_partners_button = 2132019919;

        public static final int sg_listing_galrotro_sheet_title = 2132019924;

        public static final int sg_listing_galrotro_sheet_subtitle = 2132019923;

        public static final int sg_listing_partner_sheet_title = 2132019921;

        public static final int sg_listing_partner_sheet_subtitle = 2132019920;

        public static final int sg_listing_partner_sheet_title_no_nfl = 2132019922;

        public static final int sg_parties_reserved_for_you = 2132020007;

        public static final int sg_parties_tickets_are_owned_by = 2132020009;

        public static final int sg_parties_unclaimed = 2132020010;

        public static final int sg_parties_claimed_by_you = 2132019976;

        public static final int sg_parties_claimed_by_guest = 2132019975;

        public static final int sg_parties_invite_guests = 2132019989;

        public static final int sg_parties_no_claims = 2132019992;

        public static final int sg_parties_blurb = 2132019971;

        public static final int sg_parties_ghost_ticket_overlay_title = 2132019985;

        public static final int sg_parties_ghost_ticket_overlay_body_available
                = 2132019981;

        public static final int sg_parties_ghost_ticket_overlay_body_unavailable
                = 2132019982;

        public static final int sg_parties_ghost_ticket_overlay_button_available
                = 2132019983;

        public static final int sg_parties_ghost_ticket_overlay_button_unavailable
                = 2132019984;

        public static final int sg_collapsed_passes_quantity = 2132019795;

        private string() {

        }
    }

    public static final class style {

        public static final int SgCarouselTitle = 2132083177;

        public static final int SgCarouselItem_Header_Label = 2132083174;

        public static final int SgCarouselItem_Header_Value = 2132083175;

        public static final int SgCarouselItem_FaceField_Label = 2132083172;

        public static final int SgCarouselItem_FaceField_Value = 2132083173;

        public static final int SgCarouselScrollable = 2132083176;

        public static final int SgCarouselDate = 2132083171;

        private style() {

        }
    }
}
