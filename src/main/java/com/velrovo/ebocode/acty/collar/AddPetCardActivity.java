/*
 * Collects a pet's profile: name, avatar, sex, weight with a kg or lb choice, neutered status and
 * birth date. Every tappable view and both toolbar buttons report to one ClickRouter built with
 * 11. When the image picker returns with request code 122 and RESULT_OK, the first picked image's
 * path goes to a TaskRunnable run on the UI thread. The same image is then compressed and posted
 * as multipart form data, together with the presenter's petId, and AddPetCardPresenter$4 receives
 * the reply. updateToggleStyle styles a pair of option views as chosen and not chosen, and
 * HideKeyboard dismisses the soft keyboard for a view's window.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.lwkandroid.imagepicker.data.ImageBean;

import app.tasks.TaskRunnable;

import app.util2.Logger2;

import util.DelayUtils;

import app.ui.click.ClickRouter;

import contract.PetCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;

/**
 * 添加宠物卡页
 */
public class AddPetCardActivity extends BaseActivity<PetCardPresenter> implements PetCardView {

    public EditText  nameEdit;
    public EditText  weightEdit;
    public CustomCircleView catImage;
    public TextView maleView;              //公
    public TextView femaleView;            //母
    public TextView neuteredYesView;       //已绝育
    public TextView neuteredNoView;        //未绝育
    public TextView birthView;             //生日

    /**
     * Assigned by AddPetCardPresenter$1$1 when a pet's details load, which also retitles the page;
     * it is null until that happens.
     */
    public PetDetailModel petDetail;

    @Override
    public final void initData() {
        nameEdit = findViewById(R.id.et_cat_name);      //猫的名字
        catImage = findViewById(R.id.img_cat);          //猫的头像
        catImage.setOnClickListener(clickListener);

        maleView = findViewById(R.id.tv_male);          //公
        maleView.setOnClickListener(clickListener);

        femaleView = findViewById(R.id.tv_female);      //母
        femaleView.setOnClickListener(clickListener);

        weightEdit = findViewById(R.id.et_weight);      //体重
        // The kg and lb views are not kept in fields; only their click registration is needed
        // here.
        findViewById(R.id.tv_kg).setOnClickListener(clickListener);
        findViewById(R.id.tv_lb).setOnClickListener(clickListener);

        neuteredNoView = findViewById(R.id.tv_neutered_no);     //未绝育
        neuteredNoView.setOnClickListener(clickListener);

        neuteredYesView = findViewById(R.id.tv_neutered_yes);   //已绝育
        neuteredYesView.setOnClickListener(clickListener);

        birthView = findViewById(R.id.tv_cat_choose_birth);
        birthView.setOnClickListener(clickListener);

    }

    public static final int defaultValue = 0;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_pet_card;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new PetCardPresenter();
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


        //配置右侧按钮
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_gou));
        rightButton.setBackgroundResource(R.color.transparent);
        // The right button shares the same router as every other control on the page.
        rightButton.setOnClickListener(clickListener);


        //配置标题文本
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.txt_add_pet_card));
    }

    /**
     * 活动结果回调方法
     *
     * @param requestCode 请求码，用于标识哪个请求的结果
     * @param resultCode  结果码，表示请求的执行结果
     * @param data        返回的Intent数据，包含所选图片的信息
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for request code 122 with RESULT_OK; a null data Intent is then skipped as
        // well.
        if (requestCode == 122 && resultCode == RESULT_OK){
            if(data!=null){

                List<ImageBean> resultList = data.getExtras().getParcelableArrayList("ImageBeans");
                Logger2.log(Log.INFO, tag, "ImagePickerDemo选择的图片：" + resultList.toString());
                // An empty list skips both the preview and the upload; only the first element is
                // used.
                if (resultList.size() > 0) {

                    String imagePath = resultList.get(0).getImagePath();
                    // The path goes to the UI thread for the page itself, while the upload below
                    // works from a compressed copy.
                    runOnUiThread(new TaskRunnable(6, this, imagePath));

                    // 压缩并上传宠物头像
                    PetCardPresenter petCardPresenter = presenter;
                    String uploadPath = resultList.get(0).getImagePath();
                    PetCardView page = (PetCardView) petCardPresenter.getPage();
                    String loadingText = petCardPresenter.getContext2().getString(R.string.txt_loading);
                    ((BaseActivity) page).sendStringMessage(loadingText);
                    // 600 is passed together with the source path, and the returned path, not the
                    // original, is what gets uploaded.
                    String compressedPath = DelayUtils.compressImage(600, uploadPath, petCardPresenter.getContext2());
                    // petId is read from the presenter at upload time, so it must already be set
                    // when the picker returns.
                    int petId = petCardPresenter.petId;
                    File file = new File(compressedPath);
                    AddPetCardPresenter$4 callback = new AddPetCardPresenter$4(petCardPresenter);
                    String url = ServerApi.buildUrl("/api/v1/pets/", "pet_avatars/");
                    RequestParams params = new RequestParams(url);
                    params.setMultipart(true);
                    ArrayList<KeyValue> parts = new ArrayList<>();
                    // The form carries two parts, pet_id as a boxed Integer and image as the file,
                    // and the body is encoded as UTF-8.
                    parts.add(new KeyValue("pet_id", Integer.valueOf(petId)));
                    parts.add(new KeyValue("image", file));
                    params.setRequestBody(new MultipartBody(parts, "UTF-8"));
                    // The post is asynchronous; this method returns at once, and the outcome
                    // arrives only through the callback built above.
                    ServerApi.post(params, callback);
                }

            }
        }

    }

    /**
     * 视图控件点击事件监听器
     */
    public final ClickRouter clickListener = new ClickRouter(11, this);

    /**
     * Static helper that takes the activity explicitly; either view may be null and is then left
     * unstyled. Example: passing (femaleView, maleView) gives femaleView white text on
     * bg_cat_param_h and maleView text_white on bg_cat_param.
     */
    public static void updateToggleStyle(AddPetCardActivity activity, TextView selectedView, TextView otherView) {
        if (selectedView != null) {
            // 设置选中项样式（用户点击的项）
            selectedView.setTextColor(activity.getResources().getColor( R.color.white));
            selectedView.setBackgroundResource( R.drawable.bg_cat_param_h); // 选中背景
        }

        if (otherView != null) {
            // 设置未选中项样式
            otherView.setTextColor(activity.getResources().getColor(R.color.text_white));
            otherView.setBackgroundResource(R.drawable.bg_cat_param); // 未选中背景
        }
    }

    /**
     * Uses the view's application window token, so the view must be attached to a window for the
     * keyboard to be hidden.
     */
    public void HideKeyboard(View v) {

        InputMethodManager imm = ( InputMethodManager ) v.getContext( ).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The hide request is sent only when an input method is active; the flag value 0 adds
            // no extra conditions.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow( v.getApplicationWindowToken( ) , 0);
            }
        }
    }

}
