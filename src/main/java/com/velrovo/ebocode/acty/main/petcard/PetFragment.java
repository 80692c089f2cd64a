/*
 * Shows the user's pet cards in a vertical pull-to-refresh list, with an image and text shown
 * instead when there are none. initData finds the views and wires a PetCardAdapter to the petCards
 * list. onResume and pull-to-refresh each post a PetListRequestTask. Its reply comes back through
 * showPetList, which moves to the UI thread and runs PetListUpdater to rebuild petCards and the
 * empty state. Long presses go to PetFragmentListener, which opens the remove dialog. Item clicks
 * go to an ObjectDispatcher with code 22.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.BaseFragment;
import com.velrovo.ebocode.custom.model.PetCardModel;
import com.zenlero.ebo.intl.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import contract.PetListView;
import app.dispatch.ObjectDispatcher;
import model.PetCardItem;
import app.util2.JsonFieldUtils;

public class PetFragment extends BaseFragment<PetPresenter> implements PetListView {


    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    // 无卡片内容时的文本提示
    public TextView emptyText;
    public ImageView emptyImage;

    public PetCardAdapter adapter;
    /**
     * The list the adapter was built on. PetListUpdater clears and refills it in place, and
     * PetFragmentListener reads it by adapter position.
     */
    public ArrayList<PetCardItem> petCards;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pet;
    }

    @Override
    public final void initViews(){
        actionBar.setVisibility(View.GONE);
    }


    @Override
	public final PetPresenter createPresenter() {
		return new PetPresenter();
	}

    /**
     * A final field that always equals 1, so the check in onResume always passes and every resume
     * reloads the list.
     */
    public final int loadPending = 1;

    @Override
    public final void initData() {
        // Without a view this returns early and leaves every view field, petCards and the adapter
        // unset.
        if (getView() == null) return;
        emptyImage = getView().findViewById(R.id.img_no_cat_card_add);
        emptyText = getView().findViewById(R.id.textView);
        refreshLayout = getView().findViewById(R.id.refresh_pet);
        recyclerView = getView().findViewById(R.id.recycler_pet);
        // Vertical, so each card takes a full row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        petCards = new ArrayList<>();
        adapter = new PetCardAdapter(petCards);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // The same listener class serves pull-to-refresh and long press, as two separate
        // instances.
        refreshLayout.setOnRefreshListener(new PetFragmentListener(this));
        adapter.setOnItemClickListener(new ObjectDispatcher(22, this));
        adapter.setOnItemLongClickListener(new PetFragmentListener(this));
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (this.loadPending == 1) {
            Log.i(tag, "onResume: 开始拉取pet card list");
            // Posted as a task, so the request is sent by PetListRequestTask.run rather than
            // inside onResume.
            JsonFieldUtils.postDelayed(new PetListRequestTask(presenter), 0L);
        }
    }

    public final void showPetList(List<PetCardModel> cards) {
        Log.i(tag, "initPetList: " + 153);
        // With no activity attached, the cards are dropped and the screen keeps its old list.
        if (getActivity() == null) {
            return;
        }
        Log.i(tag, "initPetList: " + 154);
        // PetListUpdater changes views, so it is run on the main thread, whichever thread the
        // reply arrives on.
        getActivity().runOnUiThread(new PetListUpdater(this, cards));
    }
}
