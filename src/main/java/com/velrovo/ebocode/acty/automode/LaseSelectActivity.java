/*
 * Shows a vertical, divider-separated list for choosing a laser option and returns the chosen
 * index to the caller on Back. Unlike the duration page, it keeps items, adapter, selectedIndex
 * and recyclerView as public fields on the activity itself. It uses a FeedbackPresenter built with
 * 0. initData here only sets up the layout manager and the divider and creates neither items nor
 * an adapter. onKeyDown sends selectedIndex under the key auto_clock_laser_result with RESULT_OK
 * and then finishes.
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

import java.util.ArrayList;

import app.ui.click.ClickRouter;

import contract.LaseSelectView;

import presenter.FeedbackPresenter;

/**
 * 镭射选择页
 */
public class LaseSelectActivity extends BaseActivity<FeedbackPresenter> implements LaseSelectView {

    /**
     * Raw ArrayList; its element type is fixed only by whatever code fills it.
     */
    public ArrayList items;
    public AutoModeAdapter adapter;
    /**
     * Index into items that starts at the first entry; this is the value the Back handler returns.
     */
    public int selectedIndex = 0; // 默认选中第一个
    public RecyclerView recyclerView;

    @Override
    public final void initData() {
        // The field is assigned here, so it stays null until initData has run.
        recyclerView = findViewById(R.id.recyclerView_lase);
        // 使用LinearLayoutManager作为布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lase_select;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        // The mode page builds the same presenter type with 1; this page uses 0.
        return new FeedbackPresenter(0);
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
        titleText.setText(getString(R.string.txt_laser));

        rightButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns selectedIndex with RESULT_OK and consumes the key, so the superclass never
        // sees it; other keys are passed up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键：回传所选项并关闭页面
            Intent resultIntent = new Intent();
            resultIntent.putExtra("auto_clock_laser_result", selectedIndex);
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 视图控件点击事件监听器
     */
    public final ClickRouter backClickListener = new ClickRouter(7, this);
}
