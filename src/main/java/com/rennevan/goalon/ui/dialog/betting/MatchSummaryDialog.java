/*
 * Shows a match summary: counts of corners, cards, substitutions, goals and penalties for each
 * side, a list of match events and a progress view of those events. onCreate sets the layout,
 * binds the views, fills fixed labels and then requests case data for the match id. The callback
 * fills the counts, marks cancelled events, filters the list and passes it to the adapter and,
 * when match info is present, to the progress view. The loaded model and the matchTime derived
 * from it are shared with setMatchInfo, which redraws the progress view when fresher match info
 * arrives after loading.
 */
package com.rennevan.goalon.ui.dialog.betting;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchCasePrimaryModel;
import com.rennevan.goalon.ui.adapter.betting.MatchSummaryRvAdapter;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.views.MatchSummaryPogressView;
import com.rennevan.goalon.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>比赛详情</p>
 */
public class MatchSummaryDialog extends BaseDialog implements BaseView {

  @BindView(R.id.match_summary_time)
  TextView mTvTime;

  @BindView(R.id.match_summary_progress)
  MatchSummaryPogressView matchSummaryProgress;
  @BindView(R.id.match_summary_host_corner)
  TextView                matchSummaryHostCorner;
  @BindView(R.id.match_summary_host_yellow)
  TextView                matchSummaryHostYellow;
  @BindView(R.id.match_summary_host_red)
  TextView                matchSummaryHostRed;
  @BindView(R.id.match_summary_host_sub)
  TextView                matchSummaryHostSub;
  @BindView(R.id.match_summary_host_goal)
  TextView                matchSummaryHostGoal;
  @BindView(R.id.match_summary_host_pen)
  TextView                matchSummaryHostPen;
  @BindView(R.id.match_summary_guest_corner)
  TextView                matchSummaryGuestCorner;
  @BindView(R.id.match_summary_guest_yellow)
  TextView                matchSummaryGuestYellow;
  @BindView(R.id.match_summary_guest_red)
  TextView                matchSummaryGuestRed;
  @BindView(R.id.match_summary_guest_sub)
  TextView                matchSummaryGuestSub;
  @BindView(R.id.match_summary_guest_goal)
  TextView                matchSummaryGuestGoal;
  @BindView(R.id.match_summary_guest_pen)
  TextView                matchSummaryGuestPen;
  @BindView(R.id.match_summary_rv)
  RecyclerView            matchSummaryRv;
  @BindView(R.id.dialog_case_primary_layout_success)
  LinearLayout            dialogCasePrimaryLayoutSuccess;
  /**
   * Stays null until the request succeeds, and setMatchInfo redraws nothing while it is null.
   */
  private       MatchCasePrimaryModel model;
  private final int                   mMatchId;
  /**
   * Stays 0 until the callback sets it to 90 or 120 from the loaded cases.
   */
  private       int                   matchTime;
  /**
   * May be null, and then the progress view is left without event markers.
   */
  private MatchBetInfoModel matchBetInfoModel;

  public MatchSummaryDialog(@NonNull Context context, int matchId, MatchBetInfoModel matchBetInfoModel) {
    super(context);
    this.mMatchId = matchId;
    this.matchBetInfoModel = matchBetInfoModel;
  }

  /**
   * Always stores the new info. It redraws the progress view only when a loaded model with a case
   * list already exists and the new info is not null, so a call made before the data arrives waits
   * for the callback to draw.
   */
  public void setMatchInfo(MatchBetInfoModel matchBetInfoModel){
    this.matchBetInfoModel = matchBetInfoModel;
    if(model!=null&&model.getData()!=null&&model.getData().getCases()!=null){
      if(matchBetInfoModel!=null){
        matchSummaryProgress.clearBallInfo(matchTime, DateUtil.getMatchTime(matchBetInfoModel.getStartTime(), matchBetInfoModel.getMatchTime(), matchBetInfoModel.getStage()));
        matchSummaryProgress.setBallInfo(model.getData().getCases());
      }
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order matters: the layout must be set before ButterKnife.bind can find views, and the
    // bound views must exist before initView and the RecyclerView setup use them.
    setContentView(R.layout.dialog_match_case_primary);
    ButterKnife.bind(this);
    initView();
    matchSummaryRv.setLayoutManager(new LinearLayoutManager(mContext));
    // The request is made on every onCreate, and the callback writes straight into the bound
    // views.
    MatchCasePrimaryModel.getCasePrimaryModel(mMatchId, new BaseHttpCallBack() {
      @Override
      public void onGetDataSucceed(BaseModel baseModel) {
        // The cast assumes this callback always receives a MatchCasePrimaryModel; a null model
        // skips all updates.
        model = (MatchCasePrimaryModel) baseModel;
        if (model != null && model.getData() != null) {
          if (model.getData().getHome() != null) {
            // String.format turns each getter's value into text, so a number such as 3 shows as
            // "3" instead of being read by setText as a string resource id.
            matchSummaryHostCorner.setText(String.format("%s", model.getData().getHome().getCorner()));
            matchSummaryHostYellow.setText(String.format("%s", model.getData().getHome().getYellow()));
            matchSummaryHostRed.setText(String.format("%s", model.getData().getHome().getRed()));
            matchSummaryHostSub.setText(String.format("%s", model.getData().getHome().getSubstitution()));
            matchSummaryHostGoal.setText(String.format("%s", model.getData().getHome().getGoal()));
            matchSummaryHostPen.setText(String.format("%s", model.getData().getHome().getPenalty()));
          }
          if (model.getData().getGuest() != null) {
            matchSummaryGuestCorner.setText(String.format("%s", model.getData().getGuest().getCorner()));
            matchSummaryGuestYellow.setText(String.format("%s", model.getData().getGuest().getYellow()));
            matchSummaryGuestRed.setText(String.format("%s", model.getData().getGuest().getRed()));
            matchSummaryGuestSub.setText(String.format("%s", model.getData().getGuest().getSubstitution()));
            matchSummaryGuestGoal.setText(String.format("%s", model.getData().getGuest().getGoal()));
            matchSummaryGuestPen.setText(String.format("%s", model.getData().getGuest().getPenalty()));
          }
          //修改数据
          List<MatchCasePrimaryModel.DataBean.CasesBean> matchCancels = new ArrayList<>();
          List<MatchCasePrimaryModel.DataBean.CasesBean> removeCases = new ArrayList<>();
          // Reset on each response. It stays 90 unless an event shows play beyond regulation time.
          matchTime = 90;
          for (int i = 0; model.getData().getCases() != null && i < model.getData().getCases().size(); i++) {
            MatchCasePrimaryModel.DataBean.CasesBean casesBean = model.getData().getCases().get(i);
            // An event at minute 95 with stage 8 leaves matchTime at 90, while one at minute 95
            // with any other stage raises it to 120.
            if(casesBean.getCaseMinutes()>90 && casesBean.getStage() != 8){
              matchTime = 120;
            }
            // Events whose related type is one of these two codes point at an earlier event
            // through relatedCaseId and relatedCaseType, and that earlier event is flagged as
            // cancelled below.
            if(casesBean.getRelatedCaseType() == 101029 || casesBean.getRelatedCaseType() == 102053) {
              //添加被取消的事件
              matchCancels.add(casesBean);
            }
            // Keep only the listed event types; 100012 and 100013 are always dropped
            if (casesBean.getCaseType() == 100012
                      || casesBean.getCaseType() == 100013
                      || !(casesBean.getCaseType() == 101032
                      || casesBean.getCaseType() == 101034
                      || casesBean.getCaseType() == 102056
                      || casesBean.getCaseType() == 102058
                      || casesBean.getCaseType() == 101055
                      || casesBean.getCaseType() == 102079
                      || casesBean.getCaseType() == 101025
                      || casesBean.getCaseType() == 102049
                      || casesBean.getCaseType() == 101029
                      || casesBean.getCaseType() == 102053
                      || casesBean.getCaseType() == 100001)
            ) {
              // Only collected here and removed after the loop, because removing inside this
              // indexed loop would shift later items down and skip them. For example, removing
              // index 2 moves the old index 3 to index 2 while i moves on to 3.
              removeCases.add(casesBean);
            }
          }
          // Flags are set on the full list before filtering, matching on both case id and case
          // type, so a surviving event keeps its cancelled mark even if the cancelling event is
          // filtered out.
          if (matchCancels.size() > 0) {
            for (MatchCasePrimaryModel.DataBean.CasesBean initCase : model.getData().getCases()) {
              for (MatchCasePrimaryModel.DataBean.CasesBean matchCancel : matchCancels) {
                if (matchCancel.getRelatedCaseId() == initCase.getCaseId() && matchCancel.getRelatedCaseType() == initCase.getCaseType()) {
                  initCase.setCancel(true);
                }
              }
            }
          }
          // remove(Object) drops the first element equal to each collected case, leaving only the
          // kept event types in the model's own list.
          for (MatchCasePrimaryModel.DataBean.CasesBean removeCase : removeCases) {
            model.getData().getCases().remove(removeCase);
          }

          MatchSummaryRvAdapter adapter = new MatchSummaryRvAdapter(mContext, model.getData().getCases());
          matchSummaryRv.setAdapter(adapter);
          // The progress view is drawn only when both the case list and the match info exist;
          // otherwise only the list and counts are shown.
          if(model.getData().getCases()!=null){
            if(matchBetInfoModel!=null){
              //判断比赛上下半场，点
              matchSummaryProgress.clearBallInfo(matchTime, DateUtil.getMatchTime(matchBetInfoModel.getStartTime(), matchBetInfoModel.getMatchTime(), matchBetInfoModel.getStage()));
              matchSummaryProgress.setBallInfo(model.getData().getCases());
            }
          }
        }
      }

      @Override
      public void onHttpException(int code, String error) {

      }

      @Override
      public void onGetDataFailure(String error) {

      }
    });


  }

  private void initView() {
    // The two arrays are written in step, so entry i of id goes with entry i of resId. Keep their
    // order and length matched when adding a label.
    int[] id = new int[]{R.id.dialog_base_bg_tv_title, R.id.match_summary_h_ye, R.id.match_summary_h_red, R.id.match_summary_h_sub, R.id.match_summary_h_pen, R.id.match_summary_h_goal};
    int[] resId = new int[]{R.string.pop_title_summary, R.string.match_yellow_red, R.string.match_card_red, R.string.match_substitution,R.string.match_pen,  R.string.match_goal};
    ResourceUtils.batchSetString(this, id, resId);

  }

  public void setMatchTime(String time) {
    // The null check covers calls made before onCreate has bound the views; such times are
    // dropped, not stored.
    if (mTvTime != null) mTvTime.setText(time);
  }

  /**
   * These BaseView callbacks do nothing, because the dialog receives its data through its own
   * callback in onCreate.
   */
  @Override
  public void onHttpException(String error) {

  }

  @Override
  public void onRefreshFailure(String code) {

  }

  @Override
  public void updateData(BaseModel mModel) {

  }

  /**
   * Any click on the view bound to this annotation's id closes the dialog.
   */
  @OnClick(2131230847)
  public void onViewClicked() {
    dismiss();
  }
}
