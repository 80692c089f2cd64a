/*
 * Runs a settings screen whose option rows all report taps to one shared click listener. initViews
 * looks the rows up in the activity_setting layout and attaches the listener. A tap then opens a
 * sub-screen with its own request code, finishes the activity, or, for the cache and logout rows,
 * passes a localized prompt and a callback object to the fx presenter made by createPresenter. m0
 * and n0 post date and version text to the UI thread, and h opens the login screen before calling
 * the application's exit.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.acty.accout.AboutActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.login.SignLoginActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.cx;
import com.umeng.umzid.pro.dx;
import com.umeng.umzid.pro.fx;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.u80;
import com.umeng.umzid.pro.z60;

public class SettingActivity extends BaseActivity implements z60 {


    /**
     * dateText and versionText stay null until initViews assigns them, and m0 and n0 check for
     * null, so an update that arrives earlier is skipped instead of throwing.
     */
    public TextView dateText;
    public TextView versionText;
    /**
     * Each row field is assigned in initViews and given onClickListener, which tells the rows
     * apart by view id.
     */
    public LinearLayout logoutLayout;
    public LinearLayout aboutLayout;
    public LinearLayout storeLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout languageLayout;
    public LinearLayout accountLayout;
    public LinearLayout notificationsLayout;
    public LinearLayout cacheLayout;

    @Override
    public void h() {
        u80.h(3, tag, "执行退出");
        // The login activity is started before exit is called, so its launch is requested before
        // the application's exit call runs.
        Intent intent = new Intent(this, SignLoginActivity.class);
        startActivity(intent);
        u80.h(3, tag, "执行退出完成");
        EBOApplication.instance.exit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void m0(final String date) {
        // runOnUiThread makes the text change happen on the UI thread whichever thread calls m0,
        // and runs it at once if already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dateText != null) {
                    dateText.setText(date);
                }
            }
        });
    }

    @Override
    public void n0(final String version) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (versionText != null) {
                    // ebo_app_version is a format string whose placeholder receives version; with
                    // a resource of Version %s and a version of 2.1, the label would read Version
                    // 2.1.
                    String content = getResources().getString(R.string.ebo_app_version);
                    versionText.setText(String.format(content, version));
                }
            }
        });
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        // Back presses go through the shared listener, where the btn_left case finishes the
        // activity.
        leftButton.setOnClickListener(onClickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.settings));
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // Replaces the bg_main_view colour set a few lines up, so the bar ends up theme_blue like
        // the header.
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // Tinting with a ColorStateList lets the back icon's colour follow the view's state
        // instead of staying one fixed colour.
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }

    /**
     * Created by a field initializer, so it already exists when initTitleBar and initViews attach
     * it to views.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // the base activity decides whether this click is handled
            if (!SettingActivity.this.isClickValid(v)) {
                return;
            }
            Intent intent;
            // Each sub-screen gets its own request code (About 14, Feedback 11, Language 10,
            // Account 9, Notifications 8), and Android hands that code back with the screen's
            // result so the results can be told apart.
            switch (v.getId()) {
                case R.id.btn_left:
                    SettingActivity.this.finish();
                    break;
                case R.id.layoutAbout:
                    intent = new Intent(SettingActivity.this, AboutActivity.class);
                    SettingActivity.this.startActivityForResult(intent, 14);
                    break;
                case R.id.layoutStore:
                    break;
                case R.id.layoutFeedback:
                    intent = new Intent(SettingActivity.this, FeedbackActivity.class);
                    SettingActivity.this.startActivityForResult(intent, 11);
                    break;
                case R.id.layoutLanguage:
                    intent = new Intent(SettingActivity.this, ChangeLanguageActivity.class);
                    SettingActivity.this.startActivityForResult(intent, 10);
                    break;
                case R.id.layoutAccount:
                    intent = new Intent(SettingActivity.this, AccoutSecurtyActivity.class);
                    SettingActivity.this.startActivityForResult(intent, 9);
                    break;
                case R.id.layoutNotifications:
                    intent = new Intent(SettingActivity.this, NotificationActivity.class);
                    SettingActivity.this.startActivityForResult(intent, 8);
                    break;
                case R.id.layoutCache:
                    // The cast relies on createPresenter returning an fx; changing the presenter
                    // type there means changing both casts here.
                    fx presenter = (fx) SettingActivity.this.presenter;
                    // Passes null, the clear_the_cache text resolved through presenter.c(), and a
                    // new cx built on the same presenter to V on presenter.d().
                    presenter.d().V(null, presenter.c().getString(R.string.clear_the_cache), new cx(presenter));
                    break;
                case R.id.layoutLogout:
                    // Java switch cases share one scope, so the presenter variable declared in the
                    // cache case is visible here but not assigned, hence the fresh assignment;
                    // this case pairs the text_logout prompt with a dx.
                    presenter = (fx) SettingActivity.this.presenter;
                    presenter.d().V(null, presenter.c().getString(R.string.text_logout), new dx(presenter));
                    break;
                default:
                    break;

            }
        }
    };

    @Nullable
    @Override
    public jx createPresenter() {
        return new fx();
    }


    @Override
    public void initViews() {
        // findViewById returns null for an id missing from activity_setting, and the
        // setOnClickListener calls below would then throw.
        dateText = findViewById(R.id.textDate);
        //version
        versionText = findViewById(R.id.textVersion);

        //logout
        logoutLayout = findViewById(R.id.layoutLogout);

        //about
        aboutLayout = findViewById(R.id.layoutAbout);
        //store
        storeLayout = findViewById(R.id.layoutStore);
        //FB
        feedbackLayout = findViewById(R.id.layoutFeedback);
        //language
        languageLayout = findViewById(R.id.layoutLanguage);
        //language
        languageLayout = findViewById(R.id.layoutLanguage);
        //account
        accountLayout = findViewById(R.id.layoutAccount);
        //Notifications
        notificationsLayout = findViewById(R.id.layoutNotifications);

        //Cache
        cacheLayout = findViewById(R.id.layoutCache);

        // All eight rows share onClickListener; dateText and versionText get no listener and only
        // show text.
        cacheLayout.setOnClickListener(onClickListener);

        notificationsLayout.setOnClickListener(onClickListener);

        accountLayout.setOnClickListener(onClickListener);

        languageLayout.setOnClickListener(onClickListener);

        feedbackLayout.setOnClickListener(onClickListener);

        storeLayout.setOnClickListener(onClickListener);

        aboutLayout.setOnClickListener(onClickListener);

        logoutLayout.setOnClickListener(onClickListener);

    }
}
