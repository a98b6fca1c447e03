package com.galrotro.rally.view;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int sg_lyft_button_color = 2131100576;
    }

    public static final class dimen {
        private dimen() {}

        public static final int sg_circular_progress_bar_thickness = 2131166241;
        public static final int sg_divider_margin = 2131166254;
        public static final int sg_doe_keyline_top_bottom_margin = 2131166255;
        public static final int sg_music_buttons_spacing = 2131166271;
        public static final int sg_next_song_icon_size = 2131166272;
        public static final int sg_play_pause_icon_size = 2131166274;
        public static final int sg_rally_widget_horizontal_padding = 2131166278;
        public static final int sg_rally_widget_rounded_corner_size = 2131166279;
        public static final int sg_rally_widget_vertical_padding = 2131166280;
        public static final int sg_spotify_album_image_corner_radius = 2131166285;
        public static final int sg_spotify_album_image_size = 2131166286;
        public static final int sg_spotify_component_spacing = 2131166287;
        public static final int sg_spotify_icon_size = 2131166288;
        public static final int sg_spotify_open_app_padding = 2131166289;
        public static final int sg_spotify_progress_bar_diameter = 2131166290;
        public static final int snap_corner_clip_size = 2131166301;
        public static final int snap_ghost_icon_size = 2131166302;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_next = 2131231568;
        public static final int ic_pause_button = 2131231569;
        public static final int ic_play_button = 2131231572;
        public static final int ic_snap_ghost_logo = 2131231579;
        public static final int ic_spotify_logo = 2131231581;
        public static final int sg_ic_car = 2131232518;
        public static final int sg_ic_lyft = 2131232563;
        public static final int sg_ic_pin = 2131232582;
        public static final int sg_ic_transit = 2131232611;
        public static final int sg_ic_walking = 2131232616;
        public static final int sg_ic_weather_large_clear_day = 2131232617;
        public static final int sg_ic_weather_large_clear_night = 2131232618;
        public static final int sg_ic_weather_large_cloudy = 2131232619;
        public static final int sg_ic_weather_large_fog = 2131232620;
        public static final int sg_ic_weather_large_partly_cloudy_day = 2131232621;
        public static final int sg_ic_weather_large_partly_cloudy_night = 2131232622;
        public static final int sg_ic_weather_large_rain = 2131232623;
        public static final int sg_ic_weather_large_sleet = 2131232624;
        public static final int sg_ic_weather_large_snow = 2131232625;
        public static final int sg_ic_weather_large_thunderstorm = 2131232626;
        public static final int sg_ic_weather_large_wind = 2131232627;
        public static final int sg_ic_weather_small_clear_day = 2131232628;
        public static final int sg_ic_weather_small_clear_night = 2131232629;
        public static final int sg_ic_weather_small_cloudy = 2131232630;
        public static final int sg_ic_weather_small_fog = 2131232631;
        public static final int sg_ic_weather_small_partly_cloudy_day = 2131232632;
        public static final int sg_ic_weather_small_partly_cloudy_night = 2131232633;
        public static final int sg_ic_weather_small_rain = 2131232634;
        public static final int sg_ic_weather_small_sleet = 2131232635;
        public static final int sg_ic_weather_small_snow = 2131232636;
        public static final int sg_ic_weather_small_thunderstorm = 2131232637;
        public static final int sg_ic_weather_small_wind = 2131232638;
    }

    public static final class id {
        private id() {}

        public static final int attribution = 2131427678;
        public static final int banner_image = 2131427772;
        public static final int banner_view = 2131427774;
        public static final int button1 = 2131427947;
        public static final int button2 = 2131427948;
        public static final int description = 2131429132;
        public static final int events = 2131429358;
        public static final int fragment_root = 2131429578;
        public static final int header = 2131429737;
        public static final int headline = 2131429765;
        public static final int icon = 2131430025;
        public static final int layout_constraint = 2131430220;
        public static final int logo = 2131430411;
        public static final int recycler_items = 2131431290;
        public static final int recycler_view = 2131431296;
        public static final int row_image = 2131431472;
        public static final int secondary_actions_container = 2131431624;
        public static final int secondary_link = 2131431626;
        public static final int snackbar_parent = 2131431782;
        public static final int sub_title = 2131432017;
        public static final int title = 2131432269;
        public static final int track_button = 2131432321;
        public static final int view_more = 2131432468;
    }

    public static final class layout {
        private layout() {}

        public static final int sg_generic_list_banner_view = 2131625147;
        public static final int sg_generic_list_fragment = 2131625148;
        public static final int sg_generic_list_row_item_view = 2131625149;
        public static final int sg_generic_list_view = 2131625150;
        public static final int sg_widgets_weather_attribution = 2131625256;
        public static final int sge_widgets_generic_image_card_view = 2131625308;
        public static final int sge_widgets_generic_view = 2131625309;
    }

    public static final class plurals {
        private plurals() {}

        public static final int sg_lyft_eta_estimate_hours = 2131886102;
        public static final int sg_lyft_eta_estimate_mins = 2131886103;
    }

    public static final class string {
        private string() {}

        public static final int open_in_spotify = 2132019406;
        public static final int sg_directions_temp_header = 2132019830;
        public static final int sg_enable_location = 2132019841;
        public static final int sg_generic_list_view_more = 2132019874;
        public static final int sg_get_directions_button_text = 2132019876;
        public static final int sg_google_maps_api_key = 2132019878;
        public static final int sg_lyft_button_text_with_cost_estimate = 2132019937;
        public static final int sg_lyft_button_text_with_eta = 2132019938;
        public static final int sg_lyft_button_text_with_eta_hrs = 2132019939;
        public static final int sg_lyft_button_text_with_eta_mins = 2132019940;
        public static final int sg_lyft_get_a_ride = 2132019941;
        public static final int sg_lyft_image = 2132019942;
        public static final int sg_lyft_widget_description = 2132019943;
        public static final int sg_lyft_widget_title = 2132019944;
        public static final int sg_static_map_load_error = 2132020084;
        public static final int sg_weather_clear_day = 2132020166;
        public static final int sg_weather_clear_night = 2132020167;
        public static final int sg_weather_cloudy = 2132020168;
        public static final int sg_weather_fog = 2132020169;
        public static final int sg_weather_partly_cloudy_day = 2132020170;
        public static final int sg_weather_partly_cloudy_night = 2132020171;
        public static final int sg_weather_powered_by = 2132020172;
        public static final int sg_weather_rain = 2132020173;
        public static final int sg_weather_sleet = 2132020174;
        public static final int sg_weather_snow = 2132020175;
        public static final int sg_weather_temp_with_degree_format = 2132020176;
        public static final int sg_weather_temp_with_unit_format_celsius = 2132020177;
        public static final int sg_weather_temp_with_unit_format_fahrenheit = 2132020178;
        public static final int sg_weather_thunderstorm = 2132020179;
        public static final int sg_weather_title_with_postfix_format = 2132020180;
        public static final int sg_weather_wind = 2132020181;
        public static final int snapchat_ghost_icon = 2132020265;
    }

    public static final class style {
        private style() {}

        public static final int SgBaseGenericListTheme = 2132083158;
        public static final int SgGenericListAnimation = 2132083213;
        public static final int SgGenericListTheme = 2132083214;
    }
}
