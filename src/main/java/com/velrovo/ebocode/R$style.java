/*
 * Holds one integer identifier for each style or theme resource the app defines, so Java code can
 * name a style by a compile-time constant wherever Android expects a style resource ID. The class
 * keeps no state and cannot be instantiated, so it serves only as a namespace for these constants.
 */
package com.velrovo.ebocode;

public final class R$style {
    public static final int AppTheme = 2131886087;
    public static final int CheckBox = 2131886358;
    public static final int CheckBox2 = 2131886359;
    public static final int CheckBox3 = 2131886360;
    public static final int CustomDialog = 2131886363;
    public static final int CustomProgressDialog = 2131886364;
    public static final int DialogTheme = 2131886367;
    public static final int MyLoadingDialog = 2131886391;
    public static final int MyTimePicker = 2131886392;
    public static final int SplashTheme = 2131886470;
    public static final int TabLayoutTextStyle = 2131886471;
    public static final int TabText = 2131886472;
    public static final int fullScreenTheme = 2131887160;
    public static final int mdialog = 2131887162;
    public static final int medium_dialog_anim = 2131887163;
    public static final int progressBarStyle = 2131887166;
    public static final int recy_vertical_style = 2131887167;
    public static final int translucentTheme = 2131887170;
    public static final int wsingle_SwipeBack_Transparent_Theme = 2131887171;

    /**
     * The private constructor keeps the class from being instantiated; only the static fields are
     * read.
     */
    private R$style() { }
}
