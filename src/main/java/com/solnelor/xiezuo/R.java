package com.solnelor.xiezuo;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2131886084; // 自动生成的ID
    }

    public static final class drawable {
        private drawable() {}

        public static int launch_background = 2131165302; // 自动生成的ID
        public static int background = 2131165263;        // 自动生成的ID
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;        // 自动生成的ID
    }

    public static final class style {
        private style() {}

        public static int NormalTheme = 2131755174;    // 自动生成的ID
        public static int LaunchTheme = 2131755173;   // 自动生成的ID
    }
}
