/*
 * Lists the user's devices in a single-column grid and routes each row to device screens. The list
 * loads on demand: initView registers listReceiver for the get_list broadcast, which calls
 * DeviceListPresenter.getDeviceList(). The presenter answers through showDeviceList, which builds
 * or refreshes the adapter on the UI thread. The fragment's devices field and the adapter's data
 * point at the same list, and row lookups go through devices. Rows whose isInvalid() returns true
 * can open the live view or device info, and delete runs DeleteDeviceTask after a confirm dialog.
 */
package com.velrovo.ebocode.acty.main.devicelist;

import app.ebo.code.base.BasePresenter;
import app.ebo.code.model.DeviceInfo;
import app.ebo.code.ui.device.presenter.DeleteDeviceTask;
import app.ebo.code.ui.device.presenter.DeviceListPresenter;
import app.ebo.code.util.TaskExecutor;
import app.ebo.code.view.DeviceListView;
import app.ebo.code.widget.dialog.ConfirmDialog;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.liveview.LiveViewActivity;
import com.velrovo.ebocode.base.BaseFragment;
import com.velrovo.ebocode.base.BaseRecyclerViewAdapter;
import com.velrovo.ebocode.base.BaseViewHolder;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends BaseFragment implements DeviceListView {

    public RecyclerView recyclerView;
    public DeviceAdapter adapter;
    public ConfirmDialog activationDialog;

    /**
     * Shared with DeviceAdapter: the adapter constructor and showDeviceList keep it pointing at
     * adapter.data, so positions from the adapter index into it.
     */
    public List<DeviceInfo> devices;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_divece_list;
    }

    @Override
    public void initView() {
        recyclerView =  getView().findViewById(R.id.recyclerView);
        // One span in vertical orientation, so the staggered grid behaves as a plain vertical
        // list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        IntentFilter vfilter = new IntentFilter();
        vfilter.addAction("action.beo.start.get_list");
        // Registered here and unregistered in onDestroy; MainActivity sends this action once
        // EBOService is bound.
        getContext().registerReceiver(listReceiver, vfilter);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new DeviceListPresenter();
    }


    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.I(TAG, "onActivityResult()--- requestCode:" + requestCode + "  ,resultCode:" + resultCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null && listReceiver != null) {
            getActivity().unregisterReceiver(listReceiver);
        }
    }

    @Override
    public void showDeviceList(List<DeviceInfo> deviceInfos) {

        final List<DeviceInfo> items = deviceInfos;
        // Posted to the UI thread so showDeviceList can be called off the main thread; items is
        // captured as a final local for the runnable.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // A null list becomes an empty one, so devices and the adapter's data are never
                // null after this runs.
                if (items == null) {
                    devices = new ArrayList<>();
                } else {
                    devices = items;
                }
                // The first call creates and attaches the adapter; later calls swap its data and
                // redraw every row, e.g. going from 3 devices to 2 rebinds positions 0 and 1.
                if (adapter == null) {
                    adapter = new DeviceAdapter(getContext(), R.layout.layout_device_list_item, devices);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.data = devices;
                    adapter.notifyDataSetChanged();
                    devices = adapter.data;
                }
            }
        });


    }


    @Override
    public void showActivateEmailDialog() {
        // Builds a new dialog on the UI thread each time; the left button (activate_email_again)
        // passes true to handleActivateEmail and the right button passes false.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activationDialog = new ConfirmDialog(getContext(), true);
                activationDialog.setTitleText(getString(R.string.activate_email));
                activationDialog.setContentText(getString(R.string.activate_email_content));
                activationDialog.setLeftText(getString(R.string.activate_email_again));
                activationDialog.setRightText(getString(R.string.activate_email_ok));
                activationDialog.setBtnOnListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        ((DeviceListPresenter) presenter).handleActivateEmail(true);
                    }

                    @Override
                    public void onRightClick() {
                        ((DeviceListPresenter) presenter).handleActivateEmail(false);
                    }
                });
                activationDialog.show();
            }
        });
    }

    @Override
    public void dismissActivateEmailDialog() {
        activationDialog.dismiss();
    }

    /**
     * Acts only on the get_list action by asking the presenter for the list, which comes back
     * through showDeviceList.
     */
    public BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            LogUtils.I(TAG, "voiceReceiver---onReceive    action:" + action);
            if (action.equals("action.beo.start.get_list")) {
                ((DeviceListPresenter) presenter).getDeviceList();

            }
        }
    };


    /**
     * Rows bind from the fragment's devices list; click handlers use getFragment() to reach the
     * enclosing fragment for launching activities and dialogs.
     */
    public class DeviceAdapter extends BaseRecyclerViewAdapter<DeviceInfo> {

        public DeviceAdapter(Context context, int layoutId, List<DeviceInfo> data) {
            super(context, layoutId, data);
            devices = data;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);

            ImageButton setting = holder.getView(R.id.btnSetting);
            ConstraintLayout layout = holder.getView(R.id.layout);
            TextView state = holder.getView(R.id.textState);
            TextView textName = holder.getView(R.id.textName);

            // When isInvalid() returns true, the row shows the playNow text on the normal
            // background and its settings button opens DeviceInfoLitivity. Otherwise it shows
            // invalid_card on the gray background and the settings button does nothing.
            final DeviceInfo deviceInfo = devices.get(position);
            textName.setText(deviceInfo.getRobotName());
            if (deviceInfo.isInvalid()) {
                state.setText(getString(R.string.playNow));
                layout.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_device_list_item));
            } else {
                state.setText(getString(R.string.invalid_card));
                layout.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_device_list_item_gray));
            }
            // A new listener is set on each bind, so a recycled holder acts for the device it
            // currently shows.
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (deviceInfo.isInvalid()) {
                        Intent intent = new Intent(getFragment().getActivity(), DeviceInfoLitivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", deviceInfo.getUDID());
                        LogUtils.I(getFragment().TAG," Device UDID = "+deviceInfo.getUDID());
                        intent.putExtras(bundle);
                        // Started from the fragment with request code 4, so the result reaches
                        // this fragment's onActivityResult, which only logs it.
                        getFragment().startActivityForResult(intent, 4);

                    }

                }
            });
        }

        @Override
        public void onItemDelete(final int position) {
            // Here the left button confirms: the device is read from devices at confirm time and
            // DeleteDeviceTask runs through TaskExecutor with a 0L delay. The right button takes
            // no action.
            getFragment().showConfirmDialog(getString(R.string.seboNecklaceDelete), getString(R.string.seboPetCardDelContent), new ConfirmDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {
                    DeviceListPresenter listPresenter = (DeviceListPresenter) presenter;
                    DeviceInfo deviceInfo = devices.get(position);
                    LogUtils.I(listPresenter.TAG, "x_log--deleteDevice>>>>>>>>>>mDeviceInfo.robotId:" + deviceInfo.robotId);
                    TaskExecutor.execute(new DeleteDeviceTask(listPresenter, deviceInfo), 0L);

                }

                @Override
                public void onRightClick() {
                }
            });
        }

        @Override
        public void onItemClick(final int position) {
            // Rows whose isInvalid() returns false ignore taps.
            if (!devices.get(position).isInvalid()) {
                return;
            }

            // Request any missing storage permission; open the live view only when all are granted
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Example: read granted and write denied leaves one entry in missing and flag false,
            // so the request is made with code 0 and the live view is not started in this call.
            List<String> missing = new ArrayList<>();
            boolean flag = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getFragment().getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                    flag = false;
                }
            }
            if (missing.size() > 0) {
                ActivityCompat.requestPermissions((Activity) getFragment().getContext(),
                        missing.toArray(new String[missing.size()]), 0);
            }
            if(flag){
                Intent intent = new Intent(getActivity(), LiveViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", devices.get(position).getUDID());
                intent.putExtras(bundle);
                // Launched with request code 7 and the device's UDID under "uid".
                getFragment().startActivityForResult(intent, 7);
            }
        }

        final DeviceListFragment getFragment() {
            return DeviceListFragment.this;
        }
    }



}
