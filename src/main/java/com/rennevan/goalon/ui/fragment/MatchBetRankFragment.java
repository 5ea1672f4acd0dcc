/*
 * Shows the betting ranking for one match: a paged list of players plus a header row for the
 * current user. The match id comes from the arguments, and a fragment tag of "right" switches the
 * request type and column from stakes placed (1) to rate (2). onCreateView binds the views, fills
 * the header with "--" placeholders and the cached user's avatar, frame and name, then asks the
 * presenter for page 0. The presenter answers through updateData, which fills the header from the
 * response's "my" entry and builds or extends the list adapter depending on
 * presenter.getIsRefresh(). onDestroyView unbinds the views and drops the adapter, so the
 * callbacks guard against a destroyed view.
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
import androidx.fragment.app.Fragment;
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
import com.rennevan.goalon.model.MatchBetRankModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.MatchBetRankPresenter;
import com.rennevan.goalon.ui.adapter.betting.BettingRankRvAdaper;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

/**
 * Match Bet Rank
 *
 */

public class MatchBetRankFragment extends Fragment implements BaseView {
    /**
     * Argument key for the int match id read in onCreateView.
     */
    public static final String ACTION_MATCH_ID = "ACTION_MATCH_ID";

    @BindView(R.id.rank_total_win_rv)
    RecyclerView mRv;
    @BindView(R.id.rank_total_win_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.fragment_betting_rank_iv_rank)
    ImageView mIvRank;
    @BindView(R.id.fragment_betting_rank_tv_rank)
    TextView mTvRank;
    @BindView(R.id.fragment_betting_rank_iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.fragment_betting_rank_iv_avatar_frame)
    ImageView mIvAvatarFrame;
    @BindView(R.id.fragment_betting_rank_tv_name)
    TextView mTvName;
    @BindView(R.id.fragment_betting_rank_tv_prize)
    TextView mTvPrize;
    @BindView(R.id.rank_total_win_layout_main)
    LinearLayout mLayoutMain;
    @BindView(R.id.rank_tv_ranking)
    TextView mTvRinking;
    @BindView(R.id.rank_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.rank_tv_prizes)
    TextView mTvPrizes;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    /**
     * Null until the first updateData and reset to null in onDestroyView, so each new view gets
     * its own adapter.
     */
    BettingRankRvAdaper adapter;
    private int matchId = 0;//Match id
    private int type;//1: stakes placed, 2: rate (tag "right")
    private MatchBetRankPresenter presenter;
    private Unbinder unbinder;

    /**
     * The bundle should carry ACTION_MATCH_ID. If the key is missing, getInt yields 0 and match 0
     * is requested.
     */
    public static Fragment getInstance(Bundle mBundle) {

        MatchBetRankFragment fragment = new MatchBetRankFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_betting_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset on every view creation, so a fragment without arguments requests match 0 rather
        // than keeping an old id.
        matchId = 0;
        if (getArguments() != null) {
            matchId = getArguments().getInt(ACTION_MATCH_ID);
        }
        type = 1;
        mTvRinking.setText(ResourceUtils.hcString(R.string.betting_rank_item_ranking));
        mTvNickname.setText(ResourceUtils.hcString(R.string.betting_rank_item_player));
        mTvPrizes.setText(ResourceUtils.hcString(R.string.betting_rank_item_stakes_placed));

        // The tag is the one the fragment was added with. "right" selects type 2 and relabels the
        // last column as rate.
        if (getTag() != null && getTag().equals("right")) {
            type = 2;
            mTvPrizes.setText(ResourceUtils.hcString(R.string.betting_rank_item_rate));
        }


        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is null here (onDestroyView clears it). updateData creates it and
        // passes it to the presenter.
        presenter = new MatchBetRankPresenter(this, includeStateLayout, mRv, adapter);
        // Initial load of page 0 with the refresh flag false.
        presenter.getMatchBetRankInfo(matchId, type, 0, false);

        mRefresh.setOnRefreshListener(refreshLayout -> {
            // When the call returns true the spinner is stopped here at once. Otherwise it keeps
            // spinning until updateData, onHttpException or onRefreshFailure calls finishRefresh.
            if (presenter.getMatchBetRankInfo(matchId, type, 0, true)) {
                mRefresh.finishRefresh();
            }
        });
        mRefresh.setEnableNestedScroll(true);
        // Placeholders stay until updateData replaces them, or permanently if the response has no
        // "my" entry.
        mTvRank.setVisibility(View.VISIBLE);
        mTvRank.setText("--");
        mTvPrize.setVisibility(View.VISIBLE);
        mTvPrize.setText("--");
        mIvAvatar.setVisibility(View.VISIBLE);

        // The header is first filled from the cached user info. An empty avatar falls back to the
        // default icon, and an empty frame falls back to the default frame image.
        if (UserInfoModel.getUserInfo() != null) {
            if (StringUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatar())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal))
                        .apply(GlideUtil.getIconOptions())
                        .into(mIvAvatar);
            } else {
                Glide.with(getContext()).load(UserInfoModel.getUserInfo().getData().getAvatar())
                        .apply(GlideUtil.getIconOptions())
                        .into(mIvAvatar);
            }
            mTvName.setText(UserInfoModel.getUserInfo().getData().getUsername());

            if (TextUtils.isEmpty(UserInfoModel.getUserInfo().getData().getAvatarFrame())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                        .apply(GlideUtil.getIconFrameOptions())
                        .into(mIvAvatarFrame);
            } else {
                Glide.with(getContext()).load(UserInfoModel.getUserInfo().getData().getAvatarFrame())
                        .apply(GlideUtil.getIconFrameOptions())
                        .into(mIvAvatarFrame);
            }

        }
        mTvName.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view, which is why updateData and both failure callbacks check
        // mRefresh before touching views.
        unbinder.unbind();
        // Dropping the adapter stops a later response from appending to an adapter that belonged
        // to the destroyed RecyclerView.
        adapter = null;
    }

    @Override
    public void updateData(BaseModel model) {
        // A response that arrives after onDestroyView finds the bindings cleared and is ignored.
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefresh();
        MatchBetRankModel betRankModel = (MatchBetRankModel) model;
        // Both rank views are hidden first; the branch below then shows exactly one of them.
        mIvRank.setVisibility(View.GONE);
        mTvRank.setVisibility(View.GONE);
        if (betRankModel.getData().getMy() != null) {
            // Ranks 1 to 3 show medal images, and any other rank shows its number as text; for
            // example, rank 7 shows "7".
            if (betRankModel.getData().getMy().getRank() == 1) {
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_one));
            } else if (betRankModel.getData().getMy().getRank() == 2) {
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_two));
            } else if (betRankModel.getData().getMy().getRank() == 3) {
                mIvRank.setVisibility(View.VISIBLE);
                mIvRank.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.ranking_middle_list_icon_three));
            } else {
                mTvRank.setVisibility(View.VISIBLE);
                mIvRank.setVisibility(View.GONE);
                mTvRank.setText(String.format("%s", betRankModel.getData().getMy().getRank()));
            }


            mIvAvatar.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(betRankModel.getData().getMy().getAvatar())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.user_icon_normal))
                        .apply(GlideUtil.getIconOptions())
                        .into(mIvAvatar);
            } else {
                Glide.with(getContext()).load(betRankModel.getData().getMy().getAvatar())
                        .apply(GlideUtil.getIconOptions())
                        .into(mIvAvatar);
            }

            if (TextUtils.isEmpty(betRankModel.getData().getMy().getAvatarFrame())) {
                Glide.with(getContext()).load(ResourceUtils.hcMipmap(R.mipmap.head_image_img_0_big))
                        .apply(GlideUtil.getIconFrameOptions())
                        .into(mIvAvatarFrame);
            } else {
                Glide.with(getContext()).load(betRankModel.getData().getMy().getAvatarFrame())
                        .apply(GlideUtil.getIconFrameOptions())
                        .into(mIvAvatarFrame);
            }

            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(betRankModel.getData().getMy().getUsername());
            mTvPrize.setVisibility(View.VISIBLE);
            if (getTag() != null && getTag().equals("right")) {
                // The rate column divides the raw sum by 100.0 before formatting; for example, a
                // sum of 4550 passes 45.5 to formatNumPresent.
                double ratio = betRankModel.getData().getMy().getSum() / 100.0;
                mTvPrize.setText(String.format("%s", StringUtils.formatNumPresent(ratio)));
            } else {
                // The stakes column shows the sum through doubleRemoveDecimal without scaling.
                mTvPrize.setText(StringUtils.doubleRemoveDecimal(betRankModel.getData().getMy().getSum()));
            }
        } else {
            // With no "my" entry only the rank is reset to "--". The avatar, frame and name keep
            // the values set in onCreateView.
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText("--");
            mIvRank.setVisibility(View.GONE);
        }

        // The first page, or any page the presenter marks as a refresh, gets a new adapter that is
        // handed to the presenter for load-more. Other pages are appended. The tag is passed so
        // the adapter can match the column type.
        if (adapter == null || presenter.getIsRefresh()) {
            adapter = new BettingRankRvAdaper(getContext(), betRankModel.getData().getList(), getTag());
            mRv.setAdapter(adapter);
            presenter.setLoadMoreRvAdapter(adapter);
        } else {
            adapter.addLoadMoreData(betRankModel.getData().getList());
        }
    }

    @Override
    public void onHttpException(String defdineFailure) {
        // Failures only stop the spinner; no message is shown and the list keeps its rows.
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefreshFailure(String errorMsg) {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
    }
}
