/*
 * Lets the user choose repeat options from a list and returns them to the caller on Back as a list
 * of integers. initData builds one item per entry of the repeat string array, with the entry text
 * as the title and every item unselected. It stores the RecyclerView, list and adapter on the
 * presenter, and item clicks go through a TaggedDispatcher to that presenter. onKeyDown reads the
 * presenter's selectedRepeats and returns it under auto_mode_repeat with RESULT_OK. The presenter
 * must therefore exist before initData runs.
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

import presenter.RepeatPresenter;

import app.dispatch2.TaggedDispatcher;

/**
 * 重复选择页
 */
public class RepeatSelectActivity extends BaseActivity<RepeatPresenter> {

    @Override
    public final void initData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_repeat);
        RepeatPresenter repeatPresenter = presenter;
        // Every later view step reads the RecyclerView back through the presenter, so it has to be
        // stored first.
        repeatPresenter.recyclerView = recyclerView;
        String[] repeats = repeatPresenter.getContext2().getResources().getStringArray(R.array.auto_mode_repeat_array);
        // A new list on each call means items never carry over from an earlier call.
        repeatPresenter.items = new ArrayList<>();
        for (int i = 0; i < repeats.length; i++) {
            AutoModeItem item = new AutoModeItem();
            // The array entry is used verbatim; unlike the duration page, no unit is appended.
            item.title = repeats[i];
            // Nothing starts selected, so if the user presses Back without tapping, the result is
            // whatever selectedRepeats already holds.
            item.selected = false;
            repeatPresenter.items.add(item);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(repeatPresenter.getContext2());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        repeatPresenter.recyclerView.setLayoutManager(layoutManager);
        repeatPresenter.recyclerView.addItemDecoration(new DividerItemDecoration(repeatPresenter.getContext2(), DividerItemDecoration.VERTICAL));
        // The adapter shares the presenter's list instance rather than a copy.
        AutoModeAdapter adapter = repeatPresenter.adapter = new AutoModeAdapter(repeatPresenter.items);
        repeatPresenter.recyclerView.setAdapter(adapter);
        // The duration page uses an ObjectDispatcher here; this page uses a TaggedDispatcher, also
        // bound to the presenter.
        repeatPresenter.adapter.setOnItemClickListener(new TaggedDispatcher(16, repeatPresenter));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_repeat_select;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new RepeatPresenter();
    }

    @Override
    public final void initViews() {

        //导航栏配置
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));

        //配置左侧按钮
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(backClickListener);

        //配置标题文本
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_repeat));

        rightButton.setVisibility(View.GONE);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键：回传所选重复项并关闭页面
            Intent resultIntent = new Intent();
            // Unlike the other selection pages, the result is a whole integer list rather than one
            // index, so the caller must read it with the matching ArrayList getter.
            resultIntent.putIntegerArrayListExtra("auto_mode_repeat", presenter.selectedRepeats);
            setResult(RESULT_OK, resultIntent);
            finish();
            
            return true;
        }
        
        // Only KEYCODE_BACK is intercepted; every other key gets the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 视图控件点击事件监听器
     */
    public final ClickRouter backClickListener = new ClickRouter(9, this);

}
