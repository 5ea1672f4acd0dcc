/*
 * Shows one leaderboard list, either total winnings or win rate as chosen by its type argument,
 * plus a header row with the signed-in user's rank, name, score, prize and avatar. onCreateView
 * reads the type and tag, builds a RankParentPresenter around the state and main layouts, starts
 * the first load and wires pull-to-refresh to a reload. The presenter reports back through the
 * BaseView callbacks. updateData closes the refresh spinner, passes the settlement time up to a
 * RankChildFragment parent, replaces the list adapter and fills the header. The failure callbacks
 * close the spinner and show a toast. refreshData lets the parent force a reload.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RankModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.RankParentPresenter;
import com.rennevan.goalon.ui.adapter.RankTotalWinRvAdapter;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

public class RankTotalWinFragment extends BaseFragment implements BaseView {

    /**
     * Argument keys: getInstance writes both and onCreateView reads both.
     */
    private static final String RANK_TYPE = "rank_type";
    private static final String RANK_TAG = "rank_tag";
    @BindView(R.id.rank_total_win_rv)
    RecyclerView mTotalWinRv;
    @BindView(R.id.rank_total_win_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.fragment_rank_total_iv_rank)
    ImageView mIvRank;
    @BindView(R.id.fragment_rank_total_tv_rank)
    TextView mTvRank;
    @BindView(R.id.fragment_rank_total_iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.fragment_rank_total_iv_avatar_frame)
    ImageView mIvAvatarFrame;
    @BindView(R.id.fragment_rank_total_tv_name)
    TextView mTvName;
    @BindView(R.id.fragment_rank_total_tv_win)
    TextView mTvWin;
    @BindView(R.id.fragment_rank_total_iv_prize)
    ImageView mIvPrize;
    @BindView(R.id.fragment_rank_total_tv_prize)
    TextView mTvPrize;
    @BindView(R.id.rank_total_win_layout_main)
    LinearLayout mLayoutMain;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;

    /**
     * Only the exact string "RANK_FRAGMENT_TAG_TOTAL_WIN" selects the winnings format in
     * handleMyRank; any other value is shown as a rate.
     */
    private String mType;
    private String mTag = RankChildFragment.TAG_RANK;
    private RankParentPresenter mPresenter;
    /**
     * Held so onDestroyView can release the bound views. After that the bound fields are null,
     * which the null checks on mRefresh rely on.
     */
    private Unbinder unbinder;

    public static RankTotalWinFragment getInstance(String tag, String type) {
        RankTotalWinFragment fragment = new RankTotalWinFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RANK_TYPE, type);
        bundle.putString(RANK_TAG, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rank_total_win, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        if (getArguments() != null) {
            mType = getArguments().getString(RANK_TYPE);
        }
        // Bundle.getString returns null for a missing key, so a bundle without RANK_TAG replaces
        // the TAG_RANK default with null.
        if (getArguments() != null) {
            mTag = getArguments().getString(RANK_TAG);
        }
        mPresenter = new RankParentPresenter(this, includeStateLayout, mLayoutMain);
        // false marks the first load; pull-to-refresh passes true.
        mPresenter.getRankInfo(false, mType, mTag);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // When getRankInfo returns true the spinner closes at once. Otherwise it stays open
            // until updateData or a failure callback closes it.
            if (mPresenter.getRankInfo(true, mType, mTag)) {
                mRefresh.finishRefresh();
            }
        });
        mTotalWinRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Prefills the header from the stored user so it is not blank before the first response;
        // updateData overwrites it. An empty avatar or frame falls back to the bundled default
        // images.
        if (UserInfoModel.getUserInfo() != null) {

            if (TextUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatar())) {
                Glide.with(mContext).load(R.mipmap.user_icon_normal).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
            } else {
                Glide.with(mContext).load(UserInfoModel.getUserInfo().getData().getAvatar()).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
            }
            mTvName.setText(UserInfoModel.getUserInfo().getData().getUsername());
            if (TextUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatarFrame())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big)).apply(GlideUtil.getIconFrameOptions()).into(mIvAvatarFrame);
            } else {
                Glide.with(getContext()).load(UserInfoModel.getUserInfo().getData().getAvatarFrame()).apply(GlideUtil.getIconFrameOptions()).into(mIvAvatarFrame);
            }
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 当时间切换到以前的时候，刷新排行榜
     */
    public void refreshData() {
        // autoRefresh starts the layout's refresh, which runs the listener set in onCreateView.
        // Before the view exists or after it is destroyed, this does nothing.
        if (mRefresh != null) {
            mRefresh.autoRefresh();//刷新
        }
    }

    @Override
    public void updateData(BaseModel models) {
        // A null mRefresh means the view was destroyed after the request started, so the response
        // is dropped.
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefresh();
        if (models != null) {
            // The cast requires the presenter to deliver RankModel data. getSettledAt is in
            // seconds, since setEndsTime multiplies it by 1000.
            RankModel.DataBean dataBean = (RankModel.DataBean) models.getData();
            //当前拿到结算时间后对界面做操作
            if (dataBean != null && getParentFragment() instanceof RankChildFragment) {
                ((RankChildFragment) getParentFragment()).setEndsTime(dataBean.getSettledAt());
            }
            if (dataBean != null) {
                // A new adapter is built for every response, so each reload replaces the whole
                // list rather than merging rows.
                RankTotalWinRvAdapter adapter = new RankTotalWinRvAdapter(getContext(), dataBean.getList(), mType);
                mTotalWinRv.setAdapter(adapter);
                RankModel.DataBean.MyBean myBean = dataBean.getMy();
                if (myBean != null) {
                    //当列表中含有我自己的数据
                    handleMyRank(myBean);
                } else {
                    //列表中没有我的数据
                    if (UserInfoModel.getUserInfo() != null) {
                        mTvName.setText(UserInfoModel.getUserInfo().getData().getUsername());
                        mTvWin.setText(String.format(ResourceUtils.hcString(R.string.rank_coins), StringUtils.doubleRemoveDecimal(UserInfoModel.getUserInfo().getData().getCoin())));
                    }
                    // When the user has no entry, the header shows the stored coin balance instead
                    // of a board score, and "- -" for rank and prize.
                    mTvRank.setText("- -");
                    mTvRank.setVisibility(View.VISIBLE);
                    mIvRank.setVisibility(View.GONE);
                    mIvPrize.setVisibility(View.GONE);
                    mTvPrize.setText("- -");
                }
            }
        }
    }

    /**
     * 处理我的排名
     *
     * @param bean myBean
     */
    private void handleMyRank(RankModel.DataBean.MyBean bean) {
        //处理排名
        if (bean.getRank() == 1) {
            // Ranks 1 to 3 show a medal image in place of the number; any other rank, including
            // zero or a negative value, shows as text.
            mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_one);
            mIvRank.setVisibility(View.VISIBLE);
            mTvRank.setVisibility(View.GONE);
        } else if (bean.getRank() == 2) {
            mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_two);
            mIvRank.setVisibility(View.VISIBLE);
            mTvRank.setVisibility(View.GONE);
        } else if (bean.getRank() == 3) {
            mIvRank.setImageResource(R.mipmap.ranking_middle_list_icon_three);
            mIvRank.setVisibility(View.VISIBLE);
            mTvRank.setVisibility(View.GONE);
        } else {
            mTvRank.setText(String.valueOf(bean.getRank()));
            mTvRank.setVisibility(View.VISIBLE);
            mIvRank.setVisibility(View.GONE);
        }
        mTvName.setText(bean.getUsername());
        //处理赢金
        if (mType.equals("RANK_FRAGMENT_TAG_TOTAL_WIN")) {
            // Example: on the win-rate board a sum of 6250 is divided by 100 to 62.5 before
            // formatting, then a percent sign is appended. The winnings board formats the sum
            // without dividing.
            mTvWin.setText(String.format(ResourceUtils.hcString(R.string.rank_winnings), StringUtils.formatDouble(bean.getSum())));
        } else {
            mTvWin.setText(String.format(ResourceUtils.hcString(R.string.rank_win_tate), StringUtils.formatNumPresent(bean.getSum() / 100d)) + "%");
        }
        mTvPrize.setText(StringUtils.formatNum(bean.getPrizeItemNum()));
        if (StringUtils.isEmpty(bean.getAvatar())) {
            Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal)).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
        } else {
            Glide.with(getContext()).load(bean.getAvatar()).apply(GlideUtil.getIconOptions()).into(mIvAvatar);
        }
        // Shows again the prize image that the no-entry branch in updateData hides.
        mIvPrize.setVisibility(View.VISIBLE);
        GlideUtil.setImage(mContext, mIvPrize, bean.getPrizeItemPic());
        if (TextUtils.isEmpty(bean.getAvatarFrame())) {
            Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big)).apply(GlideUtil.getIconFrameOptions()).into(mIvAvatarFrame);
        } else {
            Glide.with(getContext()).load(bean.getAvatarFrame()).apply(GlideUtil.getIconFrameOptions()).into(mIvAvatarFrame);
        }

    }


    @Override
    public void onHttpException(String msg) {
        // Both failure callbacks close the spinner if the view still exists and toast the message.
        // The list and header keep their previous content.
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRefreshFailure(String msg) {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
        ToastUtil.showToastByIOS(mContext, msg);
    }
}
