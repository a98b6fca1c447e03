package com.belravel.nativemedia;

/**
 * R file for platform
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ycxrm_ic_launcher = 0x7f0808af;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f1402e9;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 0x7f150008;

        public static final int AppTheme = 0x7f150009;

    }
}
