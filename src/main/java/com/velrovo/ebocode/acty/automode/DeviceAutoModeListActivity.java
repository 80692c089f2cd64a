/*
 * Taps on a clock and refresh gestures go through dispatchers with codes 17 and 14, and the back
 * and add buttons share ClickRouter code 5, all with this activity as target. The edit screen gets
 * the presenter's uid and mode-UI flag, plus the chosen clock when one is edited; without a clock
 * it opens empty for a new one. The limit of 20 appears in the tips text under the list.
 */
package com.velrovo.ebocode.acty.automode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.other.AutoModeClocksAdapter;
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;
import com.velrovo.ebocode.device.BaseDeviceActivity2;
import com.zenlero.ebo.intl.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dispatch2.TaggedDispatcher;
import app.ui.click.ClickRouter;
import contract.AutoModeListView;
import app.dispatch.ObjectDispatcher;
import presenter.AutoModeListPresenter;

/**
 * Shows the auto-mode clocks in a vertical list with pull-to-refresh. openEditPage launches the edit
 * screen for one clock.
 */
public class DeviceAutoModeListActivity extends BaseDeviceActivity2<AutoModeListPresenter> implements AutoModeListView {

    public RecyclerView clocksRecycler;
    public SmartRefreshLayout refreshLayout;
    public AutoModeClocksAdapter clocksAdapter;
    public int selectedPosition = 0;
    /**
     * Clocks the robot reported; at 20 no clock can be added.
     */
    public int clockCount = 0;

    /**
     * Shared by the back button and the add button set up in setupTitleBar.
     */
    public final ClickRouter clickRouter = new ClickRouter(5, this);

    /**
     * The add icon is a background image, so it is tinted with setBackgroundTintList, and
     * theme_blue, set after bg_main_view, is the action bar color that stays.
     */
    public final void setupTitleBar() {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        leftButton.setOnClickListener(clickRouter);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_auto_mode));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.add_icon);
        rightButton.setOnClickListener(clickRouter);
        rightButton.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_auto_mode_list;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new AutoModeListPresenter();
    }

    @Override
    public final void initViews() {
        setupTitleBar();
        clocksRecycler = (RecyclerView) findViewById(R.id.recyclerView_clocks);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        TextView textView = (TextView) findViewById(R.id.tex_auto_mode_max_tips);
        // The same 20 as the clock limit noted on clockCount, formatted into the tips line.
        String maxTips = String.format(getString(R.string.txt_format_max_alarm_clock_is), 20);
        textView.setText(maxTips);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        // Vertical is also LinearLayoutManager's default; it is set here explicitly.
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        clocksRecycler.setLayoutManager(layout);
        clocksAdapter = new AutoModeClocksAdapter();
        clocksRecycler.setAdapter(clocksAdapter);
        clocksAdapter.setOnItemClickListener(new ObjectDispatcher(17, this));

        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setOnRefreshListener(new TaggedDispatcher(14, this));
    }

    /**
     * The list is asked for by the presenter itself when it starts.
     */
    @Override
    public final void initData() {
    }

    /**
     * Static, taking the activity as a parameter; a null clockModel means a new clock, so the edit
     * screen hides delete, gets no model, and keeps alarmId at -1 with its wheels at the current
     * time.
     */
    public static void openEditPage(DeviceAutoModeListActivity activity, ItemAutoClockModel clockModel) {
        final Intent intent = new Intent(activity, DeviceAutoModeEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", activity.presenter.uid);
        // The edit screen uses this flag to show or hide its mode, laser and auto-shooting rows.
        bundle.putBoolean("is_show_mode_ui", activity.presenter.showModeUi);
        if (null != clockModel) {
            bundle.putBoolean("is_show_delete", true);
            // The edit screen reads this back with getParcelable under the same key.
            bundle.putParcelable("auto_clock_model", clockModel);
        } else {
            bundle.putBoolean("is_show_delete", false);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
