/*
 * Lets the user enter up to ten lines of numbers for one chosen draw and play type, checks them
 * locally and sends them to be checked, then hands the result to SuperPickCheckResultDialog.
 * onCreate seeds one blank line and starts loading draw history, which fills the date picker and
 * sets mIssue. The type picker sets mType (1 to 3) and, when the type changes, replaces the line
 * list and adapter. The check button runs checkInput, encodes each line with getAllCheckNum, and
 * dismisses this dialog while the request is still in flight. A remove-line event bus observer is
 * registered in onStart and removed in onStop.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.os.Bundle;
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
import com.rennevan.SuperLotto.adapter.PickDialogCheckAdapter;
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

public class SuperPickCheckDialog extends BaseDialog {
    @BindView(R.id.dialog_pick_close)
    ImageView dialogPickClose;
    @BindView(R.id.dialog_rv_pick_check)
    RecyclerView dialogRvPickCheck;
    @BindView(R.id.dialog_tv_pick_check_type)
    TextView dialogTvPickCheckType;
    @BindView(R.id.dialog_tv_pick_check_date)
    TextView dialogTvPickCheckDate;

    @BindView(R.id.item_ll_pick_add_line)
    public LinearLayout itemLlPickAddLine;
    @BindView(R.id.dialog_ll_pick_check_date)
    LinearLayout dialogLlPickCheckDate;
    @BindView(R.id.dialog_ll_pick_check_type)
    LinearLayout dialogLlPickCheckType;

    PickDialogCheckAdapter mAdapter;
    /**
     * Line list shared with the adapter; the ten-line cap in onViewClicked reads its size after
     * addLine, so it depends on the adapter adding to this same list.
     */
    List mList = new ArrayList();
    /**
     * Index i here is the formatted date of mDataList entry i, so one picker index selects both
     * the label and the issue.
     */
    List<String> mDateStringList = new ArrayList<>();
    List<String> mTypeStringList = new ArrayList<>();
    /**
     * Replaced by the server list on success; until then it is empty, and the date picker's
     * callback indexes into it.
     */
    List<LottoResultHistoryModel.DataBean> mDataList = new ArrayList<>();
    private int mDateSelectOptions = 0;//选择期数
    private int mTypeSelectOptions = 0;//选择类型

    /**
     * 1, 2 or 3, one more than the type picker index, following the order strings are added in
     * initData; checkInput and the result dialog both read these values.
     */
    private int mType;//游戏类型
    /**
     * Issue of the selected draw, sent with the check request; stays 0 if history never loads or
     * comes back empty.
     */
    private int mIssue;//选择期数

    public SuperPickCheckDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the add-line row again once a line is removed. Observed only while this dialog shows,
     * whoever opened it.
     */
    private final Observer<String> mRemoveBtnObserver = s -> itemLlPickAddLine.setVisibility(View.VISIBLE);

    @Override
    protected void onStart() {
        super.onStart();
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
        setContentView(R.layout.dialog_super_pick_check);
        ButterKnife.bind(this);
        // Starts the dialog with one blank line for the adapter to show.
        mList.add("");
        // Must run before the adapter is built, since it sets mType to 1 and the adapter takes
        // mType at construction; the history request itself completes later.
        initData();
        dialogRvPickCheck.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PickDialogCheckAdapter(mContext, mList, mType);
        dialogRvPickCheck.setAdapter(mAdapter);
        dialogRvPickCheck.setItemAnimator(new DefaultItemAnimator());
    }

    private void initData() {
        LottoResultHistoryModel.getPickResultHistory(30, 0, new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                LottoResultHistoryModel resultModel = (LottoResultHistoryModel) baseModel;
                mDataList = resultModel.getData();
                // On a null or empty list the date label stays unset and mIssue stays 0.
                if (mDataList == null || mDataList.size() == 0) {
                    return;
                }
                for (int i = 0; i < mDataList.size(); i++) {
                    // Open time is multiplied by 1000 to give milliseconds; the L suffix makes the
                    // product a long.
                    mDateStringList.add(DateUtil.getTime(mDataList.get(i).getOpenTime() * 1000L, "dd/MM/yyyy"));
                }
                // Defaults to the first draw, matching mDateSelectOptions still being 0.
                mIssue = mDataList.get(0).getIssue();
                dialogTvPickCheckDate.setText(mDateStringList.get(mDateSelectOptions));
            }
        });
        mType = 1;//默认直选
        mTypeStringList.add(ResourceUtils.hcString(R.string.super_pick_type_straight));
        mTypeStringList.add(ResourceUtils.hcString(R.string.super_pick_type_box_1));
        mTypeStringList.add(ResourceUtils.hcString(R.string.super_pick_type_box_2));
    }

    @OnClick({R.id.dialog_pick_close, R.id.dialog_pick_check_btn, R.id.item_ll_pick_add_line, R.id.dialog_ll_pick_check_date
            , R.id.dialog_ll_pick_check_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_pick_check_date:
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        dialogTvPickCheckDate.setText(mDateStringList.get(options1));
                        mDateSelectOptions = options1;
                        // Keeps mIssue in step with the chosen date by reading the same index from
                        // mDataList.
                        mIssue = mDataList.get(options1).getIssue();
                    }
                })
                        .isDialog(true)
                        .build();
                // Opens the picker at the last chosen index rather than the top.
                pvNoLinkOptions.setSelectOptions(mDateSelectOptions);
                pvNoLinkOptions.setPicker(mDateStringList);
                pvNoLinkOptions.show();
                break;
            case R.id.dialog_ll_pick_check_type:
                // Captures the type before the picker opens so the callback can tell whether it
                // actually changed.
                final int typeView = mType;
                OptionsPickerView pvTypeOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        dialogTvPickCheckType.setText(mTypeStringList.get(options1));
                        mTypeSelectOptions = options1;
                        // Picker index 0, 1, 2 becomes type 1, 2, 3.
                        mType = options1 + 1;
                        // A new type discards all entered lines and restarts with one blank line
                        // and a fresh adapter, since line validity depends on type; choosing the
                        // same type keeps the lines.
                        if (mType != typeView) {
                            mList = new ArrayList();
                            mList.add("");
                            itemLlPickAddLine.setVisibility(View.VISIBLE);
                            mAdapter = new PickDialogCheckAdapter(mContext, mList, mType);
                            dialogRvPickCheck.setAdapter(mAdapter);
                        }
                    }
                })
                        .isDialog(true)
                        .build();
                pvTypeOptions.setSelectOptions(mTypeSelectOptions);
                pvTypeOptions.setPicker(mTypeStringList);
                pvTypeOptions.show();
                break;
            case R.id.dialog_pick_close:
                dismiss();
                break;
            case R.id.dialog_pick_check_btn:
                //检测是否重复
                if (!checkInput()) {
                    return;
                }
                LottoCheckModel.pickCheckNums(mIssue, getAllCheckNum(), new BaseHttpCallBack() {
                    @Override
                    public void onGetDataSucceed(BaseModel baseModel) {
                        LottoCheckModel resultModel = (LottoCheckModel) baseModel;
                        SuperPickCheckResultDialog dialog = new SuperPickCheckResultDialog(mContext, resultModel.getData(), mType);
                        dialog.show();
                    }
                });
                // Runs right after the request is sent, not in the callback; the result dialog is
                // shown later from the callback using mContext.
                dismiss();
                break;
            case R.id.item_ll_pick_add_line:
                // Passes the current size as the new line's position.
                mAdapter.addLine(mList.size());
                // Passes the index of the newest line, mList.size() - 1.
                SuperLottoCheckDialog.MoveToPosition((LinearLayoutManager) dialogRvPickCheck.getLayoutManager(), dialogRvPickCheck, mList.size() - 1);
                // At ten lines the add row is hidden; the remove event shows it again.
                if (mList.size() >= 10) {
                    itemLlPickAddLine.setVisibility(View.GONE);
                } else {
                    itemLlPickAddLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private String[] getAllCheckNum() {
        String numbers[] = new String[mAdapter.getAllCheckNum().size()];
        for (int i = 0; i < mAdapter.getAllCheckNum().size(); i++) {
            // Each line is sent as its numbers, a pipe, then the type, e.g. "1,2,3|2".
            numbers[i] = mAdapter.getAllCheckNum().get(i) + "|" + mType;
        }
        return numbers;
    }

    private boolean checkInput() {
        for (int i = 0; i < getAllCheckNum().length; i++) {
            // The pipe is escaped because split takes a regex; index 0 strips the "|type" suffix
            // again.
            String num = getAllCheckNum()[i].split("\\|")[0];
            // Type 2 lines need 2 numbers, others need 3.
            int length = ((mType == 2) ? 2 : 3);//2D 3D
            int inputLen = num.length();
            // Compares only the raw length against numbers plus commas: "1,2,3" is 5 and passes
            // for 3 numbers, "1,2" is 3 and passes for 2; anything shorter shows the first tip.
            if (inputLen < (length * 2 - 1)) {//判空验证
                ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                return false;
            }
            String inputNums[] = num.split(",");
            List<String> inputStringList = new ArrayList<>();
            for (String inputNum : inputNums) {
                // Type 1 accepts repeats such as "1,1,2"; types 2 and 3 reject it on the second
                // "1".
                if (inputStringList.contains(inputNum) && mType != 1) {
                    //非直选时号码不能重复
                    ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip2));
                    return false;
                }
                inputStringList.add(inputNum);
            }
        }
        return true;
    }

}
