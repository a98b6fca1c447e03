package com.belravel.residemenu;

public final class R {
	private R() {
	}

	public static final class dimen {
		public static final int reside_scrollview_width = 2131166235;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int ic_launcher = 2131231422;
		public static final int nav_panel_divider = 2131232252;
		public static final int shadow = 2131232688;

		private drawable() {
		}
	}

	public static final class id {
        public static final int iv_background = 2131430176;
        public static final int iv_icon = 2131430177;
        public static final int iv_shadow = 2131430178;
        public static final int layout_left_menu = 2131430234;
        public static final int layout_right_menu = 2131430236;
        public static final int nav_divider = 2131430665;
        public static final int nav_menu_logo = 2131430676;
        public static final int sv_left_menu = 2131432046;
		public static final int sv_menu_holder = 2131432047;
        public static final int sv_right_menu = 2131432048;
        public static final int tv_title = 2131432368;

		private id() {
		}
	}

	public static final class layout {
        public static final int residemenu_custom = 2131625061;
		public static final int residemenu_custom_left_scrollview = 2131625062;
        public static final int residemenu_custom_right_scrollview = 2131625063;
        public static final int residemenu_item = 2131625064;

		private layout() {
		}
	}

	public static final class string {
		public static final int app_name = 2132017897;

		private string() {
		}
	}
}
