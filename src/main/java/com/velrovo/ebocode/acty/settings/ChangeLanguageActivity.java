/*
 * Lets the user pick the app language from a four-row list and apply it after a confirm dialog.
 * initView reads the stored code with s1.m0, maps codes 1 to 4 onto rows 0 to 3 and anything else
 * onto row 0, marks that row and hands the rows to AutoModeAdapter, whose row taps go to an nw
 * made with this activity. Confirming takes selectedIndex plus one as the new code. If a90.c
 * returns false for it, a90.f and a90.d are called and the task is restarted at MainActivityKt;
 * otherwise only a90.d is called.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.custom.other.AutoModeAdapter;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.a90;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.hz;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.nw;
import com.umeng.umzid.pro.ow;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.vy;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改语言界面
 */
public class ChangeLanguageActivity extends BaseActivity implements b70 {
    public RecyclerView languageList;
    public AutoModeAdapter languageAdapter;
    public List<vy> languageItems;
    /**
     * Row position whose code is applied on confirm; it starts at 0 no matter which row initView
     * marked.
     */
    public int selectedIndex = 0;
    /**
     * Row order defines the codes: row i stands for stored code i + 1, e.g. row 2 "日本語" is code 3
     * both when reading in initView and when confirming.
     */
    public String[] languageNames = new String[]{"English", "简体中文", "日本語", "한국어"};
    /**
     * Row that initView marks as current, kept in the range 0 to 3.
     */
    public int languageType;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.tv_right:
                    showConfirmDialog(null, getString(R.string.change_language), new hz.b() {
                        @Override
                        public void b() {
                            // Turns the row position back into a stored code, e.g. selectedIndex 1
                            // gives 2, which initView maps to "简体中文".
                            int language = selectedIndex + 1;
                            // Only when c returns false is the full path taken; on true no restart
                            // happens and only d is called.
                            if (!a90.c(ChangeLanguageActivity.this, language)) {
                                a90.f(ChangeLanguageActivity.this, language);
                                a90.d(ChangeLanguageActivity.this, language);
                                Intent intent = new Intent(ChangeLanguageActivity.this, MainActivityKt.class);
                                // CLEAR_TASK together with NEW_TASK finishes every activity in the
                                // task and starts MainActivityKt as its new root, so screens
                                // already open are built again.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                a90.d(ChangeLanguageActivity.this, language);
                            }
                        }

                        @Override
                        public void a() {

                        }
                    });
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_language;
    }

    @Override
    public void initView() {
        languageList = findViewById(R.id.recyclerView_language);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        languageList.setLayoutManager(linearlayoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.theme_gray)));
        languageList.addItemDecoration(decoration);

        // Example: a stored 3 gives languageType 2, while 0, 5 or any other value falls back to 0,
        // the English row.
        int lan = s1.m0(ChangeLanguageActivity.this);
        ue.O("lan = ", lan, "ChangeLanguageActivity");
        if (lan == 1) {
            Log.i("ChangeLanguageActivity", "语言为英语");
            languageType = 0;
        } else if (lan == 2) {
            Log.i("ChangeLanguageActivity", "语言为中文");
            languageType = 1;
        } else if (lan == 3) {
            Log.i("ChangeLanguageActivity", "语言为日语");
            languageType = 2;
        } else if (lan == 4) {
            Log.i("ChangeLanguageActivity", "语言为韩语");
            languageType = 3;
        } else {
            languageType = 0;
        }
        languageItems = new ArrayList<>();
        // languageType is always 0 to 3, so exactly one row gets b set to true.
        for (int i = 0; i < languageNames.length; i++) {
            vy item = new vy();
            item.a = languageNames[i];
            //根据语言
            if (languageType == i) {
                item.b = true;
            } else {
                item.b = false;
            }
            languageItems.add(item);
        }
        // Each row is shown with the item_auto_select layout.
        languageAdapter = new AutoModeAdapter(R.layout.item_auto_select, languageItems);
        languageList.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(new nw(this));
        ue.V(new StringBuilder().append("initView: mLanguageType = "), languageType, "ChangeLanguageActivity");
        // The right text is made unclickable and grey here; setupTitleBar also sets the right
        // text's color and click listener.
        rightText.setClickable(false);
        rightText.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new ow();
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void setupTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        // Repainted theme blue a few lines below, so bg_main_view is never what shows.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.language));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.change));
        rightText.setOnClickListener(clickListener);

        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

        // Gives the right text a color-state selector, so it changes color while pressed.
        rightText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }
}
