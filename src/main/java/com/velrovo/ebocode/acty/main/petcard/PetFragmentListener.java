package com.velrovo.ebocode.acty.main.petcard;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.JsonFieldUtils;
import app.util2.Logger2;

/**
 * Refresh listener and long-click listener for PetFragment.
 */
public final class PetFragmentListener implements n8.d_2, n1.e_2 {
    public final PetFragment fragment;

    // 下拉刷新时重新拉取宠物卡列表
    @Override
    public void l(SmartRefreshLayout refresh) {
        PetFragment overExpanded = this.fragment;
        Logger2.log(3, overExpanded.tag, "pet card正在刷新");
        overExpanded.refreshLayout.h(500);
        // Without a presenter no list request is made, even though refresh was handled.
        if (overExpanded.presenter != null) {
            PetPresenter presenter = (PetPresenter) overExpanded.presenter;
            JsonFieldUtils.postDelayed(new PetListRequestTask(presenter), 0L);
        }
    }


    public PetFragmentListener(PetFragment fragment) {
        this.fragment = fragment;
    }
}
