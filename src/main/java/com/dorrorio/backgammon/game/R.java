package com.dorrorio.backgammon.game;

public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static int ic_background_color = 0x7f050072;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher = 0x7f0e0000;
		public static int ic_launcher_round = 0x7f0e0001;
	}

	public static final class string {
		private string() {}

		public static int app_name = 0x7f110056;
	}

	public static final class style {
		private style() {}

		public static int GdxTheme = 0x7f1200d2;
	}

	public static final class xml {
		private xml() {}

		public static int network_security_config = 0x7f140003;
	}
}
