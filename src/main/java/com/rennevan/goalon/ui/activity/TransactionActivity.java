/*
 * Shows a user's transactions split across four tabs, each backed by its own TransactionFragment
 * in one shared container. onCreate reads the first tab from the intent, falling back to the score
 * tab. It then gets or creates the four fragments through initFragment and hands the chosen tag to
 * selectorFragment. selectorFragment restyles the tabs and shows one fragment while hiding the
 * other three in a single transaction. Tab clicks and the public jumpSuperLotto both go through
 * selectorFragment, which is the only place that changes the visible fragment. When
 * VersionCheckModel reports audit mode, the tab strip is hidden.
 */
package com.rennevan.goalon.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.fragment.TransactionFragment;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TransactionActivity extends BaseActivity {


    /**
     * Intent extra key whose value should be one of the four TRANSACTION_FRAGMENT_TAG_* strings.
     * It picks the tab opened first and also decides which fragment receives the intent extras.
     */
    public static final String ACTION_FRAGMENT_TAG = "ACTION_FRAGMENT_TAG";
    /**
     * Starts as the score tag, but onCreate overwrites it from the intent and restores the default
     * when the extra is absent, so it is non-null by the time initFragment runs.
     */
    private String mFirstSelTag = TRANSACTION_FRAGMENT_TAG_SCORE;
    /**
     * These strings double as FragmentManager tags, so renaming one changes which fragment is
     * found again after the activity is recreated.
     */
    public static final String TRANSACTION_FRAGMENT_TAG_SCORE = "FRAGMENT_TAG_SCORE";
    public static final String TRANSACTION_FRAGMENT_TAG_LOTTO = "FRAGMENT_TAG_LOTTO";
    public static final String TRANSACTION_FRAGMENT_TAG_PICK = "FRAGMENT_TAG_PICK";
    public static final String TRANSACTION_FRAGMENT_TAG_Ball_5 = "FRAGMENT_TAG_Ball_5";

    @BindView(R.id.transaction_tab_score)
    TextView mTabScore;
    @BindView(R.id.transaction_tab_lotto)
    TextView mTabLotto;
    @BindView(R.id.transaction_tab_pick)
    TextView mTabPick;
    @BindView(R.id.transaction_tab_ball_5)
    TextView mTabBall5;

    @BindView(R.id.transaction_tab_hsv)
    RelativeLayout mTabScrollView;

    @BindView(R.id.transaction_tab_layout)
    LinearLayout mLayoutTab;

    /**
     * One instance per tab, all of the same class. They differ only by tag and by whether they
     * received the intent extras as arguments.
     */
    private TransactionFragment mLottoFragment;
    private TransactionFragment mScoreFragment;
    private TransactionFragment mPickFragment;
    private TransactionFragment mBall5Fragment;
    private View view = null;

    /**
     * Replaced by a fresh transaction on every selectorFragment call, since a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreen(this,false);
        setContentView(R.layout.activity_transaction);
        // Must follow setContentView so the annotated views exist to bind.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mFirstSelTag = getIntent().getStringExtra(ACTION_FRAGMENT_TAG);
        }

        // getStringExtra returns null when the extra is missing. Falling back here keeps
        // selectorFragment's String switch from receiving null.
        if (mFirstSelTag == null) {
            mFirstSelTag = TRANSACTION_FRAGMENT_TAG_SCORE;
        }

        // Order matters: initFragment reads mFirstSelTag to route the intent extras, and
        // selectorFragment needs all four fragments to exist.
        initFragment(savedInstanceState);
        selectorFragment(mFirstSelTag);

        // Both arrays hold five entries in matching order: the four tab ids plus the title id,
        // against their string resources. Adding a tab means extending both arrays at the same
        // position.
        ResourceUtils.batchSetString(this, new int[]{R.id.transaction_tab_score
                , R.id.transaction_tab_lotto, R.id.transaction_tab_pick, R.id.transaction_tab_ball_5
                , R.id.transaction_tv_title}, new int[]{R.string.transaction_tab_score
                , R.string.transaction_tab_lotto, R.string.transaction_tab_pick, R.string.transaction_tab_ball_5
                , R.string.user_info_my_transactions});
        // With the tab strip hidden, only the tab selected above is reachable from this screen's
        // own controls.
        if (VersionCheckModel.isAudit()) {
            mTabScrollView.setVisibility(View.GONE);
        }

    }

    /**
     * Example: opened with ACTION_FRAGMENT_TAG set to FRAGMENT_TAG_PICK, the condition is false
     * and the pick tab stays. Opened with no extra, or with the score tag outside audit mode, the
     * lotto tab is selected.
     */
    public void jumpSuperLotto() {
        // 非审核模式下，未指定标签或指定为比分时，跳到乐透
        if ((getIntent()==null || getIntent().getStringExtra(ACTION_FRAGMENT_TAG)==null ||
                getIntent().getStringExtra(ACTION_FRAGMENT_TAG).equals(TransactionActivity.TRANSACTION_FRAGMENT_TAG_SCORE)) && !VersionCheckModel.isAudit()) {
            selectorFragment(TRANSACTION_FRAGMENT_TAG_LOTTO);
        }
    }

    /**
     * tag must be non-null, because a switch on a null String throws NullPointerException. A tag
     * matching no case commits an empty transaction and leaves the tabs as they were. Each case
     * resets all four tabs through setTabBack, then gives the chosen tab 14dp bold white text and
     * a 108dp width instead of 12dp and 82dp. It then shows that tab's fragment and hides the
     * other three.
     */
    private void selectorFragment(String tag) {
        transaction = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case TRANSACTION_FRAGMENT_TAG_SCORE:
                setTabBack();
                mTabScore.setBackground(ResourceUtils.hcMipmap(R.mipmap.transaction_table_bg));
                // dp2px converts to pixels for the current screen, which is why the size is given
                // in COMPLEX_UNIT_PX.
                mTabScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext,14));
                mTabScore.setTextColor(Color.WHITE);
                mTabScore.setTypeface(Typeface.DEFAULT_BOLD);
                mTabScore.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,108);
                // The tag passed here is the one initFragment looks up after recreation, so it
                // must match the fragment being shown.
                showFragment(transaction, R.id.transaction_frame_layout, mScoreFragment, TRANSACTION_FRAGMENT_TAG_SCORE);
                hideFragment(transaction, mPickFragment);
                hideFragment(transaction, mLottoFragment);
                hideFragment(transaction, mBall5Fragment);
                view = mTabScore;
                break;
            case TRANSACTION_FRAGMENT_TAG_LOTTO:
                setTabBack();
                mTabLotto.setBackground(ResourceUtils.hcMipmap(R.mipmap.transaction_table_bg));
                mTabLotto.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext,14));
                mTabLotto.setTextColor(Color.WHITE);
                mTabLotto.setTypeface(Typeface.DEFAULT_BOLD);
                mTabLotto.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,108);
                showFragment(transaction, R.id.transaction_frame_layout, mLottoFragment, TRANSACTION_FRAGMENT_TAG_LOTTO);
                hideFragment(transaction, mPickFragment);
                hideFragment(transaction, mScoreFragment);
                hideFragment(transaction, mBall5Fragment);
                view = mTabLotto;
                break;
            case TRANSACTION_FRAGMENT_TAG_PICK:
                setTabBack();
                mTabPick.setBackground(ResourceUtils.hcMipmap(R.mipmap.transaction_table_bg));
                mTabPick.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext,14));
                mTabPick.setTextColor(Color.WHITE);
                mTabPick.setTypeface(Typeface.DEFAULT_BOLD);
                mTabPick.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,108);
                showFragment(transaction, R.id.transaction_frame_layout, mPickFragment, TRANSACTION_FRAGMENT_TAG_PICK);
                hideFragment(transaction, mScoreFragment);
                hideFragment(transaction, mLottoFragment);
                hideFragment(transaction, mBall5Fragment);
                view = mTabPick;
                break;
            case TRANSACTION_FRAGMENT_TAG_Ball_5:
                setTabBack();
                mTabBall5.setBackground(ResourceUtils.hcMipmap(R.mipmap.transaction_table_bg));
                mTabBall5.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext,14));
                mTabBall5.setTextColor(Color.WHITE);
                mTabBall5.setTypeface(Typeface.DEFAULT_BOLD);
                mTabBall5.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,108);
                showFragment(transaction, R.id.transaction_frame_layout, mBall5Fragment, TRANSACTION_FRAGMENT_TAG_Ball_5);
                hideFragment(transaction, mPickFragment);
                hideFragment(transaction, mScoreFragment);
                hideFragment(transaction, mLottoFragment);
                view = mTabBall5;
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // for example when jumpSuperLotto runs late. In that case the tab change may be lost when
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * After recreation, the FragmentManager may hold restored fragments under these tags, so they
     * are looked up first to avoid adding a second copy. Any fragment still null, on first launch
     * or because none was restored under its tag, is created new.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mLottoFragment = (TransactionFragment) getSupportFragmentManager().findFragmentByTag(TRANSACTION_FRAGMENT_TAG_LOTTO);
            mScoreFragment = (TransactionFragment) getSupportFragmentManager().findFragmentByTag(TRANSACTION_FRAGMENT_TAG_SCORE);
            mPickFragment = (TransactionFragment) getSupportFragmentManager().findFragmentByTag(TRANSACTION_FRAGMENT_TAG_PICK);
            mBall5Fragment = (TransactionFragment) getSupportFragmentManager().findFragmentByTag(TRANSACTION_FRAGMENT_TAG_Ball_5);
        }

        if (mLottoFragment == null) {
            mLottoFragment = new TransactionFragment();
            // Only the first tab's fragment gets the intent extras as arguments, the whole bundle
            // including ACTION_FRAGMENT_TAG; the others start with none. A restored fragment skips
            // this and keeps whatever arguments it already had.
            if (mFirstSelTag.equals(TRANSACTION_FRAGMENT_TAG_LOTTO) && getIntent().getExtras() != null) {
                mLottoFragment.setArguments(getIntent().getExtras());
            }
        }

        if (mScoreFragment == null) {
            mScoreFragment = new TransactionFragment();
            if (mFirstSelTag.equals(TRANSACTION_FRAGMENT_TAG_SCORE) && getIntent().getExtras() != null) {
                mScoreFragment.setArguments(getIntent().getExtras());
            }
        }
        if (mPickFragment == null) {
            mPickFragment = new TransactionFragment();
            if (mFirstSelTag.equals(TRANSACTION_FRAGMENT_TAG_PICK) && getIntent().getExtras() != null) {
                mPickFragment.setArguments(getIntent().getExtras());
            }
        }

        if (mBall5Fragment == null) {
            mBall5Fragment = new TransactionFragment();
            if (mFirstSelTag.equals(TRANSACTION_FRAGMENT_TAG_Ball_5) && getIntent().getExtras() != null) {
                mBall5Fragment.setArguments(getIntent().getExtras());
            }
        }


    }

    /**
     * Each tab id maps to the tag of the same name. Clicking the tab that is already selected
     * re-runs selectorFragment and reapplies the same styling.
     */
    @OnClick({R.id.transaction_btn_back, R.id.transaction_tab_score, R.id.transaction_tab_ball_5
            , R.id.transaction_tab_lotto, R.id.transaction_tab_pick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.transaction_tab_score:
                selectorFragment(TRANSACTION_FRAGMENT_TAG_SCORE);
                break;
            case R.id.transaction_tab_lotto:
                selectorFragment(TRANSACTION_FRAGMENT_TAG_LOTTO);
                break;
            case R.id.transaction_tab_pick:
                selectorFragment(TRANSACTION_FRAGMENT_TAG_PICK);
                break;
            case R.id.transaction_tab_ball_5:
                selectorFragment(TRANSACTION_FRAGMENT_TAG_Ball_5);
                break;
        }
    }

    /**
     * Puts all four tabs into the unselected style: no background, 12dp normal text and 82dp
     * width. This lets each case in selectorFragment style only its own tab. A new tab must be
     * added here too, or it keeps the selected look after another tab is chosen.
     */
    private void setTabBack() {
        mTabScore.setBackground(null);
        mTabScore.setTextColor(Color.parseColor("#bcbaff"));
        mTabScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,12));
        mTabScore.setTypeface(Typeface.DEFAULT);
        mTabScore.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,82);;
        mTabLotto.setBackground(null);
        mTabLotto.setTextColor(Color.parseColor("#bcbaff"));
        mTabLotto.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,12));
        mTabLotto.setTypeface(Typeface.DEFAULT);
        mTabLotto.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,82);;

        mTabPick.setBackground(null);
        mTabPick.setTextColor(Color.parseColor("#bcbaff"));
        mTabPick.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,12));
        mTabPick.setTypeface(Typeface.DEFAULT);
        mTabPick.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,82);;

        mTabBall5.setBackground(null);
        mTabBall5.setTextColor(Color.parseColor("#bcbaff"));
        mTabBall5.setTextSize(TypedValue.COMPLEX_UNIT_PX,AutoSizeUtils.dp2px(mContext,12));
        mTabBall5.setTypeface(Typeface.DEFAULT);
        mTabBall5.getLayoutParams().width = AutoSizeUtils.dp2px(mContext,82);

    }
}
