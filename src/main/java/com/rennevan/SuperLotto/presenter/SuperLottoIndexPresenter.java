/*
 * Fetches the latest Super Lotto issue through SuperLottoIndexModel.getSuperLottoPhase and returns
 * it through onGetDataSucceed. A request starts only when no load is in progress. The view
 * receives the model only when updateState accepts it.
 */
package com.rennevan.SuperLotto.presenter;

import android.view.View;

import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.BasePresenter;

public class SuperLottoIndexPresenter extends BasePresenter {

	public SuperLottoIndexPresenter(BaseView v, View loadingView, View loadingFailedView) {
		super(v, loadingView, loadingFailedView);
	}

	/**
	 * 获取大乐透最新期次信息
	 *
	 * @return boolean-是否正在加载过程中
	 */
	public boolean getSuperLottoNewPhase(boolean cancelable) {
		if (!isLoading()) {
			showLoading(cancelable);
			// The second argument is always 0, including on retries.
			SuperLottoIndexModel.getSuperLottoPhase(this, 0);
		}
		return isLoading();
	}

	@Override
	protected void anewLoad(int taskCode) {
		getSuperLottoNewPhase(false);
	}

	@Override
	public void onGetDataSucceed(BaseModel model) {
		// If updateState returns false, the result is dropped and the view is not updated.
		if(updateState(model)) {
			mView.updateData(model);
		}
	}
}
