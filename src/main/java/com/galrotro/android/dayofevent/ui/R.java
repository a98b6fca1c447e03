package com.galrotro.android.dayofevent.ui;

public final class R {

    public static final class attr {
        public static final int perLayerParallax = 2130969739;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int sg_default_custom_tickets_parallax_per_layer = 2131166248;
        public static final int sg_event_tickets_custom_ticket_width_height_ratio = 2131166258;
        public static final int sg_event_tickets_guideline_ratio;
        public static final int sg_event_tickets_header_width_height_ratio;
        public static final int sg_large_spacing = 2131166263;
        public static final int sg_medium_spacing = 2131166269;
        public static final int sg_order_status_content_margin = 2131166273;
        public static final int sg_small_spacing = 2131166284;
        public static final int sg_team_logo_width = 2131166291;

        static {
            sg_event_tickets_guideline_ratio = 2131166259;
            sg_event_tickets_header_width_height_ratio = 2131166260;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int avd_rotating_barcode_border;
        public static final int ic_downloaded_green = 2131231382;
        public static final int ic_downloaded_white;
        public static final int sg_ic_add_event;
        public static final int sg_ic_directions;
        public static final int sg_ic_email;
        public static final int sg_ic_manage_party;
        public static final int sg_ic_passes_club;
        public static final int sg_ic_passes_default;
        public static final int sg_ic_passes_parking;
        public static final int sg_ic_pdf_blue;
        public static final int sg_ic_print_24dp = 2131232583;
        public static final int sg_ic_sell;
        public static final int sg_ic_sell_blue;
        public static final int sg_ic_send;
        public static final int sg_ic_send_blue;
        public static final int sg_ic_tap_to_show;
        public static final int sg_ic_ticket_group;
        public static final int sg_ic_tickets_empty_state = 2131232605;
        public static final int sg_not_rounded_mask = 2131232649;
        public static final int sg_not_rounded_mask_inset = 2131232650;
        public static final int sg_order_status_status_dot = 2131232651;
        public static final int sg_rounded_mask_bottom_corners = 2131232658;
        public static final int sg_rounded_mask_top_corners = 2131232659;
        public static final int sg_top_left_bottom_left_eight_mask = 2131232669;
        public static final int sg_top_right_bottom_right_eight_mask = 2131232670;
        public static final int sge_event_tickets_pointer_featured;
        public static final int sge_ic_pdf;
        public static final int sge_ic_sg_info_button = 2131232684;
        public static final int sge_ic_sg_paginator;
        public static final int sge_ic_ticket;

        static {
            avd_rotating_barcode_border = 2131230911;
            ic_downloaded_white = 2131231383;
            sg_ic_add_event = 2131232505;
            sg_ic_directions = 2131232542;
            sg_ic_email = 2131232543;
            sg_ic_manage_party = 2131232565;
            sg_ic_passes_club = 2131232577;
            sg_ic_passes_default = 2131232578;
            sg_ic_passes_parking = 2131232579;
            sg_ic_pdf_blue = 2131232580;
            sg_ic_sell = 2131232591;
            sg_ic_sell_blue = 2131232592;
            sg_ic_send = 2131232593;
            sg_ic_send_blue = 2131232594;
            sg_ic_tap_to_show = 2131232599;
            sg_ic_ticket_group = 2131232601;
            sge_event_tickets_pointer_featured = 2131232676;
            sge_ic_pdf = 2131232682;
            sge_ic_sg_paginator = 2131232685;
            sge_ic_ticket = 2131232686;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int arm_with_phone_layout = 2131427667;
        public static final int background;
        public static final int barcode;
        public static final int border;
        public static final int bottom_strip;
        public static final int button;
        public static final int button_add_tickets;
        public static final int button_find_tickets;
        public static final int container;
        public static final int content;
        public static final int current_page;
        public static final int custom_tickets_image_view;
        public static final int guideline;
        public static final int guideline_horizontal;
        public static final int guideline_vertical;
        public static final int icon;
        public static final int image_logo_primary;
        public static final int image_logo_secondary;
        public static final int label;
        public static final int large_card_text_view;
        public static final int last_page;
        public static final int of;
        public static final int rotation_barcode_border = 2131431458;
        public static final int state_text;
        public static final int state_text_two;
        public static final int text;
        public static final int text_datetime;
        public static final int text_info;
        public static final int text_setting;
        public static final int text_ticket_info;
        public static final int text_title;
        public static final int text_title_primary;
        public static final int text_title_secondary;
        public static final int tickets;
        public static final int view_background;
        public static final int view_ticket_info = 2131432474;

        static {
            background = 2131427759;
            barcode = 2131427782;
            border = 2131427819;
            bottom_strip = 2131427826;
            button = 2131427946;
            button_add_tickets = 2131427956;
            button_find_tickets = 2131427968;
            container = 2131429000;
            content = 2131429015;
            current_page = 2131429055;
            custom_tickets_image_view = 2131429072;
            guideline = 2131429720;
            guideline_horizontal = 2131429724;
            guideline_vertical = 2131429725;
            icon = 2131430025;
            image_logo_primary = 2131430053;
            image_logo_secondary = 2131430054;
            label = 2131430198;
            large_card_text_view = 2131430210;
            last_page = 2131430214;
            of = 2131430837;
            state_text = 2131431975;
            state_text_two = 2131431976;
            text = 2131432144;
            text_datetime = 2131432164;
            text_info = 2131432178;
            text_setting = 2131432199;
            text_ticket_info = 2131432205;
            text_title = 2131432207;
            text_title_primary = 2131432208;
            text_title_secondary = 2131432209;
            tickets = 2131432241;
            view_background = 2131432453;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int sg_msv_content_state_event_experience_not_logged_in_deeplink;
        public static final int sg_msv_content_state_my_tickets_empty_state_image;
        public static final int sg_msv_content_state_my_tickets_not_logged_in;
        public static final int sg_ticket_sale_ticket_info_view;
        public static final int sge_no_upcoming_events_view;
        public static final int sge_page_indicator;
        public static final int sge_tickets_event_tickets_background_custom_tickets_view;
        public static final int sge_tickets_event_tickets_large_card_background_view;
        public static final int sge_tickets_event_tickets_large_card_view_text;
        public static final int sge_tickets_event_tickets_msv_icon;
        public static final int sge_tickets_event_tickets_msv_qrcode;
        public static final int sge_tickets_event_tickets_msv_rectangle;
        public static final int sge_tickets_event_tickets_msv_rotating;

        static {
            sg_msv_content_state_event_experience_not_logged_in_deeplink = 2131625157;
            sg_msv_content_state_my_tickets_empty_state_image = 2131625158;
            sg_msv_content_state_my_tickets_not_logged_in = 2131625159;
            sg_ticket_sale_ticket_info_view = 2131625183;
            sge_no_upcoming_events_view = 2131625270;
            sge_page_indicator = 2131625272;
            sge_tickets_event_tickets_background_custom_tickets_view = 2131625275;
            sge_tickets_event_tickets_large_card_background_view = 2131625279;
            sge_tickets_event_tickets_large_card_view_text = 2131625280;
            sge_tickets_event_tickets_msv_icon = 2131625285;
            sge_tickets_event_tickets_msv_qrcode = 2131625286;
            sge_tickets_event_tickets_msv_rectangle = 2131625287;
            sge_tickets_event_tickets_msv_rotating = 2131625288;
        }

        private layout() {
        }
    }

    public static final class plurals {
        public static final int sg_ticket_quantity;
        public static final int sg_tickets_seat_long;
        public static final int sg_tickets_seat_short = 2131886117;

        static {
            sg_ticket_quantity = 2131886114;
            sg_tickets_seat_long = 2131886116;
        }

        private plurals() {
        }
    }

    public static final class string {
        public static final int downloaded_to_app;
        public static final int primary_secondary_single_line_title;
        public static final int sg_add_payment = 2132019762;
        public static final int sg_add_payment_info = 2132019763;
        public static final int sg_add_tickets = 2132019764;
        public static final int sg_barcode;
        public static final int sg_card_expiration_format = 2132019788;
        public static final int sg_checkout_credit_card_format = 2132019791;
        public static final int sg_checkout_name_format = 2132019792;
        public static final int sg_content_description_item_overflow = 2132019800;
        public static final int sg_dollar_sign = 2132019832;
        public static final int sg_error_invalid_price = 2132019847;
        public static final int sg_error_loading_pdf;
        public static final int sg_error_loading_tickets = 2132019849;
        public static final int sg_error_msv_description_network = 2132019851;
        public static final int sg_error_msv_title_network = 2132019852;
        public static final int sg_error_network_issue;
        public static final int sg_error_no_more_tickets;
        public static final int sg_error_payout_method_required = 2132019858;
        public static final int sg_error_ticket_group_not_found = 2132019864;
        public static final int sg_error_unknown = 2132019866;
        public static final int sg_event_tickets_heads_up;
        public static final int sg_find_tickets = 2132019871;
        public static final int sg_help;
        public static final int sg_helpful_links;
        public static final int sg_login_for_event_experience_msg = 2132019934;
        public static final int sg_login_for_event_experience_title = 2132019935;
        public static final int sg_login_to_view_tickets = 2132019936;
        public static final int sg_parties_invite;
        public static final int sg_parties_invite_guests;
        public static final int sg_parties_manage_party;
        public static final int sg_parties_tap_to_show;
        public static final int sg_parties_view_party;
        public static final int sg_parties_your_party;
        public static final int sg_payment_methods = 2132020015;
        public static final int sg_payment_methods_error_delete = 2132020016;
        public static final int sg_payment_methods_error_loading = 2132020017;
        public static final int sg_payment_methods_error_set_default = 2132020018;
        public static final int sg_screenshot_warning;
        public static final int sg_sign_up_or_log_in = 2132020078;
        public static final int sg_status_unknown = 2132020085;
        public static final int sg_ticket_seat_none;
        public static final int sg_ticket_sell;
        public static final int sg_ticket_send = 2132020105;
        public static final int sg_tickets;
        public static final int sg_tickets_empty_description = 2132020108;
        public static final int sge_row_header = 2132020206;
        public static final int sge_seat_header = 2132020207;
        public static final int sge_section_header = 2132020208;
        public static final int sge_ticket_pdf_text;
        public static final int sge_ticket_screenshot_text;
        public static final int sge_tickets_label_value_format_with_separator;
        public static final int sge_tickets_label_value_format_without_separator;

        static {
            downloaded_to_app = 2132018468;
            primary_secondary_single_line_title = 2132019527;
            sg_barcode = 2132019784;
            sg_error_loading_pdf = 2132019848;
            sg_error_network_issue = 2132019853;
            sg_error_no_more_tickets = 2132019857;
            sg_event_tickets_heads_up = 2132019868;
            sg_help = 2132019884;
            sg_helpful_links = 2132019885;
            sg_parties_invite = 2132019988;
            sg_parties_invite_guests = 2132019989;
            sg_parties_manage_party = 2132019991;
            sg_parties_tap_to_show = 2132020008;
            sg_parties_view_party = 2132020012;
            sg_parties_your_party = 2132020013;
            sg_screenshot_warning = 2132020061;
            sg_ticket_seat_none = 2132020103;
            sg_ticket_sell = 2132020104;
            sg_tickets = 2132020107;
            sge_ticket_pdf_text = 2132020221;
            sge_ticket_screenshot_text = 2132020222;
            sge_tickets_label_value_format_with_separator = 2132020223;
            sge_tickets_label_value_format_without_separator = 2132020224;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static final int EventTicketsImageBackgroundCustomTicketsParallaxView_perLayerParallax = 0;
        public static final int[] EventTicketsImageBackgroundCustomTicketsParallaxView = {2130969739};

        private styleable() {
        }
    }

    private R() {
    }
}
