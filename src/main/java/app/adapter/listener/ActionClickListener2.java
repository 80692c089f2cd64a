/*
 * Routes a click to one of many handlers chosen by an integer action code fixed at construction,
 * with owner and target holding whatever objects that handler casts them to. Codes 0 and 1 forward
 * adapter-item clicks to a binder or item provider, and code 7 dismisses a dialog. Most other
 * codes close or step back from a screen, 19 toggles a switch, and 20 to 22 flip select-all in a
 * file list. Code 28 and every unlisted code run a dialog callback. Apart from 0, 1 and 7, each
 * handler first asks ClickThrottle.isRapidClick and does nothing when it reports true. The code
 * must match the object types passed in, or the cast fails with ClassCastException at click time.
 */
package app.adapter.listener;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrovo.ebocode.acty.accout.WebViewActivity;
import com.velrovo.ebocode.acty.add.AddTypeActivity;
import com.velrovo.ebocode.acty.add.eboc.SeAddQrCodeActivity;
import com.velrovo.ebocode.acty.add.eboc.SeCheckHelperActivity;
import com.velrovo.ebocode.acty.authorization.AuthorizationManagementAct;
import com.velrovo.ebocode.acty.news.NewsListAct;
import com.velrovo.ebocode.acty.news.NewsListAct2;
import com.velrovo.ebocode.acty.personal.HistoryAct;
import com.velrovo.ebocode.acty.personal.HistoryListAct;
import com.velrovo.ebocode.acty.personal.SelectDeviceAct;
import com.velrovo.ebocode.acty.personal.VideoPlayDouYin;
import com.velrovo.ebocode.acty.personal.VideoViewFeedBackAct;
import com.velrovo.ebocode.acty.settings.AccountLogoutResultActivity;
import com.velrovo.ebocode.acty.settings.QADetailsActivity;
import com.velrovo.ebocode.acty.settings.VideoListAct;
import com.velrovo.ebocode.acty.wifi.ChooseWifiActivity;
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat;
import com.velrovo.ebocode.device.files.fragment.FilesHomeDownLoadedFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeLikesFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeRobotFragment;
import com.velrovo.ebocode.device.files.obj.ControlState;
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi;
import com.velrovo.ebocode.device.invite.UserInfoAct;
import com.velrovo.ebocode.device.security.SecurityAIRModeAct;
import com.velrovo.ebocode.device.security.SecurityFixedObjectAct;
import com.velrovo.ebocode.device.super_.DeviceSuperAct;
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct;
import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.velrovo.ebocode.dialog.ProgressDialog;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.kongzue.dialog.v3.CustomDialog;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Used as the adapter by codes 0 and 1, as the dialog by code 7 and as the select-all button
     * view by codes 20 to 22; no other branch reads it.
     */
    public final Object owner;
    /**
     * The object each handler acts on: the view holder for codes 0 and 1, and the activity,
     * switch, fragment or dialog for the rest; code 7 ignores it.
     */
    public final Object target;
    /**
     * Selects the switch branch; any value outside 0 to 28 lands in the default ProgressDialog
     * branch.
     */
    public final int action;

    /**
     * Argument order is action, owner, target, which differs from the field order; swapping owner
     * and target breaks every cast in onClick.
     */
    public ActionClickListener2(int action, Object owner,Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    public void onClick(View v) {
        // Resource id of the select-all label, shown by codes 20 to 22 when the button ends up
        // unselected.
        int i = R.string.txt_detection_select_all;
        int i2 = action;
        // Stays null unless code 28 invokes a callback; that null state is what makes the branch
        // dismiss the dialog.
        Unit unit = null;
        final Object obj = this.owner;
        final Object obj2 = this.target;
        switch (i2) {
            case 0:
                BaseViewHolder holder = (BaseViewHolder) obj2;
                // -1 means the holder is no longer bound to an adapter position, for example after
                // its row was removed, so the click is dropped.
                if (holder.getAdapterPosition() != -1) {
                    BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) obj;
                    int position = holder.getAdapterPosition();
                    // Calls onClick on what l returns for this holder's view type, passing the
                    // holder, the clicked view, the element fetched from a at that position, and
                    // the position.
                    baseBinderAdapter.l(holder.getItemViewType()).onClick(holder, v, baseBinderAdapter.a.get(position), position);
                }
                break;
            case 1:
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj2;
                int adapterPosition = baseViewHolder.getAdapterPosition();
                if (adapterPosition != -1) {
                    BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) obj;
                    int itemViewType = baseViewHolder.getItemViewType();
                    // g.getValue() yields a SparseArray keyed by view type; checkNotNull throws at
                    // once if no provider is registered for this type, instead of failing on the
                    // call below.
                    BaseItemProvider provider = (BaseItemProvider) ((SparseArray) baseProviderMultiAdapter.g.getValue()).get(itemViewType);
                    Intrinsics.checkNotNull(provider);
                    // Kotlin null check on the clicked view, reported under the name it.
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    Object object = baseProviderMultiAdapter.a.get(adapterPosition + 0);
                    provider.onClick(baseViewHolder, v, object, adapterPosition);
                }
                break;
            case 2:
                // Most branches from here on share this shape: skip when isRapidClick reports
                // true, otherwise act on the object held in target.
                if (!ClickThrottle.isRapidClick()) {
                    ((WebViewActivity) obj2).finish();
                    break;
                }
                break;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    ((AddTypeActivity) obj2).finish();
                    break;
                }
                break;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    SeAddQrCodeActivity activity = (SeAddQrCodeActivity) obj2;
                    activity.getInviteDialog().show();
                    break;
                }
                break;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    ((SeCheckHelperActivity)obj2).finish();
                    break;
                }
                break;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    ((AuthorizationManagementAct)obj2).finish();
                    break;
                }
                break;
            case 7:
                ((CustomDialog) obj).doDismiss();
                break;
            case 8:
                if (!ClickThrottle.isRapidClick()) {
                    ((NewsListAct)obj2).finish();
                    break;
                }
                break;
            case 9:
                if (!ClickThrottle.isRapidClick()) {
                    ((NewsListAct2)obj2).finish();
                    break;
                }
                break;
            case 10:
                if (!ClickThrottle.isRapidClick()) {
                    ((HistoryAct)obj2).finish();
                    break;
                }
                break;
            case 11:
                if (!ClickThrottle.isRapidClick()) {
                    ((HistoryListAct)obj2).finish();
                    break;
                }
                break;
            case 12:
                if (!ClickThrottle.isRapidClick()) {
                    ((SelectDeviceAct)obj2).finish();
                    break;
                }
                break;
            case 13:
                if (!ClickThrottle.isRapidClick()) {
                    ((VideoPlayDouYin)obj2).finish();
                    break;
                }
                break;
            case 14:
                if (!ClickThrottle.isRapidClick()) {
                    ((VideoViewFeedBackAct)obj2).finish();
                    break;
                }
                break;
            case 15:
                if (!ClickThrottle.isRapidClick()) {
                    // Hands the activity to its static restartOrFinish rather than calling finish
                    // directly.
                    AccountLogoutResultActivity.restartOrFinish((AccountLogoutResultActivity)obj2);
                    break;
                }
                break;
            case 16:
                if (!ClickThrottle.isRapidClick()) {
                    ((QADetailsActivity)obj2).finish();
                    break;
                }
                break;
            case 17:
                if (!ClickThrottle.isRapidClick()) {
                    ((VideoListAct)obj2).finish();
                    break;
                }
                break;
            case 18:
                if (!ClickThrottle.isRapidClick()) {
                    ((ChooseWifiActivity)obj2).finish();
                    break;
                }
                break;
            case 19:
                if (!ClickThrottle.isRapidClick()) {
                    SecuritySwitchCompat securitySwitchCompat = (SecuritySwitchCompat) obj2;
                    // The switch flips only when playAnimation is false, so taps during a running
                    // animation change nothing.
                    if (!securitySwitchCompat.playAnimation) {
                        // The new isOpen value is in place before animateToggle(true) starts, so
                        // the animation runs from the updated state.
                        securitySwitchCompat.isOpen = !securitySwitchCompat.isOpen;
                        securitySwitchCompat.animateToggle(true);
                        break;
                    }
                }
                break;
            case 20:
                if (!ClickThrottle.isRapidClick()) {
                    View view = (View)obj;
                    // The button's current selection decides the direction: an unselected button
                    // means select all, a selected one means clear all.
                    boolean newSelected = !view.isSelected();
                    FilesHomeDownLoadedFragment fragment3 = (FilesHomeDownLoadedFragment)obj2;
                    Iterator iterator = fragment3.displayItems.iterator();
                    while(iterator.hasNext()){
                        MediaItemWrapperUi mediaItemObj = (MediaItemWrapperUi)iterator.next();
                        ControlState controlState = null;
                        // Items with no wrapper, or a wrapper with no control state, are skipped
                        // and keep their current selection.
                        if(mediaItemObj.mediaItemWrapper != null){
                            controlState = mediaItemObj.mediaItemWrapper.controlState;
                        }
                        if(controlState == null){
                            continue;
                        }
                        controlState.selected = newSelected;
                    }
                    // Button, label and list are updated after the loop. For example, with an
                    // unselected button every item that has a control state becomes selected, the
                    // button turns selected and the label switches to the deselect-all text.
                    view.setSelected(newSelected);
                    fragment3.getViewBinding().deselectAllTv.setText( fragment3.getString(newSelected ? R.string.txt_deselect_all : i));
                    RecyclerView.Adapter adapter = fragment3.getViewBinding().mRecyclerView.getAdapter();
                    if(adapter != null) {
                        // A full refresh is used because every row's selection may have changed; a
                        // null adapter skips it, leaving only the data updated.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                break;
            case 21:
                if (!ClickThrottle.isRapidClick()) {
                    View view = (View)obj;
                    // Same select-all toggle as code 20, applied to the likes fragment's
                    // displayItems and binding.
                    boolean newSelected = !view.isSelected();
                    FilesHomeLikesFragment fragment3 = (FilesHomeLikesFragment)obj2;
                    Iterator iterator = fragment3.displayItems.iterator();
                    while(iterator.hasNext()){
                        MediaItemWrapperUi mediaItemObj = (MediaItemWrapperUi)iterator.next();
                        ControlState controlState = null;
                        if(mediaItemObj.mediaItemWrapper != null){
                            controlState = mediaItemObj.mediaItemWrapper.controlState;
                        }
                        if(controlState == null){
                            continue;
                        }
                        controlState.selected = newSelected;
                    }
                    view.setSelected(newSelected);
                    fragment3.getViewBinding().deselectAllTv.setText(fragment3.getString(newSelected ? R.string.txt_deselect_all : i));
                    RecyclerView.Adapter adapter = fragment3.getViewBinding().mRecyclerView.getAdapter();
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                break;
            case 22:
                if (!ClickThrottle.isRapidClick()) {
                    View view = (View)obj;
                    // Same select-all toggle as code 20, applied to the robot fragment's
                    // displayItems and binding.
                    boolean newSelected = !view.isSelected();
                    FilesHomeRobotFragment fragment3 = (FilesHomeRobotFragment)obj2;
                    Iterator iterator = fragment3.displayItems.iterator();
                    while(iterator.hasNext()){
                        MediaItemWrapperUi mediaItemObj = (MediaItemWrapperUi)iterator.next();
                        ControlState controlState = null;
                        if(mediaItemObj.mediaItemWrapper != null){
                            controlState = mediaItemObj.mediaItemWrapper.controlState;
                        }
                        if(controlState == null){
                            continue;
                        }
                        controlState.selected = newSelected;
                    }
                    view.setSelected(newSelected);
                    fragment3.getViewBinding().deselectAllTv.setText( fragment3.getString(newSelected ? R.string.txt_deselect_all : i));
                    RecyclerView.Adapter adapter = fragment3.getViewBinding().mRecyclerView.getAdapter();
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                break;
            case 23:
                if (!ClickThrottle.isRapidClick()) {
                    ((UserInfoAct)obj2).finish();
                    break;
                }
                break;
            case 24:
                if (!ClickThrottle.isRapidClick()) {
                    ((SecurityAIRModeAct)obj2).onBackPressed();
                    break;
                }
                break;
            case 25:
                if (!ClickThrottle.isRapidClick()) {
                    ((SecurityFixedObjectAct)obj2).finish();
                    break;
                }
                break;
            case 26:
                if (!ClickThrottle.isRapidClick()) {
                    ((DeviceSuperAct)obj2).finish();
                    break;
                }
                break;
            case 27:
                if (!ClickThrottle.isRapidClick()) {
                    ((SuperInviteRemoveAct)obj2).finish();
                    break;
                }
                break;
            case 28:
                if (!ClickThrottle.isRapidClick()) {
                    CommonTipsDialog dialog = (CommonTipsDialog) obj2;
                    // When the dialog has a callback, that callback decides what happens next and
                    // this branch leaves the dialog open.
                    Function1 function1 = dialog.callback;
                    if (function1 != null) {
                        function1.invoke(dialog);
                        unit = Unit.INSTANCE;
                    }
                    // without a callback the dialog closes itself
                    if (unit == null) {
                        dialog.dismiss();
                    }
                    break;
                }
                break;
            default:
                // Default covers every code not listed above, including values of 29 and more and
                // negatives; it invokes the ProgressDialog's callback if one is set and never
                // dismisses the dialog itself.
                if (!ClickThrottle.isRapidClick()) {
                    ProgressDialog dialog2 = (ProgressDialog) obj2;
                    Function1 function12 = dialog2.callback;
                    if (function12 != null) {
                        function12.invoke(dialog2);
                        break;
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Shortcut for code 7: the dialog becomes owner, the only field that branch reads, while
     * binder is kept only as target.
     */
    public ActionClickListener2(CustomDialog.OnBindView binder, CustomDialog dialog) {
        this.action = 7;
        this.target = binder;
        this.owner = dialog;
    }
}
