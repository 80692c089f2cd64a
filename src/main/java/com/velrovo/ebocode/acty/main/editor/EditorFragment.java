/*
 * Shows a page with the app version and two links. Tapping a link opens WebViewActivity with a
 * TYPE extra: 1 for the privacy link, 2 for the terms link. initView looks up the three text
 * views, fills in the version and attaches one shared listener to both links, so it needs the
 * fragment's view to exist already.
 */
package com.velrovo.ebocode.acty.main.editor;

import app.client.core.presenter.main.editor.EditorPresenter;
import app.client.core.base.BasePresenter;
import app.client.core.contract.EditorView;
import app.client.core.util.ValidationUtils;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrovo.ebocode.acty.accout.WebViewActivity;
import com.velrovo.ebocode.base.BaseFragment;
import com.zenlero.ebo.intl.R;

public class EditorFragment extends BaseFragment implements EditorView {

    public TextView textVersion;
    public TextView textTermsOfUse;
    public TextView textPrivacyPolicy;


    public View.OnClickListener linkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A click that isClickAllowed refuses is dropped before any activity starts.
            if (!isClickAllowed(v)){
                return;
            }
            // The view id picks the TYPE value, and any other id matches neither case and does
            // nothing.
            switch (v.getId()) {
                case R.id.textPrivacyPolicy:
                    {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("TYPE", 1);
                        startActivity(intent);
                    }
                    break;
                case R.id.textTermsOfUse:
                {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initView() {

        textVersion = getView().findViewById(R.id.textVersion);
        textTermsOfUse = getView().findViewById(R.id.textTermsOfUse);
        textPrivacyPolicy = getView().findViewById(R.id.textPrivacyPolicy);
        // Joins the localized label and the version string from ValidationUtils with a single
        // space between them.
        textVersion.setText(getContext().getString(R.string.text_version)+" "+ ValidationUtils.getAppVersion(getContext()));
        textTermsOfUse.setOnClickListener(linkClickListener);
        textPrivacyPolicy.setOnClickListener(linkClickListener);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new EditorPresenter();
    }

    @Override
    public void hideProgress() {
        // progressView comes from the base class, and GONE also frees the layout space it took.
        progressView.setVisibility(View.GONE);
    }
}
