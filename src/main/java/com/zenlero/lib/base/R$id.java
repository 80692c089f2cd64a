/*
 * Holds integer view and tag identifiers as compile-time constants; the private constructor blocks
 * instantiation.
 */
package com.zenlero.lib.base;

public final class R$id {
    public static final int mLinearLayout = 2131297311;
    public static final int tag_click_time = 2131297832;
    public static final int tag_user_id = 2131297841;
    public static final int contentTv = 2131296594;

    private R$id() {
    }
}
