/*
 * Fetches the latest draw numbers through LastIssueModel and hands them to the view. getLastIssues
 * starts the request, and the model reports back through onGetDataSucceed, which hides the loading
 * view, updates state and forwards the model.
 */
package com.rennevan.SuperLotto.presenter;

import android.view.View;

import com.rennevan.SuperLotto.model.LastIssueModel;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.BasePresenter;

public class CheckDialogPresenter extends BasePresenter {

	public CheckDialogPresenter(BaseView v, View loadingView, View loadingFailedView) {
		super(v, loadingView, loadingFailedView);
	}

	/**
	 * 获取各开奖号码
	 *
	 * @return boolean-是否正在加载过程中
	 */
	public boolean getLastIssues(boolean cancelable) {
		// No new request is started while isLoading() reports true, so repeated calls do not stack
		// requests; the caller still gets that state back.
		if (!isLoading()) {
			showLoading(cancelable);
			LastIssueModel.getLastIssues(this);
		}
		return isLoading();
	}

	@Override
	protected void anewLoad(int taskCode) {
		// A retry always runs with a loading view that cannot be cancelled; taskCode is ignored.
		getLastIssues(false);
	}

	@Override
	public void onGetDataSucceed(BaseModel model) {
		hideLoading();
		updateState(model);
		mView.updateData(model);
	}
}
