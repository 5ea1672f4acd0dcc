/*
 * Loads pages of five-ball result history, LIMIT_NUM rows at a time, through
 * LottoResultHistoryModel for a load-more adapter. getHistoryResultMore starts a page request at
 * the given offset unless one is already loading. anewLoad retries using its task code as that
 * offset. onGetDataSucceed hides loading, updates state and always forwards the model.
 */
package com.rennevan.SuperLotto.presenter;

import android.view.View;

import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class Super5BallResultHistoryPresenter extends BasePresenter {
	/**
	 * Page size sent with every history request.
	 */
	private static final int LIMIT_NUM = 20;

	public Super5BallResultHistoryPresenter(BaseView v, View loadingView, View loadingFailedView,
	                                        BaseLoadMoreRecyclerAdapter adapter) {
		super(v, loadingView, loadingFailedView, adapter);
	}

	/**
	 * 获取某页数据
	 *
	 * @return boolean-是否正在加载过程中
	 */
	public boolean getHistoryResultMore(int offset, boolean cancelable) {
		// No new request is started while isLoading() reports true; the return value tells the
		// caller whether a load is now running.
		if (!isLoading()) {
			showLoading(cancelable);
			LottoResultHistoryModel.get5BallResultHistory(LIMIT_NUM, offset, this);
		}
		return isLoading();
	}

	@Override
	protected void anewLoad(int taskCode) {
		// The task code doubles as the offset, so a retry reloads the page that failed, with a
		// loading view that cannot be cancelled.
		getHistoryResultMore(taskCode, false);
	}

	@Override
	public void onGetDataSucceed(BaseModel model) {
		hideLoading();
		updateState(model);
		mView.updateData(model);
	}
}
