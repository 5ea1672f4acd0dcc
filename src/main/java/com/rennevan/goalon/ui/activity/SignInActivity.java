/*
 * Shows the daily sign-in reward screen, with a grid of mission days and a collect button.
 * onCreate logs a show event and asks LoginPresenter to refresh the token; the presenter is given
 * this activity as its view, plus the state layout and list. updateData stores the sign info and
 * rebuilds the grid. Tapping collect calls MissionSignPresenter unless today is already signed. A
 * successful response posts a user-info event, refreshes the token again and opens SignDialog with
 * the returned gifts.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.MissionSignModel;
import com.rennevan.goalon.presenter.LoginPresenter;
import com.rennevan.goalon.presenter.MissionSignPresenter;
import com.rennevan.goalon.ui.adapter.SignInRvAdapter;
import com.rennevan.goalon.ui.dialog.SignDialog;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class SignInActivity extends BaseActivity implements BaseView {

    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.include_error_btn_retry_two)
    TextView includeErrorBtnRetryTwo;
    @BindView(R.id.include_error_tv_hint)
    TextView includeErrorTvHint;
    @BindView(R.id.include_error_layout_error)
    LinearLayout includeErrorLayoutError;
    @BindView(R.id.include_error_layout_no_network)
    RelativeLayout includeErrorLayoutNoNetwork;
    @BindView(R.id.include_error_layout)
    RelativeLayout includeErrorLayout;
    @BindView(R.id.include_empty_tv_hint)
    TextView includeEmptyTvHint;
    @BindView(R.id.include_empty_layout)
    LinearLayout includeEmptyLayout;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    @BindView(R.id.iv_collect)
    TextView signBtnCollect;
    @BindView(R.id.sign_rv)
    RecyclerView mRv;
    @BindView(R.id.sign_btn_close)
    ImageView signBtnClose;

    /**
     * Drives the token refresh and the loading indicator; sign also shows and hides loading
     * through it.
     */
    private LoginPresenter mPresenter;
    private LoginModel.DataBean.SignInfoBean mSignInfoBean;
    private List<LoginModel.DataBean.SignInfoBean.MissionListBean> mMissionListBean;
    private MissionSignPresenter mMissionSignPresenter;
    /**
     * Set in updateData when the server reports todaySign as 1; once true, collect taps do
     * nothing.
     */
    private boolean isSigned = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        mMissionSignPresenter = new MissionSignPresenter();
        //签到弹窗展示
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "sign_show");
        mPresenter = new LoginPresenter(this, includeStateLayout, mRv);
        mPresenter.refreshToken(mContext);
        initView();
    }

    private void initView() {
        // Sets the collect button and title text, the title background and the close icon through
        // ResourceUtils rather than in the layout.
        ResourceUtils.batchSetString(this, new int[]{R.id.iv_collect, R.id.signin_h_title}, new int[]{R.string.btn_collect, R.string.sign_in_title});
        ResourceUtils.batchSetBackground(this, new int[]{R.id.signin_b_title}, new int[]{R.mipmap.pop_daily_bonus_title_bg});
        ResourceUtils.batchSetImage(this, new int[]{R.id.sign_btn_close}, new int[]{R.mipmap.pop_iv_close});
    }

    @Override
    public void updateData(BaseModel model) {
        if (model != null) {
            // Assumes the model's data is a LoginModel.DataBean; the sign info and mission list
            // inside it may still be null and are checked before use.
            LoginModel.DataBean data = (LoginModel.DataBean) model.getData();
            mSignInfoBean = data.getSignInfo();
            mMissionListBean = mSignInfoBean != null ? mSignInfoBean.getMissionList() : null;
            if (mSignInfoBean != null && mSignInfoBean.getTodaySign() == 1) {
                // Already signed today, so the collect button switches to the dark background.
                signBtnCollect.setBackground(ResourceUtils.hcDrawable(R.mipmap.btn_bg_big_black));
                isSigned = true;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each item takes one of three columns except the last, which spans the full
                    // row; with 7 missions, positions 0 to 5 fill two rows and position 6 gets its
                    // own row.
                    return position >= mMissionListBean.size() - 1 ? 3 : 1;
                }
            });
            // The layout manager and adapter are replaced on each updateData call, so later data
            // redraws the grid with the current sign state.
            mRv.setLayoutManager(gridLayoutManager);
            mRv.setHasFixedSize(true);
            SignInRvAdapter adapter = new SignInRvAdapter(mContext, mMissionListBean, mSignInfoBean);
            mRv.setAdapter(adapter);
        }
    }

    @Override
    public void onHttpException(String msg) {
        // Both failure callbacks only show the message as a toast; the grid stays as it was last
        // loaded.
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRefreshFailure(String msg) {
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @OnClick({R.id.sign_btn_close, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "sign_collect");
                rewardMsg();
                break;
            case R.id.sign_btn_close:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "sign_close");
                finish();
                break;
        }
    }

    private void rewardMsg() {
        // Guard so a day already collected is not sent to the server again.
        if (isSigned) {
            return;
        }
        // Signing needs both the sign info and the mission list from an earlier updateData; a tap
        // before data arrives is ignored.
        if (mSignInfoBean != null && mMissionListBean != null) {
            LoginModel.DataBean.SignInfoBean.MissionListBean missionListBean = mMissionListBean.get(mSignInfoBean.getComboDays());
            sign();
        }
    }

    private void sign() {
        if (mSignInfoBean != null) {
            // Avoids showing the indicator twice when it is already up; each callback below hides
            // it.
            if (!mPresenter.isLoading()) {
                mPresenter.showLoading();
            }
            mMissionSignPresenter.missionSign(new BaseHttpCallBack() {
                @Override
                public void onHttpException(int code, String message) {
                    mPresenter.hideLoading();
                    ToastUtil.showToastByIOS(mContext, message);
                }

                @Override
                public void onGetDataFailure(String message) {
                    mPresenter.hideLoading();
                    ToastUtil.showToastByIOS(mContext, message);
                }

                @Override
                public void onGetDataSucceed(BaseModel model) {
                    mPresenter.hideLoading();
                    // Only code 200 counts as success; any other code just hides the loading
                    // indicator and shows nothing.
                    if (model != null && model.getCode() == 200) {
                        // Notifies subscribers of update_user_info_event with an empty string as
                        // payload.
                        LiveEventBus.get("update_user_info_event").post("");
                        mPresenter.refreshToken(mContext);
                        // The response is cast to MissionSignModel to read the gifts shown in the
                        // dialog.
                        new SignDialog(mContext, ((MissionSignModel) model).getData().getGifts()).dialogShow();
                    }
                }
            });
        }
    }
}
