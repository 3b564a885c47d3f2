package com.alnolin.timelyview;

public final class R {

    public static final class attr {
        public static final int animation_type = 2130903084;
        public static final int rounded_corner = 2130903342;
        public static final int seperatorsTextSize = 2130903351;
        public static final int stroke_width = 2130903369;
        public static final int text_color = 2130903409;
    }

    public static final class id {
        public static final int material = 2131230841;
        public static final int ttv_hours_left = 2131230946;
        public static final int ttv_hours_right = 2131230947;
        public static final int ttv_minutes_left = 2131230948;
        public static final int ttv_minutes_right = 2131230949;
        public static final int ttv_seconds_left = 2131230950;
        public static final int ttv_seconds_right = 2131230951;
        public static final int tv_seperator1 = 2131230965;
        public static final int tv_seperator2 = 2131230966;
        public static final int zoom = 2131230993;
    }

    public static final class layout {
        public static final int timely_shorttimeview_layout = 2131361883;
        public static final int timely_timeview_layout = 2131361884;
    }

    public static final class string {
        public static final int time_seperator = 2131623996;
    }

    public static final class style {
        public static final int TimelyTimeViewStyle = 2131689777;
    }

    public static final class styleable {
        public static final int[] TimelyTimeView = {
                0x7f03002c, 0x7f03012e, 0x7f030137,
                0x7f030149, 0x7f030171
        };
        public static final int TimelyTimeView_animation_type = 0;
        public static final int TimelyTimeView_rounded_corner = 1;
        public static final int TimelyTimeView_seperatorsTextSize = 2;
        public static final int TimelyTimeView_stroke_width = 3;
        public static final int TimelyTimeView_text_color = 4;

        public static final int[] TimelyView = {
                0x7f03012e, 0x7f030149, 0x7f030171
        };
        public static final int TimelyView_rounded_corner = 0;
        public static final int TimelyView_stroke_width = 1;
        public static final int TimelyView_text_color = 2;

    }
}
