package com.galrotro.permissions.view;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int allow_location_permission = 2132017673;
        public static final int allow_notifications = 2132017674;
        public static final int dialog_location_rationale = 2132018443;
        public static final int dialog_notification_rationale = 2132018446;
        public static final int location_permission = 2132019045;
        public static final int notification_permission = 2132019366;
    }
}
