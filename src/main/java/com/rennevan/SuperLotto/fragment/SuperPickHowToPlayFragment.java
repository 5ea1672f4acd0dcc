/*
 * Shows the SuperPick rules page. onCreateView inflates the layout, fills the titles, the rule
 * texts and the play button in initView, and then attaches the play button's listener.
 */
package com.rennevan.SuperLotto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

/**
 * Super pick - rules of straight, box 3-way and box 6-way
 */
public class SuperPickHowToPlayFragment extends Fragment {

    /**
     * Takes no arguments, so every instance shows the same page.
     */
    public static Fragment getInstance() {
        return new SuperPickHowToPlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_superpick_howtoplay, container, false);

        initView(root);
        // Play now closes the host activity, back to the game that opened these rules.
        root.findViewById(R.id.super_pick_play_now).setOnClickListener(v -> getActivity().finish());

        return root;
    }

    private void initView(View root) {
        // The eight ids and eight strings pair by index. For example, super_pick_tv_title_3 gets
        // super_pick_type_box_1 and super_pick_tv_content_3 gets pick_rule_box_3way.
        ResourceUtils.batchSetString(root,
                new int[]{R.id.super_pick_tv_content_1, R.id.super_pick_tv_title_2, R.id.super_pick_tv_content_2,
                        R.id.super_pick_tv_title_3, R.id.super_pick_tv_content_3, R.id.super_pick_tv_title_4,
                        R.id.super_pick_tv_content_4, R.id.super_pick_play_now},
                new int[]{R.string.pick_rule_content_1, R.string.super_pick_type_straight, R.string.pick_rule_straight,
                        R.string.super_pick_type_box_1, R.string.pick_rule_box_3way, R.string.super_pick_type_box_2,
                        R.string.pick_rule_box_6way, R.string.home_game_btn_play});
        // Only the play button gets a background here.
        ResourceUtils.batchSetBackground(root, new int[]{R.id.super_pick_play_now}, new int[]{R.mipmap.btn_bg_big_yellow});
    }

}
