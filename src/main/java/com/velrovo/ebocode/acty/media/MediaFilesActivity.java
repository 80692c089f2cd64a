/*
 * Shows the media files in three tabbed pages (all, videos, pictures), each backed by its own
 * fragment, and lets the user enter a manage mode to select files, then delete them or save them
 * locally. Four lists are shared state: allMediaList with its video and picture subsets, plus
 * selectedMediaList, which every fragment receives on a page change, while selection flags live on
 * the MediaInfo entries themselves. User actions all go through clickListener: the title's right
 * text toggles manage mode, the delete button asks for confirmation, and save builds
 * pendingDownloadList, opens the progress dialog and calls downloadNextFile. Transfers and remote
 * deletes go through ftpManager, which p0 supplies, and K and B start and cancel a ten-second
 * connection countdown.
 */
package com.velrovo.ebocode.acty.media;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrovo.ebocode.acty.media.all.AllFilesFragment;
import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.velrovo.ebocode.acty.media.picture.PictureFilesFragment;
import com.velrovo.ebocode.acty.media.video.VideoFilesFragment;
import com.velrovo.ebocode.custom.view.NoScrollViewPager;
import com.velrovo.ebocode.custom.view.RoundProgressBar;
import com.velrovo.ebocode.device.BaseDeviceActivity2;
import com.zenlero.ebo.intl.R;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.umzid.pro.eu;
import com.umeng.umzid.pro.iu;
import com.umeng.umzid.pro.j90;
import com.umeng.umzid.pro.ju;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.ku;
import com.umeng.umzid.pro.lu;
import com.umeng.umzid.pro.nu;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.tu;
import com.umeng.umzid.pro.u60;
import com.umeng.umzid.pro.uu;
import com.umeng.umzid.pro.w70;
import com.umeng.umzid.pro.w80;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件管理
 */

public class MediaFilesActivity extends BaseDeviceActivity2 implements u60, eu.b {


    /**
     * Index order must match fragmentList as filled in initViews (0 all, 1 video, 2 picture),
     * because getPageTitle reads this array with the page position, so a page added without a
     * matching entry here makes getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] tabTitleResIds = new int[]{R.string.media_all_files, R.string.media_video_files, R.string.media_picture_files};

    /**
     * Holds the selected flag on its entries; setFileChecked and clearSelectedFlags walk only this
     * list, and the remove calls elsewhere find entries through MediaInfo equality.
     */
    public List<MediaInfo> allMediaList;// 所有的视频和图片集合（包含了是否被选中状态）
    public List<MediaInfo> videoMediaList; // 视频集合
    public List<MediaInfo> pictureMediaList; // 图片集合
    /**
     * Passed to each fragment in updateData; deleteNextFile consumes it from the front one entry
     * per call, and the save button reads it to build pendingDownloadList.
     */
    public List<MediaInfo> selectedMediaList; // 选中的文件列表

    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Its order fixes the page positions 0, 1 and 2 that onPageSelected, resetManageMode,
     * clickListener and onActivityResult test by number.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Only the visible fragment is told about a change, through setEditStatus on the all page and
     * setSelectMode on the other two; onPageSelected passes it on when the user switches page.
     */
    public boolean manageMode = false;//非管理模式

    public AllFilesFragment allFilesFragment;

    public VideoFilesFragment videoFilesFragment;

    public PictureFilesFragment pictureFilesFragment;

    public MyVPAdapter pagerAdapter;
    public RelativeLayout bottomMenuLayout;
    public Button deleteButton;
    public Button saveButton;


    /**
     * Set only in p0, and the download and delete runnables dereference it directly, so p0 must
     * have run before either starts.
     */
    public eu ftpManager;

    /**
     * Non-null only while a countdown exists; K tests it so a second timer is never started, and B
     * cancels it and sets it back to null.
     */
    public CountDownTimer connectTimer;

    // 下载
    public volatile float downloadProgress; // 下载进度
    /**
     * The progress bar and count view below are found inside the dialog's onBind, so they stay
     * null until the dialog has inflated its layout.
     */
    public CustomDialog downloadDialog;
    public RoundProgressBar downloadProgressBar;
    public TextView downloadCountView;

    /**
     * Filled on save with the selected files whose local size is below their reported size,
     * wrapped by Collections.synchronizedList.
     */
    public List<MediaInfo> pendingDownloadList;// 待下载列表
    /**
     * Reset to 0 each time the progress dialog is shown and printed with the total in the dialog's
     * count text.
     */
    public volatile int downloadedCount = 0;// 已下载数量
    /**
     * Set in onStop only when downloadProgress lies strictly between 0 and 100.
     */
    public boolean downloadInterrupted = false;// 下载是否被中断（退出activity）


    @Override
    public int getLayoutId() {
        return R.layout.activity_media_files;
    }

    /**
     * Keeps the manager for later transfers and deletes and also stores this activity in the
     * manager's field a; this activity implements eu.b.
     */
    @Override
    public void p0(eu ftpManager) {
        this.ftpManager = ftpManager;
        ftpManager.a = this;
    }

    /**
     * The right text works as the manage/cancel toggle, and its label is swapped by clickListener
     * and resetManageMode. titleBar is coloured twice here, and the later call wins, so the bar
     * ends up theme_blue.
     */
    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));

        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getString(R.string.media_title));

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.media_manage));
        rightText.setOnClickListener(clickListener);
        rightText.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

        topBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));

        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Nullable
    @Override
    public jx createPresenter() {
        // Other methods cast presenter to nu to read its d field and call j, so this must keep
        // returning an nu.
        return new nu();
    }

    @Override
    public void initViews() {
        // The flag belongs to this activity's window, so the screen stays on only while this page
        // is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 屏幕常亮，只针对当前页面有效
        allMediaList = new ArrayList<>();
        videoMediaList = new ArrayList<>();
        pictureMediaList = new ArrayList<>();
        selectedMediaList = new ArrayList();
        setTitleText("");// 防止标题显示
        tabLayout = findViewById(R.id.media_layout_tab);
        viewPager = findViewById(R.id.media_vp);
        bottomMenuLayout = findViewById(R.id.rl_bottom_menu);
        deleteButton = findViewById(R.id.image_delete);// 删除
        deleteButton.setOnClickListener(clickListener);
        saveButton = findViewById(R.id.image_save);// 保存
        saveButton.setOnClickListener(clickListener);

        allFilesFragment = new AllFilesFragment();
        fragmentList.add(allFilesFragment);
        videoFilesFragment = new VideoFilesFragment();
        fragmentList.add(videoFilesFragment);
        pictureFilesFragment = new PictureFilesFragment();
        fragmentList.add(pictureFilesFragment);

        pagerAdapter = new MyVPAdapter(getSupportFragmentManager());
        // With three pages a limit of 2 keeps every page within range of the current one, so the
        // ViewPager retains all three fragments while any of them is visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from getPageTitle, so a tab's index equals its page position, which is
        // why later code uses getSelectedTabPosition as the page number.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected: = " + position);
                Log.i(TAG, "onPageSelected: mSelectFileList = " + selectedMediaList.size());
                // The newly visible fragment receives its list, the shared selection list and the
                // presenter's d, then the current manageMode, so a page opened during manage mode
                // enters the same mode.
                if (position == 0) {
                    allFilesFragment.updateData(allMediaList, selectedMediaList, ((nu) (presenter)).d);
                    allFilesFragment.setEditStatus(manageMode);
                } else if (position == 1) {
                    videoFilesFragment.updateData(videoMediaList, selectedMediaList, ((nu) (presenter)).d);
                    videoFilesFragment.setSelectMode(manageMode);
                } else if (position == 2) {
                    pictureFilesFragment.updateData(pictureMediaList, selectedMediaList, ((nu) (presenter)).d);
                    pictureFilesFragment.setSelectMode(manageMode);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 显示下载的dialog
     */
    public void showDownloadProgressDialog() {
        // Reset before the dialog is built so the count text set in onBind starts at zero.
        downloadedCount = 0;// 此处重置一次已下载数量
        downloadDialog = CustomDialog.show(this, R.layout.layout_media_progress, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                downloadProgressBar = (RoundProgressBar) v.findViewById(R.id.media_progress);
                // 进度默认为0
                downloadProgressBar.setProgress(0);
                downloadCountView = v.findViewById(R.id.media_download_count);
                if (downloadCountView != null) {
                    String mString = getString(R.string.media_download_count_tip);
                    // A null or empty pending list shows a total of 1; with 3 pending files the
                    // text is formatted with 3 and downloadedCount, which is 0 at this point.
                    if (pendingDownloadList == null || pendingDownloadList.size() == 0) {
                        downloadCountView.setText(String.format(mString, 1, downloadedCount));
                    } else {
                        downloadCountView.setText(String.format(mString, pendingDownloadList.size(), downloadedCount));
                    }
                }
                // Cancelling asks for confirmation first; the dialog's cancel and OK choices are
                // routed to lu and ku, each given this activity.
                Button mCancel = v.findViewById(R.id.media_download_cancel);
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确认是否取消下载
                        MessageDialog.build(MediaFilesActivity.this)
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTheme(DialogSettings.THEME.LIGHT)
                                .setTitle("")
                                .setMessage(getString(R.string.media_cancel_download_tip))
                                .setCancelButton(getString(R.string.cancel))
                                .setOnCancelButtonClickListener(new lu(MediaFilesActivity.this))
                                .setOkButton(getString(R.string.done3))
                                .setCancelable(false)
                                .setOnOkButtonClickListener(new ku(MediaFilesActivity.this))
                                .show();
                    }
                });
            }
        })
                .setFullScreen(false)
                .setCancelable(false);
    }

    /**
     * 开始下载任务
     */
    public void downloadNextFile() {
        // Requires pendingDownloadList to be non-null, which the save button guarantees before
        // calling this. The first entry's target directory comes from s1.h0 with the presenter's d
        // and 2 for a video or 1 for a picture; any other media type leaves savePath empty.
        if (pendingDownloadList.size() > 0) {
            MediaInfo mediaInfo = pendingDownloadList.get(0);
            MediaInfo.MediaType mediaType = mediaInfo.mediaType;
            String fileName = mediaInfo.fileName;
            int fileSize = mediaInfo.fileSize;
            long localSize = s1.r0(fileName);
            Log.i(TAG, "DownFileFromRobot filename = " + fileName);
            final String remotePath = mediaInfo.getRemotePath(); // 远程文件路径
            String localPathName = "";
            if (mediaType == MediaInfo.MediaType.VIDEO) {
                localPathName = s1.h0(((nu) presenter).d, 2);
            } else if (mediaType == MediaInfo.MediaType.PICTURE) {
                localPathName = s1.h0(((nu) presenter).d, 1);
            }

            final String savePath = localPathName;
            // A transfer starts only when the local size is below the reported size: with fileSize
            // 5000, a localSize of 1200 hands remotePath and savePath to ftpManager.k inside a
            // runnable given to j90.a with delay 0, while 5000 starts nothing.
            if (localSize < fileSize) {
                j90.a(new Runnable() {
                    @Override
                    public void run() {
                        ftpManager.k(remotePath, savePath);
                    }
                }, 0L);
            }
        }
    }

    /**
     * 重置管理状态
     */
    public void resetManageMode() {
        // Posted with runOnUiThread so callers on other threads can use it, since it touches views
        // and adapters. It mirrors the cancel branch of clickListener, except that the flags are
        // cleared before manageMode is set to false, and only the visible page's fragment has its
        // selection cleared and its adapter refreshed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int currentItem = tabLayout.getSelectedTabPosition();
                rightText.setText(getResources().getString(R.string.media_manage));
                setBottomMenuVisible(false);
                clearSelectedFlags(MediaFilesActivity.this);
                manageMode = false;// 设置为非管理
                if (currentItem == 0) {
                    allFilesFragment.selectedList.clear();
                    allFilesFragment.adapter.notifyDataSetChanged();
                    allFilesFragment.setEditStatus(manageMode);
                } else if (currentItem == 1) {
                    videoFilesFragment.selectedList.clear();
                    videoFilesFragment.adapter.notifyDataSetChanged();
                    videoFilesFragment.setSelectMode(manageMode);
                } else if (currentItem == 2) {
                    pictureFilesFragment.selectedList.clear();
                    pictureFilesFragment.adapter.notifyDataSetChanged();
                    pictureFilesFragment.setSelectMode(manageMode);
                }
            }
        });
    }

    /**
     * Handles one file per call, taken from the front of selectedMediaList: it deletes the local
     * copy, then the thumbnail path from w80.b, drops the entry from all three lists, calls s1.R
     * with its name and queues the remote request; an empty selection returns at once.
     */
    public void deleteNextFile() {
        if (selectedMediaList.size() <= 0) {
            return;
        }
        MediaInfo mediaInfo = selectedMediaList.remove(0);
        MediaInfo.MediaType mediaType = mediaInfo.mediaType;
        String fileName = mediaInfo.fileName;
        Log.i(TAG, "onItemClick: filename = " + fileName);
        String remotePath = mediaInfo.getRemotePath();// 远程路径
        String locaPath = ""; // 本地路径 需要删除的
        if (mediaType == MediaInfo.MediaType.VIDEO) {
            locaPath = s1.h0(((nu) presenter).d, 2);
        } else if (mediaType == MediaInfo.MediaType.PICTURE) {
            locaPath = s1.h0(((nu) presenter).d, 1);
        }
        // The local file is the type's directory joined to the file name with the platform
        // separator, so a video named clip.mp4 resolves to its video directory followed by the
        // separator and clip.mp4.
        locaPath = locaPath + File.separator + fileName;
        File file = new File(locaPath);
        if (file.exists()) { // 先删除本地
            file.delete();
        }
        String thumbPath = w80.b(locaPath);
        // An empty or null thumbnail path skips thumbnail removal entirely.
        if (!TextUtils.isEmpty(thumbPath)) {
            File file1 = new File(thumbPath);
            if (file1.exists()) { // 再删除缩略图
                file1.delete();
            }
        }

        // Removal is tried on all three lists without checking the type; List.remove simply
        // returns false where the entry is absent.
        this.allMediaList.remove(mediaInfo);
        this.pictureMediaList.remove(mediaInfo);
        this.videoMediaList.remove(mediaInfo);
        s1.R(mediaInfo.fileName);
        // 机器人中删除
        j90.a(new Runnable() {
            @Override
            public void run() {
                eu manager = ftpManager;
                // If the manager's f is non-zero, nothing is sent and only a log line is written;
                // otherwise f is set to 10 before the command is built, so a later call made while
                // f is still non-zero is skipped in the same way.
                if (manager.f != 0) {
                    Log.d("FTPManager", "remove Command not sent. Waiting for previous command to complete. = " + manager.f);
                } else {
                    manager.f = 10;
                    // The header gets 0 in b, d and e and 8 in c, the opCode the log line reports;
                    // e receives the command with remotePath before i receives the command.
                    tu command = new tu();
                    uu header = new uu();
                    command.a = header;
                    header.b = 0;
                    header.c = 8;
                    header.e = 0;
                    header.d = 0;
                    Log.d("FTPManager", "sendRemoveFile: opCode = 8");
                    manager.e(command, remotePath);
                    manager.i(command);
                }
            }
        }, 0L);

    }

    /**
     * Pages and titles both come from the activity's lists by the same position, so fragmentList
     * and tabTitleResIds must stay the same length and order.
     */
    public class MyVPAdapter extends FragmentPagerAdapter {

        public MyVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitleResIds[position]);
        }
    }


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // canClick decides first, and a rejected click does nothing.
            if (!canClick(view)) return;
            switch (view.getId()) {

                case R.id.btn_left:
                    finish();
                    break;
                case R.id.tv_right:
                    Log.i(TAG, "onClick: 管理被点击");
                    // The flag is flipped before the branch, so the branch below runs with the new
                    // mode.
                    manageMode = !manageMode; // 设置管理模式

                    int currentItem = tabLayout.getSelectedTabPosition(); //获取当前选中的ic_tab
                    Log.i(TAG, "onClick: 当前选中的position = " + currentItem);
                    // Entering manage mode changes only the label and the visible fragment; the
                    // bottom menu stays as it was.
                    if (manageMode) { // 管理模式
                        rightText.setText(getResources().getString(R.string.cancel));
                        if (currentItem == 0) {
                            allFilesFragment.setEditStatus(manageMode);
                        } else if (currentItem == 1) {
                            videoFilesFragment.setSelectMode(manageMode);
                        } else if (currentItem == 2) {
                            pictureFilesFragment.setSelectMode(manageMode);
                        }
                    } else { // 取消管理模式
                        // Leaving manage mode hides the bottom menu, clears and refreshes the
                        // visible fragment's selection, then clears every selected flag in
                        // allMediaList.
                        rightText.setText(getResources().getString(R.string.media_manage));
                        setBottomMenuVisible(false);
                        if (currentItem == 0) {
                            allFilesFragment.selectedList.clear();
                            allFilesFragment.adapter.notifyDataSetChanged();
                            allFilesFragment.setEditStatus(manageMode);
                        } else if (currentItem == 1) {
                            videoFilesFragment.selectedList.clear();
                            videoFilesFragment.adapter.notifyDataSetChanged();
                            videoFilesFragment.setSelectMode(manageMode);
                        } else if (currentItem == 2) {
                            pictureFilesFragment.selectedList.clear();
                            pictureFilesFragment.adapter.notifyDataSetChanged();
                            pictureFilesFragment.setSelectMode(manageMode);
                        }
                        // 清空数据
                        clearSelectedFlags(MediaFilesActivity.this);
                    }

                    break;
                case R.id.image_delete:
                    // A single menu entry is offered under a confirmation title; its click goes to
                    // iu, which receives this activity.
                    List<CharSequence> menuTexts = new ArrayList<>();
                    menuTexts.add(getString(R.string.media_remove2));
                    BottomMenu.build(MediaFilesActivity.this)
                            .setMenuTextList(menuTexts)
                            .setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .setTitle(getString(R.string.media_complete_delete_tip))
                            .setCancelButtonText(getString(R.string.cancel))
                            .setOnMenuItemClickListener(new iu(MediaFilesActivity.this)
                            )
                            .show();
                    break;
                case R.id.image_save:
                    // 获取待下载的文件列表
                    List<MediaInfo> finalShouldDownList = Collections.synchronizedList(new ArrayList<>());
                    for (int i = 0; i < selectedMediaList.size(); i++) {
                        MediaInfo mediaInfo = selectedMediaList.get(i);
                        String filename = mediaInfo.fileName;
                        int fileSize = mediaInfo.fileSize;
                        long localSize = s1.r0(filename);
                        if (localSize < fileSize) {
                            // 表示没有下载完毕
                            Log.i(TAG, "getFinalShouldDownList: fileSize != offset 添加");
                            finalShouldDownList.add(mediaInfo);
                        }
                    }
                    pendingDownloadList = finalShouldDownList;
                    Log.i(TAG, "onClick: size = " + pendingDownloadList.size());
                    if (pendingDownloadList.size() == 0) {
                        showMessage(getString(R.string.already_down_file_tip));
                        return;
                    }
                    if (pendingDownloadList.size() != selectedMediaList.size()) {
                        showToast(R.string.already_down_file_tip);
                    }
                    // The dialog is shown before the first transfer starts, and showing it resets
                    // downloadedCount to 0.
                    setBottomMenuVisible(false);
                    showDownloadProgressDialog();
                    downloadNextFile();
                    break;
            }
        }
    };

    /**
     * 设置文件的选中状态
     */
    public void setFileChecked(MediaInfo mediaInfo, boolean isChecked) {
        // Only allMediaList is walked, entries are matched by equals, and every matching entry is
        // given the requested flag.
        MediaInfo temp;
        for (int i = 0; i < allMediaList.size(); i++) {
            temp = (MediaInfo) allMediaList.get(i);
            if (temp.equals(mediaInfo)) {
                if (isChecked) {
                    temp.selected = true;
                } else {
                    temp.selected = false;
                }
            }
        }
    }


    /**
     * 清空选择项目中的选择标志位
     */
    public static void clearSelectedFlags(MediaFilesActivity activity) {
        // Static and given the activity, so callers inside anonymous classes pass
        // MediaFilesActivity.this; null entries are skipped.
        for (int i = 0; i < activity.allMediaList.size(); i++) {
            MediaInfo tempInfo = (MediaInfo) activity.allMediaList.get(i);
            if (tempInfo != null) {
                tempInfo.selected = false;
            }
        }
    }

    /**
     * 设置底部菜单栏显示或隐藏
     */
    public void setBottomMenuVisible(boolean visible) {
        // The null check lets this run before initViews has found the layout; GONE also frees the
        // space the menu took.
        if (bottomMenuLayout != null) {
            if (visible) {
                bottomMenuLayout.setVisibility(View.VISIBLE);
            } else {
                bottomMenuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理可能需要删除的文件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode 25 with a non-null Intent is handled; the file name comes from the
        // media_need_delete_file_name extra, and a null result from s1.n0 ends processing.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode =" + requestCode + ",resultCode = " + resultCode);
        if (resultCode == 25 && data != null) {
            String filename = data.getStringExtra("media_need_delete_file_name");
            Log.i(TAG, "onActivityResult: 表示可能需要删除的文件 = " + filename);
            w70 mediaFileInfo = s1.n0(filename);
            if (mediaFileInfo == null)
                return;
            int exists = mediaFileInfo.getRemoteIsExist();
            // Only a value of 1 from getRemoteIsExist leads to s1.R and removal of the entry from
            // the lists.
            if (exists == 1) {
                // 需要删除本地的文件
                s1.R(filename);
                MediaInfo mediaInfo;
                for (int i = 0; i < allMediaList.size(); i++) {
                    mediaInfo = allMediaList.get(i);
                    // The isEmpty guard means a null or empty name matches no entry; a matching
                    // entry is also removed from the subset list that its media type picks.
                    if (!TextUtils.isEmpty(filename) && filename.equals(mediaInfo.fileName)) {
                        allMediaList.remove(mediaInfo);
                        if (mediaInfo.mediaType == MediaInfo.MediaType.PICTURE) {
                            pictureMediaList.remove(mediaInfo);
                        } else if (mediaInfo.mediaType == MediaInfo.MediaType.VIDEO) {
                            videoMediaList.remove(mediaInfo);
                        }
                    }
                }
                // Only the visible page is refreshed here; other pages get fresh data from
                // onPageSelected when the user switches to them.
                int currentItem = tabLayout.getSelectedTabPosition(); //获取当前选中的ic_tab
                if (currentItem == 0) {
                    allFilesFragment.updateData(allMediaList, selectedMediaList, ((nu) presenter).d);
                } else if (currentItem == 1) {
                    videoFilesFragment.updateData(videoMediaList, selectedMediaList, ((nu) presenter).d);
                } else if (currentItem == 2) {
                    pictureFilesFragment.updateData(pictureMediaList, selectedMediaList, ((nu) presenter).d);
                }
            }
        }
    }

    @Override
    public void K() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Repeated calls do nothing while a timer exists, until B clears the field.
                if (connectTimer == null) {
                    connectTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.i(TAG, "onTick: " + millisUntilFinished / 1000);
                        }

                        @Override
                        public void onFinish() {
                            // 提示连接失败
                            hideLoading();
                            MessageDialog.build(MediaFilesActivity.this)
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                    .setTheme(DialogSettings.THEME.LIGHT)
                                    .setTitle("")
                                    .setMessage(getString(R.string.media_socket_connect_fail))
                                    .setOkButton(getString(R.string.done2))
                                    .setCancelable(false)
                                    .setOnOkButtonClickListener(new ju(MediaFilesActivity.this))
                                    .show();
                        }
                    };
                    connectTimer.start();
                }
            }
        });
    }

    @Override
    public void B() {
        // Setting the field back to null lets the next K call start a fresh countdown.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Progress strictly between 0 and 100 counts as an unfinished download, so returning to
        // the page shows the interruption tip; exactly 0 or 100 shows nothing.
        if (downloadProgress > 0 && downloadProgress < 100) {
            // 如果是处于下载状态
            showMessage(getString(R.string.download_interrupt_tip));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same range test as onResume, also guarded against a null presenter: it marks the
        // download interrupted and calls the presenter's j.
        if (presenter != null && (downloadProgress > 0 && downloadProgress < 100)) {
            // 如果是处于下载状态或者还没有下载完毕
            downloadInterrupted = true;
            ((nu) (presenter)).j();
        }

    }

}
