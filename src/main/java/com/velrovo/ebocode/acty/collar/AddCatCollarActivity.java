/*
 * Shows the add-collar intro page: a tip checkbox, a confirm button and a themed blue header. The
 * checkbox, the confirm button and the toolbar back button all report to a single ClickRouter
 * built with 10. The confirm button's enabled state comes from confirmEnabled, which starts false.
 * When a child activity started with request code 23 reports RESULT_OK, this page passes RESULT_OK
 * to its own caller and closes. A completed flow therefore unwinds through this page without
 * stopping.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.ebo.intl.R;

import app.ui.click.ClickRouter;

/**
 * 添加项圈页
 */
public class AddCatCollarActivity extends BaseActivity<CollarUidPresenter> {

    public CheckBox tipCheckBox;

    /**
     * Read once in initData to set the button's state; changing the field later does not by itself
     * update the button.
     */
    public boolean confirmEnabled = false;
    public Button confirmButton;

    @Override
    public final void initData() {

        // 初始化复选框，并设置点击监听器
        tipCheckBox = findViewById(R.id.img_status_tip);
        // One listener receives clicks from the checkbox, the confirm button and the back button,
        // so its handling has to tell these views apart.
        tipCheckBox.setOnClickListener(clickListener);

        // 初始化确认按钮，并设置可用状态和点击监听器
        confirmButton = findViewById(R.id.btn_Confirm);
        // With the default false, the button is disabled until other code enables it.
        confirmButton.setEnabled(confirmEnabled);
        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_cat_collar;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new CollarUidPresenter();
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
        leftButton.setOnClickListener(clickListener);


        //配置标题文本
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_add_collar));

        // These theme_blue calls run after the bg_main_view colour set above, so the action bar
        // ends up theme_blue.
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // A colour state list rather than a single colour, so the back icon's tint follows the
        // selector's states.
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    /**
     * 活动结果回调方法
     *
     * @param requestCode 请求码，用于标识哪个请求的结果
     * @param resultCode  结果码，表示请求的执行结果
     * @param data        返回的Intent数据
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this page open.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 视图控件点击事件监听器
     * 处理返回、复选框和确认等按钮的点击事件
     */
    public final ClickRouter clickListener = new ClickRouter(10, this);

}
