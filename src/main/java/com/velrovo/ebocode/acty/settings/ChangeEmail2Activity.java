/*
 * Lets the user enter a new email address and a verification code, ask for the code, and submit
 * the change. The shared click listener validates the fields in a fixed order and passes the first
 * message to d() of the lw presenter, otherwise shows a loading message and starts a request:
 * w50.f with a jw callback for the code, and a PUT through w50.n with a kw callback for the
 * change. Results come back through c, which sets the send-code button's text and clickability on
 * the UI thread, and through a, which closes the screen.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.g60;
import com.umeng.umzid.pro.jw;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.kw;
import com.umeng.umzid.pro.lw;
import com.umeng.umzid.pro.n90;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.w50;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/**
 * 绑定新邮箱
 */
public class ChangeEmail2Activity extends BaseActivity implements g60 {
    public EditText emailEdit;
    public TextView sendCodeButton;
    public EditText codeEdit;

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
                // Checks run in order and stop at the first failure, e.g. with both fields empty
                // only the enter-email message appears, and the n90.b format check runs only once
                // both fields hold text.
                case R.id.btn_right: {
                    lw changeEmailPresenter = (lw) presenter;
                    String email = emailEdit.getText().toString();
                    String code = codeEdit.getText().toString();
                    if (TextUtils.isEmpty(email)) {
                        changeEmailPresenter.d().s0(changeEmailPresenter.c().getString(R.string.enter_email_address));
                    } else if (TextUtils.isEmpty(code)) {
                        changeEmailPresenter.d().s0(changeEmailPresenter.c().getString(R.string.enter_code));
                    } else if (!n90.b(email)) {
                        changeEmailPresenter.d().s0(changeEmailPresenter.c().getString(R.string.input_email));
                    } else {
                        // The loading message is shown only after every check has passed, just
                        // before the request goes out.
                        changeEmailPresenter.d().e0(changeEmailPresenter.c().getString(R.string.loading));
                        kw callback = new kw(changeEmailPresenter, email);
                        // The email and the typed code are sent under the keys "email" and
                        // "email_message", to the path that w50.h builds from the two parts.
                        RequestParams params = ue.K(w50.h("/api/v1/users/", "change_email/"), "email", email,
                                "email_message", code);
                        w50.n(HttpMethod.PUT, params, callback);
                    }
                    break;
                }
                case R.id.btnSendCode: {
                    // Sending a code needs only a valid email; the code field is not read, and a
                    // bad email is reported through L rather than s0.
                    String userId = s1.Z(ChangeEmail2Activity.this);
                    lw changeEmailPresenter = (lw) presenter;
                    String email = emailEdit.getText().toString();
                    if (!n90.b(email)) {
                        changeEmailPresenter.d().L(changeEmailPresenter.c().getString(R.string.input_email));
                    } else {
                        changeEmailPresenter.d().e0(changeEmailPresenter.c().getString(R.string.loading));
                        w50.f(userId, email, new jw(changeEmailPresenter));
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void a() {
        finish();
    }

    @Override
    public void c(boolean clickable, String text) {
        // Posted to the UI thread because the caller's thread is not fixed; sendCodeButton must
        // already be bound by initView.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendCodeButton.setClickable(clickable);
                sendCodeButton.setText(text);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_email2;
    }

    @Override
    public void initView() {
        emailEdit = findViewById(R.id.textEmail);
        sendCodeButton = findViewById(R.id.btnSendCode);
        codeEdit = findViewById(R.id.editCode);
        // Only the send-code button is wired here; submitting goes through the title bar's right
        // icon, which setupTitleBar gives the same listener.
        sendCodeButton.setOnClickListener(clickListener);
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new lw();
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
        titleText.setText(getString(R.string.modify_bind_email));
        rightIcon.setVisibility(View.VISIBLE);
        // The check-mark icon on the right of the title bar acts as the submit control and has
        // pressed-state tinting.
        rightIcon.setBackgroundResource(R.mipmap.icon_gou);
        rightIcon.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.theme_white_press_selector));
        rightIcon.setOnClickListener(clickListener);
        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }
}
