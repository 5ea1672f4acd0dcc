/*
 * Lists hot games in a two-column grid and shows the player's coin and diamond totals in a header.
 * onCreate binds views, shows the totals, subscribes to two event channels that re-read them, and
 * asks HotGameListPresenter to load the games. The presenter reports back through updateData,
 * which builds a fresh adapter from the returned list. The totals are also re-read on every
 * resume, so returning from another screen shows current values.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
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
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.GameListModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.HotGameListPresenter;
import com.rennevan.goalon.ui.adapter.HotGameRvAdapter;
import com.rennevan.goalon.utils.ActivityJumpUtils;

public class HotGameListActivity extends BaseActivity implements BaseView {

    @BindView(R.id.hot_game_tv_coin)
    TextView hotGameTvCoin;
    @BindView(R.id.hot_game_tv_diamond)
    TextView hotGameTvDiamond;
    @BindView(R.id.hot_game_rv)
    RecyclerView hotGameRv;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;

    /**
     * Set to true by the adapter's item click callback in updateData.
     */
    private boolean mRefreshInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.fullScreen(this, false);
        setContentView(R.layout.activity_hot_game);
        ButterKnife.bind(this);
        hotGameRv.setLayoutManager(new GridLayoutManager(this, 2));
        initCoin();
        // Both observers are tied to this activity's lifecycle; the posted string is ignored and
        // only triggers a re-read of the totals.
        LiveEventBus.get("update_user_info_success_event",String.class).observe(this, s -> {
            initCoin();
        });
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT",String.class).observe(this, s -> {
            initCoin();
        });
        // The presenter is not kept in a field; it receives this activity as its BaseView, along
        // with the state layout and the list it works with.
        new HotGameListPresenter(this, includeStateLayout, hotGameRv).getHotGames();
        initView();
    }
    private void initView(){
        // Ids and resources are paired by position, so each pair of arrays stays the same length
        // and order; btn_back gets a background here and an image below.
        int[] ids3 = {R.id.btn_back,           R.id.hot_game_layout_coin,         R.id.hot_game_layout_diamond};
        int[] backgrounds3 = {R.mipmap.ranking_top_left_icon_back_bg,R.mipmap.top_coin_bg,R.mipmap.top_coin_bg};
        ResourceUtils.batchSetBackground(this,ids3,backgrounds3);

        int[] ids4 = {           R.id.btn_back,  R.id.hot_game_iv_coin,        R.id.hot_game_i_add1, R.id.hot_game_i_diamond,R.id.hot_game_i_add2   };
        int[] images4 = {R.mipmap.ranking_top_left_icon_back,R.mipmap.match_top_icon_coin,R.mipmap.top_icon_add,R.mipmap.match_top_icon_diamond,R.mipmap.top_icon_add};
        ResourceUtils.batchSetImage(this,ids4,images4);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initCoin();
    }

    public void initCoin() {
        // Skips the update when the views are not bound, for example after the bindings have been
        // cleared; only the coin view is checked, so the diamond view is assumed bound together
        // with it.
        if (hotGameTvCoin != null) {
            hotGameTvCoin.setText(UserInfoModel.getCoinStr());
            hotGameTvDiamond.setText(UserInfoModel.getDiamondStr());
        }
    }


    @OnClick({R.id.btn_back, R.id.hot_game_layout_coin, R.id.hot_game_layout_diamond})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.hot_game_layout_coin:
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            case R.id.hot_game_layout_diamond:
                ActivityJumpUtils.jump(mContext, 7, null);
                break;
        }
    }

    @Override
    public void updateData(BaseModel model) {
        if (hotGameRv != null) {
            // The cast assumes the presenter hands back a GameListModel, and any other model type
            // throws ClassCastException. Each call replaces the adapter, so a second load rebuilds
            // the grid instead of appending to it.
            GameListModel gameListModel = (GameListModel) model;
            HotGameRvAdapter hotGameRvAdapter = new HotGameRvAdapter(mContext, gameListModel.getData().getGames()) {
                @Override
                public void onClickItemListener() {
                    mRefreshInfo = true;
                }
            };
            hotGameRv.setAdapter(hotGameRvAdapter);
        }
    }
}
