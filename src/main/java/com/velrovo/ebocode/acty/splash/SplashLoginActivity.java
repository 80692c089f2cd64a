/*
 * Presents the sign-in choice screen: a background video, a fading logo and guest button, and an
 * action bar that slides in after a delay. Login and sign-up open their activities and leave this
 * one on the stack. Guest opens MainActivity with Guest true and finishes this one. initView hands
 * the VideoView and four video listeners, each built around the SplashPresenter, to that
 * presenter. It then requests external storage write access if that is not yet granted.
 */
package com.velrovo.ebocode.acty.splash;

import app.client.core.presenter.splash.SplashPresenter;
import app.client.core.presenter.splash.VideoCompletionListener;
import app.client.core.presenter.splash.VideoErrorListener;
import app.client.core.presenter.splash.VideoInfoListener;
import app.client.core.presenter.splash.VideoPreparedListener;
import app.client.core.base.BasePresenter;
import app.client.core.contract.SplashView;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.accout.LoginActivity;
import com.velrovo.ebocode.acty.accout.SignUpActivity;
import com.velrovo.ebocode.acty.main.MainActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

public class SplashLoginActivity extends BaseActivity implements SplashView {

    public Button btnSignUp, btnLogin, btnGuest;
    public LinearLayout layoutActionbar;
    public VideoView videoView;
    public ImageView imageLogo;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Clicks that isClickAllowed refuses are ignored.
            if (!isClickAllowed(view)){
                return;
            }
            switch (view.getId()) {
                case R.id.btnLogin:
                    startActivity(new Intent(SplashLoginActivity.this, LoginActivity.class));
                    break;
                case R.id.btnSignUp:
                    startActivity(new Intent(SplashLoginActivity.this, SignUpActivity.class));
                    break;
                case R.id.btnGuest:
                    Intent mainActivevity = new Intent(SplashLoginActivity.this, MainActivity.class);
                    mainActivevity.putExtra("Guest", true);
                    startActivity(mainActivevity);
                    // Only guest mode finishes this screen, so Back from login or sign-up returns
                    // here.
                    finish();
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splashlogin;
    }

    @Override
    public void initView() {

        videoView = (VideoView) findViewById(R.id.videoView);
        btnGuest = (Button) findViewById(R.id.btnGuest);
        layoutActionbar = (LinearLayout) findViewById(R.id.layoutActionbar);
        imageLogo = (ImageView) findViewById(R.id.imageLogo);
        btnSignUp = (Button) findViewById(R.id.btnSignUp);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnSignUp.setOnClickListener(clickListener);
        btnLogin.setOnClickListener(clickListener);
        btnGuest.setOnClickListener(clickListener);

        // One animation instance drives both the logo and the guest button, so the two animate
        // together.
        Animation animationAlphaShow = AnimationUtils.loadAnimation(this, R.anim.logo_toming);
        imageLogo.setAnimation(animationAlphaShow);
        btnGuest.setAnimation(animationAlphaShow);

        // The bar starts hidden and is revealed 2000 ms later.
        layoutActionbar.setVisibility(View.GONE);
        layoutActionbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Y moves from one own-height below its place (1.0) up to its place (0.0) while X
                // stays at 0, so the bar slides up into view over 2000 ms.
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(2000);
                layoutActionbar.startAnimation(animation);
                // Visibility is switched on in the same run that starts the slide, so the bar
                // never shows in its final spot before animating.
                layoutActionbar.setVisibility(View.VISIBLE);
            }
        }, 2000);


        // Play the bundled background video through the presenter
        SplashPresenter splashPresenter = (SplashPresenter) presenter;
        // The cast holds because createPresenter returns a SplashPresenter, and the presenter
        // receives the VideoView so its listeners can act on it.
        splashPresenter.videoView = videoView;
        // An android.resource URI built from the package name and the raw resource id points at
        // the bundled background video.
        String videoPath = "android.resource://" + splashPresenter.getContext().getPackageName() + "/" + R.raw.background;
        LogUtils.I(splashPresenter.tag, "  assetPath");
        splashPresenter.videoView.setVideoPath(videoPath);
        // Each listener is built with the presenter, so prepared, completion, error and info
        // events all go to it.
        splashPresenter.videoView.setOnPreparedListener(new VideoPreparedListener(splashPresenter));
        splashPresenter.videoView.setOnCompletionListener(new VideoCompletionListener(splashPresenter));
        splashPresenter.videoView.setOnErrorListener(new VideoErrorListener(splashPresenter));
        splashPresenter.videoView.setOnInfoListener(new VideoInfoListener(splashPresenter));

        // Write access is requested only when it has not already been granted.
        if (ContextCompat.checkSelfPermission(SplashLoginActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // permissionRequestCode is set to 1, the same code passed to requestPermissions, so
            // the permission result can be matched to this request.
            permissionRequestCode = 1;
            ActivityCompat.requestPermissions(SplashLoginActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

        }
    }


    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void hideProgress() {
        // Hides the base class's progressView and frees its layout space.
        progressView.setVisibility(View.GONE);
    }
}
