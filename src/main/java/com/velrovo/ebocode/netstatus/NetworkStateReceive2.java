/*
 * Turns connectivity broadcasts into a Boolean LiveData: false when no network is connected, true
 * when mobile data or Wi-Fi is connected. The static lastState (-2 at start, -1 none, 1 mobile, 0
 * Wi-Fi) stops repeat posts for a state already reported. Because it is static, every receiver
 * instance NetworkStateManager creates shares it.
 */
package com.velrovo.ebocode.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.util2.Logger2;

/**
 * 监听网络状态广播
 */
public class NetworkStateReceive2 extends BroadcastReceiver {
    public static Integer lastState = -2;
    public final MutableLiveData<Boolean> networkLiveData = new MutableLiveData<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2.i("网络监听", lastState);
        // 得到网络连接信息
        if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            // False is posted only on a change into the disconnected state, so repeated offline
            // broadcasts post nothing.
            if (!NetworkStateManager.isNetworkAvailable(context) && lastState != -1){
                networkLiveData.postValue(false);
                lastState = -1;
                Logger2.i("网络未连接");
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取ConnectivityManager对象对应的NetworkInfo对象
            // 获取移动数据连接的信息
            NetworkInfo dataNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // 获取WiFi连接的信息
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Both checks run in order: with mobile and Wi-Fi both connected and lastState -1,
            // mobile posts true and sets 1, then Wi-Fi posts true and sets 0. The next broadcast
            // posts true twice again, because mobile sees 0 and Wi-Fi sees 1.
            if (dataNetworkInfo != null && dataNetworkInfo.isConnected() && lastState != 1){
                networkLiveData.postValue(true);
                lastState = 1;
                Logger2.i("使用移动数据");
            }
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && lastState != 0) {
                networkLiveData.postValue(true);
                lastState = 0;
                Logger2.i("使用wifi数据");
            }
        }
    }

}
