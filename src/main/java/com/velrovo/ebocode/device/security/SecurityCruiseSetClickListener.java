/*
 * Handles the buttons of the cruise-period editing screen, chosen by the action code the listener
 * is built with, and ignores a click while ClickThrottle.isRapidClick() returns true. Saving reads
 * the start, duration and type wheels into the activity's CruiseTimeBean, computes the end time,
 * and compares the period with every other period in allTimeList on a one-week timeline. A clash
 * shows a tip dialog that names both periods. Otherwise the bean is converted by
 * CommonUtils.toTimeSlot and sent through SecurityViewModel.sendCruiseData. The other actions
 * return the fixed area, open a bottom sheet, or start the fixed-area and air-mode screens for
 * results 103 and 104.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velrovo.ebocode.databinding.ActivitySecurityCruiseSetBinding;
import com.velrovo.ebocode.device.security.viewModel.SecurityViewModel;
import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

import app.media2.CommonUtils;

public final class SecurityCruiseSetClickListener implements View.OnClickListener {
    public final SecurityCruiseSetAct activity;
    public final int action;

    public SecurityCruiseSetClickListener(View view, SecurityCruiseSetAct securityCruiseSetAct, int i) {
        this.action = i;
        this.activity = securityCruiseSetAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SecurityCruiseSetAct securityCruiseSetAct = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // The current fixedAreaStr is returned under fixed_area_str with RESULT_OK
                    // before finishing, so the caller gets the area even when it was not edited.
                    Intent putExtra = new Intent().putExtra("fixed_area_str", securityCruiseSetAct.fixedAreaStr);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent().putExtra(FIXED_KEY, fixedAreaStr)");
                    securityCruiseSetAct.setResult(Activity.RESULT_OK, putExtra);
                    securityCruiseSetAct.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // The sheet is taken from bottomSheet.getValue() on each accepted click.
                    securityCruiseSetAct.bottomSheet.getValue().show();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    CruiseTimeBean cruiseTimeBean = securityCruiseSetAct.cruiseTimeBean;
                    // Without a bean there is nothing to edit, so the save action does nothing.
                    if (cruiseTimeBean == null) {
                        return;
                    }
                    int currentItem = securityCruiseSetAct.getViewBinding().durationWheel.getCurrentItem();
                    // Duration wheel positions 0 to 5 map to 60, 120, 240, 480, 720 and 1440
                    // minutes, and any other position maps to 0. When intervalEnabled is false the
                    // duration is fixed at 3 minutes, whatever the wheel shows.
                    securityCruiseSetAct.durationMinutes = securityCruiseSetAct.intervalEnabled ? currentItem != 0 ? currentItem != 1 ? currentItem != 2 ? currentItem != 3 ? currentItem != 4 ? currentItem != 5 ? 0 : 1440 : 720 : 480 : 240 : 120 : 60 : 3;
                    // Wheel positions are used directly as hour and minute values, so hour
                    // position 7 means 7 o'clock.
                    cruiseTimeBean.setStartHour(securityCruiseSetAct.getViewBinding().startHourWheel.getCurrentItem());
                    cruiseTimeBean.setStartMinute(securityCruiseSetAct.getViewBinding().startMinuteWheel.getCurrentItem());
                    int startHour = cruiseTimeBean.getStartHour();
                    int durationMinutes = securityCruiseSetAct.durationMinutes;
                    // The end time is the start plus the duration, wrapped into one day. A 22:50
                    // start with 240 minutes gives a carry of (50 + 240) / 60 = 4 and a minute of
                    // 50 + 0, so hour 26 becomes 02:50. With 1440 minutes the carry is 24 and the
                    // end equals the start.
                    int hourCarry = (cruiseTimeBean.getStartMinute() + durationMinutes) / 60;
                    int extraMinutes = securityCruiseSetAct.durationMinutes % 60;
                    int endMinute = cruiseTimeBean.getStartMinute() + extraMinutes;
                    if (endMinute >= 60) {
                        endMinute -= 60;
                    }
                    int endHour = startHour + hourCarry;
                    if (endHour >= 24) {
                        endHour -= 24;
                    }
                    cruiseTimeBean.setEndHour(endHour);
                    cruiseTimeBean.setEndMinute(endMinute);
                    // The type wheel position becomes the security type. Only type 1 copies the
                    // disable switch into the bean; other types keep whatever disable value the
                    // bean already had.
                    cruiseTimeBean.setSecurityType(securityCruiseSetAct.getViewBinding().typeWheel.getCurrentItem());
                    if (cruiseTimeBean.getSecurityType() == 1) {
                        cruiseTimeBean.setSecurityDisable(securityCruiseSetAct.getViewBinding().disableSwitch.isChecked() ? 1 : 0);
                    }
                    MutableLiveData cruiseLiveData = CruiseTimeUtil.cruiseLiveData;
                    ArrayList arrayList = securityCruiseSetAct.allTimeList;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "allTimeList");
                    // The bean has already been updated in place at this point, so a save rejected
                    // for overlap still leaves the new values on the activity's bean.
                    Iterator it = arrayList.iterator();
                    CruiseTimeBean overlapBean = null;
                    while (it.hasNext()) {
                        CruiseTimeBean otherBean = (CruiseTimeBean) it.next();
                        // An entry with the same type and id as the edited bean is treated as the
                        // edited period itself and skipped, so a period never clashes with itself.
                        if (otherBean.getType() == cruiseTimeBean.getType() && otherBean.getId() == cruiseTimeBean.getId()) {
                            continue;
                        }
                        boolean[] otherDays = otherBean.getDayArrays();
                        // today runs from 0 on Sunday to 6 on Saturday, because
                        // Calendar.DAY_OF_WEEK counts from 1 for Sunday.
                        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                        // A period whose getDays() is 0 is placed on today only. The array is
                        // copied first, so marking today does not write into the array that
                        // getDayArrays returned.
                        if (otherBean.getDays() == 0) {
                            otherDays = Arrays.copyOf(otherDays, otherDays.length);
                            otherDays[today] = true;
                        }
                        boolean[] days = cruiseTimeBean.getDayArrays();
                        if (cruiseTimeBean.getDays() == 0) {
                            days = Arrays.copyOf(days, days.length);
                            days[today] = true;
                        }
                        // Times are minutes counted from the start of today; 10080 minutes make one week.
                        boolean overlaps = false;
                        outer:
                        for (int otherDay = 0; otherDay < otherDays.length; otherDay++) {
                            if (!otherDays[otherDay]) {
                                continue;
                            }
                            // Each selected day becomes an offset of 0 to 6 days after today. With
                            // today Wednesday (3), Monday (1) gives 1 - 3 + 7 = 5, so a 09:00
                            // start sits at (5 * 24 + 9) * 60 = 7740 minutes.
                            int otherOffset = otherDay - today;
                            if (otherOffset < 0) {
                                otherOffset += 7;
                            }
                            int otherStart = (otherOffset * 24 + otherBean.getStartHour()) * 60 + otherBean.getStartMinute();
                            int otherEnd = CruiseTimeUtil.durationMinutes(otherBean) + otherStart;
                            for (int day = 0; day < days.length; day++) {
                                if (!days[day]) {
                                    continue;
                                }
                                int offset = day - today;
                                if (offset < 0) {
                                    offset += 7;
                                }
                                int start = (offset * 24 + cruiseTimeBean.getStartHour()) * 60 + cruiseTimeBean.getStartMinute();
                                int end = CruiseTimeUtil.durationMinutes(cruiseTimeBean) + start;
                                // The first test is plain interval intersection. The second covers
                                // another period that runs past the end of the week, whose part
                                // beyond 10080 wraps to the start of the timeline. For example,
                                // with today Sunday, a Saturday 23:00 period of 120 minutes spans
                                // 10020 to 10140 and wraps to 0 to 60, so a new Sunday 00:30
                                // period starting at 30 clashes, because 10140 - 10080 = 60 > 30.
                                if ((otherStart >= start ? otherStart < end : otherEnd > start)
                                        || otherEnd > 10080 && (start <= 0 ? end > 0 : otherEnd - 10080 > start)) {
                                    overlaps = true;
                                    break outer;
                                }
                                // The same wrap is applied to the edited period: when its end
                                // passes 10080, the excess clashes with any other period that
                                // starts before end - 10080.
                                if (end > 10080) {
                                    if (otherStart >= 0) {
                                        if (otherStart < end - 10080) {
                                            overlaps = true;
                                            break outer;
                                        }
                                    } else if (otherEnd > 0) {
                                        overlaps = true;
                                        break outer;
                                    }
                                }
                            }
                        }
                        // Only the first clashing period found is reported, and later entries are
                        // not checked.
                        if (overlaps) {
                            overlapBean = otherBean;
                            break;
                        }
                    }
                    if (overlapBean != null) {
                        CommonTipsDialog tipDialog = new CommonTipsDialog(securityCruiseSetAct);
                        String string = securityCruiseSetAct.getString(R.string.txt_time_overlap);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib….string.txt_time_overlap)");
                        tipDialog.setSubtitleText(string);
                        // Hours and minutes are joined as plain integers, with the edited period
                        // first and the clashing period second.
                        tipDialog.setContentText(securityCruiseSetAct.getString(R.string.txt_modify_time_period) + ":[" + cruiseTimeBean.getStartHour() + ":" + cruiseTimeBean.getStartMinute() + "~" + cruiseTimeBean.getEndHour() + ":" + cruiseTimeBean.getEndMinute() + "]\r\n" + securityCruiseSetAct.getString(R.string.txt_overlapping_time_period) + ":[" + overlapBean.getStartHour() + ":" + overlapBean.getStartMinute() + "~" + overlapBean.getEndHour() + ":" + overlapBean.getEndMinute() + "]");
                        // The callback only dismisses the dialog, so the screen stays open and the
                        // times can be changed.
                        tipDialog.callback = d -> {
                            d.dismiss();
                            return kotlin.Unit.INSTANCE;
                        };
                        tipDialog.show();
                        return;
                    }
                    SecurityViewModel securityViewModel = securityCruiseSetAct.getSecurityViewModel();
                    securityViewModel.getClass();
                    // Reached only when no other period clashes, so only a period that passed the
                    // overlap check is packed and sent.
                    byte[] pack = CommonUtils.toTimeSlot(cruiseTimeBean).pack().encodePacket();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pack, "toMsgTimedTaskSet.pack().encodePacket()");
                    // A true return shows the loading dialog and a false one shows the
                    // server-error toast; neither path finishes the activity here.
                    if (securityViewModel.sendCruiseData(pack)) {
                        securityCruiseSetAct.getLoadingDialog().show();
                        return;
                    }
                    ToastUtils.showToast(R.string.txt_server_error);
                    return;
                }
                return;
            case 3:
                // The screen opens only while view c is visible. Request code
                // 103 identifies its result.
                if (!ClickThrottle.isRapidClick() && securityCruiseSetAct.getViewBinding().areaLayout.getVisibility() == View.VISIBLE) {
                    securityCruiseSetAct.startActivityForResult(new Intent(securityCruiseSetAct, SecurityFixedAreaAct.class), 103);
                    return;
                }
                return;
            default:
                int airMode = 0;
                if (!ClickThrottle.isRapidClick()) {
                    // The extra is inverted: an activity securityType of 1 is sent as 0, and any
                    // other type is sent as 1.
                    int securityType = securityCruiseSetAct.securityType != 1 ? 1 : 0;
                    CruiseTimeBean currentBean = securityCruiseSetAct.cruiseTimeBean;
                    if (currentBean != null) {
                        // Without a bean, the current air mode is sent as 0.
                        airMode = currentBean.getSecurityAIRMode();
                    }
                    // Request code 104 identifies the air-mode screen's result.
                    securityCruiseSetAct.startActivityForResult(new Intent(securityCruiseSetAct, SecurityAIRModeAct.class).putExtra("security_type", securityType).putExtra("security_mode", airMode), 104);
                    return;
                }
                return;
        }
    }
}
