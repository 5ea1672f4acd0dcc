/*
 * Loads the hot game list from GameListModel, skipping the request while one is already in flight,
 * and forwards a response to the view only when updateState accepts it.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.GameListModel;

public class HotGameListPresenter extends BasePresenter {
    public HotGameListPresenter(BaseView view, View emptyView, View errorView) {
        super(view, emptyView, errorView);
        setErrorViewRetryVisibilty(View.VISIBLE);
    }

    @Override
    protected void anewLoad(int page) {
        // The page argument is ignored; the whole list is fetched again.
        getHotGames();
    }

    public void getHotGames() {
        if (!isLoading()) {
            showLoading();
            GameListModel.getGameList(this);
        }
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        if (updateState(baseModel)) {
            mView.updateData(baseModel);
        }
    }
}
