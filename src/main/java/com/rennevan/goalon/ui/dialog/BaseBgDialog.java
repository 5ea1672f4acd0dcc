/*
 * Base for a titled dialog whose content is chosen by a tag string; subclasses supply only the
 * initial title resource. onCreate sets the layout, shows getTitle(), then calls initFragment. For
 * a known tag, initFragment fills three parallel lists and replaces the title with the tag's own
 * title text. createChild turns the tab labels in mTitleList into a row of TextViews, and tab
 * clicks keep exactly one of them styled as selected.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.StoreExchangeRecordFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseBgDialog extends BaseDialog {
    @BindView(R.id.dialog_base_bg_tv_title)
    TextView dialogBaseBgTvTitle;
    @BindView(R.id.dialog_base_bg_subtitle_layout)
    LinearLayout dialogBaseBgSubtitleLayout;
    @BindView(R.id.dialog_base_bg_frame_layout)
    FrameLayout dialogBaseBgFrameLayout;
    /**
     * Compared against the TAG_ constants in initFragment. A tag with no matching case leaves
     * every list empty.
     */
    private final String mTag;
    /**
     * The three lists are filled together, so one index refers to the same fragment, child tag and
     * tab label.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private List<String> mChildTagList = new ArrayList<>();
    /**
     * Passing this tag makes initFragment add a StoreExchangeRecordFragment, using the exchange
     * title as both the tab label and the dialog title.
     */
    public static final String TAG_MY_EXCHANGE = "TAG_MY_EXCHANGE";

    public BaseBgDialog(@NonNull Context context, String tag) {
        super(context);
        mTag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_bg);
        // Shows the subclass title first; initFragment then overwrites it with the tag's title.
        dialogBaseBgTvTitle.setText(getTitle());
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Stays empty for an unmatched tag, so the setText below clears the title that getTitle()
        // had set.
        String tvTitle = "";
        switch (mTag) {
            case TAG_MY_EXCHANGE://我的兑换
                tvTitle = ResourceUtils.hcString(R.string.pop_title_my_exchange);
                mFragmentList.add(StoreExchangeRecordFragment.getInstance());
                mChildTagList.add(tvTitle);
                mTitleList.add(tvTitle);
                break;
            default:
                break;
        }
        selectorFrament(0);
        dialogBaseBgTvTitle.setText(tvTitle);
    }

    private void selectorFrament(int selectIdx) {
    }

    /**
     * Rebuilds the tab row from mTitleList. Existing children are removed first, so repeated calls
     * do not duplicate tabs, and an empty list leaves the row empty.
     */
    protected void createChild() {
        dialogBaseBgSubtitleLayout.removeAllViews();
        if (!mTitleList.isEmpty()) {
            for (int i = 0; i < mTitleList.size(); i++) {
                TextView tvTitleChild = new TextView(mContext);
                tvTitleChild.setTextColor(Color.parseColor("#9987ff"));
                tvTitleChild.setBackground(ResourceUtils.hcDrawable(R.mipmap.pop_table_bg_nor));
                // Sizes are converted from dp to pixels and the text size is set in pixel units to
                // match. For example, 14 dp text keeps the same physical size at any screen
                // density.
                tvTitleChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mContext, 14));
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        AutoSizeUtils.dp2px(mContext, 75),
                        AutoSizeUtils.dp2px(mContext, 27)
                );
                tvTitleChild.setText(mTitleList.get(i));
                tvTitleChild.setGravity(Gravity.CENTER);
                // The first tab starts in the selected style: selected background, white bold
                // text. Every later tab gets a 5 dp start margin to space it from its neighbour.
                if (i != 0) {
                    lp1.setMargins(AutoSizeUtils.dp2px(mContext, 5), 0, 0, 0);
                } else {
                    tvTitleChild.setBackground(ResourceUtils.hcDrawable(R.mipmap.pop_table_bg_sel));
                    tvTitleChild.setTextColor(Color.WHITE);
                    tvTitleChild.setTypeface(Typeface.DEFAULT_BOLD);
                }
                dialogBaseBgSubtitleLayout.addView(tvTitleChild, lp1);
                // A click first resets every child of the row to the unselected style, then styles
                // the clicked tab as selected, so only one tab ever looks selected. Casting each
                // child to TextView holds because this method adds only TextViews to the row.
                tvTitleChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < dialogBaseBgSubtitleLayout.getChildCount(); i++) {
                            TextView view1 = (TextView) dialogBaseBgSubtitleLayout.getChildAt(i);
                            view1.setBackground(ResourceUtils.hcDrawable(R.mipmap.pop_table_bg_nor));
                            view1.setTextColor(Color.parseColor("#9987ff"));
                            view1.setTypeface(Typeface.DEFAULT);
                        }
                        tvTitleChild.setBackground(ResourceUtils.hcDrawable(R.mipmap.pop_table_bg_sel));
                        tvTitleChild.setTextColor(Color.WHITE);
                        tvTitleChild.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                });
            }
        }

    }

    /**
     * Returns a string resource id used as the title until initFragment runs.
     */
    protected abstract int getTitle();

    @OnClick(R.id.dialog_base_bg_iv_close)
    public void onViewClicked() {
    }
}
