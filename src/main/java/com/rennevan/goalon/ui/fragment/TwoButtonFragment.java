/*
 * Switches one content area between up to three child fragments with a radio group. Subclasses
 * supply each fragment and its button label. onCreateView binds the views, sets the labels, asks
 * for the fragments, hides the buttons whose fragment is null, shows the left fragment and then
 * listens for checked changes. Each change runs selectorFragment, which shows the chosen fragment
 * under its tag and hides the others in one transaction. After recreation, onResume swaps the held
 * fragments for the ones the fragment manager kept under those tags.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

public abstract class TwoButtonFragment extends BaseFragment {

    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    protected RadioButton rbRight;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.two_button_badge_view_3)
    View mBadgeViewRight;
    @BindView(R.id.two_button_badge_view_1)
    View mBadgeViewLeft;
    Unbinder bind;
    private Fragment fragmentLeft = null;
    private Fragment fragmentRight = null;
    private Fragment fragmentMiddle = null;
    /**
     * Kept from onCreateView only so onResume can tell a recreated screen from a fresh one.
     */
    Bundle savedInstanceState;
    /**
     * These tags serve both as the keys of selectorFragment and as the names onResume finds
     * fragments by.
     */
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String MIDDLE = "middle";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = inflater.inflate(R.layout.fragment_two_button, container, false);
        bind = ButterKnife.bind(this, view);
        rbLeft.setText(setButtonTextLeft());
        rbRight.setText(setButtonTextRight());
        initFragment();
        // The middle label is set only after initFragment has decided whether a middle fragment
        // exists.
        if (fragmentMiddle != null) {
            rbMiddle.setText(setButtonTextMiddle());
        }
        initView();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called last in onCreateView, once views, labels and fragments are in place; empty by
     * default.
     */
    protected void initView() {

    }

    /**
     * Returning null from the right or middle factory hides that button; the left result is used
     * as is.
     */
    protected abstract Fragment initFragmentLeft();

    protected abstract Fragment initFragmentRight();

    protected abstract Fragment initFragmentMiddle();

    protected abstract String setButtonTextLeft();

    protected abstract String setButtonTextRight();

    protected abstract String setButtonTextMiddle();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }


    private void selectorFragment(String type) {
        // Uses the fragment manager this fragment belongs to, not its child manager, and onResume
        // looks the tags up in that same manager.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (type) {
            case LEFT:
                // 显示需要显示的Fragment
                showFragment(fragmentTransaction, R.id.fl_content, fragmentLeft, LEFT);
                // 隐藏不需要显示的Fragment
                hideFragment(fragmentTransaction, fragmentRight);
                // The middle fragment is optional, so it is hidden only when one was created.
                if (fragmentMiddle != null)
                    hideFragment(fragmentTransaction, fragmentMiddle);
                break;
            case RIGHT:
                // 显示需要显示的Fragment
                showFragment(fragmentTransaction, R.id.fl_content, fragmentRight, RIGHT);
                // 隐藏不需要显示的Fragment
                hideFragment(fragmentTransaction, fragmentLeft);
                if (fragmentMiddle != null)
                    hideFragment(fragmentTransaction, fragmentMiddle);
                break;
            case MIDDLE:
                // 显示需要显示的Fragment
                showFragment(fragmentTransaction, R.id.fl_content, fragmentMiddle, MIDDLE);
                // 隐藏不需要显示的Fragment
                hideFragment(fragmentTransaction, fragmentRight);
                hideFragment(fragmentTransaction, fragmentLeft);
                break;
        }
        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重建后从Fragment管理器中按tag取回已存在的Fragment
        if (savedInstanceState != null) {
            // getFragmentManager returns null while the fragment is not attached, so the lookup is
            // skipped then.
            if (getFragmentManager() != null) {
                fragmentLeft = getFragmentManager().findFragmentByTag(LEFT);
                fragmentRight = getFragmentManager().findFragmentByTag(RIGHT);
                fragmentMiddle = getFragmentManager().findFragmentByTag(MIDDLE);
            }
        }
    }

    private void initFragment() {
        fragmentLeft = initFragmentLeft();
        fragmentRight = initFragmentRight();
        fragmentMiddle = initFragmentMiddle();
        if (fragmentMiddle == null) {
            rbMiddle.setVisibility(View.GONE);
        }
        if (fragmentRight == null) {
            rbRight.setVisibility(View.GONE);
        }
        // The left page is shown before the listener is set, so this first switch does not depend
        // on a check event.
        selectorFragment(LEFT);
        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id is ignored and leaves the current page showing.
            switch (checkedId) {
                case R.id.rb_left:
                    selectorFragment(LEFT);
                    break;
                case R.id.rb_right:
                    selectorFragment(RIGHT);
                    break;
                case R.id.rb_middle:
                    selectorFragment(MIDDLE);
                    break;
            }
        });
    }

}
