/*
 * Shows the Super 5 ball rules page. onCreateView inflates the layout, binds the two annotated
 * views with ButterKnife, and then fills the rule titles, rule texts and the play button from
 * resources in initView. ButterKnife routes clicks on the play button to viewClick.
 */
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
 * Super 5 ball - rules of the three ways to play
 */
public class Super5BallHowToPlayFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields, so they are null until then and must
     * stay non-private for the binder to reach them.
     */
    @BindView(R.id.super_5_ball_play_now)
    TextView super5BallPlayNow;
    @BindView(R.id.super_5_ball_tv_content_1)
    TextView super5BallContent1;

    /**
     * Takes no arguments, so every instance shows the same page.
     */
    public static Fragment getInstance() {
        return new Super5BallHowToPlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_super5ball_howtoplay, container, false);
        // Binding must come before initView, which writes to super5BallContent1 through the bound
        // field.
        ButterKnife.bind(this, root);

        initView(root);

        return root;
    }

    /**
     * Texts are set on this fragment's own view, which is not yet attached to the activity here.
     */
    private void initView(View root) {
        // The first rule text goes through the bound field; the other texts are looked up by id in
        // the batch call below.
        super5BallContent1.setText(ResourceUtils.hcString(R.string.ball_5_rule_content_1));
        // The two arrays pair by index: view id i gets string i. For example,
        // super_5_ball_tv_title_3 gets ball_5_straight_3, and the play button gets
        // home_game_btn_play.
        ResourceUtils.batchSetString(root,
                new int[]{R.id.super_5_ball_tv_title_2, R.id.super_5_ball_tv_content_2, R.id.super_5_ball_tv_title_3,
                        R.id.super_5_ball_tv_content_3, R.id.super_5_ball_tv_title_4, R.id.super_5_ball_tv_content_4, R.id.super_5_ball_play_now},
                new int[]{R.string.ball_5_lucky_5, R.string.ball_5_rule_lucky_5, R.string.ball_5_straight_2,
                        R.string.ball_5_rule_straight_2, R.string.ball_5_straight_3, R.string.ball_5_rule_straight_3, R.string.home_game_btn_play});
        ResourceUtils.batchSetBackground(root, new int[]{R.id.super_5_ball_play_now}, new int[]{R.mipmap.btn_bg_big_yellow});
    }

    /**
     * Closes the host activity, back to the game that opened these rules.
     */
    @OnClick(R.id.super_5_ball_play_now)
    public void viewClick(View view) {
        // Only the play button is bound to this method, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.super_5_ball_play_now:
                getActivity().finish();
                break;
        }
    }

}
