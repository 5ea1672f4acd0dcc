/*
 * Shows the prize table for the five-ball game. onCreate inflates the layout and binds the
 * annotated views through ButterKnife, then initView fills the fixed images and labels from
 * resources. initData then asks LottoAwardListModel for prize amounts, and its callback writes
 * each amount into one of three prize TextViews according to the entry's match count. The bound
 * fields are only set by ButterKnife.bind, so nothing may touch them before that call. Both
 * clickable views simply close the screen.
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

public class Super5BallAwardListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Prize labels for entries whose numCount is "1", "2" and "3". They keep their layout text
     * until the callback sets them.
     */
    @BindView(R.id.tv_award_list_1_prize)
    TextView mTvAwardList1Prize;
    @BindView(R.id.tv_award_list_2_prize)
    TextView mTvAwardList2Prize;
    @BindView(R.id.tv_award_list_3_prize)
    TextView mTvAwardList3Prize;
    @BindView(R.id.tv_award_list_btn)
    TextView mTvPlayNow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5_ball_award_list);
        // Must come after setContentView, because it looks the annotated ids up in the inflated
        // layout. It also attaches the @OnClick handler.
        ButterKnife.bind(this);
        fullScreen(this, false);
        tvTitle.setText(ResourceUtils.hcString(R.string.ball_5_award_list_title));
        // initView only reads local resources, while initData passes a callback, so the static
        // labels are in place before any prize amount is written.
        initView();
        initData();
    }

    public void initData() {
        LottoAwardListModel.get5BallAwardList(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                LottoAwardListModel m = (LottoAwardListModel) data;
                // An empty response leaves all three prize labels with their layout text.
                if (m.getData().size()==0) {
                    return;
                }
                for (LottoAwardListModel.DataBean bean :
                        m.getData()) {
                    // Matching is by exact string, so a count such as "4" or " 1" changes nothing.
                    // If two entries share a count, the later one in the list wins. Example: an
                    // entry with numCount "2" and itemNum 5000 puts StringUtils.formatNum(5000)
                    // into the second prize label.
                    if (bean.getNumCount().equals("1")) {
                        mTvAwardList1Prize.setText(StringUtils.formatNum(bean.getItemNum()));
                    } else if (bean.getNumCount().equals("2")) {
                        mTvAwardList2Prize.setText(StringUtils.formatNum(bean.getItemNum()));
                    } else if (bean.getNumCount().equals("3")) {
                        mTvAwardList3Prize.setText(StringUtils.formatNum(bean.getItemNum()));
                    }

                }
            }
        });
    }

    private void initView() {
        // The view ids and mipmap ids are parallel arrays, each id in the same position as the
        // image it receives, so both arrays must keep the same order and length.
        ResourceUtils.batchSetImage(this,
                new int[]{R.id.ball_5_iv_award_list_1,
                        R.id.ball_5_iv_award_list_2,
                        R.id.ball_5_iv_award_list_3},
                new int[]{R.mipmap.img_how_list_lucky5,
                        R.mipmap.img_how_list_straight2,
                        R.mipmap.img_how_list_straight3
                }
        );
        // Seventeen view ids pair by position with seventeen string ids, and several views share
        // one string; for example all three option1 labels take pick_award_list_option1. A new
        // view needs its string inserted at the same position.
        ResourceUtils.batchSetString(this,
                new int[]{R.id.ball_5_tv_award_list_title_1,
                        R.id.ball_5_tv_award_list_title_2,
                        R.id.ball_5_tv_award_list_title_3,
                        R.id.tv_award_list_1_tip,
                        R.id.tv_award_list_2_tip,
                        R.id.tv_award_list_3_tip,
                        R.id.tv_award_list_1_option1,
                        R.id.tv_award_list_2_option1,
                        R.id.tv_award_list_3_option1,
                        R.id.tv_award_list_1_option2,
                        R.id.tv_award_list_2_option2,
                        R.id.tv_award_list_3_option2,
                        R.id.tv_award_list_1_option3,
                        R.id.tv_award_list_2_option3,
                        R.id.tv_award_list_3_option3,
                        R.id.tv_award_list_option2_extra,
                        R.id.tv_award_list_btn
                },
                new int[]{R.string.ball_5_lucky_5,
                        R.string.ball_5_straight_2,
                        R.string.ball_5_straight_3,

                        R.string.ball_5_award_list_tip_1,
                        R.string.ball_5_award_list_tip_2,
                        R.string.ball_5_award_list_tip_2,

                        R.string.pick_award_list_option1,
                        R.string.pick_award_list_option1,
                        R.string.pick_award_list_option1,

                        R.string.pick_award_list_option2,
                        R.string.pick_award_list_option2,
                        R.string.pick_award_list_option2,

                        R.string.pick_award_list_option3,
                        R.string.pick_award_list_option3,
                        R.string.pick_award_list_option3,
                        R.string.ball_5_award_list_option2_extra,

                        R.string.home_game_btn_play
                }
        );
    }

    /**
     * The back arrow and the play button both only finish the activity.
     */
    @OnClick({R.id.exchange_record_btn_back, R.id.tv_award_list_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
            case R.id.tv_award_list_btn:
                finish();
                break;
        }
    }
}
