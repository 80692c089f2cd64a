/*
 * Stand-in for com.kongzue.dialog.v3.BottomMenu of Kongzue DialogV3 (not served on Maven
 * Central): a plain list dialog with a title, the menu entries and a cancel button; picking an
 * entry reports its text and index to the OnMenuItemClickListener.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

public class BottomMenu {
    private final Activity activity;
    private final List<CharSequence> menuTextList = new ArrayList<>();
    private CharSequence title;
    private CharSequence cancelButtonText;
    private OnMenuItemClickListener onMenuItemClickListener;

    private BottomMenu(Activity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(Activity activity) {
        return new BottomMenu(activity);
    }

    public BottomMenu setMenuTextList(List<CharSequence> menuTextList) {
        this.menuTextList.clear();
        if (menuTextList != null) this.menuTextList.addAll(menuTextList);
        return this;
    }

    /** The stand-in has one look for every style. */
    public BottomMenu setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public BottomMenu setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomMenu setCancelButtonText(CharSequence cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public BottomMenu show() {
        CharSequence[] items = menuTextList.toArray(new CharSequence[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(items, new MenuClick(items));
        if (title != null) builder.setTitle(title);
        // With no cancel text set, this stub shows no cancel button, unlike Kongzue DialogV3,
        // whose BottomMenu shows one with its default text.
        if (cancelButtonText != null) builder.setNegativeButton(cancelButtonText, null);
        builder.show();
        return this;
    }

    private final class MenuClick implements DialogInterface.OnClickListener {
        private final CharSequence[] items;

        MenuClick(CharSequence[] items) {
            this.items = items;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onClick(String.valueOf(items[which]), which);
            }
        }
    }
}
