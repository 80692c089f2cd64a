/*
 * Hosts a three-column grid of MediaInfo cells drawn by RobotAdapter and fed with data its owner
 * pushes in. initView creates the lists, the adapter and the ItemClickListener. updateData then
 * stores the file list, the selection list and uid, and hands a Runnable to k90.f that gives the
 * uid to the adapter and reloads it. setEditStatus and onResume redraw the existing cells.
 * ItemClickListener and the download classes read and write the public fields here.
 */
package com.velrovo.ebocode.acty.media.all;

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
import com.umeng.umzid.pro.eu;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.k90;
import com.umeng.umzid.pro.qu;
import com.umeng.umzid.pro.s1;

import java.util.ArrayList;
import java.util.List;

public class AllFilesFragment extends BaseFragment
        implements b70{

    public RecyclerView recyclerView;
    /**
     * Replaced by the list passed to updateData; ItemClickListener indexes it by adapter position.
     */
    public List<MediaInfo> mediaList;
    /**
     * Holds the very list updateData receives, so ItemClickListener's adds and removes also change
     * the caller's list.
     */
    public List<MediaInfo> selectedList;
    public RobotAdapter adapter;
    public String deviceType;
    public String uid;
    public boolean editStatus =false;
    /**
     * Set in initView from eu.c.a; DownloadRunnable calls its k with a download key and a save
     * directory.
     */
    public eu mediaLoader;
    /**
     * Assigned by ItemClickListener on each click, before any download dialog is built, and read
     * later by DownloadClickListener.
     */
    public MediaFilesActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_files;
    }


    /**
     * Reloads the current list without setting the adapter's uid, so paths are only right after
     * updateData has run.
     */
    public void refreshAdapter(){
        k90.f(new Runnable() {
            @Override
            public void run() {
                if(adapter!=null){
                    adapter.n(mediaList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * If the adapter does not exist yet, initView copies this flag when it creates one.
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        if(adapter!=null){
            adapter.editMode = this.editStatus;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new qu();
    }

    @Override
    public void initView() {
        // Without a root view nothing is created, leaving the lists, adapter and loader null; the
        // other methods check the adapter for null.
        if(getView()!=null){
            Log.i(TAG, "initView: 重新initView");
            mediaList = new ArrayList<>();
            selectedList = new ArrayList<>();
            recyclerView = getView().findViewById(R.id.fr_recycle_view);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(3,(int)s1.S(5f),(int)s1.S(5f)));
            recyclerView.setLayoutManager(layoutManager);
            // The adapter starts with no data; rows arrive through updateData.
            adapter = new RobotAdapter(getContext(),R.layout.layout_item_robot,null);
            adapter.editMode = editStatus;
            recyclerView.setAdapter(adapter);
            mediaLoader = eu.c.a;
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter!=null){
            // Rebinding runs RobotAdapter.convert again, which rechecks the local files, so files
            // finished while away switch from placeholder to image.
            adapter.notifyDataSetChanged();
        }
    }

    public void updateData(List<MediaInfo> mediaFiles, List<MediaInfo> selectList,String uid){
        mediaList = mediaFiles;
        selectedList = selectList;
        this.uid = uid;
        Log.i(TAG, "updateData: uid = "+this.uid+",all file size = "+mediaList.size());
        k90.f(new Runnable() {
            @Override
            public void run() {
                // A null or empty list leaves the grid showing its previous rows; only a log line
                // records it.
                if(mediaList!=null&&mediaList.size()>0&&adapter!=null){
                    adapter.uid = AllFilesFragment.this.uid;
                    deviceType = s1.g0(AllFilesFragment.this.uid);
                    adapter.n(mediaList);
                    adapter.notifyDataSetChanged();
                    Log.i(TAG, "run: 更新所有文件界面");
                }else{
                    Log.i(TAG, "run: 显示所有文件界面为空");
                }
            }
        });
    }
}
