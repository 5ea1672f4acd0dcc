/*
 * Shows the prize table for the pick game. initView fills the labels and icons from resources,
 * then initData requests the award list and writes the three prize amounts into their text views
 * when the reply arrives. Each prize row is chosen by the entry's numCount value. The back image
 * and the bottom button both close the screen.
 */
package com.rennevan.SuperLotto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.SuperLotto.model.LottoAwardListModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class SuperPickAwardListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Keep the layout's own text until initData overwrites them, and only for entries that come
     * back.
     */
    @BindView(R.id.pick_tv_award_list_straight_prize)
    TextView pickTvAwardListStraightPrize;
    @BindView(R.id.pick_tv_award_list_box_prize_1)
    TextView pickTvAwardListBoxPrize1;
    @BindView(R.id.pick_tv_award_list_box_prize_2)
    TextView pickTvAwardListBoxPrize2;
    @BindView(R.id.super_pick_award_list_btn)
    TextView superPickAwardListBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_pick_award_list);
        ButterKnife.bind(this);
        fullScreen(this,false);
        tvTitle.setText(ResourceUtils.hcString(R.string.super_lotto_jackpot_rule_btn));
        // Static labels are set first; the prize amounts follow later from the asynchronous
        // callback.
        initView();
        initData();
    }

    public void initData() {
        LottoAwardListModel.getPickAwardList(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel model) {
                LottoAwardListModel lottoAwardListModel = (LottoAwardListModel) model;
                // An empty list leaves all three prize views unchanged.
                if (lottoAwardListModel.getData().size() != 0) {
                    for (LottoAwardListModel.DataBean dataBean : (List<LottoAwardListModel.DataBean>) (List) lottoAwardListModel.getData()) {
                        // numCount "1" fills the straight prize, "2" the first box prize and "3"
                        // the second. Other values are skipped, and a repeated value lets the
                        // later entry overwrite the earlier text. getNumCount must not return
                        // null, since equals is called on its result.
                        if (dataBean.getNumCount().equals("1")) {
                            // The raw item amount is formatted by StringUtils.formatNum before
                            // display.
                            pickTvAwardListStraightPrize.setText(StringUtils.formatNum(dataBean.getItemNum()));
                        } else if (dataBean.getNumCount().equals("2")) {
                            pickTvAwardListBoxPrize1.setText(StringUtils.formatNum(dataBean.getItemNum()));
                        } else if (dataBean.getNumCount().equals("3")) {
                            pickTvAwardListBoxPrize2.setText(StringUtils.formatNum(dataBean.getItemNum()));
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        // The id and resource arrays pair up by position: two icons and eighteen strings. The
        // three option strings therefore appear once for straight and once for each box way. A new
        // entry must go at the same index in both arrays.
        ResourceUtils.batchSetImage(this, new int[]{R.id.pick_iv_award_list_straight, R.id.pick_iv_award_list_box}, new int[]{R.mipmap.straight_icon, R.mipmap.box_icon});
        ResourceUtils.batchSetString(this, new int[]{
                R.id.pick_tv_award_list_straight
                , R.id.pick_tv_award_list_straight_tip
                , R.id.pick_tv_award_list_straight_option1
                , R.id.pick_tv_award_list_straight_option2
                , R.id.pick_tv_award_list_straight_option3
                , R.id.pick_tv_award_list_box
                , R.id.pick_tv_award_list_box_tip
                , R.id.pick_tv_award_list_box_way_title_1
                , R.id.pick_tv_award_list_box_way_tip_1
                , R.id.pick_tv_award_list_box_option1_1
                , R.id.pick_tv_award_list_box_option2_1
                , R.id.pick_tv_award_list_box_option3_1
                , R.id.pick_tv_award_list_box_way_title_2
                , R.id.pick_tv_award_list_box_way_tip_2
                , R.id.pick_tv_award_list_box_option1_2
                , R.id.pick_tv_award_list_box_option2_2
                , R.id.pick_tv_award_list_box_option3_2
                , R.id.super_pick_award_list_btn}, new int[]{
                R.string.super_pick_type_straight
                , R.string.pick_award_list_straight_tip
                , R.string.pick_award_list_option1
                , R.string.pick_award_list_option2
                , R.string.pick_award_list_option3
                , R.string.super_pick_type_box
                , R.string.pick_award_list_box_tip
                , R.string.super_pick_type_box_1
                , R.string.pick_award_list_box_type_tip_1
                , R.string.pick_award_list_option1
                , R.string.pick_award_list_option2
                , R.string.pick_award_list_option3
                , R.string.super_pick_type_box_2
                , R.string.pick_award_list_box_type_tip_2
                , R.string.pick_award_list_option1
                , R.string.pick_award_list_option2
                , R.string.pick_award_list_option3
                , R.string.home_game_btn_play
        });
    }

    @OnClick({R.id.exchange_record_btn_back, 2131232442, 2131232263})
    public void onViewClicked(View view) {
        // Both handled ids close the screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
                finish();
                break;
            case R.id.super_pick_award_list_btn:
                finish();
                break;
        }
    }
}
