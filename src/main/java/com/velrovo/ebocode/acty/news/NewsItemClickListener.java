/*
 * Handles a tap on a row in one of three message lists, and each mode first ignores rapid repeat
 * taps. Modes 0 and 1 mark an unviewed message as viewed and refresh that row. For invite
 * categories 2 and 3, they then open an InviteShareTipsDialog whose callback acts on the invite.
 * Mode 0 also reports the view to the server. Mode 2 logs an analytics event chosen by the row
 * type, then either closes an open swipe row or opens the detail list.
 */
package com.velrovo.ebocode.acty.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.NewsListBean;
import com.velrovo.ebocode.bean.NewsListMainBean;
import com.velrovo.ebocode.databinding.ActivityMessageMainItemBinding;
import com.velrovo.ebocode.databinding.DialogInviteShareTipsBinding;
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import app.util2.CountryUtils;
import app.util2.JsonFieldUtils;
import app.util2.JsonUtils;
import util.DelayUtils;

import java.io.Serializable;
import java.util.Locale;

import org.xutils.http.RequestParams;

/**
 * Item click handler: mode 0 for NewsListAct, mode 1 for NewsListAct2, mode 2 for NewsMainListAct.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the five-argument constructor always sets 2.
     */
    public final int mode;
    public final Object data;
    /**
     * The meaning of target and host depends on the constructor. The six-argument one stores the
     * adapter as target and the activity as host. The five-argument one stores the activity as
     * target and the row binding as host.
     */
    public final Object target;
    public final BaseRecycleViewAdapter.MyViewHolder holder;
    public final Object host;

    /**
     * Callers must pass objects matching the mode, or the casts in onClick throw. Mode 0 needs a
     * MessageBean, NewsListAct.MyAdapter and NewsListAct; mode 1 needs a ResultsDTO,
     * NewsListAct2.MyAdapter and NewsListAct2.
     */
    public NewsItemClickListener(View view, Object obj, BaseRecycleViewAdapter baseRecycleViewAdapter, BaseRecycleViewAdapter.MyViewHolder myViewHolder, EboBaseActivity eboBaseActivity, int mode) {
        this.mode = mode;
        this.data = obj;
        this.target = baseRecycleViewAdapter;
        this.holder = myViewHolder;
        this.host = eboBaseActivity;
    }

    public NewsItemClickListener(ConstraintLayout constraintLayout, NewsListMainBean.DataDTO dataDTO, NewsMainListAct newsMainListAct, ActivityMessageMainItemBinding activityMessageMainItemBinding, BaseRecycleViewAdapter.MyViewHolder myViewHolder) {
        this.mode = 2;
        this.data = dataDTO;
        this.target = newsMainListAct;
        this.host = activityMessageMainItemBinding;
        this.holder = myViewHolder;
    }

    @Override
    public final void onClick(View it) {
        int mode = this.mode;
        RecyclerView.ViewHolder holder = this.holder;
        Object target = this.target;
        Object host = this.host;
        Object data = this.data;
        switch (mode) {
            case 0:
                // When isRapidClick reports a rapid repeat, the whole tap is ignored, so a double
                // tap does not post twice or open two dialogs.
                if (!ClickThrottle.isRapidClick()) {
                    MessageBean messageBean = (MessageBean) data;
                    // Only unviewed messages reach the server. For example, message_id 42 builds
                    // its URL from "/api/v1/pushs/" and "message_history/42/view/".
                    if (!messageBean.is_view()) {
                        int message_id = messageBean.getMessage_id();
                        SetReadViewCallback1 setReadViewCallback = new SetReadViewCallback1();
                        StringBuilder sb2 = new StringBuilder("message_history/");
                        sb2.append(message_id);
                        sb2.append("/view/");
                        ServerApi.post(new RequestParams(ServerApi.buildUrl("/api/v1/pushs/", sb2.toString())), setReadViewCallback);
                        // The flag is set and the row refreshed right away, without waiting for
                        // the server reply handled by SetReadViewCallback1.
                        messageBean.set_view(true);
                        ((NewsListAct.MyAdapter) target).notifyItemChanged(holder.getAdapterPosition());
                    }
                    NewsListAct newsListAct = (NewsListAct) host;
                    int i2 = NewsListAct.DEFAULT_INDEX;
                    newsListAct.getClass();
                    int category = messageBean.getCategory();
                    if (category == 2 || category == 3) {
                        // The extra JSON must hold robot_info.robot_id, invite_id and
                        // from_user_info.username. A missing key makes the Gson get return null
                        // and the call after it throw.
                        JsonObject extra = JsonUtils.fromJson(JsonObject.class, messageBean.getExtra());
                        extra.get("robot_info").getAsJsonObject().get("robot_id").getAsInt();
                        int invite_id = extra.get("invite_id").getAsInt();
                        JsonObject fromUserInfo = extra.get("from_user_info").getAsJsonObject();
                        String strK = fromUserInfo.get("username").getAsString();
                        String strE = JsonFieldUtils.getStringOrNull(fromUserInfo.get("nickname"));
                        // Shows the nickname when the helper returns one, and otherwise falls back
                        // to the username.
                        String str = strE == null ? strK : strE;
                        // Status 11 opens an access invite for the user, and status 1 opens an
                        // access request with an application title. Any other status shows
                        // nothing.
                        if (messageBean.getShare_robot_status() == 11) {
                            InviteShareTipsDialog inviteShareTipsDialog = new InviteShareTipsDialog(newsListAct);
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(str);
                            sb3.append(" ");
                            sb3.append(newsListAct.getString(R.string.txt_invite_you_to_access_robot));
                            inviteShareTipsDialog.setContent(sb3.toString());
                            inviteShareTipsDialog.callback = new ApproveInviteShareAction(newsListAct, invite_id, messageBean);
                            inviteShareTipsDialog.show();
                        } else if (messageBean.getShare_robot_status() == 1) {
                            InviteShareTipsDialog inviteShareTipsDialog2 = new InviteShareTipsDialog(newsListAct);
                            String string = newsListAct.getString(R.string.txt_application);
                            // This dialog reuses the same layout but relabels its textView with
                            // the application string.
                            inviteShareTipsDialog2.getViewBinding().getValue().textView.setText(string);
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(str);
                            sb4.append(" ");
                            sb4.append(newsListAct.getString(R.string.txt_apply_for_robot_access));
                            inviteShareTipsDialog2.setContent(sb4.toString());
                            inviteShareTipsDialog2.callback = new ApproveOrDenyInviteAction(newsListAct, invite_id, messageBean);
                            inviteShareTipsDialog2.show();
                        }
                    }
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    NewsListBean.DataDTO.ResultsDTO resultsDTO = (NewsListBean.DataDTO.ResultsDTO) data;
                    // Unlike mode 0, the viewed flag changes only locally; no request is sent
                    // here.
                    if (!resultsDTO.isIs_view()) {
                        resultsDTO.setIs_view(true);
                        ((NewsListAct2.MyAdapter) target).notifyItemChanged(holder.getAdapterPosition());
                    }
                    NewsListAct2 newsListAct2 = (NewsListAct2) host;
                    int i5 = NewsListAct2.PAGE_START;
                    newsListAct2.getClass();
                    int category2 = resultsDTO.getCategory();
                    if (category2 == 2 || category2 == 3) {
                        NewsListBean.DataDTO.ResultsDTO.ExtraDTO extra = resultsDTO.getExtra();
                        // Uses the nickname alone, with no username fallback; getExtra and
                        // getFrom_user_info must not be null.
                        String nickname = extra.getFrom_user_info().getNickname();
                        int invite_id2 = extra.getInvite_id();
                        // Same status rule as mode 0, but it reads the typed extra and uses the
                        // mode-1 dialog callbacks.
                        if (resultsDTO.getShare_robot_status() == 11) {
                            InviteShareTipsDialog inviteShareTipsDialog3 = new InviteShareTipsDialog(newsListAct2);
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append(nickname);
                            sb5.append(" ");
                            sb5.append(newsListAct2.getString(R.string.txt_invite_you_to_access_robot));
                            inviteShareTipsDialog3.setContent(sb5.toString());
                            inviteShareTipsDialog3.callback = new InviteShareDialogCallback(newsListAct2, invite_id2, resultsDTO);
                            inviteShareTipsDialog3.show();
                        } else if (resultsDTO.getShare_robot_status() == 1) {
                            InviteShareTipsDialog inviteShareTipsDialog4 = new InviteShareTipsDialog(newsListAct2);
                            String string2 = newsListAct2.getString(R.string.txt_application);
                            inviteShareTipsDialog4.getViewBinding().getValue().textView.setText(string2);
                            StringBuilder sb6 = new StringBuilder();
                            sb6.append(nickname);
                            sb6.append(" ");
                            sb6.append(newsListAct2.getString(R.string.txt_apply_for_robot_access));
                            inviteShareTipsDialog4.setContent(sb6.toString());
                            inviteShareTipsDialog4.callback = new InviteApprovalCallback(newsListAct2, invite_id2, resultsDTO);
                            inviteShareTipsDialog4.show();
                        }
                    }
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    NewsListMainBean.DataDTO dataDTO = (NewsListMainBean.DataDTO) data;
                    // Each type check runs on its own, and an unknown type keeps the default
                    // push_detection_warning. getType must not be null.
                    String str2 = "push_detection_warning";
                    if (dataDTO.getType().equals("alarm_detection")) {
                        str2 = "push_detection_warning";
                    }
                    if (dataDTO.getType().equals("device")) {
                        str2 = "push_about_device";
                    }
                    if (dataDTO.getType().equals("share_friend")) {
                        str2 = "push_share";
                    }
                    if (dataDTO.getType().equals("skill_cast")) {
                        str2 = "push_skill";
                    }
                    // The activity is also the context for the region lookup, the analytics calls
                    // and the Intent.
                    NewsMainListAct newsMainListAct = (NewsMainListAct) target;
                    String strM = DelayUtils.getRegion(newsMainListAct);
                    String currentRegion = strM;
                    // An empty or null stored region falls back to the default country code.
                    if (TextUtils.isEmpty(strM)) {
                        currentRegion = CountryUtils.getDefaultCountry();
                    }
                    // Uppercasing with Locale.ROOT keeps the comparison independent of the device
                    // language, so "cn" becomes "CN" even under Turkish case rules.
                    Locale locale = Locale.ROOT;
                    String upperCase = currentRegion.toUpperCase(locale);
                    // Umeng analytics for China, Firebase elsewhere
                    if (upperCase.equals("CN")) {
                        MobclickAgent.onEvent(newsMainListAct, str2);
                    } else {
                        FirebaseAnalytics.getInstance(newsMainListAct).logEvent(str2, null);
                    }
                    ActivityMessageMainItemBinding activityMessageMainItemBinding = (ActivityMessageMainItemBinding) host;
                    // A tap on a swiped-open row only animates it closed; the detail screen opens
                    // only from a closed row.
                    if (activityMessageMainItemBinding.rootLayout.getMIsOpen()) {
                        activityMessageMainItemBinding.rootLayout.animateToState(false);
                    } else {
                        // dataDTO must implement Serializable, or the cast for putExtra throws
                        // ClassCastException.
                        Intent intent = new Intent(newsMainListAct, (Class<?>) NewsListAct2.class);
                        // The extra is the bound data object of this row.
                        intent.putExtra("objData", (Serializable) dataDTO);
                        newsMainListAct.startActivity(intent);
                    }
                }
                break;
        }
    }
}
