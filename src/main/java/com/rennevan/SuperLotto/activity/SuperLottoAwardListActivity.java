/*
 * Shows the main lottery's prize rules as a RecyclerView list. onCreate binds the views, sets the
 * title and a vertical LinearLayoutManager, then calls initData. initData asks
 * LottoAwardListModel.getAwardList for the entries, and its callback builds a
 * LottoAwardListAdapter over them and attaches it to the list. The back arrow and the bottom
 * button both just close the screen.
 */
package com.rennevan.SuperLotto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.SuperLotto.adapter.LottoAwardListAdapter;
import com.rennevan.SuperLotto.model.LottoAwardListModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.activity.BaseActivity;

public class SuperLottoAwardListActivity extends BaseActivity {


    /**
     * Null until the request succeeds. Each successful response replaces it with a new adapter
     * over the new data.
     */
    LottoAwardListAdapter adapter;
    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.super_lotto_award_list_btn)
    TextView superLottoAwardListBtn;
    @BindView(R.id.super_lotto_rv_award_list)
    RecyclerView superLottoRvAwardList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_lotto_award_list);
        ButterKnife.bind(this);
        fullScreen(this, false);

        tvTitle.setText(ResourceUtils.hcString(R.string.super_lotto_jackpot_rule_btn));
        // Set before any adapter arrives, so the list can lay out as soon as setAdapter runs in
        // the callback.
        superLottoRvAwardList.setLayoutManager(new LinearLayoutManager(mContext));
        initData();

    }

    public void initData() {
        LottoAwardListModel.getAwardList(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel data) {
                LottoAwardListModel m = (LottoAwardListModel) data;
                // The response list goes to the adapter as it is; nothing here filters, sorts or
                // checks it for emptiness.
                adapter = new LottoAwardListAdapter(mContext, m.getData());
                superLottoRvAwardList.setAdapter(adapter);
            }
        });
    }

    @OnClick({R.id.exchange_record_btn_back, R.id.super_lotto_award_list_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_record_btn_back:
            case R.id.super_lotto_award_list_btn:
                finish();
                break;
        }
    }
}
