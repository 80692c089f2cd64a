/*
 * Handles the two buttons of the do-not-disturb time screen. Type 0 closes the screen. Any other
 * type copies the four wheel positions into the screen's CruiseTimeBean, shows the loading dialog
 * and asks DisturbSetModel to send the slot to the device. The bean lives on DisturbSetTimeAct and
 * is changed in place before it is encoded. The SaveResultListener is stored as the model's
 * resultCallback before sendPacket runs, so the reply to this send reaches it. Rapid repeat clicks
 * are ignored in both branches.
 */
package com.velrovo.ebocode.device.settings;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.velrovo.ebocode.databinding.ActivityDisturbSetBinding;
import com.velrovo.ebocode.device.security.CruiseTimeBean;
import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

import app.media2.CommonUtils;
import coroutine.CoroutineLauncher;

public final class DisturbTimeClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value saves the do-not-disturb time
    public final int type;
    public final DisturbSetTimeAct activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    DisturbSetTimeAct disturbSetTimeAct = this.activity;
                    int i = DisturbSetTimeAct.DEFAULT_VALUE;
                    // Wheel item indexes are used directly as times, so index 7 on the start-hour
                    // wheel becomes hour 7 and index 30 on a minute wheel becomes minute 30.
                    disturbSetTimeAct.getCruiseTimeBean().setStartHour(disturbSetTimeAct.getViewBinding().wheelStartHour.getCurrentItem());
                    disturbSetTimeAct.getCruiseTimeBean().setStartMinute(disturbSetTimeAct.getViewBinding().wheelStartMinute.getCurrentItem());
                    disturbSetTimeAct.getCruiseTimeBean().setEndHour(disturbSetTimeAct.getViewBinding().wheelEndHour.getCurrentItem());
                    disturbSetTimeAct.getCruiseTimeBean().setEndMinute(disturbSetTimeAct.getViewBinding().wheelEndMinute.getCurrentItem());
                    // A bean with id 0 is forced to enabled. Any other id keeps its current enable
                    // flag, so editing the time does not switch a disabled slot back on.
                    if (disturbSetTimeAct.getCruiseTimeBean().getId() == 0) {
                        disturbSetTimeAct.getCruiseTimeBean().setEnable(true);
                    }
                    disturbSetTimeAct.getLoadingDialog().show();
                    DisturbSetModel disturbSetModel = disturbSetTimeAct.viewModel.getValue();
                    CruiseTimeBean cruiseTimeBean = disturbSetTimeAct.getCruiseTimeBean();
                    SaveResultListener saveResultListener = new SaveResultListener(disturbSetTimeAct);
                    disturbSetModel.getClass();
                    Intrinsics.checkNotNullParameter(cruiseTimeBean, "cruiseTimeBean");
                    // resultCallback is replaced on every save, so only the latest listener
                    // receives a reply.
                    disturbSetModel.resultCallback = saveResultListener;
                    // CommonUtils.toTimeSlot turns the bean into a TimedTaskSet message, which is
                    // packed and encoded into the bytes sent with the model's commandType.
                    byte[] encodePacket = CommonUtils.toTimeSlot(cruiseTimeBean).pack().encodePacket();
                    Intrinsics.checkNotNullExpressionValue(encodePacket, "toMsgTimedTaskSet.pack().encodePacket()");
                    disturbSetModel.sendPacket(disturbSetModel.commandType, encodePacket);
                    return;
                }
                return;
        }
    }

    /**
     * The TextView is not stored; i is kept as the type that picks the branch in onClick.
     */
    public DisturbTimeClickListener(TextView textView, DisturbSetTimeAct disturbSetTimeAct, int i) {
        this.type = i;
        this.activity = disturbSetTimeAct;
    }
}
