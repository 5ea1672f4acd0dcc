/*
 * Loads a paged event list into a screen backed by an EventListAdapter, using the BasePresenter
 * loading and state helpers. getEventList starts a request only when none is in flight, and
 * EventModel calls back into this presenter. Its success handler clears loading, updates paging
 * state for mPage and passes the result to the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EventModel;
import com.rennevan.goalon.ui.adapter.EventListAdapter;

public class EventPresenter extends BasePresenter implements BaseHttpCallBack {
    public EventPresenter(BaseView view, View emptyView, View errorView, EventListAdapter adapter) {
        super(view, emptyView, errorView, adapter);
    }

    @Override
    protected void anewLoad(int page) {
        // Reloads the stored mPage as a non-refresh load.
        getEventList(false, mPage);
    }

    public boolean getEventList(boolean isRefresh, int page) {
        if (!isLoading()) {
            showLoading(isRefresh, page);
            EventModel.getEventList(this, page);
        }

        // True when a request was started here or one was already running, so callers can tell the
        // list is busy.
        return isLoading();
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        updateState(baseModel, mPage);
        mView.updateData(baseModel);
    }
}
