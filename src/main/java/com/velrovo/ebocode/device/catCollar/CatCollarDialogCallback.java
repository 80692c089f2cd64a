/*
 * A dialog button listener shared by three screens, where the action code decides which activity
 * type and data type the stored fields are cast to. Action 0 removes a cat collar from the view
 * model, the local xUtils database and the shown list. Action 1 and any other code dismiss the
 * permission dialog, show loading, and pass a DeviceInfo to DeviceSettingsHelper.deleteDevice. All
 * of this work runs from onCancel, while onConfirm does nothing. Pairing an action with the wrong
 * activity type fails with a ClassCastException.
 */
package com.velrovo.ebocode.device.catCollar;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.CollarInfo2;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.custom.view.DialogActionListener;
import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.device.settings.EboSettingActivity;
import com.velrovo.ebocode.device.settings.UnbindDeviceAction;
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct;
import kotlin.jvm.internal.Intrinsics;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.util.Iterator;
import java.util.List;

import app.util2.DbHolder;
import model.CatCollarItem;

public final class CatCollarDialogCallback implements DialogActionListener {
    public final int action;
    public final EboBaseActivity activity;
    public final Object data;

    /**
     * data must be a CatCollarItem for action 0 and a DeviceInfo for any other action.
     */
    public CatCollarDialogCallback(EboBaseActivity eboBaseActivity, Object obj, int a) {
        this.action = a;
        this.activity = eboBaseActivity;
        this.data = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.action) {
            case 0:
                CatCollarListAct catCollarListAct = (CatCollarListAct) this.activity;
                CatViewModel viewModel = catCollarListAct.getViewModel();
                CatCollarItem catCollarItem = (CatCollarItem) this.data;
                String hexCollarId = catCollarItem.machineCode;
                // petEquipId is read from the dialog's item, not from the matched list item, and
                // is used for the database lookup below.
                int i2 = catCollarItem.petEquipId;
                List<CatCollarItem> list = viewModel.collarList;
                Iterator<CatCollarItem> it = list.iterator();
                CatCollarItem collarItem = null;
                // The first item whose hexCollarId matches by Intrinsics.areEqual is chosen. With no match,
                // nothing is deleted and the list is not posted.
                while (it.hasNext()) {
                    CatCollarItem next = it.next();
                    if (Intrinsics.areEqual(hexCollarId, next.machineCode)) {
                        collarItem = next;
                        break;
                    }
                }
                if (collarItem == null) {
                    return;
                }
                viewModel.deleteCollar(collarItem);
                try {
                    // The first CollarInfo2 row whose petCard_id equals petEquipId and whose
                    // collarCode equals machineCode is deleted. A DbException is only printed, so
                    // the list is still updated afterwards.
                    Selector selector = DbHolder.getDatabase().selector(CollarInfo2.class);
                    selector.where("petCard_id", "=", i2).and("collarCode", "=", hexCollarId);
                    CollarInfo2 collarInfo = (CollarInfo2) selector.findFirst();
                    if (collarInfo != null) {
                        DbHolder.getDatabase().delete(collarInfo);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The same list instance that was just mutated is posted to collarLiveData.
                // postValue allows this to run off the main thread.
                list.remove(collarItem);
                viewModel.collarLiveData.postValue(list);
                return;
            case 1:
                EboSettingActivity eboSettingActivity = (EboSettingActivity) this.activity;
                eboSettingActivity.getPermissionDialog().dismiss();
                eboSettingActivity.getLoadingDialog().show();
                DeviceInfo deviceInfo = (DeviceInfo) this.data;
                // UnbindDeviceAction gets flag 0 for the settings screen.
                DeviceSettingsHelper.deleteDevice(deviceInfo, new UnbindDeviceAction(deviceInfo, eboSettingActivity, 0));
                return;
            default:
                SuperInviteRemoveAct superInviteRemoveAct = (SuperInviteRemoveAct) this.activity;
                superInviteRemoveAct.getPermissionDialog().dismiss();
                superInviteRemoveAct.getLoadingDialog().show();
                DeviceInfo deviceInfo2 = (DeviceInfo) this.data;
                // UnbindDeviceAction gets flag 1 for the super invite remove screen.
                DeviceSettingsHelper.deleteDevice(deviceInfo2, new UnbindDeviceAction(deviceInfo2, superInviteRemoveAct, 1));
                return;
        }
    }

    @Override
    public final void onConfirm() {
    }
}
