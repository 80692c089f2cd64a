/*
 * Shows the About screen: a blue toolbar with a back button and title, an update row that only
 * shows a toast, a hint text that z fills in, and a line with two tappable links. initView builds
 * that line as privacy text, separator and terms text in one SpannableStringBuilder. It marks each
 * name with a ClickableSpan and a blue ForegroundColorSpan, and each span opens WebViewActivity
 * with a different TYPE extra. The shared clickListener serves both the back button and the update
 * row, so any new clickable view needs a case in its switch.
 */
package com.velrovo.ebocode.acty.accout;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.a60;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.mq;

public class AboutActivity extends BaseActivity implements a60 {

    public TextView updateView;
    /**
     * Assigned in initView; z skips its update while this is still null.
     */
    public TextView hintView;
    public TextView termsView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initToolbar(){
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.about));
        statusBar.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_blue));
        // bg_main_view was set above, but this later theme_blue call is what the toolbar keeps,
        // matching the status bar.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(),R.color.theme_white_press_selector, getTheme()));
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new mq();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that isClickValid rejects are dropped before any action is taken.
            if (!isClickValid(v))
                return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.tex_update:
                    // No version check happens here; the row only shows this toast.
                    showToast(R.string.ebo_version_is_lastest);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void z(final String text){
        // The text is applied through runOnUiThread, so the view is touched on the main thread
        // whichever thread calls z.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(hintView != null){
                    hintView.setText(text);
                }
            }
        });
    }

    @Override
    public void initView() {
        updateView = (TextView)findViewById(R.id.tex_update);
        hintView = (TextView)findViewById(R.id.texthint);
        termsView =  (TextView)findViewById(R.id.textTerms);
        updateView.setOnClickListener(clickListener);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        getString(R.string.text_signup_bottom);
        String clickableSpanPrivacyPolicy = getString(R.string.privacyPolicy);
        String clickableSpanTermsOfUse = getString(R.string.termsOfUse);
        // With privacy text "P", separator " and " and terms text "T", text1 is "P and T", so
        // privacy spans 0 to 1 and terms spans 6 to 7.
        String text1 = clickableSpanPrivacyPolicy + getString(R.string.seboAnd) + clickableSpanTermsOfUse;
        spannableStringBuilder.append(text1);
        // indexOf returns the first match, so privacy always starts at 0 here.
        int clickableSpanPrivacyPolicyStart = text1.indexOf(clickableSpanPrivacyPolicy);
        int clickableSpanPrivacyPolicyEnd = clickableSpanPrivacyPolicyStart + clickableSpanPrivacyPolicy.length();
        // This finds the first occurrence of the terms text; if that text also appeared inside the
        // privacy text or the separator, the terms span would land on that earlier range.
        int clickableSpanTermsOfUseStart = text1.indexOf(clickableSpanTermsOfUse);
        int clickableSpanTermsOfUseEnd = clickableSpanTermsOfUseStart + clickableSpanTermsOfUse.length();

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");
                Intent webIntent = new Intent(AboutActivity.this, WebViewActivity.class);
                // TYPE 1 marks the privacy link; the terms span below sends 2 to the same
                // activity.
                webIntent.putExtra("TYPE", 1);
                startActivity(webIntent);
            }
        };

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                Intent webIntent = new Intent(AboutActivity.this, WebViewActivity.class);
                webIntent.putExtra("TYPE", 2);
                startActivity(webIntent);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps each span to exactly the computed range, excluding text
        // inserted at either edge.
        spannableStringBuilder.setSpan(clickableSpanPrivacy, clickableSpanPrivacyPolicyStart, clickableSpanPrivacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanTerms, clickableSpanTermsOfUseStart, clickableSpanTermsOfUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsView.setText(spannableStringBuilder);

        ForegroundColorSpan clickableSpanPrivacySpanColor = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));
        ForegroundColorSpan clickableSpanTermsSpanColor = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));
        spannableStringBuilder.setSpan(clickableSpanPrivacySpanColor, clickableSpanPrivacyPolicyStart, clickableSpanPrivacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanTermsSpanColor, clickableSpanTermsOfUseStart, clickableSpanTermsOfUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it the links do not respond.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color spans and movement method are in place, so the view shows the
        // builder with links, colors and tap handling together.
        termsView.setText(spannableStringBuilder);
    }

}
