/*
 * Serves four buttons of SeAddSetWifiActivity by action code: 0 closes the screen, 1 submits the
 * entered network, 2 offers saved networks, and any other value shows or hides the password.
 * Submitting moves the network to the front of the activity's history list and stores that list as
 * JSON under "wifi_history_key". It then either hands the credentials to SetDeviceWifiQrAct or
 * asks the server for a bind key, with BindKeyCallback taking the reply. Each branch is skipped
 * when ClickThrottle.isRapidClick() returns true.
 */
package com.velrovo.ebocode.acty.add.eboc;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.velrovo.ebocode.acty.wifi.ChooseWifiActivity;
import com.velrovo.ebocode.acty.wifi.WifiModel;
import com.velrovo.ebocode.databinding.ActivityAddSe2Binding;
import com.velrovo.ebocode.device.wifi.SetDeviceWifiQrAct;
import com.velrovo.ebocode.dialog.WifiHistoryAdapter;
import com.velrovo.ebocode.dialog.WifiHistoryDialog;
import com.velrovo.ebocode.helper.WifiBean;
import com.velrovo.ebocode.https.ApiSign;
import com.velrovo.ebocode.https.ServerApi;
import com.velrovo.ebocode.login.LoginHelper;
import com.zenlero.lib.base.utils.ClickThrottle;

import java.util.List;
import java.util.TreeMap;


import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import ebo.app.PushTokenStore;
import app.util2.JsonUtils;

public final class WifiSetupClickListener implements View.OnClickListener {
    public final int action;
    public final SeAddSetWifiActivity activity;

    public WifiSetupClickListener(View view, SeAddSetWifiActivity seAddSetWifiActivity, int i) {
        this.action = i;
        this.activity = seAddSetWifiActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SeAddSetWifiActivity activity = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                    return;
                } else {
                    return;
                }
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // Both fields are read at click time; only the SSID is checked, so an empty
                    // password is passed on as it is.
                    final String password = activity.getViewBinding().editPassword.getText().toString();
                    final String ssid = activity.getViewBinding().editSsid.getText().toString();
                    // An SSID that is empty or only whitespace ends the click with nothing saved
                    // or sent.
                    if (!ssid.isBlank()) {
                        WifiBean wifiBean = new WifiBean(ssid, password);
                        // Drop the first stale or duplicate history entry before putting the new one on top
                        int size = activity.getWifiList().size();
                        // The loop breaks after one removal, so the size read before it stays a
                        // valid bound; for a history of A, B, C and SSID B, index 1 is removed and
                        // the insert below gives B, A, C.
                        for (int index = 0; index < size; index++) {
                            String wifiName = activity.getWifiList().get(index).getWifiName();
                            if (wifiName == null || kotlin.jvm.internal.Intrinsics.areEqual(wifiName, ssid)) {
                                activity.getWifiList().remove(index);
                                break;
                            }
                        }
                        activity.getWifiList().add(0, wifiBean);
                        List list = activity.getWifiList();
                        String json = JsonUtils.toJson(list);
                        PushTokenStore.kv.putString("wifi_history_key", json);
                        // With changeWifi set, the credentials go to SetDeviceWifiQrAct under
                        // request code 6 and no server request is made.
                        if (activity.changeWifi) {
                            Intent intent = new Intent(activity, SetDeviceWifiQrAct.class);
                            intent.putExtra("ssid", ssid);
                            intent.putExtra("password", password);
                            activity.startActivityForResult(intent, 6);
                            return;
                        }
                        // The loading dialog is shown before the request, and BindKeyCallback
                        // receives the SSID and password for use with the reply.
                        activity.getLoadingDialog().show();
                        int currentUserId = LoginHelper.getCurrentUserId();
                        BindKeyCallback bindKeyCallback = new BindKeyCallback(activity, ssid, password);
                        String url = ServerApi.buildUrl("/api/v1/robots/", "bind_key/");
                        RequestParams params = new RequestParams(url);
                        // A TreeMap keeps its keys in sorted order, so the signed map and the JSON
                        // body list them the same way on every call.
                        TreeMap map = new TreeMap();
                        map.put("user_id", Integer.valueOf(currentUserId));
                        // The signature is computed while the map holds only user_id, because the
                        // put runs after sign returns; the path given to the signer is the two
                        // parts passed to buildUrl, joined.
                        map.put("sign", ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/robots/bind_key/"));
                        params.setBodyContent(JsonUtils.toJson(map));
                        params.setBodyContentType("application/json; charset=utf-8");
                        ServerApi.post(params, bindKeyCallback);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // Without saved networks the dialog is skipped and ChooseWifiActivity is
                    // opened with request code 101.
                    if (activity.getWifiList().isEmpty()) {
                        activity.startActivityForResult(new Intent(activity, ChooseWifiActivity.class), 101);
                        return;
                    }
                    WifiHistoryDialog wifiHistoryDialog = new WifiHistoryDialog(activity);
                    String currentSsid = activity.getWifiViewModel().getCurrentSsid();
                    List wifiList = activity.getWifiList();
                    // The dialog gets its callback before the adapter is built, and the adapter
                    // receives the SSID the view model reports as current along with the saved
                    // list.
                    wifiHistoryDialog.adapter = new WifiSelectCallback(activity);
                    WifiHistoryAdapter historyAdapter = new WifiHistoryAdapter(wifiHistoryDialog, currentSsid, wifiList);
                    wifiHistoryDialog.recyclerView.setAdapter(historyAdapter);
                    wifiHistoryDialog.dialog.show();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // Changing the transformation method re-sets the text and moves the cursor, so
                    // the position is saved here and put back at the end.
                    int selectionStart = activity.getViewBinding().editPassword.getSelectionStart();
                    // hasPendingWifi serves as the shown-password flag here: true shows plain text
                    // and marks the eye button selected, and false masks the text again.
                    activity.hasPendingWifi = !activity.hasPendingWifi;
                    activity.getViewBinding().btnPasswordShow.setSelected(activity.hasPendingWifi);
                    if (activity.hasPendingWifi) {
                        activity.getViewBinding().editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        activity.getViewBinding().editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    activity.getViewBinding().editPassword.setSelection(selectionStart);
                    return;
                }
                return;
        }
    }
}
