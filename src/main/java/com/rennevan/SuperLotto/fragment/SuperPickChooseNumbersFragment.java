/*
 * Builds the digit grids of one pick line from its arguments, keeps one adapter per grid, and
 * reads the chosen digits back from those adapters. The arguments carry the play tag and any
 * digits the line already had. A straight tag gives three grids; any other tag gives one grid and
 * hides the rest. Lucky dip and clear act on every grid. Each change an adapter reports goes to
 * onChooseChange, which moves the host activity's pager to the next line once this line becomes
 * full. getChooseNums answers both before the view exists and after.
 */
package com.rennevan.SuperLotto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevan.SuperLotto.activity.SuperPickChooseNumbersActivity;
import com.rennevan.SuperLotto.adapter.SuperPickChooseNumbersRvAdapter;
import com.rennevan.SuperLotto.model.LottoNumberModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the pick number chooser. A straight line has three grids of digits 0-9, one digit
 * each for the 1st, 2nd and 3rd place; a box line has one grid (2 digits for 3-way, 3 for 6-way).
 */
public class SuperPickChooseNumbersFragment extends BaseFragment {
    /**
     * Argument keys: the play tag string, and a serializable list of the line's digits.
     */
    public static final String ACTION_TAG = "ACTION_TAG";
    public static final String ACTION_NUMBERS_LIST = "ACTION_NUMBERS_LIST";

    /**
     * Kept when there are no arguments or the tag key is absent, so such a page behaves as
     * straight.
     */
    private String mTag = "FRAGMENT_TAG_STRAIGHT";
    /**
     * Null when no list was passed; then no digit starts selected.
     */
    private List<Integer> mNumbers;
    /**
     * Holds one adapter per visible grid, in place order. getChooseNums treats an empty list as
     * "view not built yet".
     */
    private final List<SuperPickChooseNumbersRvAdapter> mAdapters = new ArrayList<>();
    /**
     * Fullness at the last check, so that onChooseChange reacts only when the line goes from not
     * full to full.
     */
    private boolean mIsFull;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_super_pick_choose_numbers, container, false);

        if (getArguments() != null) {
            mTag = getArguments().getString(ACTION_TAG, mTag);
            mNumbers = (List<Integer>) getArguments().getSerializable(ACTION_NUMBERS_LIST);
        }
        boolean isStraight = "FRAGMENT_TAG_STRAIGHT".equals(mTag);

        // onCreateView runs again when the view is recreated; without this clear, the old adapters
        // would stay in the list and their digits would be counted twice.
        mAdapters.clear();
        int[] rvIds = {R.id.fragment_pick_choose_rv_1, R.id.fragment_pick_choose_rv_2, R.id.fragment_pick_choose_rv_3};
        // A straight line uses three grids; a box line uses the first grid only.
        int gridCount = isStraight ? 3 : 1;
        for (int i = 0; i < gridCount; i++) {
            List<LottoNumberModel> digits = new ArrayList<>();
            // Each grid lists the digits 0 to 9 in ascending order, which fixes the order in which
            // getChooseNums returns them.
            for (int n = 0; n < 10; n++) {
                LottoNumberModel model = new LottoNumberModel();
                model.setNumber(n);
                // A straight grid holds the digit of its own place; a box grid holds all digits.
                if (mNumbers != null) {
                    // Example: a straight line [4,0,7] selects 4 in grid 0, 0 in grid 1 and 7 in
                    // grid 2, and a grid past the end of a shorter list selects nothing. A box
                    // line [2,5] selects both 2 and 5 in its single grid.
                    model.setSelector(isStraight ? (i < mNumbers.size() && mNumbers.get(i) == n) : mNumbers.contains(n));
                }
                digits.add(model);
            }
            // Every change of selection in this grid goes through this override to onChooseChange.
            SuperPickChooseNumbersRvAdapter adapter = new SuperPickChooseNumbersRvAdapter(mContext, digits, mTag) {
                @Override
                public void onNumbersChange() {
                    onChooseChange();
                }
            };
            RecyclerView rv = root.findViewById(rvIds[i]);
            // Five columns lay the ten digits out in two rows, 0 to 4 and 5 to 9.
            rv.setLayoutManager(new GridLayoutManager(mContext, 5));
            rv.setAdapter(adapter);
            mAdapters.add(adapter);
        }
        // Only the straight page shows the 2nd and 3rd grids and the place titles.
        int straightVisibility = isStraight ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.fragment_pick_choose_h_1st, R.id.fragment_pick_choose_h_2nd, R.id.fragment_pick_choose_h_3rd,
                R.id.fragment_pick_choose_rv_2, R.id.fragment_pick_choose_rv_3}) {
            root.findViewById(id).setVisibility(straightVisibility);
        }
        // Without this initial value, a line opened already full would count as not full, and its
        // next change that keeps it full would move the pager on.
        mIsFull = isFull();

        ResourceUtils.batchSetString(root,
                new int[]{R.id.fragment_pick_choose_h_1st, R.id.fragment_pick_choose_h_2nd, R.id.fragment_pick_choose_h_3rd, R.id.fragment_pick_choose_btn_lucky_dip},
                new int[]{R.string.pick_1st, R.string.pick_2nd, R.string.pick_3rd, R.string.lucky_dip});
        ResourceUtils.batchSetBackground(root, new int[]{R.id.fragment_pick_choose_btn_lucky_dip}, new int[]{R.mipmap.super_pick_btn_lucky_dip_bg});
        ResourceUtils.batchSetImage(root, new int[]{R.id.fragment_pick_choose_btn_clear}, new int[]{R.mipmap.img_clear_icon});

        // mIsFull is read after every grid has been redrawn, so it matches the digits that random
        // produced.
        root.findViewById(R.id.fragment_pick_choose_btn_lucky_dip).setOnClickListener(v -> {
            for (SuperPickChooseNumbersRvAdapter adapter : mAdapters) {
                adapter.random();
            }
            mIsFull = isFull();
        });
        root.findViewById(R.id.fragment_pick_choose_btn_clear).setOnClickListener(v -> {
            for (SuperPickChooseNumbersRvAdapter adapter : mAdapters) {
                adapter.clear();
            }
            // Cleared grids hold no digit, so the line cannot be full.
            mIsFull = false;
        });
        return root;
    }

    /**
     * When a tap fills the line, the chooser moves on to the next line.
     */
    private void onChooseChange() {
        // Taken before the update so that the change from not full to full can be detected.
        boolean wasFull = mIsFull;
        mIsFull = isFull();
        if (!wasFull && mIsFull && getActivity() instanceof SuperPickChooseNumbersActivity) {
            ViewPager viewPager = ((SuperPickChooseNumbersActivity) getActivity()).getViewPager();
            // The pager does not move on from the last page: with 3 pages, items 0 and 1 advance
            // and item 2 stays.
            if (viewPager.getAdapter() != null && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    private boolean isFull() {
        // A 3-way line needs 2 digits; straight and 6-way lines need 3. The count must match
        // exactly.
        int count = "FRAGMENT_TAG_BOX_3WAY".equals(mTag) ? 2 : 3;
        return getChooseNums().size() == count;
    }

    /**
     * The chosen digits: in place order for a straight line, in digit order for a box line. Before
     * the view exists this is the line the page was opened with.
     */
    public List<Integer> getChooseNums() {
        // Before onCreateView the list is empty. The argument list is returned as a copy, so
        // callers cannot change mNumbers.
        if (mAdapters.isEmpty()) {
            return mNumbers != null ? new ArrayList<>(mNumbers) : new ArrayList<>();
        }
        List<Integer> numbers = new ArrayList<>();
        // Grids are read in place order, and digits in ascending order within each grid. For
        // example, straight 4, 0, 7 gives [4,0,7], while a box with 5 and 2 selected gives [2,5].
        for (SuperPickChooseNumbersRvAdapter adapter : mAdapters) {
            for (LottoNumberModel model : adapter.getDataList()) {
                if (model.isSelector()) {
                    numbers.add(model.getNumber());
                }
            }
        }
        return numbers;
    }
}
