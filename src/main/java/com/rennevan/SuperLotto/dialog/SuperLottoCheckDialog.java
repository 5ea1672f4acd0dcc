/*
 * Lets the user enter up to ten lines of numbers, choose a draw date, and submit the lines for
 * checking. initData fills two parallel lists from the result history: one of formatted dates and
 * one of entries. The picker's index then selects both the label and the issue number sent with
 * the check. Before any request, checkInput validates each line taken from the adapter. On
 * success, the submission opens a result dialog. A bus observer is active between onStart and
 * onStop and shows the add-line row again after a line is removed.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.adapter.LottoDialogCheckAdapter;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SuperLottoCheckDialog extends BaseDialog {
    @BindView(R.id.dialog_lotto_close)
    ImageView dialogLottoClose;
    @BindView(R.id.dialog_tv_lotto_check_date)
    TextView dialogTvLottoCheckDate;
    @BindView(R.id.dialog_ll_lotto_check_date)
    LinearLayout dialogLlLottoCheckDate;
    @BindView(R.id.dialog_rv_lotto_check)
    RecyclerView dialogRvLottoCheck;
    @BindView(R.id.item_ll_lotto_add_line)
    public LinearLayout itemLlLottoAddLine;
    @BindView(R.id.dialog_lotto_check_btn)
    TextView dialogLottoCheckBtn;

    LottoDialogCheckAdapter mAdapter;
    /**
     * This list is handed to the adapter, and its size is used to position and cap new lines. The
     * single empty entry added in onCreate gives the dialog one blank line to start with.
     */
    List mList = new ArrayList();
    /**
     * This list is index-aligned with mDataList, so position k in the picker names the date of
     * entry k.
     */
    List<String> mDateStringList = new ArrayList<>();
    List<LottoResultHistoryModel.DataBean> mDataList = new ArrayList<>();
    /**
     * The picker selection starts at 0, so until the user picks, the date and issue come from the
     * first history entry.
     */
    private int mSelectOptions = 0;
    private int mIssue;

    public SuperLottoCheckDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the add-line row again once a line is removed. Observed only while this dialog shows,
     * whoever opened it.
     */
    private final Observer<String> mRemoveBtnObserver = s -> itemLlLottoAddLine.setVisibility(View.VISIBLE);

    @Override
    protected void onStart() {
        super.onStart();
        // observeForever has no lifecycle owner, so onStop must remove the observer or it would
        // outlive the dialog.
        LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN", String.class).observeForever(mRemoveBtnObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN", String.class).removeObserver(mRemoveBtnObserver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_lotto_check);
        ButterKnife.bind(this);
        mList.add("");

        dialogRvLottoCheck.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LottoDialogCheckAdapter(mContext, mList);
        dialogRvLottoCheck.setAdapter(mAdapter);
        dialogRvLottoCheck.setItemAnimator(new DefaultItemAnimator());
        initData();
    }

    private void initData() {
        LottoResultHistoryModel.getResultHistory(30, 0, new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                LottoResultHistoryModel lottoInfoModel = (LottoResultHistoryModel) baseModel;
                if (lottoInfoModel.getData() == null) {
                    return;
                }
                // Dates are appended rather than replaced, which relies on initData running once,
                // from onCreate.
                mDataList = lottoInfoModel.getData();
                for (int i = 0; i < mDataList.size(); i++) {
                    // openTime is treated as seconds and multiplied by 1000 to get milliseconds,
                    // then shown as day/month/year.
                    mDateStringList.add(DateUtil.getTime(mDataList.get(i).getOpenTime() * 1000L, "dd/MM/yyyy"));
                }
                if (mDataList != null && mDataList.size() != 0) {
                    mIssue = mDataList.get(0).getIssue();
                    dialogTvLottoCheckDate.setText(mDateStringList.get(mSelectOptions));
                }
            }
        });
    }

    //指定位置并置顶item
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // If target n lies above or below the visible range, scrollToPosition only brings it into
        // view. If n is already visible, the list scrolls by that child's top so n lands at the
        // top. For example, with items 2 to 6 visible and n = 4, child index 2 is used.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @OnClick({R.id.dialog_ll_lotto_check_date, R.id.dialog_lotto_close, R.id.item_ll_lotto_add_line, R.id.dialog_lotto_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_lotto_check_date:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both lists, keeping the shown date and mIssue in step.
                        dialogTvLottoCheckDate.setText(mDateStringList.get(options1));
                        mSelectOptions = options1;
                        mIssue = mDataList.get(options1).getIssue();
                    }
                })
                        .isDialog(true)
                        .build();
                pvOptions.setSelectOptions(mSelectOptions);
                pvOptions.setPicker(mDateStringList);
                pvOptions.show();
                break;
            case R.id.dialog_lotto_close:
                dismiss();
                break;
            case R.id.item_ll_lotto_add_line:
                mAdapter.addLine(mList.size());
                // The view scrolls to the newly added last line. The add row is hidden once ten
                // lines exist, and the bus observer brings it back after a removal.
                MoveToPosition((LinearLayoutManager) dialogRvLottoCheck.getLayoutManager(), dialogRvLottoCheck, mList.size() - 1);
                if (mList.size() >= 10) {
                    itemLlLottoAddLine.setVisibility(View.GONE);
                } else {
                    itemLlLottoAddLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dialog_lotto_check_btn:
                if (checkInput()) {
                    LottoCheckModel.checkNums(mIssue, getAllCheckNum(), new BaseHttpCallBack() {
                        @Override
                        public void onGetDataSucceed(BaseModel baseModel) {
                            LottoCheckModel checkModel = (LottoCheckModel) baseModel;
                            new SuperLottoCheckResultDialog(mContext, checkModel.getData()).show();
                        }
                    });
                    // Dismiss runs right away, without waiting for the response. The result dialog
                    // is later opened from the callback using the stored context.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private String[] getAllCheckNum() {
        // Each entry from the adapter is cast to String. The adapter's list is fetched again on
        // every access.
        String[] strings = new String[mAdapter.getAllCheckNum().size()];
        for (int i = 0; i < mAdapter.getAllCheckNum().size(); i++) {
            strings[i] = (String) mAdapter.getAllCheckNum().get(i);
        }
        Log.e("mytest", "getAllCheckNum: " + mAdapter.getAllCheckNum());
        return strings;
    }

    /**
     * A line passes only if it is exactly 20 characters, has a part before and after "|", holds
     * unique whole numbers from 1 to 33 before it and one number from 1 to 16 after it. For
     * example, "01,02,03,04,05,06|07" is 17 + 1 + 2 = 20 characters. With no lines, the method
     * returns true.
     */
    private boolean checkInput() {
        // getAllCheckNum rebuilds the array, and logs it, on each call in this loop.
        for (int i = 0; i < getAllCheckNum().length; i++) {
            String s = getAllCheckNum()[i];
            if (s.length() != 20) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                return false;
            }
            String[] split = s.split("\\|");
            if (split.length < 2) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                return false;
            }
            String[] split1 = split[0].split(",");
            String num = split[1];

            List<String> yellowNums = new ArrayList<>();
            for (String s1 : split1) {
                int yellowNum;
                try {
                    yellowNum = Integer.parseInt(s1);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                    return false;
                }
                if (yellowNum < 1 || yellowNum > 33) {
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip3));
                    return false;
                }
                // Duplicates are compared as the raw text pieces, not as parsed numbers.
                if (!yellowNums.contains(s1)) {
                    yellowNums.add(s1);
                } else {
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip2));
                    return false;
                }
            }
            int redNum;
            try {
                redNum = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                return false;
            }
            // Each failure shows its own message: format problems use tip1, duplicates tip2, a
            // first-part range error tip3 and a last-number range error tip5.
            if (redNum < 1 || redNum > 16) {
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip5));
                return false;
            }
        }
        return true;
    }
}
