/*
 * Hosts the app's three main tabs (explore, editor, me) as fragments stacked in one container, and
 * switches between them by hiding all of them and showing one. onCreate starts the session, reads
 * the guest flag, and recovers fragments after recreation. It then picks the first tab, loads the
 * saved user from the database if the application has none, and binds EBOService. When the binder
 * arrives, the service is stored on the application and a get_list broadcast is sent, which
 * DeviceListFragment answers by asking for the device list. onDestroy stops the session, unbinds
 * both this activity's and the application's service connections, and releases resources.
 */
package com.velrovo.ebocode.acty.main;

import app.common.core.util.AppUtils;
import app.ebo.code.model.AppUserInfo;
import app.ebo.code.session.SessionManager;
import app.ebo.code.session.resource.ResourceManager;
import app.ebo.code.util.DbHelper;
import app.ebo.code.util.LogHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.accout.SignUpActivity;
import com.velrovo.ebocode.acty.main.editor.EditorFragment;
import com.velrovo.ebocode.acty.main.explore.ExploreFragment;
import com.velrovo.ebocode.acty.main.me.MeFragment;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.service.EBOService;
import com.zenlero.ebo.intl.R;

import org.xutils.ex.DbException;

public class MainActivity extends AppCompatActivity {

    public final String TAG = "MainActivity";

    /**
     * Each stays null until showTab first creates it or onCreate finds it by tag after recreation;
     * showTab hides only the non-null ones.
     */
    public Fragment exploreFragment, editorFragment, meFragment;

    /**
     * Replaced by a new transaction on every showTab call and committed there.
     */
    public FragmentTransaction transaction;

    public ImageButton meButton;

    public ImageButton exploreButton;

    public ImageButton editButton;
    /**
     * Set from the boolean extra "Guest" and left false when the intent carries no extras; a guest
     * cannot open the me tab.
     */
    public boolean guest =false;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.I(TAG, "onActivityResult()--- requestCode:" + requestCode + "  ,resultCode:" + resultCode);
    }

    /**
     * Binding is in-process: the binder is cast to EBOService.LocalBinder, so a binder of any
     * other type would throw ClassCastException here.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Clears the shared reference, so code reading EBOApplication.instance.eboService sees
            // null while the service is gone.
            EBOApplication.instance.eboService = null;

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.I("EBOService", "2 onServiceConnected---[onBind]");
            EBOService.LocalBinder localBinder = (EBOService.LocalBinder) service;
            EBOApplication.instance.eboService = localBinder.getService();



            // The broadcast goes out only after eboService is set, so receivers of this action,
            // such as DeviceListFragment's listReceiver, load the device list with the service
            // already available.
            Intent intent = new Intent();
            intent.setAction("action.beo.start.get_list");
            sendBroadcast(intent);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Paired with SessionManager.stop() in onDestroy.
        SessionManager.start();

        editButton = findViewById(R.id.btn_edit);
        exploreButton = findViewById(R.id.btn_expl);
        meButton = findViewById(R.id.btn_me);



        // All three buttons share one listener that switches on the view id.
        editButton.setOnClickListener(tabClickListener);
        meButton.setOnClickListener(tabClickListener);
        exploreButton.setOnClickListener(tabClickListener);



        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            guest = bundle.getBoolean("Guest");


        }

        // After recreation the FragmentManager already holds the fragments under these tags;
        // reusing them keeps showTab from adding a second copy of each.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            exploreFragment = fm.findFragmentByTag("explore");
            editorFragment = fm.findFragmentByTag("editor");
            meFragment = fm.findFragmentByTag("me");
        }

        // Guests start on explore because showTab(2) would send them to sign-up. In each icon set
        // the drawable without a trailing underscore marks the selected tab, e.g. explore,
        // editor_, my_ for tab 0.
        if (guest ) {
            showTab(0);
            exploreButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.explore));
            editButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.editor_));
            meButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.my_));
        } else {
            showTab(2);
            exploreButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.explore_));
            editButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.editor_));
            meButton.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.my));
        }

        // Loads only when no user is cached on the application. The id is read from AppUtils under
        // "userId" with -1 as default; a DbException is printed and ignored, and a null result
        // leaves appUserInfo null.
        if(EBOApplication.instance.appUserInfo == null){
            AppUserInfo user = null;
            try {
                user = DbHelper.getDb().findById(AppUserInfo.class,(int)AppUtils.get(this,"userId",-1));
            } catch (DbException e) {
                e.printStackTrace();
            }
            if(user != null){
                EBOApplication.instance.appUserInfo = user;
            }

        }


        LogUtils.I(TAG, "bingService------[onCreate]");
        Intent intent = new Intent();
        // The service is addressed by class name within this package; BIND_AUTO_CREATE creates it
        // if it is not running, and serviceConnection receives the binder.
        intent.setClassName(this.getPackageName(), "com.velrovo.ebocode.service.EBOService");
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);


    }



    /**
     * Each case shows its tab, then sets the three icons: the plain drawable for the chosen tab
     * and the underscore variant for the other two.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_expl: {
                    showTab(0);
                    exploreButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.explore));
                    editButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.editor_));
                    meButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.my_));
                }break;
                case R.id.btn_edit: {
                    showTab(1);
                    exploreButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.explore_));
                    editButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.editor));
                    meButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.my_));
                }break;
                case R.id.btn_me: {
                    showTab(2);
                    exploreButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.explore_));
                    editButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.editor_));
                    meButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this,R.mipmap.my));
                }break;
                default:
                    break;
            }
        }
    };


    /**
     * Builds one transaction: hide every existing tab fragment, lazily create and add the target
     * under its tag in R.id.layout_fam, then show it and commit. For a guest asking for index 2,
     * it starts SignUpActivity and returns before any transaction, so the visible tab stays as it
     * was. An index outside 0 to 2 hides every tab and shows none.
     */
    public final void showTab(int index){

        if(guest && index==2){
            startActivity(new Intent(MainActivity.this,SignUpActivity.class));
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if(editorFragment != null){
            transaction.hide(editorFragment);
        }
        if(meFragment != null){
            transaction.hide(meFragment);
        }
        if(exploreFragment != null){
            transaction.hide(exploreFragment);
        }

        if(index == 0){
            if(exploreFragment == null){
                exploreFragment = new ExploreFragment();
                transaction.add(R.id.layout_fam,(Fragment)exploreFragment, "explore");
            }
            transaction.show(exploreFragment);
        }else if(index == 1){
            if(editorFragment == null){
                editorFragment = new EditorFragment();
                transaction.add(R.id.layout_fam,(Fragment)editorFragment, "editor");
            }
            transaction.show(editorFragment);
        }else if(index == 2){
            if(meFragment == null){
                meFragment = new MeFragment();
                transaction.add(R.id.layout_fam,(Fragment)meFragment, "me");
            }
            transaction.show(meFragment);
        }
        transaction.commit();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();


        // Ends the session started in onCreate.
        SessionManager.stop();

        LogHelper.log(TAG,"main onDestroy");
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }

        // Besides this activity's own binding, the application may hold a second connection; it is
        // unbound and set to null so a later destroy does not unbind it again.
        EBOApplication application = EBOApplication.instance;
        ResourceManager.release();
        if (application.serviceConnection != null) {
            application.unbindService(application.serviceConnection);
            application.serviceConnection = null;
        }

    }




}
