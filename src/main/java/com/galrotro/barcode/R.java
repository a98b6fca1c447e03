package com.galrotro.barcode;

public final class R {

    private R() {

    }

    public static final class dimen {

        public static final int sg_barcode_rectangle_height_mm = 2131166237;

        public static final int sg_qr_code_height_mm = 2131166277;

        public static final int sg_barcode_rectangle_height_dp = 2131166236;

        public static final int sg_qr_code_height_dp = 2131166276;

        private dimen() {

        }
    }
}
