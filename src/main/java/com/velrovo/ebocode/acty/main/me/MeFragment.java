/*
 * Builds the profile page: a tab strip over a pager whose pages come from the fragments list, plus
 * the user's name, avatar and an add button. initView creates one DeviceListFragment, keeps it
 * both in a field and in the list, and then wires the pager, tabs and shared click listener. The
 * avatar opens the account screen with request code 1, and the add button opens the add flow with
 * code 3. onActivityResult uses those codes to either reload the profile from EBOApplication's
 * user or ask the device list presenter to reload devices.
 */
package com.velrovo.ebocode.acty.main.me;

import app.common.core.util.AppUtils;
import app.client.core.presenter.main.devicelist.DeviceListPresenter;
import app.client.core.presenter.main.me.MePresenter;
import app.client.core.base.BasePresenter;
import app.client.core.contract.MeView;
import app.client.core.util.LogHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.accout.AccountActivity;
import com.velrovo.ebocode.acty.add.AddTypectivity;
import com.velrovo.ebocode.acty.main.devicelist.DeviceListFragment;
import com.velrovo.ebocode.base.BaseFragment;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.zenlero.ebo.intl.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment implements MeView {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Backing list for MyAdapter, whose size is the page count.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public MyAdapter pagerAdapter;
    public TextView textName;
    public ImageButton buttonAdd;
    public CustomCircleView avatarView;

    /**
     * Tab titles indexed by page position, so every page in fragments needs an entry here or
     * getPageTitle reads past the end.
     */
    public static final int[] titleResIds = new int[]{
            R.string.text_title_mani_ebo,
            R.string.text_title_mani_pet
    };

    /**
     * Kept so onActivityResult can reach the device list presenter after a device is added.
     */
    public DeviceListFragment deviceListFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        buttonAdd = getView().findViewById(R.id.buttonAdd);
        tabLayout = getView().findViewById(R.id.layoutTab);
        textName = getView().findViewById(R.id.textviewName);
        avatarView = getView().findViewById(R.id.imageHead);
        viewPager = getView().findViewById(R.id.viewPager);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new MyAdapter(getChildFragmentManager());

        DeviceListFragment deviceListFragment = new DeviceListFragment();

        this.deviceListFragment = deviceListFragment;

        // Clearing first keeps the list at one page if initView runs again on the same instance.
        fragments.clear();
        fragments.add(deviceListFragment);


        viewPager.setAdapter(pagerAdapter);
        // Once the pager has its adapter, the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        avatarView.setOnClickListener(clickListener);
        buttonAdd.setOnClickListener(clickListener);
        refreshProfile();
    }

    public final void refreshProfile() {
        // Name and avatar are set only when the avatar is non-empty, and otherwise both views keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(EBOApplication.instance.user.getAvatar())) {
            LogUtils.I(tag, "initView   getAvatar:" + EBOApplication.instance.user.getAvatar());

            String name = EBOApplication.instance.user.getNickname();
            // An empty nickname falls back to "Ebo".
            if (TextUtils.isEmpty(name)) {
                name = "Ebo";
            }
            textName.setText(name);
            AppUtils.loadAvatar(getContext(), EBOApplication.instance.user.getAvatar(), avatarView);
        }
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titleResIds[position]);
        }
    }

    /**
     * Shared by the avatar and the add button, with the view id choosing the action.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isClickAllowed(v)){
                return;
            }
            switch (v.getId()) {
                case R.id.imageHead:
                    openAccount(MeFragment.this);
                    break;
                case R.id.buttonAdd:
                    // The add flow starts only while Wi-Fi is on. Otherwise a toast asks the user
                    // to turn it on and the refusal is logged. Request code 3 routes the result
                    // back to the device reload.
                    if (AppUtils.isWifiEnabled(getContext())) {
                        startActivityForResult(new Intent(getActivity(), AddTypectivity.class), 3);
                    } else {
                        showToast(getContext().getString(R.string.tip_open_wifi));
                        LogHelper.log(tag, "wifi没有打开");
                    }
                    break;
            }
        }
    };

    /**
     * Request code 1 makes the return from the account screen call refreshProfile.
     */
    public static void openAccount(MeFragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AccountActivity.class), 1);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new MePresenter();
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.I(tag, "onActivityResult   requestCode:" + requestCode + " , resultCode:" + resultCode);
        // Code 1 refreshes the profile whatever the result code is. Code 3 reloads devices only on
        // RESULT_OK, and only when both the list fragment and its presenter are non-null.
        switch (requestCode) {
            case 1:
                refreshProfile();
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (deviceListFragment != null) {
                        // The cast relies on the device list fragment's presenter being a
                        // DeviceListPresenter.
                        DeviceListPresenter deviceListPresenter = (DeviceListPresenter) deviceListFragment.presenter;
                        if (deviceListPresenter != null) {
                            deviceListPresenter.loadDevices();
                        }
                    }

                }
                break;
        }
    }
}
