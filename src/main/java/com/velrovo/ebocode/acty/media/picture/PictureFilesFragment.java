/*
 * Shows a device's pictures as a three-column grid and sends taps to PictureItemClickListener.
 * initView builds the RecyclerView, RobotAdapter and downloader. updateData and refreshAdapter
 * later push mediaList into the adapter through Runnables handed to k90.f. The fields are public
 * state that the click listener and download classes read and change directly, so initView must
 * have run before taps or downloads can work.
 */
package com.velrovo.ebocode.acty.media.picture;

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
import com.umeng.umzid.pro.bv;
import com.umeng.umzid.pro.eu;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.k90;
import com.umeng.umzid.pro.s1;

import java.util.ArrayList;
import java.util.List;

public class PictureFilesFragment extends BaseFragment implements b70 {


    public List<MediaInfo> mediaList;
    public List<MediaInfo> selectedList;
    public RecyclerView recyclerView;
    public RobotAdapter adapter;
    public String uid;

    public MediaFilesActivity activity;
    public String deviceType;
    public eu downloader;
    /**
     * Read by initView, so a value set before the view exists still reaches the adapter.
     */
    public boolean selectMode = false;

    @Override
    @Nullable
    public jx createPresenter() {
        return new bv();
    }

    @Override
    public void initView() {
        // Without a view nothing is built: adapter stays null, and the other methods skip their
        // adapter work.
        if(getView()==null) return;
        mediaList = new ArrayList<MediaInfo>();
        selectedList= new ArrayList<MediaInfo>();
        recyclerView = getView().findViewById(R.id.fr_recycle_view);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The decoration's span count matches the layout manager's 3 columns; change both
        // together.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, (int) s1.S(5f), (int) s1.S(5f)));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data; rows arrive later through adapter.n.
        this.adapter = new RobotAdapter(getContext(), R.layout.layout_item_robot, null);
        adapter.editMode = selectMode;
        recyclerView.setAdapter(adapter);
        downloader = eu.c.a;
        // The listener keeps this fragment as its owner and works on its lists, uid, deviceType
        // and downloader.
        adapter.setOnItemClickListener(new PictureItemClickListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_files;
    }



    public void refreshAdapter() {
        k90.f(new Runnable() {
            @Override
            public void run() {
                if(PictureFilesFragment.this.adapter!=null) {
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
        // The caller's lists are stored by reference, so selection changes made by the click
        // listener show up in the caller's selectedList.
        this.mediaList = mediaList;
        this.selectedList= selectedList;
        this.uid = uid;
        Log.i(TAG, "updateData: uid = "+this.uid);
        k90.f(new Runnable() {
            @Override
            public void run() {
                // The Runnable reads the fields when it runs, so after two quick calls both runs
                // use the later values. A null or empty list leaves the adapter's previous rows in
                // place.
                if(PictureFilesFragment.this.mediaList !=null && PictureFilesFragment.this.mediaList.size()>0) {
                    if(PictureFilesFragment.this.adapter!=null) {
                        PictureFilesFragment.this.adapter.uid = PictureFilesFragment.this.uid;
                        // deviceType is derived from the uid here and is later passed to the
                        // detail screen.
                        PictureFilesFragment.this.deviceType = s1.g0(PictureFilesFragment.this.adapter.uid);
                        PictureFilesFragment.this.adapter.n(PictureFilesFragment.this.mediaList);
                        PictureFilesFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows on every resume, once initView has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
