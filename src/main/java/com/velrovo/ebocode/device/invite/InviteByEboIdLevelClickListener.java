/*
 * Handles clicks on the invite-by-id permission screen, with the action chosen by the type passed
 * at construction. Each action is skipped when ClickThrottle reports a rapid repeat click. Types 0
 * to 7 forward to onOptionClicked and type 8 closes the screen. Type 9 turns the checked share
 * rows into a permission number and a sharing time, then posts a signed invite request for the
 * selected robot and member. Any other type opens UserInfoAct for the member.
 */
package com.velrovo.ebocode.device.invite;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

import app.util2.JsonUtils;
import app.util2.Logger2;

import java.util.ArrayList;
import java.util.TreeMap;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public final class InviteByEboIdLevelClickListener implements View.OnClickListener {
    public final int type;
    public final InviteByEboIdLevelAct act;

    public InviteByEboIdLevelClickListener(View view, InviteByEboIdLevelAct act, int type) {
        this.type = type;
        this.act = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 7:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.onOptionClicked();
                    return;
                }
                return;
            case 8:
                if (!ClickThrottle.isRapidClick()) {
                    this.act.finish();
                    return;
                }
                return;
            case 9:
                if (!ClickThrottle.isRapidClick()) {
                    InviteByEboIdLevelAct inviteByEboIdLevelAct = this.act;
                    // A selectedPosition of -1 means no robot is chosen, and then nothing is sent.
                    // Otherwise the value is used as the robot id in the request.
                    if (inviteByEboIdLevelAct.selectedPosition != -1) {
                        int permission;
                        int sharingTime;
                        ArrayList<EboIdShareItem> items = inviteByEboIdLevelAct.selectedItems;
                        // In default mode the permission starts at 70 and each checked row adds
                        // its own value. Example: Media files and Security checked give 70 + 8 +
                        // 16 = 94.
                        if (inviteByEboIdLevelAct.defaultMode) {
                            permission = 70;
                            for (EboIdShareItem item : items) {

                                // Rows are matched by comparing their label with the localized
                                // string, so a row whose label differs from these resources adds
                                // nothing.
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_settings_include_sleep)) && item.checked) {
                                    permission += 32;
                                }
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_media_files)) && item.checked) {
                                    permission += 8;
                                }
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_security)) && item.checked) {
                                    permission += 16;
                                }
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_electronic_house_pet)) && item.checked) {
                                    permission += 128;
                                }
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_skill_lib)) && item.checked) {
                                    permission += 256;
                                }
                            }
                            // Default mode sends a sharing time of 0.
                            sharingTime = 0;
                        } else {
                            // sharing time in seconds: hours plus minutes
                            // pendingIndex holds the hours and defaultDuration the minutes (as
                            // set by InviteLevelDialogFactory and ActionClickListener action 9).
                            // Example: hours 2 and minutes 30 give 7200 + 1800 = 9000.
                            int hoursInSeconds = inviteByEboIdLevelAct.pendingIndex * 60 * 60;
                            sharingTime = inviteByEboIdLevelAct.defaultDuration * 60 + hoursInSeconds;
                            // In timed mode the base is 6, and only a checked Media files row adds
                            // 8, giving 14.
                            permission = 6;
                            for (EboIdShareItem item : items) {
                                if (Intrinsics.areEqual(item.name, inviteByEboIdLevelAct.getString(R.string.txt_media_files)) && item.checked) {
                                    permission += 8;
                                }
                            }
                        }
                        Logger2.info("修改权限", permission, sharingTime);
                        MemberUserInfo member = inviteByEboIdLevelAct.member;
                        // Without a member no loading dialog is shown and no request is made.
                        if (member != null) {
                            inviteByEboIdLevelAct.getLoadingDialog().show();
                            int robotId = inviteByEboIdLevelAct.selectedPosition;
                            String username = member.getUsername();
                            InviteMembersCallback callback = new InviteMembersCallback(inviteByEboIdLevelAct);

                            RequestParams params = new RequestParams(ServerApi.buildUrl("/api/v1/robots/", "invite_share_robot/"));
                            // The TreeMap keeps the keys sorted, and it is passed whole to
                            // ApiSign.sign. The sign entry is added only after the signature is
                            // computed, so it is never part of its own input.
                            TreeMap treeMap = new TreeMap();
                            treeMap.put("invite_category", 4);
                            treeMap.put("invite_value", username);
                            treeMap.put("robot", Integer.valueOf(robotId));
                            treeMap.put("permission", Integer.valueOf(permission));
                            treeMap.put("sharing_time", Integer.valueOf(sharingTime));
                            // The method and path given to the signer must match the endpoint the
                            // request is posted to.
                            treeMap.put("sign", com.velrovo.ebocode.https.ApiSign.sign(treeMap, HttpMethod.POST.toString(), "/api/v1/robots/invite_share_robot/"));
                            // The body is the JSON of the same map that was signed, including the
                            // sign field.
                            params.setBodyContent(JsonUtils.toJson(treeMap));
                            params.setBodyContentType("application/json; charset=utf-8");

                            ServerApi.post(params, callback);
                        }
                    }
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    InviteByEboIdLevelAct inviteByEboIdLevelAct2 = this.act;
                    // Passes the member, which may be null here, under USER_INFO_KEY.
                    inviteByEboIdLevelAct2.startActivity(new Intent(inviteByEboIdLevelAct2, UserInfoAct.class).putExtra("USER_INFO_KEY", inviteByEboIdLevelAct2.member));
                    return;
                }
                return;
        }
    }
}
