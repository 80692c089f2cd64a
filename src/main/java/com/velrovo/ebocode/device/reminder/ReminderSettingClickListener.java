/*
 * Click handler for the reminder settings screen, with the action chosen by mode: 0 closes, 1
 * saves, 2 deletes, 3 opens the date picker, and any other value opens the time picker. Saving
 * validates four fields, turns the chosen date and times into epoch seconds, signs the fields and
 * sends them as JSON, by POST for a new reminder (editIndex -1) or by PATCH to the reminder's id.
 * The pickers are started for a result with request codes 108 and 107, which the activity must
 * match when results come back. Every branch first drops rapid repeat clicks.
 */
package com.velrovo.ebocode.device.reminder;

import com.velrovo.ebocode.device.reminder.viewModle.SendReminderCallback;
import com.velrovo.ebocode.device.reminder.viewModle.PatchReminderCallback;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.bean.ReminderBean;
import com.velrovo.ebocode.device.reminder.viewModle.ReminderViewModel;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import app.util2.JsonUtils;
import app.util2.Logger2;

import java.text.SimpleDateFormat;
import java.util.TreeMap;

import kotlin.text.StringsKt;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public final class ReminderSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final ReminderSettingAct activity;

    public ReminderSettingClickListener(View v, ReminderSettingAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The whole switch runs inside a try so the checked ParseException from
        // SimpleDateFormat.parse can escape through onClick, which declares no exceptions.
        try {
            switch (mode) {
                case 0:
                    if (!ClickThrottle.isRapidClick()) {
                        activity.finish();
                    }
                    break;
                case 1:
                    if (!ClickThrottle.isRapidClick()) {
                        // If any of date, time, title or body is null or whitespace-only, the save
                        // stops with a prompt toast.
                        if (isNullOrBlank(activity.getBinding().dateText.getText())
                                || isNullOrBlank(activity.getBinding().timeText.getText())
                                || isNullOrBlank(activity.getBinding().etTitle.getText())
                                || isNullOrBlank(activity.getBinding().etBody.getText())) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_family_memo_please_improve));
                        } else {
                            // The parser uses the device's default time zone, so the same chosen
                            // time gives different epoch seconds on devices in different zones.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Each part is zero-padded to two digits to fit the pattern, so month
                            // 3 and minute 5 become "03" and "05"; the milliseconds are divided by
                            // 1000 and cast to int. Start and end share the same day.
                            int start_time = ((int) (sdf.parse(activity.year + "-" + String.format("%02d", activity.month) + "-" + String.format("%02d", activity.day) + " " + String.format("%02d", activity.startHour) + ":" + String.format("%02d", activity.startMinute) + ":00").getTime() / 1000));
                            int end_time = ((int) (sdf.parse(activity.year + "-" + String.format("%02d", activity.month) + "-" + String.format("%02d", activity.day) + " " + String.format("%02d", activity.endHour) + ":" + String.format("%02d", activity.endMinute) + ":00").getTime() / 1000));
                            if (activity.editIndex == -1) {//添加
                                activity.getLoadingDialog().show();
                                ReminderViewModel model = activity.getReminderViewModel();
                                String title = String.valueOf(activity.getBinding().etTitle.getText()).trim();
                                String body = String.valueOf(activity.getBinding().etBody.getText()).trim();
                                ReminderSettingSaveHandler handler = new ReminderSettingSaveHandler(activity);
                                SendReminderCallback callback = new SendReminderCallback(model, handler);
                                String url = ServerApi.buildUrl("/api/v1/users/family_memo/", "");
                                RequestParams params = new RequestParams(url);
                                TreeMap map = new TreeMap<>();
                                // TreeMap keeps the keys sorted; the four fields must be in the
                                // map before sign is computed over them, and sign is then added to
                                // the same map so it is sent in the body.
                                map.put("start_time", start_time);
                                map.put("end_time", end_time);
                                map.put("title", title);
                                map.put("body", body);
                                // The signature is made with the POST method name and the bare
                                // collection path, matching the URL built above.
                                map.put("sign", com.velrovo.ebocode.https.ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/users/family_memo/"));
                                String json = JsonUtils.toJson(map);
                                Logger2.i("\u4e0a\u4f20\u53c2\u6570", json);
                                params.setBodyContent(json);
                                params.setBodyContentType("application/json; charset=utf-8");
                                ServerApi.post(params, callback);
                            } else {//修改
                                activity.getLoadingDialog().show();
                                ReminderViewModel model = activity.getReminderViewModel();
                                // The reminder id comes from the view model's list at editIndex,
                                // so editIndex must be a valid position in that list.
                                int id = activity.getReminderViewModel().reminders.get(activity.editIndex).getId();
                                String title = String.valueOf(activity.getBinding().etTitle.getText()).trim();
                                String body = String.valueOf(activity.getBinding().etBody.getText()).trim();
                                ReminderSettingSaveResultHandler handler = new ReminderSettingSaveResultHandler(activity);
                                PatchReminderCallback callback = new PatchReminderCallback(id, model, handler);
                                String url = ServerApi.buildUrl("/api/v1/users/family_memo/", id + "/");
                                RequestParams params = new RequestParams(url);
                                TreeMap map = new TreeMap<>();
                                map.put("start_time", start_time);
                                map.put("end_time", end_time);
                                map.put("title", title);
                                map.put("body", body);
                                HttpMethod method = HttpMethod.PATCH;
                                // For an edit, the signed path includes the id and the trailing
                                // slash, matching the URL, and the method is PATCH.
                                map.put("sign", com.velrovo.ebocode.https.ApiSign.sign(map, method.toString(), "/api/v1/users/family_memo/" + id + "/"));
                                String json = JsonUtils.toJson(map);
                                Logger2.i("\u4e0a\u4f20\u53c2\u6570", json);
                                params.setBodyContent(json);
                                params.setBodyContentType("application/json; charset=utf-8");
                                ServerApi.request(method, params, callback);
                            }
                        }
                    }
                    break;
                case 2:
                    if (!ClickThrottle.isRapidClick()) {
                        activity.getLoadingDialog().show();
                        // Deletion passes both the list position and the reminder id taken from
                        // that position; ReminderSettingFinishHandler receives the outcome.
                        activity.getReminderViewModel().deleteReminder(
                                activity.editIndex,
                                activity.getReminderViewModel().reminders.get(activity.editIndex).getId(),
                                new ReminderSettingFinishHandler(activity));
                    }
                    break;
                case 3:
                    if (!ClickThrottle.isRapidClick()) {
                        Intent intent = new Intent(activity, ReminderSettingDateAct.class);
                        intent.putExtra("year", activity.year);
                        intent.putExtra("month", activity.month);
                        intent.putExtra("day", activity.day);
                        // The current year, month and day seed the date picker.
                        activity.startActivityForResult(intent, 108);
                    }
                    break;
                default:
                    if (!ClickThrottle.isRapidClick()) {
                        Intent intent = new Intent(activity, ReminderSettingTimeAct.class);
                        intent.putExtra("mStartHour", activity.startHour);
                        intent.putExtra("mStartMinute", activity.startMinute);
                        intent.putExtra("mEndHour", activity.endHour);
                        intent.putExtra("mEndMinute", activity.endMinute);
                        // The current start and end times seed the time picker.
                        activity.startActivityForResult(intent, 107);
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown as it is, neither wrapped nor swallowed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    private static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    // Rethrows checked exceptions (e.g. from date parsing) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown without a
        // declaration; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
