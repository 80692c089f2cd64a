/*
 * Screen for choosing which pet card a newly connected collar is bound to. initData builds an
 * empty cardList and adapter. The presenter then loads the unlinked pets, and
 * SelectPetListCallback delivers them to this activity on the UI thread. Item clicks go to an
 * ObjectDispatcher with code 23, and the back and done buttons share a ClickRouter with code 15.
 * After a successful bind, CollarBindSaveTask starts the success screen with request code 23. When
 * that screen returns RESULT_OK, this one also returns RESULT_OK and closes.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;

import app.ui.click.ClickRouter;
import contract.SelectPetView;
import app.dispatch.ObjectDispatcher;
import model.PetCardItem;

public class SelectPetCardActivity extends BaseActivity<SelectPetCardPresenter> implements SelectPetView {

    public RecyclerView recyclerView;
    public ArrayList<PetCardItem> cardList;
    public PetCardAdapter adapter;
    /**
     * This and pendingIndex start at -1, below any valid list index.
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;

    @Override // BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_select_pet_card;
    }

    @Override // BaseActivity
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.bg_main_view));
        this.leftButton.setVisibility(View.VISIBLE);
        this.leftButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        // Only the back drawable shows.
        this.leftButton.setBackgroundColor(Color.TRANSPARENT);
        this.leftButton.setOnClickListener(this.clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.txt_select_pet);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.txt_done);
        rightText.setTextColor(getResources().getColor(R.color.orange));
        rightText.setOnClickListener(this.clickListener);
    }

    /**
     * Field initializers run at construction, before initViews, so the listener already exists
     * when the buttons receive it.
     */
    public final ClickRouter clickListener = new ClickRouter(15, this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 23 with RESULT_OK closes the screen; any other result leaves the picker
        // open.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes without calling setResult, so the caller receives Android's default
            // RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initData() {
        // The list must exist before the adapter is built on it, because the adapter shows this
        // same list.
        cardList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_unlink_pet_card);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PetCardAdapter(cardList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ObjectDispatcher(23, this));
    }

    @Override // BaseActivity
    public final SelectPetCardPresenter createPresenter() {
        return new SelectPetCardPresenter();
    }
}
