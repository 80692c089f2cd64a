/*
 * Runnable that, on each run, posts one month of a pet's collar health data as a JSON body to
 * pets/collar_data/. It reports through an UpdateHealthDataCallback that wraps the stored
 * callback. All fields are fixed in the constructor, so running the task twice sends the same
 * request twice.
 */
package com.velrovo.ebocode.device;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import com.velrovo.ebocode.device.catCollar.CatCollarResultCallback;
import com.velrovo.ebocode.https.ServerApi;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateHealthDataTask implements Runnable {
    public final int petId;
    public final int equipId;
    public final int robotId;
    public final String year;
    public final String month;
    public final HashMap healthData;
    public final UpdateCallback callBack;

    @Override // java.lang.Runnable
    public final void run() {
        String year = this.year;
        // Null string, map or callback fields throw here when the task runs, not when it is built.
        Intrinsics.checkNotNullParameter(year, "$year");
        String month = this.month;
        Intrinsics.checkNotNullParameter(month, "$month");
        HashMap healthData = this.healthData;
        Intrinsics.checkNotNullParameter(healthData, "$health_data");
        UpdateCallback updateCallback = this.callBack;
        Intrinsics.checkNotNullParameter(updateCallback, "$callBack");
        UpdateHealthDataCallback apiCallback = new UpdateHealthDataCallback(updateCallback);
        String url = ServerApi.buildUrl("/api/v1/pets/", "collar_data/");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("pet_id", this.petId);
        requestParams.addBodyParameter("equip_id", this.equipId);
        requestParams.addBodyParameter("robot_id", this.robotId);
        requestParams.addBodyParameter("year", year);
        requestParams.addBodyParameter("month", month);
        requestParams.addBodyParameter("health_data", healthData);
        // Sends the body parameters as JSON content rather than as form fields.
        requestParams.setAsJsonContent(true);
        ServerApi.post(requestParams, apiCallback);
    }

    public UpdateHealthDataTask(int petId, int equipId, int robotId, String year, String month, HashMap healthData, CatCollarResultCallback catCollarResultCallback) {
        this.petId = petId;
        this.equipId = equipId;
        this.robotId = robotId;
        this.year = year;
        this.month = month;
        this.healthData = healthData;
        // The CatCollarResultCallback is stored in an UpdateCallback field, so it must implement
        // that interface.
        this.callBack = catCollarResultCallback;
    }
}
