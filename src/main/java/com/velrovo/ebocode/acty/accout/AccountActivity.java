/*
 * Shows and edits the signed-in account: avatar, id, nick name, gender and area, with a toolbar
 * whose right button opens SettingActivity. initView wires the views and loads the avatar from
 * EBOApplication.instance.userInfo, while the overridden methods Q, Y, f0 and i0 fill area, name,
 * gender and id on the UI thread. Nick name editing is a two-state toggle held both in editing and
 * in the Edit button's text, and a save hands the name to the pq presenter with DEFAULT_INDEX.
 * Tapping the avatar requests storage and camera permissions; a picked image from request code 111
 * is previewed and uploaded as a multipart request.
 */
package com.velrovo.ebocode.acty.accout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.settings.SettingActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.custom.view.BottonDialogFragment;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.zenlero.ebo.intl.R;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.umeng.umzid.pro.b60;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.lf;
import com.umeng.umzid.pro.nq;
import com.umeng.umzid.pro.oq;
import com.umeng.umzid.pro.pq;
import com.umeng.umzid.pro.qf;
import com.umeng.umzid.pro.qq;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.u80;
import com.umeng.umzid.pro.w50;
import com.umeng.umzid.pro.x70;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;

public class AccountActivity extends BaseActivity implements b60 {

    public CustomCircleView headImage;
    public TextView idText;
    public EditText userNameEdit;
    public TextView editButton;
    public TextView selectButton;
    public EditText genderEdit;
    public TextView areaText;
    public TextView areaNullText;

    /**
     * Flipped on every Edit tap before the button text is read; afterTextChanged turns the button
     * into Done only while this is true, so text set by Y outside editing leaves the button
     * unchanged.
     */
    public boolean editing = false;
    /**
     * Passed with the new nick name to presenter.h when a save happens.
     */
    public static final int DEFAULT_INDEX = 0;


    @Override
    @SuppressLint("UseCompatLoadingForColorStateLists")
    public void initToolbar(){
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.setting_icon);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setImageTintList(getResources().getColorStateList(R.color.theme_white_press_selector));
        rightButton.setOnClickListener(clickListener);
        statusBar.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_blue));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(),R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new pq();
    }

    @Override
    public void initView() {
        headImage = (CustomCircleView)findViewById(R.id.imageHead);
        idText = (TextView)findViewById(R.id.textId);
        userNameEdit = (EditText)findViewById(R.id.userName);
        genderEdit = (EditText)findViewById(R.id.gender);
        areaText = (TextView)findViewById(R.id.text_register_area);
        areaNullText = (TextView)findViewById(R.id.text_register_area_null);
        // Both fields start read-only; only the name is re-enabled later, by the Edit toggle.
        userNameEdit.setEnabled(false);
        genderEdit.setEnabled(false);
        editButton = (TextView)findViewById(R.id.btnEdit);
        selectButton = (TextView)findViewById(R.id.btnSelect);

        // NameLengthFilter stores max - 1, so 13 here allows at most 12 characters.
        userNameEdit.setFilters(new InputFilter[]{new NameLengthFilter(13)});
        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged: " + s.toString());
                // Any change while editing switches the button to Done in orange, which is what
                // makes the next Edit tap save instead of just toggling.
                if (editing) {
                    editButton.setText(R.string.done);
                    editButton.setTextColor(getResources().getColor(R.color.orange));
                }
            }
        });
        headImage.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
        selectButton.setOnClickListener(clickListener);

        x70 userInfo = EBOApplication.instance.userInfo;
        // With no userInfo or an empty avatar URL the head image keeps whatever the layout gives
        // it.
        if(null != userInfo){
            u80.h(3, TAG, "userInfo = " + userInfo.toString());
            String headImageUrl = userInfo.getAvatar();
            if(!TextUtils.isEmpty(headImageUrl)){
                // Builds a qf request from lf with R.mipmap.head_bg_2, then gives it the avatar
                // URL and the headImage target.
                qf request = (qf) lf.g(this).i().k(R.mipmap.head_bg_2);
                request.z(headImageUrl);
                request.y(headImage);
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isClickValid(v))
                return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btn_right:
                    startActivity(new Intent(AccountActivity.this, SettingActivity.class));
                    break;
                case R.id.imageHead:
                    // The oq built around this activity is passed as the result handler for all
                    // three permissions at once.
                    requestPermissions(AccountActivity.this, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA},
                            new oq(AccountActivity.this));
                    break;
                case R.id.btnEdit:
                    // Example: tap Edit with text "Edit", editing becomes true and the field is
                    // focused with the keyboard; type a character and the text turns to Done; tap
                    // again, editing becomes false and the Done branch saves. Tapping twice
                    // without typing only re-disables the field, since the text stays "Edit".
                    editing = !editing;
                    userNameEdit.setEnabled(editing);
                    String done = getString(R.string.done);
                    String edit = getString(R.string.edit);
                    String text = editButton.getText().toString();
                    if (done.equals(text)) {
                        String nickName = userNameEdit.getText().toString();
                        // An empty name is rejected with a toast, but the button still resets to
                        // Edit below.
                        if (TextUtils.isEmpty(nickName)) {
                            showToast(R.string.nick_name_is_null);
                        } else {
                            // The name is stored on the presenter in e before h is called with
                            // DEFAULT_INDEX and the same name.
                            pq presenter = (pq) AccountActivity.this.presenter;
                            presenter.e = nickName;
                            presenter.h(DEFAULT_INDEX, nickName);
                        }
                        editButton.setText(R.string.edit);
                        editButton.setTextColor(getResources().getColor(R.color.text_gray));
                    } else if (edit.equals(text)) {
                        // Only the tap that turns editing on focuses the field; the cursor goes to
                        // the end of the current name.
                        if (editing) {
                            userNameEdit.setFocusable(true);
                            userNameEdit.setFocusableInTouchMode(true);
                            userNameEdit.requestFocus();
                            userNameEdit.setSelection(userNameEdit.getText().toString().length());
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(userNameEdit, 0);
                        }
                    }
                    break;
                case R.id.btnSelect:
                    pq presenter = (pq) AccountActivity.this.presenter;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // The bottom dialog is created once and reused
                    if (presenter.f == null) {
                        presenter.f = new BottonDialogFragment();
                        // The callback is set only when the dialog is first created, so later
                        // changes to presenter.g do not reach an existing dialog.
                        presenter.f.callback = presenter.g;
                    }
                    presenter.f.show(fragmentManager, "bottomDilog");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 111 that finished with RESULT_OK and carry data are
        // handled; everything else is left to the base class call above.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            ArrayList<ImageBean> imageBeans= bundle.getParcelableArrayList("ImageBeans");

            LogUtils.I(TAG,"ImagePickerDemo选择的图片：" + imageBeans.toString());
            // An empty list is ignored; when several images come back only the first one is used.
            if (imageBeans.size() > 0) {
                String imageUrl = imageBeans.get(0).b;
                // The picked path is handed to an nq on the UI thread before the upload starts.
                runOnUiThread(new nq(AccountActivity.this, imageUrl));
                pq accountPresenter = (pq)presenter;
                String imagePath = imageBeans.get(0).b;
                // The presenter's d() view gets the loading text through e0 before the upload
                // begins.
                accountPresenter.d().e0(accountPresenter.c().getString(R.string.loading));
                // The uploaded file is the path s1.x1 returns for the picked path and 600, not the
                // picked path itself.
                String scaledPath = s1.x1(imagePath, imagePath, 600);
                File file = new File(scaledPath);
                qq uploadCallback = new qq(accountPresenter);
                String url = w50.h("/api/v1/users/", "avatars/");
                // The request is multipart with one part named "image" holding that file, encoded
                // as UTF-8, and is sent by w50.m with a qq callback bound to the presenter.
                RequestParams params = new RequestParams(url);
                params.setMultipart(true);
                ArrayList<KeyValue> parts = new ArrayList<>();
                parts.add(new KeyValue("image", file));
                params.setRequestBody(new MultipartBody(parts, "UTF-8"));
                w50.m(params, uploadCallback);
            }
        }
    }

    @Override
    public void Q(final String area) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty area or the literal "empty" only greys the area text; any other value
                // is turned into a name by s1.c1 and shown. Both branches hide areaNullText.
                if (TextUtils.isEmpty(area)||area.equals("empty")) {
                    areaText.setTextColor(getResources().getColor(R.color.text_gray));
                    areaNullText.setVisibility(View.INVISIBLE);
                } else {
                    String countryName = s1.c1(AccountActivity.this, area);
                    areaText.setText(countryName);
                    areaNullText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void Y(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(userNameEdit != null){
                    userNameEdit.setText(name);
                }
            }
        });
    }

    @Override
    public void f0(final String gender) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(genderEdit != null){
                    genderEdit.setText(gender);
                }
            }
        });
    }

    @Override
    public void i0(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null id leaves idText unchanged; an empty string is still applied.
                if(id != null){
                    idText.setText(id);
                }
            }
        });
    }


    // Caps the nick name length and warns when input gets cut off
    public class NameLengthFilter implements InputFilter {
        public int maxLength;

        public NameLengthFilter(int max) {
            // One below the requested cap: 13 becomes 12.
            maxLength = max - 1;
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
            // keep is how many new characters fit, counting text outside the replaced range.
            // Example: maxLength 12, current length 10, nothing selected, five characters pasted:
            // keep is 2, charLen is 5.
            int keep = maxLength - (spanned.length() - (dend - dstart));
            int charLen = end - start;

            // The warning fires whenever any input is cut, including when all of it is rejected.
            if (keep < charLen) {
                showMessage(getString(R.string.user_name_length_is_max));
            }

            // "" rejects the whole insertion, null accepts it unchanged, and otherwise only the
            // first keep characters are kept; in the example above that is the first 2 of the 5
            // pasted.
            if (keep <= 0) {
                return "";
            } else if (keep >= charLen) {
                return null;
            } else {
                return charSequence.subSequence(start, keep + start);
            }

        }
    }


}
