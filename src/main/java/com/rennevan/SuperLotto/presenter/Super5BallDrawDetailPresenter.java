/*
 * Loads pages of five-ball draw details through Ball5DrawDetailModel for the order value fixed at
 * construction, feeding a load-more adapter. get5BallDrawDetail sends the page size and an offset,
 * and anewLoad reuses its task code as that offset when retrying. onGetDataSucceed hides loading,
 * updates state and always passes the model to the view.
 */
package com.rennevan.SuperLotto.presenter;

import android.view.View;

import com.rennevan.SuperLotto.model.Ball5DrawDetailModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class Super5BallDrawDetailPresenter extends BasePresenter {
	/**
	 * Page size sent with every request.
	 */
	private static final int LIMIT_NUM = 20;
	/**
	 * Set once in the constructor and sent unchanged with every page request.
	 */
	private int order;

	public Super5BallDrawDetailPresenter(BaseView v, View loadingView, View loadingFailedView,
	                                     BaseLoadMoreRecyclerAdapter adapter, int order) {
		super(v, loadingView, loadingFailedView, adapter);
		this.order = order;
	}

	/**
	 * 获取5球开奖详情信息
	 *
	 * @return boolean-是否正在加载过程中
	 */
	public boolean get5BallDrawDetail(int offset, boolean cancelable) {
		// No new request is started while isLoading() reports true.
		if (!isLoading()) {
			showLoading(cancelable);
			Ball5DrawDetailModel.get5BallDrawDetail(order, LIMIT_NUM, offset, this);
		}
		return isLoading();
	}

	@Override
	protected void anewLoad(int taskCode) {
		// The task code is passed straight through as the offset, so a retry asks for the same
		// page, this time with a loading view that cannot be cancelled.
		get5BallDrawDetail(taskCode, false);
	}

	@Override
	public void onGetDataSucceed(BaseModel model) {
		hideLoading();
		updateState(model);
		mView.updateData(model);
	}
}
