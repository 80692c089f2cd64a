/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each emitted value is handed to
 * that function. The type code chosen at construction picks one branch of onChanged. Every branch,
 * including the default taken for codes outside 0 to 17, ends by invoking the same stored callback
 * with the emitted value unchanged. Branches 1 to 13 and the default first read a static field of
 * one of several screen classes into a local, while branches 0 and 14 to 17 read nothing. None of
 * those reads changes what the callback receives.
 */
package com.velrovo.ebocode.device.security;

import androidx.lifecycle.Observer;

import com.velrovo.ebocode.device.settings.DisturbSetTimeAct;
import com.velrovo.ebocode.device.settings.EboSettingActivity;
import com.velrovo.ebocode.device.skill.SkillLibAct;
import com.velrovo.ebocode.device.skill.SkillLibListAct;
import com.velrovo.ebocode.device.super_.DeviceSuperAct;
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct;
import com.velrovo.ebocode.device.wifi.SetDeviceWifiQrAct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class LiveDataObserver implements Observer {
    /**
     * Branch selector fixed for the observer's lifetime; any int is accepted, and codes other than
     * 0 to 17 fall to the default branch.
     */
    public final int type;
    public final Function1<Object, Unit> callback;

    /**
     * The cast erases the callback's parameter type, so nothing here checks that emitted values
     * suit it; a value of the wrong type fails only when the callback itself uses it.
     */
    public LiveDataObserver(int i, Function1<?, Unit> newlyIntroducedInvoker) {
        this.type = i;
        this.callback = (Function1<Object, Unit>) newlyIntroducedInvoker;
    }

    /**
     * LiveData calls this with each new value, and the value is passed on as it is, null included.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Function1<Object, Unit> newlyIntroducedInvoker = this.callback;
                newlyIntroducedInvoker.invoke(obj);
                return;
            // Branches 1 and 2 read the same field, as do 3 and 4, 6 to 10, and 11 and 12, so each
            // of those groups behaves identically.
            case 1:
                Function1<Object, Unit> newlyIntroducedInvoker2 = this.callback;
                int i = SecurityFixedSensitivityAct.DEFAULT_VALUE;
                newlyIntroducedInvoker2.invoke(obj);
                return;
            case 2:
                Function1<Object, Unit> newlyIntroducedInvoker3 = this.callback;
                int i2 = SecurityFixedSensitivityAct.DEFAULT_VALUE;
                newlyIntroducedInvoker3.invoke(obj);
                return;
            case 3:
                Function1<Object, Unit> newlyIntroducedInvoker4 = this.callback;
                int i3 = SecurityPushAct.DEFAULT_INDEX;
                newlyIntroducedInvoker4.invoke(obj);
                return;
            case 4:
                Function1<Object, Unit> newlyIntroducedInvoker5 = this.callback;
                int i4 = SecurityPushAct.DEFAULT_INDEX;
                newlyIntroducedInvoker5.invoke(obj);
                return;
            case 5:
                Function1<Object, Unit> newlyIntroducedInvoker6 = this.callback;
                int i5 = DisturbSetTimeAct.DEFAULT_VALUE;
                newlyIntroducedInvoker6.invoke(obj);
                return;
            case 6:
                Function1<Object, Unit> newlyIntroducedInvoker7 = this.callback;
                int i6 = EboSettingActivity.DEFAULT_VALUE;
                newlyIntroducedInvoker7.invoke(obj);
                return;
            case 7:
                Function1<Object, Unit> newlyIntroducedInvoker8 = this.callback;
                int i7 = EboSettingActivity.DEFAULT_VALUE;
                newlyIntroducedInvoker8.invoke(obj);
                return;
            case 8:
                Function1<Object, Unit> newlyIntroducedInvoker9 = this.callback;
                int i8 = EboSettingActivity.DEFAULT_VALUE;
                newlyIntroducedInvoker9.invoke(obj);
                return;
            case 9:
                Function1<Object, Unit> newlyIntroducedInvoker10 = this.callback;
                int i9 = EboSettingActivity.DEFAULT_VALUE;
                newlyIntroducedInvoker10.invoke(obj);
                return;
            case 10:
                Function1<Object, Unit> newlyIntroducedInvoker11 = this.callback;
                int i10 = EboSettingActivity.DEFAULT_VALUE;
                newlyIntroducedInvoker11.invoke(obj);
                return;
            case 11:
                Function1<Object, Unit> newlyIntroducedInvoker12 = this.callback;
                WeakReference weakReference = SkillLibAct.instance;
                newlyIntroducedInvoker12.invoke(obj);
                return;
            case 12:
                Function1<Object, Unit> newlyIntroducedInvoker13 = this.callback;
                WeakReference weakReference2 = SkillLibAct.instance;
                newlyIntroducedInvoker13.invoke(obj);
                return;
            case 13:
                Function1<Object, Unit> newlyIntroducedInvoker14 = this.callback;
                int i11 = SkillLibListAct.DEFAULT_TYPE;
                newlyIntroducedInvoker14.invoke(obj);
                return;
            // Branches 14 to 17 only forward the value, exactly as branch 0 does.
            case 14:
                Function1<Object, Unit> newlyIntroducedInvoker15 = this.callback;
                newlyIntroducedInvoker15.invoke(obj);
                return;
            case 15:
                Function1<Object, Unit> newlyIntroducedInvoker16 = this.callback;
                newlyIntroducedInvoker16.invoke(obj);
                return;
            case 16:
                Function1<Object, Unit> newlyIntroducedInvoker17 = this.callback;
                newlyIntroducedInvoker17.invoke(obj);
                return;
            case 17:
                Function1<Object, Unit> newlyIntroducedInvoker18 = this.callback;
                newlyIntroducedInvoker18.invoke(obj);
                return;
            // Catches every other code, for example 18 or -1, and reads one more screen class's
            // static field before forwarding.
            default:
                Function1<Object, Unit> newlyIntroducedInvoker19 = this.callback;
                int i16 = SetDeviceWifiQrAct.DEFAULT_CODE;
                newlyIntroducedInvoker19.invoke(obj);
                return;
        }
    }
}
