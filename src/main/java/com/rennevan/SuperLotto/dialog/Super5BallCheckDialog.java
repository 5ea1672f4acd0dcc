/*
 * Dialog for entering lines of numbers, picking a draw and a play type, and sending the lines to
 * be checked. onCreate binds the views, seeds one empty line, asks the presenter for recent
 * issues, and attaches the line adapter; updateData then fills the date picker list and the draw
 * field. The check button validates every line, parses the draw number and sends each line tagged
 * with the type to LottoCheckModel.ball5CheckNums. On success it opens the result dialog and
 * dismisses itself. Changing the type rebuilds the list and the adapter, and the add row hides
 * once 10 lines exist.
 */
package com.rennevan.SuperLotto.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.adapter.Super5BallDialogCheckAdapter;
import com.rennevan.SuperLotto.model.LastIssueModel;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.SuperLotto.presenter.CheckDialogPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.dialog.BaseDialog;
import com.rennevan.goalon.ui.views.MaxHeightRecyclerView;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Super5BallCheckDialog extends BaseDialog implements BaseView {
    @BindView(R.id.dialog_check_btn)
    TextView dialogCheckBtn;

    @BindView(R.id.dialog_check_close)
    ImageView dialogCheckClose;

    @BindView(R.id.dialog_check_et_draw)
    EditText dialogCheckEtDraw;

    @BindView(R.id.dialog_check_ll_date)
    LinearLayout dialogCheckLlDate;

    @BindView(R.id.dialog_check_ll_type)
    LinearLayout dialogCheckLlType;

    @BindView(R.id.dialog_check_rv)
    MaxHeightRecyclerView dialogCheckRv;
    @BindView(R.id.dialog_check_tv_date)
    TextView dialogCheckTvDate;
    @BindView(R.id.dialog_check_tv_type)
    TextView dialogCheckTvType;
    @BindView(R.id.dialog_tv_add_lines)
    public TextView dialogTvAddLines;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;
    /**
     * Replaced together with mList whenever the picked type changes.
     */
    Super5BallDialogCheckAdapter mAdapter;
    @BindView(R.id.dialog_check_rl_main)
    RelativeLayout mLayout;
    /**
     * Starts with one empty entry so the adapter shows one blank line, and is the list given to
     * the adapter.
     */
    List mList = new ArrayList();
    CheckDialogPresenter mPresenter;
    /**
     * Type code, one more than the picked index in mTypeStringList, so it starts at 1.
     */
    private int mType;

    /**
     * Formatted dates kept in the same order as mDataList, so index i in both refers to the same
     * issue.
     */
    List<String> mDateStringList = new ArrayList();
    List<String> mTypeStringList = new ArrayList();
    List<LastIssueModel.DataBean> mDataList = new ArrayList<>();
    /**
     * Last picked index of each picker, preselected when that picker opens again.
     */
    private int mDateSelectOptions = 0;
    private int mTypeSelectOptions = 0;

    public Super5BallCheckDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the add-line row again once a line is removed. Observed only while this dialog shows,
     * whoever opened it.
     */
    private final Observer<String> mRemoveBtnObserver = s -> dialogTvAddLines.setVisibility(View.VISIBLE);

    @Override
    protected void onStart() {
        super.onStart();
        // observeForever ignores the lifecycle, so the matching removeObserver in onStop is what
        // stops the bus from holding and calling this dialog.
        LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN", String.class).observeForever(mRemoveBtnObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveEventBus.get("SUPER_LOTTO_REMOVE_BTN", String.class).removeObserver(mRemoveBtnObserver);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_super_5_ball_check);
        ButterKnife.bind(this);
        // The empty entry and initData must come before the adapter is built, because the adapter
        // takes both mList and mType at construction.
        this.mList.add("");
        initData();
        mPresenter = new CheckDialogPresenter(this, includeStateLayout, mLayout);
        // The issues arrive later through updateData, which fills the date list and the draw
        // field.
        this.mPresenter.getLastIssues(false);
        this.dialogCheckRv.setLayoutManager(new LinearLayoutManager(this.mContext));
        mAdapter = new Super5BallDialogCheckAdapter(this.mContext, this.mList, this.mType);
        this.dialogCheckRv.setAdapter(this.mAdapter);
        this.dialogCheckRv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Labels are added in type order, so index 0 maps to type 1, index 1 to type 2 and index 2 to
     * type 3.
     */
    private void initData() {
        this.mType = 1;
        mTypeStringList.add(ResourceUtils.hcString(R.string.ball_5_lucky_5));
        mTypeStringList.add(ResourceUtils.hcString(R.string.ball_5_straight_2));
        mTypeStringList.add(ResourceUtils.hcString(R.string.ball_5_straight_3));
    }

    @OnClick({R.id.dialog_check_btn, R.id.dialog_check_ll_date, R.id.dialog_tv_add_lines, R.id.dialog_check_ll_type, R.id.dialog_check_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_check_btn:
                if (checkInput()) {
                    int draw;
                    try {
                        // The draw text can still be non-numeric or too large for an int even
                        // after the lines pass checkInput; that case shows tip1 and sends nothing.
                        draw = Integer.parseInt(this.dialogCheckEtDraw.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showToastByIOS(this.mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                        return;
                    }
                    // Each line goes out as "numbers|type", as built by getAllCheckNum.
                    LottoCheckModel.ball5CheckNums(draw, getAllCheckNum(), new BaseHttpCallBack() {
                        public void onGetDataSucceed(BaseModel model) {
                            LottoCheckModel lottoCheckModel = (LottoCheckModel) model;
                            new Super5BallCheckResultDialog(Super5BallCheckDialog.this.mContext, lottoCheckModel.getData(), Super5BallCheckDialog.this.mType).show();
                            // The dialog is dismissed only on success; on failure or an HTTP error
                            // it stays open with a toast, so the input is kept.
                            Super5BallCheckDialog.this.dismiss();
                        }

                        public void onGetDataFailure(String failStr) {
                            ToastUtil.showToastByIOS(Super5BallCheckDialog.this.mContext, failStr);
                        }

                        public void onHttpException(int code, String msg) {
                            ToastUtil.showToastByIOS(Super5BallCheckDialog.this.mContext, msg);
                        }
                    });
                    return;
                }
                return;
            case R.id.dialog_check_close:
                dismiss();
                return;
            case R.id.dialog_check_ll_date:
                OptionsPickerView pvOptions = (OptionsPickerView) new OptionsPickerBuilder(this.mContext, new OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        Super5BallCheckDialog.this.dialogCheckTvDate.setText(Super5BallCheckDialog.this.mDateStringList.get(options1));
                        Super5BallCheckDialog.this.mDateSelectOptions = options1;
                        // Picking a date also writes that issue's number into the draw field, so
                        // the two match until the user edits the field.
                        Super5BallCheckDialog.this.dialogCheckEtDraw.setText(String.valueOf(Super5BallCheckDialog.this.mDataList.get(options1).getIssue()));
                    }
                }).isDialog(true).build();
                pvOptions.setSelectOptions(this.mDateSelectOptions);
                pvOptions.setPicker(this.mDateStringList);
                pvOptions.show();
                return;
            case R.id.dialog_check_ll_type:
                // The type before the picker opens is kept, so lines are rebuilt only when the
                // choice actually differs.
                int temp = this.mType;
                OptionsPickerView pvOptions2 = (OptionsPickerView) new OptionsPickerBuilder(this.mContext, new OnOptionsSelectListener() {
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        Super5BallCheckDialog.this.dialogCheckTvType.setText(Super5BallCheckDialog.this.mTypeStringList.get(options1));
                        Super5BallCheckDialog.this.mTypeSelectOptions = options1;
                        // For example, picking the third label gives options1 2 and mType 3.
                        Super5BallCheckDialog.this.mType = options1 + 1;
                        if (Super5BallCheckDialog.this.mType != temp) {
                            // Lines entered for the old type are discarded; the new list has one
                            // empty line and gets a fresh adapter built with the new type.
                            Super5BallCheckDialog.this.mList = new ArrayList();
                            Super5BallCheckDialog.this.mList.add("");
                            Super5BallCheckDialog.this.dialogTvAddLines.setVisibility(View.VISIBLE);
                            Super5BallCheckDialog.this.mAdapter = new Super5BallDialogCheckAdapter(Super5BallCheckDialog.this.mContext, Super5BallCheckDialog.this.mList, Super5BallCheckDialog.this.mType);
                            Super5BallCheckDialog.this.dialogCheckRv.setAdapter(Super5BallCheckDialog.this.mAdapter);
                        }
                    }
                }).isDialog(true).build();
                pvOptions2.setSelectOptions(this.mTypeSelectOptions);
                pvOptions2.setPicker(this.mTypeStringList);
                pvOptions2.show();
                return;
            case R.id.dialog_tv_add_lines:
                // addLine gets the current size of mList as its argument.
                this.mAdapter.addLine(this.mList.size());
                // The last index, mList.size() - 1, is passed to SuperLottoCheckDialog's static
                // MoveToPosition helper.
                SuperLottoCheckDialog.MoveToPosition((LinearLayoutManager) this.dialogCheckRv.getLayoutManager(), this.dialogCheckRv, this.mList.size() - 1);
                // The add row is hidden once mList holds 10 or more entries and is shown below
                // that.
                if (this.mList.size() >= 10) {
                    this.dialogTvAddLines.setVisibility(View.GONE);
                    return;
                } else {
                    this.dialogTvAddLines.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Appends "|" and the type to each adapter string, for example "1,2,3,4,5" with type 2 becomes
     * "1,2,3,4,5|2". An empty adapter list gives an empty array.
     */
    private String[] getAllCheckNum() {
        String[] nums = new String[this.mAdapter.getAllCheckNum().size()];
        for (int i = 0; i < this.mAdapter.getAllCheckNum().size(); i++) {
            nums[i] = (String) this.mAdapter.getAllCheckNum().get(i) + "|" + this.mType;
        }
        return nums;
    }

    /**
     * Checks each line's numbers before the "|" and stops at the first problem with a toast. A
     * blank field shows tip1, a repeat within the same line shows tip2, non-numeric text shows
     * tip1, and a value outside 1 to 11 shows tip3. With no lines it returns true.
     */
    private boolean checkInput() {
        for (int j = 0; j < getAllCheckNum().length; j++) {
            // The limit of -1 keeps trailing empty fields, so "1,2," splits into "1", "2" and ""
            // and is rejected as blank.
            String[] str = getAllCheckNum()[j].split("\\|")[0].split(",", -1);
            List temp = new ArrayList();
            for (String single : str) {
                Log.e("mytest", "number: " + single);
                if (single.isEmpty() || str.equals("")) {
                    ToastUtil.showToastByIOS(this.mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                    return false;
                } else if (temp.contains(single)) {
                    ToastUtil.showToastByIOS(this.mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip2));
                    return false;
                } else {
                    temp.add(single);
                    int num;
                    try {
                        num = Integer.parseInt(single);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToastByIOS(this.mContext, ResourceUtils.hcString(R.string.lotto_dialog_check_tip1));
                        return false;
                    }
                    if (num < 1 || num > 11) {
                        ToastUtil.showToastByIOS(this.mContext, ResourceUtils.hcString(R.string.ball_5_check_tip3));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Swaps in the fetched issues and appends one dd/MM/yyyy date per issue. openTime is taken as
     * seconds and converted to milliseconds. If the list is null or empty, the draw field and date
     * text are left unchanged.
     */
    public void updateData(BaseModel baseModel) {
        this.mDataList = (List) ((LastIssueModel) baseModel).getData();
        for (int i = 0; this.mDataList != null && i < this.mDataList.size(); i++) {
            // The cast to long comes before the multiply, because a seconds value above about 2.1
            // million would overflow int once multiplied by 1000.
            this.mDateStringList.add(DateUtil.getTime(((long) this.mDataList.get(i).getOpenTime()) * 1000, "dd/MM/yyyy"));
        }
        List<LastIssueModel.DataBean> list = this.mDataList;
        if (list != null && list.size() != 0) {
            // The draw field defaults to the first issue, and the date text uses the saved picker
            // index, which is 0 before any pick.
            this.dialogCheckEtDraw.setText(String.valueOf(this.mDataList.get(0).getIssue()));
            this.dialogCheckTvDate.setText(this.mDateStringList.get(this.mDateSelectOptions));
        }
    }

    public void onHttpException(String msg) {
        // A failure while loading issues is passed to the presenter as state -1 instead of being
        // shown as a toast.
        this.mPresenter.updateState(-1);
    }
}
