/*
 * Fetches lucky-draw winners and starts draws through static model calls that report back to this
 * presenter as their callback, which forwards success or error to the view. Only the winners
 * request drives the loading state, and anewLoad retries it.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.TicketDrawImpl;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.TicketDrawSpinModel;
import com.rennevan.goalon.model.TicketDrawWinnersModel;

public class TicketDrawPresenter extends BasePresenter implements TicketDrawImpl.LuckyDrawCallback {

  private TicketDrawImpl.LuckyDrawView mView;

  public TicketDrawPresenter(TicketDrawImpl.LuckyDrawView view, View emptyView, View errorView) {
    super(emptyView, errorView);
    mView = view;
  }


  //获取得奖信息
  public void getWinners() {
    TicketDrawWinnersModel.getTicketDrawWinners(this);
    // Loading is shown after the request is issued; the winners callbacks clear it through
    // updateState.
    showLoading();
  }

  //发起抽奖
  public void requestDraw(int type, int drawCount) {
    TicketDrawSpinModel.requestDraw(type, drawCount, this);
  }

  /**
   * Fixed draw types: 1 for normal, 2 for senior.
   */
  public void requestDrawNormal(int drawCount) {
    TicketDrawSpinModel.requestDraw(1, drawCount, this);
  }

  public void requestDrawSenior(int drawCount) {
    TicketDrawSpinModel.requestDraw(2, drawCount, this);
  }

  @Override
  protected void anewLoad(int page) {
    getWinners();
  }


  /**
   * 请求得奖信息的回调
   **/
  @Override
  public void setLuckyDrawWinners(TicketDrawWinnersModel luckDrawWinner) {
    updateState(2);
    // A reply with no data counts as a failure, and its message is shown as the winners error.
    if (luckDrawWinner.getData() != null) {
      mView.updateLuckyDrawWinners(luckDrawWinner);
    } else {
      mView.updateGetWinnersError(luckDrawWinner.getMessage());
    }

  }

  @Override
  public void setRequestDrawInfo(TicketDrawSpinModel ticketDrawSpinInfo) {
    if (ticketDrawSpinInfo.getData() != null) {
      mView.updateRequestDrawInfo(ticketDrawSpinInfo);
    } else {
      mView.updateRequestDrawError(ticketDrawSpinInfo.getMessage());
    }
  }

  @Override
  public void setGetWinnersError(String error) {
    // Winners failures set state -1 while successes set 2; draw results never change the state.
    updateState(-1);
    mView.updateGetWinnersError(error);
  }

  @Override
  public void setRequestDrawError(String error) {
    mView.updateRequestDrawError(error);
  }

  @Override
  public void onGetDataSucceed(BaseModel model) {

  }

}
