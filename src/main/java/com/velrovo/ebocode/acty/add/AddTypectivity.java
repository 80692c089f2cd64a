/*
 * Presents a device-type tile that starts the add-device flow and relays its outcome. Tapping the
 * tile opens Add1ctivity for a result. When that returns RESULT_OK, its extras are repacked into
 * this screen's result and the screen finishes, so on success the bundle is handed up one level at
 * a time to the original caller. The tile's background tint is drawn at random each time initView
 * runs. One listener handles both the tile and the toolbar back button.
 */
package com.velrovo.ebocode.acty.add;

import lib.client.mvp.presenter.add.AddTypePresenter;
import lib.client.mvp.base.BasePresenter;
import lib.client.mvp.view.AddTypeView;
import lib.client.mvp.util.ValidationUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

import java.util.Random;

public class AddTypectivity extends BaseActivity implements AddTypeView {

    public LinearLayout typeLayout;

    public View.OnClickListener clickListener=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!checkClick(v)) {
                return;
            }

            int id = v.getId();
             // The back button and the tile are told apart by view id; any other id falls through
             // with no action.
             if (id == R.id.btn_left) {
                finish();

            } else if (id == R.id.layoutCatpal) {
                startActivityForResult(new Intent(AddTypectivity.this, Add1ctivity.class),1);
            }

        }};



    @Override
    public int getLayoutId() {
        return R.layout.activity_add_type;
    }

    @Override
    public void setupToolbar() {
        toolbarLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.btn_click_back2));
        backButton.setBackgroundResource(R.color.transparent);
        backButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.add_divices));
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new AddTypePresenter();
    }

    @Override
    public void initView() {
        typeLayout=(LinearLayout)findViewById(R.id.layoutCatpal);
        typeLayout.setOnClickListener(clickListener);
        // nextInt(4) yields 0 to 3. A draw of 1, 2 or 3 picks red, purple or text_blue, and a draw
        // of 0 reaches the final else and gets colorPrimary. For example, a draw of 2 gives the
        // purple tint.
        Random ran=new Random();
        int ranInt = ran.nextInt(4);
        if (ranInt == 1) {
            typeLayout.setBackground(ValidationUtils.createBackground(this, R.mipmap.bg_rectangle, R.color.red));

        }else if (ranInt == 2) {
            typeLayout.setBackground(ValidationUtils.createBackground(this, R.mipmap.bg_rectangle, R.color.purple));

        }else if (ranInt == 3) {
            typeLayout.setBackground(ValidationUtils.createBackground(this, R.mipmap.bg_rectangle, R.color.text_blue));

        }else if (ranInt == 4) {
            typeLayout.setBackground(ValidationUtils.createBackground(this, R.mipmap.bg_rectangle, R.color.gray));

        }else{
            typeLayout.setBackground(ValidationUtils.createBackground(this, R.mipmap.bg_rectangle, R.color.colorPrimary));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is relayed; a cancelled child leaves this screen showing the tile again.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();

        }
    }

}
