/*
 * Request callback whose failure posts -1 to a LiveData on the given view model. Type 0 sets
 * MeViewModel.pageIndex, and any other type sets NewsModel.unreadCountLiveData.
 */
package com.velrovo.ebocode.acty.main;

import androidx.lifecycle.AndroidViewModel;

import app.task.RequestCallback;

import com.velrovo.ebocode.acty.news.NewsModel;

public final class ClearLiveDataTask extends RequestCallback {
    public final int type;
    public final AndroidViewModel model;

    @Override
    public final void fail() {
        // postValue is used, so fail may run off the main thread. The model must be the class
        // matching type, or the cast throws.
        Integer num = -1;

        int tmpType = this.type;
        AndroidViewModel tmpModel = this.model;
        switch (tmpType) {
            case 0:
                ((MeViewModel)tmpModel).pageIndex.postValue(num);
                return;
            default:
                ((NewsModel)tmpModel).unreadCountLiveData.postValue(num);
        }


    }

    public ClearLiveDataTask(AndroidViewModel viewModel, int type) {
        this.type = type;
        this.model = viewModel;
    }
}
