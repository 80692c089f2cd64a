/* Stand-in for com.kongzue.dialog.util.DialogSettings of Kongzue DialogV3 (not served on Maven Central): the dialog style the app picks. */
package com.kongzue.dialog.util;

public class DialogSettings {
    /** Look of a dialog; the stand-in draws every style the same plain way. */
    public enum STYLE {
        STYLE_IOS
    }
}
