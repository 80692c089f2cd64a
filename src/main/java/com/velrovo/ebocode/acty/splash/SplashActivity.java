/*
 * Routes app launch using the stored IsLogin flag, which defaults to false. When the flag is set
 * it opens MainActivity with Guest false, and otherwise it opens SplashLoginActivity. It finishes
 * itself either way, so Back never returns to this screen.
 */
package com.velrovo.ebocode.acty.splash;

import app.common.core.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrovo.ebocode.acty.main.MainActivity;
import com.zenlero.ebo.intl.R;

public class SplashActivity extends AppCompatActivity {
    public final String tag = "SplashActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boolean isLoign=(boolean) AppUtils.get(SplashActivity.this,"IsLogin",false);
        /*登录成功了直接进入，否则进入登录界面*/
        if(isLoign) {
            Intent mainActivevity=new Intent(SplashActivity.this, MainActivity.class);
            mainActivevity.putExtra("Guest",false);
            startActivity(mainActivevity);
            finish();
        }else {
            startActivity(new Intent(SplashActivity.this,SplashLoginActivity.class));
            finish();
        }
    }

}
