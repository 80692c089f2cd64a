/*
 * Lists a device's videos in a three-column grid, and VideoItemClickListener handles the taps.
 * initView creates the RecyclerView, RobotAdapter and downloader. updateData and refreshAdapter
 * then feed mediaList to the adapter in Runnables passed to k90.f. The click and download classes
 * read and change the public fields directly, so they depend on initView having run first.
 */
package com.velrovo.ebocode.acty.media.video;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.media.MediaFilesActivity;
import com.velrovo.ebocode.acty.media.adapter.RobotAdapter;
import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.velrovo.ebocode.base.BaseFragment;
import com.velrovo.ebocode.custom.view.GridSpaceItemDecoration;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.b70;
import com.umeng.umzid.pro.cv;
import com.umeng.umzid.pro.eu;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.k90;
import com.umeng.umzid.pro.s1;

import java.util.ArrayList;
import java.util.List;

public class VideoFilesFragment extends BaseFragment implements b70 {




    public List<MediaInfo> mediaList;
    public List<MediaInfo> selectedList;
    public RecyclerView recyclerView;
    public RobotAdapter adapter;
    public MediaFilesActivity activity;
    public String uid;
    public String deviceType;
    public eu downloader;
    /**
     * Applied to the adapter in initView, so it can be set before the view is built.
     */
    public boolean selectMode = false;

    @Override
    @Nullable
    public jx createPresenter() {
        return new cv();
    }

    @Override
    public void initView() {
        // With no view nothing is created and adapter stays null, so the later adapter steps are
        // skipped.
        if(getView()==null) return;
        mediaList = new ArrayList<MediaInfo>();
        selectedList = new ArrayList<>();
        recyclerView = getView().findViewById(R.id.fr_recycle_view);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The span count given to the decoration must match the grid's 3 columns.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, (int) s1.S(5f), (int) s1.S(5f)));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is built empty and filled later through adapter.n.
        this.adapter = new RobotAdapter(getContext(), R.layout.layout_item_robot, null);
        adapter.editMode = selectMode;
        recyclerView.setAdapter(adapter);
        downloader = eu.c.a;
        // The listener holds this fragment and works on its fields.
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_files;
    }



    public void refreshAdapter() {
        k90.f(new Runnable() {
            @Override
            public void run() {
                if(VideoFilesFragment.this.adapter!=null) {
                    adapter.n(mediaList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setSelectMode(boolean value) {
        this.selectMode = value;
        if(adapter!=null) {
            adapter.editMode = value;
            adapter.notifyDataSetChanged();
        }
    }


    public void updateData(List<MediaInfo> mediaList, List<MediaInfo> selectedList, String uid) {
        // The lists are kept by reference; selectedList is changed in place by the click listener,
        // and the caller sees those changes.
        this.mediaList = mediaList;
        this.selectedList = selectedList;
        this.uid = uid;
        Log.i(TAG, "updateData: uid = " + this.uid);
        k90.f(new Runnable() {
            @Override
            public void run() {
                // Fields are read when the Runnable runs, so the latest updateData values win. A
                // null or empty list keeps whatever rows the adapter already shows.
                if (VideoFilesFragment.this.mediaList != null && VideoFilesFragment.this.mediaList.size() > 0) {
                    if (VideoFilesFragment.this.adapter != null) {
                        VideoFilesFragment.this.adapter.uid = VideoFilesFragment.this.uid;
                        // deviceType comes from the uid and is later sent to the detail screen.
                        VideoFilesFragment.this.deviceType= s1.g0(VideoFilesFragment.this.adapter.uid);
                        VideoFilesFragment.this.adapter.n(VideoFilesFragment.this.mediaList);
                        VideoFilesFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on each resume, once the adapter exists.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
