/*
 * Lets the user pick an auto-mode duration from a list and returns the choice to the caller when
 * Back is pressed. initData builds one item per entry of the duration string array and appends the
 * short minute unit to each title. It marks only the first item as selected and stores the
 * RecyclerView, item list and adapter on the presenter. Item clicks are routed through an
 * ObjectDispatcher to that same presenter. onKeyDown then reads the presenter's selectedDuration,
 * so the presenter must exist before initData runs, because every step here dereferences it.
 */
package com.velrovo.ebocode.acty.automode;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.other.AutoModeAdapter;
import com.zenlero.ebo.intl.R;

import entity.AutoModeItem;

import java.util.ArrayList;

import app.ui.click.ClickRouter;

import app.dispatch.ObjectDispatcher;

import presenter.DurationPresenter;

/**
 * 时长选择页
 */
public class DurationSelectActivity extends BaseActivity<DurationPresenter> {

    @Override
    public final void initData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_duration);
        DurationPresenter durationPresenter = presenter;
        // The view is kept on the presenter rather than in a local, and every later step reads it
        // back through the presenter, so this assignment must come first.
        durationPresenter.recyclerView = recyclerView;
        String[] durations = durationPresenter.getContext2().getResources().getStringArray(R.array.auto_mode_duration_array);
        String unit = durationPresenter.getContext2().getResources().getString(R.string.txt_unit_min_short);
        // A new list is created on each call, so items never carry over from an earlier call.
        durationPresenter.items = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            AutoModeItem item = new AutoModeItem();
            // Example: an array entry "30" and a unit string "min" give the title "30min"; no
            // space is inserted between them.
            item.title = new StringBuilder().append(durations[i]).append(unit).toString();
            // 默认选中第一项
            item.selected = i == 0;
            durationPresenter.items.add(item);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(durationPresenter.getContext2());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        durationPresenter.recyclerView.setLayoutManager(layoutManager);
        durationPresenter.recyclerView.addItemDecoration(new DividerItemDecoration(durationPresenter.getContext2(), DividerItemDecoration.VERTICAL));
        // The adapter is given the same list instance the presenter holds, so both see the same
        // items.
        AutoModeAdapter adapter = durationPresenter.adapter = new AutoModeAdapter(durationPresenter.items);
        durationPresenter.recyclerView.setAdapter(adapter);
        // Clicks reach the presenter through this dispatcher; whatever ends up in the presenter's
        // selectedDuration is what onKeyDown returns.
        durationPresenter.adapter.setOnItemClickListener(new ObjectDispatcher(18, durationPresenter));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_duration_select;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new DurationPresenter();
    }

    @Override
    public final void initViews() {

        //导航栏配置
        actionBar.setVisibility(View.VISIBLE);
        // bg_main_view is the action bar colour on this page; AddCatCollarActivity later overrides
        // the same colour with theme_blue.
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));

        //配置左侧按钮
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        // backClickListener is a field initializer, so it is already built by the time initViews
        // runs.
        leftButton.setOnClickListener(backClickListener);

        //配置标题文本
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_duration));

        rightButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here instead of being passed to the superclass, so the result is always
        // set before finish; any other key falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键：回传所选时长并关闭页面
            Intent resultIntent = new Intent();
            // The value is read from the presenter at the moment Back is pressed, so it reflects
            // the last selection stored there.
            resultIntent.putExtra("auto_mode_duration", presenter.selectedDuration);
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 视图控件点击事件监听器
     */
    public final ClickRouter backClickListener = new ClickRouter(6, this);
}
