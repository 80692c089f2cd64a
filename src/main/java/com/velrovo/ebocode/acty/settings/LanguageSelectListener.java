/*
 * Handles a click on one language row: stores the row's index as the activity's selectedIndex,
 * enables the confirm text only when that index differs from the activity's initial index, and
 * redraws the whole list.
 */
package com.velrovo.ebocode.acty.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.databinding.ActivityChangeLanguageBinding;
import com.zenlero.ebo.intl.R;

import kotlin.Pair;

public final class LanguageSelectListener implements View.OnClickListener {
    public final ChangeLanguageActivityKt activity;
    public final Pair<String, Integer> selectedItem;
    public final ChangeLanguageActivityKt.MyAdapter adapter;

    public LanguageSelectListener(ChangeLanguageActivityKt changeLanguageActivity, Pair<String, Integer> stringPair, ChangeLanguageActivityKt.MyAdapter myAdapter) {
        this.activity = changeLanguageActivity;
        this.selectedItem = stringPair;
        this.adapter = myAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChangeLanguageActivityKt changeLanguageActivity = this.activity;
        // The pair's second value is the row's language index; its first value is not read here.
        changeLanguageActivity.selectedIndex = ((Number) selectedItem.getSecond()).intValue();
        // the confirm button is only active when a different language is chosen
        if (changeLanguageActivity.selectedIndex == changeLanguageActivity.getInitialIndex()) {
            // Turning off clickability and switching to translucent white makes the confirm text
            // look and act disabled; picking index 2 again when the initial index is 2 lands here.
            changeLanguageActivity.getViewBinding().rightTv.setClickable(false);
            changeLanguageActivity.getViewBinding().rightTv
                    .setTextColor(ContextCompat.getColor(changeLanguageActivity, R.color.white_transparency));
        } else {
            changeLanguageActivity.getViewBinding().rightTv.setClickable(true);
            changeLanguageActivity.getViewBinding().rightTv
                    .setTextColor(ContextCompat.getColor(changeLanguageActivity, R.color.white));
        }
        // Every row is redrawn, because the adapter is not told which rows changed.
        adapter.notifyDataSetChanged();
    }
}
