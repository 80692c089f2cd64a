package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor;
        public static final int cardCornerRadius;
        public static final int cardElevation;
        public static final int cardMaxElevation;
        public static final int cardPreventCornerOverlap;
        public static final int cardUseCompatPadding;
        public static final int cardViewStyle;
        public static final int contentPadding;
        public static final int contentPaddingBottom;
        public static final int contentPaddingLeft;
        public static final int contentPaddingRight;
        public static final int contentPaddingTop;

        static {
            cardBackgroundColor = 2130968722;
            cardCornerRadius = 2130968723;
            cardElevation = 2130968724;
            cardMaxElevation = 2130968726;
            cardPreventCornerOverlap = 2130968727;
            cardUseCompatPadding = 2130968728;
            cardViewStyle = 2130968729;
            contentPadding = 2130968886;
            contentPaddingBottom = 2130968887;
            contentPaddingLeft = 2130968889;
            contentPaddingRight = 2130968890;
            contentPaddingTop = 2130968892;
        }

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        static {
            cardview_dark_background = 2131099710;
            cardview_light_background = 2131099711;
            cardview_shadow_end_color = 2131099712;
            cardview_shadow_start_color = 2131099713;
        }

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation;
        public static final int cardview_default_radius;

        static {
            cardview_compat_inset_shadow = 2131165269;
            cardview_default_elevation = 2131165270;
            cardview_default_radius = 2131165271;
        }

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView;
        public static final int CardView;
        public static final int CardView_Dark;
        public static final int CardView_Light;

        static {
            Base_CardView = 2131886093;
            CardView = 2131886355;
            CardView_Dark = 2131886356;
            CardView_Light = 2131886357;
        }

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}

        static {
            int[] iArr = new int[13];
            iArr[0] = 16843071;
            iArr[1] = 16843072;
            iArr[2] = 2130968722;
            iArr[3] = 2130968723;
            iArr[4] = 2130968724;
            iArr[5] = 2130968726;
            iArr[6] = 2130968727;
            iArr[7] = 2130968728;
            iArr[8] = 2130968886;
            iArr[9] = 2130968887;
            iArr[10] = 2130968889;
            iArr[11] = 2130968890;
            iArr[12] = 2130968892;
            CardView = iArr;
        }
    }
}
