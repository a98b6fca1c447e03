package com.galrotro.domain.view.extensions;

public final class R {

    private R() {

    }

    public static final class string {

        public static final int named_location_city_and_state = 2132019299;

        public static final int named_location_only_city = 2132019300;

        private string() {

        }
    }
}
