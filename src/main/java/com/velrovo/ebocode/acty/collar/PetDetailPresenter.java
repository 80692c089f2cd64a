package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.util2.JsonFieldUtils;
import app.util2.Logger2;
import app.util2.ThreadUtils;

import com.velrovo.ebocode.base.ContextRefHolder;

import java.util.concurrent.TimeUnit;

public final class PetDetailPresenter extends ContextRefHolder {
    /**
     * -1 means no pet id came in the intent, and onResume then sends no request.
     */
    public int petId = -1;
    public boolean showCollar = true;
    public final timer.TimerCallback refreshTask;

    @Override
    public final void initialize() {
        PetDetailPresenter self = this;
        Intent intent = ((Activity)self.getContext2()).getIntent();
        self.petId = intent.getIntExtra("pet_id", -1);
        boolean isShow = intent.getBooleanExtra("is_show_collar", true);
        self.showCollar = isShow;
        boolean isDeviceConnected = intent.getBooleanExtra("device_state", true);
        // A device_state of false forces showCollar off, whatever is_show_collar says.
        if (!isDeviceConnected) self.showCollar = false;
        Logger2.log("pet_id = " + self.petId);
        Logger2.log("updateTime = " + 0);
        // The health data is fetched at once, then every 30 s. clearReferences cancels it.
        ThreadUtils.executeOnIoPool(self.refreshTask, 30000L, TimeUnit.MILLISECONDS);
    }

    /** Each time the page shows (also back from the card editor), the pet card is loaded again. */
    @Override
    public final void onResume() {
        int petId = this.petId;
        if (petId != -1) {
            SupportRequestTask supportTask = new SupportRequestTask(this, petId);
            JsonFieldUtils.postDelayed(supportTask, 0L);
        }
    }

    @Override
    public final void clearReferences() {
        super.clearReferences();

        timer.TimerCallback task = this.refreshTask;
        if (task != null) {
            ThreadUtils.cancel(task);
            Log.i((String) this.tag, "unbind: 取消获取健康数据");
        }
    }

    public PetDetailPresenter() {
        super(0);
        this.refreshTask = new timer.TimerCallback(this, 1);
    }
}
