/*
 * Builds the explore screen: a swipe-to-refresh list of videos, a network-error panel and a
 * default image. initView finds the views, then wires the RecyclerView through the presenter from
 * createPresenter, so the adapter, layout manager and scroll listener are held by the presenter
 * and not by the fragment. A pull to refresh empties the presenter's list and the adapter's list,
 * sets the page counter back to 1 and asks the presenter to load that page. The three callback
 * overrides toggle the spinner, error panel and default image, each posting its work with
 * runOnUiThread so it may be called off the main thread.
 */
package com.velrovo.ebocode.acty.main.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrovo.ebocode.base.BaseFragment;
import com.velrovo.ebocode.custom.other.VideoAdapter;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.at;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.r60;
import com.umeng.umzid.pro.y70;
import com.umeng.umzid.pro.zs;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment implements r60{
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ConstraintLayout networkErrorLayout;
    public ImageView defaultImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void initView() {
        // These lookups need the fragment's view to exist already, because getView() returns null
        // before the view is created and each call here would then throw.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        networkErrorLayout = getView().findViewById(R.id.layoutNetworkError);
        defaultImage = getView().findViewById(R.id.video_default_img);
        TextView videoText = getView().findViewById(R.id.video_text);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // refreshListener is a field initialised at construction, so it is already non-null when
        // initView registers it.
        refreshLayout.setOnRefreshListener(refreshListener);

        // The cast only succeeds while presenter holds an at instance, such as the one
        // createPresenter returns.
        at explorePresenter = (at) presenter;
        explorePresenter.i = recyclerView;
        List<y70> videos = explorePresenter.k;
        // The last argument is true only when the presenter's list already has items: an empty
        // list gives false, three videos give true.
        explorePresenter.h = new VideoAdapter(explorePresenter.c(), videos, videos.size() > 0);
        explorePresenter.h.itemListener = explorePresenter.m;
        // A span count of 1 makes the grid a single column, so videos stack vertically one per
        // row.
        GridLayoutManager manager = explorePresenter.j = new GridLayoutManager(explorePresenter.c(), 1);
        explorePresenter.i.setLayoutManager(manager);
        explorePresenter.i.setAdapter(explorePresenter.h);
        explorePresenter.i.setItemAnimator(new DefaultItemAnimator());
        explorePresenter.i.addOnScrollListener(new zs(explorePresenter));
    }

    @Override
    public void initTitleBar() {
        titleBar.setVisibility(View.GONE);
    }


    @Nullable
    @Override
    public jx createPresenter() {
        return new at();
    }

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh () {
            // The spinner is shown here and only turned off again through N.
            refreshLayout.setRefreshing(true);
            // Reset paging and empty the list before reloading the first page
            ((at) presenter).d().O(false);
            ((at) presenter).e= 1;
            ((at) presenter).k.clear();
            VideoAdapter adapter = ((at) presenter).h;
            List<y70> adapterVideos = adapter.videoList;
            // The adapter's list may be null, so it is either cleared or replaced by an empty
            // list, leaving zero items either way.
            if (adapterVideos != null) {
                adapterVideos.clear();
            } else {
                adapter.videoList = new ArrayList<>();
            }
            // Notifying after the clear stops the RecyclerView from binding positions that no
            // longer exist while the first page loads.
            adapter.notifyDataSetChanged();
            ((at) presenter).j(((at) presenter).e );
        }
    };


    @Override
    public void N() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // refreshLayout is only assigned in initView, so a call arriving earlier is
                // ignored rather than throwing.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void O(final boolean isVisible) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true shows the error panel and false removes it with GONE, so it then takes no
                // layout space.
                if (isVisible) {
                    if (networkErrorLayout != null) {
                        networkErrorLayout.setVisibility(View.VISIBLE);
                    }

                }else  {
                    if (networkErrorLayout != null) {
                        networkErrorLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void W(final boolean isDefault) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the error panel, the default image is hidden with INVISIBLE, so it keeps
                // its space in the layout when not shown.
                if (isDefault) {
                    defaultImage.setVisibility(View.VISIBLE);
                }else {
                    defaultImage.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
}
