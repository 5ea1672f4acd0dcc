package com.rennevan.SuperLotto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

/**
 * 超级大乐透-游戏规则
 */
public class SuperLottoHowToPlayFragment extends Fragment {

    @BindView(R.id.super_lotto_play_now)
    TextView superLottoPlayNow;

    /**
     * Every call makes a new fragment with no arguments.
     */
    public static Fragment getInstance() {
        return new SuperLottoHowToPlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_superlotto_howtoplay, container, false);
        ButterKnife.bind(this, root);

        initView(root);

        return root;
    }

    /**
     * The id and string arrays match by position: nine ids and nine strings. The image call pairs
     * two ids with two images; the play button gets its background. Reorder both arrays together.
     * Texts are set on this fragment's own view, which is not yet attached to the activity here.
     */
    public void initView(View root){

        ResourceUtils.batchSetString(root,
                new int[]{R.id.fragment_play_title_1, R.id.fragment_play_title_2, R.id.fragment_play_title_3,R.id.fragment_play_tip_1, R.id.fragment_play_tip_2, R.id.fragment_play_tip_3,R.id.fragment_tv_play_content, R.id.super_lotto_play_now,R.id.super_lotto_award_num},
                new int[]{R.string.super_lotto_rule_title1, R.string.super_lotto_rule_title2, R.string.super_lotto_rule_title3, R.string.super_lotto_rule_content1, R.string.super_lotto_rule_content2, R.string.super_lotto_rule_content3, R.string.super_lotto_jackpot, R.string.home_game_btn_play,R.string.super_lotto_jackpot_num});
        ResourceUtils.batchSetImage(root, new int[]{R.id.fragment_iv_play_img_2,R.id.fragment_iv_play_img_3}, new int[]{R.mipmap.super_lotto_time_icon, R.mipmap.super_lotto_jackpot_icon});
        // super_lotto_play_now gets both text (above) and a background here.
        ResourceUtils.batchSetBackground(root, new int[]{R.id.super_lotto_play_now}, new int[]{R.mipmap.btn_bg_big_yellow});
    }

    /**
     * The only action is to close the host activity and go back to the screen that opened these
     * rules.
     */
    @OnClick(R.id.super_lotto_play_now)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.super_lotto_play_now:
                getActivity().finish();
                break;
        }
    }

}
