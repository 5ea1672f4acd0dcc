/*
 * Builds the betting option grids for a match. Each builder fills one LinearLayout container from
 * a single play's selections, in one of three ways: a weighted cell per selection showing its name
 * and odds, a blank cell to keep a column aligned, or a single suspended notice in place of the
 * whole grid. Selections are matched to layout positions by selection id through a SparseArray,
 * and states 2 and 7 are treated as closed throughout. For over/under plays, the goal lines shown
 * can move up to the first line that is still open. Tapping an open cell highlights it and opens a
 * bet dialog. The dialog and the highlighted cell are kept in fields, so a later rebuild can push
 * fresh odds into the open dialog and move the highlight to the new cell; the model stored by
 * setMatchBetInfo goes into each dialog.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.constants.FootballOption;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchBetDialog;

import java.text.DecimalFormat;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 竞彩投注子界面
 */
public class MatchBetPlayFragment extends Fragment {

    /**
     * Cell currently highlighted for the open bet dialog. The dismiss listener reads this field
     * when the dialog closes, so pointing it at a rebuilt cell makes the reset land on that cell.
     */
    private RelativeLayout mShowBetDialogLayout;
    /**
     * Last dialog opened from a cell. createPlayView checks whether it is still showing, so it can
     * push refreshed odds into it.
     */
    private MatchBetDialog mBetDialog;
    /**
     * Whole match model, stored by setMatchBetInfo and passed to every bet dialog created or
     * updated here.
     */
    protected MatchBetInfoModel mMatchBetInfoModel;

    
    /**
     * 生成有一行5个的投注显示view
     */
    protected void createOneLineView(int playType, MatchBetInfoModel.PlaysBean playBean, LinearLayout layout) {
        layout.removeAllViews();
        String[] playTypeOptionNames = FootballOption.getPlayTypeOptionNames(playType);
        SparseArray<MatchBetInfoModel.PlaysBean.SelectionsBean> sparseArray = null;
        if (playBean != null) {
            // 存储接口返回的数据
            sparseArray = new SparseArray<>();
            for (MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean : playBean.getSelections()) {
                sparseArray.put(selectionsBean.getSelectionId(), selectionsBean);
            }
        }
        if (playTypeOptionNames != null) {
            for (int i = 0; i < playTypeOptionNames.length; i++) {
                if (sparseArray != null) {
                    // 根据玩法类型获取玩法列表选项
                    int options = FootballOption.getPlayTypeOptions(playType)[i];
                    MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean = sparseArray.get(options);
                }
            }
        } else {
            // Play types with no option names get the suspended notice instead of cells.
            createSuspendedView(layout);
        }
    }


    /**
     * 生成可以投注选项的view
     */
    protected void createPlayTypeOptionView(int lineCount, MatchBetInfoModel.PlaysBean playBean, LinearLayout layout) {
        layout.removeAllViews();
        // Only a play in state 1 is drawn; a null play or any other state shows the suspended
        // notice. The row count is selections size / 2 by integer division, e.g. 6 selections give
        // 3 rows.
        if (playBean != null && playBean.getState() == 1) {
            // 两个一行的view
            for (int i = 0; i < playBean.getSelections().size() / 2; i++) {
                // 构建一行
                LinearLayout lineLayout = new LinearLayout(layout.getContext());
                // Each row is full width and 55dp tall, and the cells inside share that width by
                // weight.
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getContext(), 55));
                // 10dp side margins, plus a 7dp gap above every row except the first.
                lineLayoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 10), i == 0 ? 0 : AutoSizeUtils.dp2px(getContext(), 7), AutoSizeUtils.dp2px(getContext(), 10), 0);
                lineLayout.setLayoutParams(lineLayoutParams);
                for (int j = 0; j < lineCount; j++) {
                    // Selections are taken in list order, two per row: with lineCount 2, row 1
                    // reads indices 2 and 3.
                    MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean = playBean.getSelections().get(i * 2 + j);
                    // 根据玩法选项id获取选项名字
                    String selectionName = FootballOption.getSelectionsOptionNames(selectionsBean.getSelectionId());
                    // 构建具体投注选项
                    createPlayView(lineLayout, selectionName, selectionsBean.getBackOdds(), playBean, selectionsBean);
                }
                layout.addView(lineLayout);
            }

        } else {
            // 停牌
            createSuspendedView(layout);
        }
    }

    /**
     * 生成可以投注选项的view
     *
     * @param requireLineNum 行数
     * @param lineCount 每行选项数量
     */
    protected void createPlayTypeOptionView(int requireLineNum, int lineCount, MatchBetInfoModel.PlaysBean playBean, LinearLayout layout) {
        layout.removeAllViews();
        if (playBean != null && playBean.getState() == 1) {
            // Default display names for this play type, parallel to the option id array from
            // getPlayTypeOptions, so index k names option k.
            String[] playTypeOptionNames = FootballOption.getPlayTypeOptionNames(playBean.getPlayType());
            // 存储接口返回的数据
            SparseArray<MatchBetInfoModel.PlaysBean.SelectionsBean> selectionsArray = new SparseArray<>();
            // Keying by selection id lets cells be filled by option id whatever order the server
            // lists selections in. A repeated id keeps the last selection put.
            for (MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean : playBean.getSelections()) {
                selectionsArray.put(selectionsBean.getSelectionId(), selectionsBean);
            }

            int[] overUnderTypeOptions = null;
            //大小球
            if (playBean.getPlayType() == 120) {
                // For play type 120, the option ids and names may be swapped for a higher
                // goal-line window chosen by initOverUnderInfo.
                Object[] overUnderTypeOptionsObject = initOverUnderInfo(null, playTypeOptionNames, selectionsArray);
                // Element 0 of the result is the int[] of option ids and element 1 is the String[]
                // of names.
                overUnderTypeOptions = (int[]) overUnderTypeOptionsObject[0];
                playTypeOptionNames = (String[]) overUnderTypeOptionsObject[1];
            }

            // If the names are null, nothing is added, so the container stays empty rather than
            // showing the suspended notice.
            if (playTypeOptionNames != null) {

                // Exactly requireLineNum rows are built, whether or not their cells find
                // selections.
                for (int i = 0; i < requireLineNum; i++) {
                    // 构建一行
                    LinearLayout lineLayout = new LinearLayout(layout.getContext());
                    LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getContext(), 55));
                    lineLayoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 10), i == 0 ? 0 : AutoSizeUtils.dp2px(getContext(), 7), AutoSizeUtils.dp2px(getContext(), 10), 0);
                    lineLayout.setLayoutParams(lineLayoutParams);
                    // Although j spans every name, the check below reduces to j >= lineCount, so
                    // at most lineCount cells per row are considered. The flat index is i *
                    // lineCount + j, e.g. with lineCount 3, row 1 covers indices 3, 4 and 5.
                    for (int j = 0; j < playTypeOptionNames.length; j++) {
                        // 判断行号和列号是否越界
                        if (j + i * lineCount >= i * lineCount + lineCount) {
                            continue;
                        }

                        // 根据玩法类型获取玩法列表选项
                        int[] playTypeOptions = FootballOption.getPlayTypeOptions(playBean.getPlayType());
                        // Play types without an option id array produce no cells.
                        if (playTypeOptions == null) {
                            continue;
                        }
                        int options = playTypeOptions[j + i * lineCount];
                        //大小球
                        if (overUnderTypeOptions != null) {
                            // The over/under window array replaces the default id at the same flat
                            // index.
                            options = overUnderTypeOptions[j + i * lineCount];
                        }
                        // -1024 表示空位
                        if (options == -1024) {
                            // A blank cell takes the same weight as a real one, so it holds its
                            // column open.
                            createEmptyView(lineLayout);
                        } else {
                            MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean = selectionsArray.get(options);
                            // An option with no selection in the response adds no cell, so the
                            // remaining cells in the row widen to fill the gap.
                            if (selectionsBean != null) {
                                // 构建具体投注选项
                                createPlayView(lineLayout, playTypeOptionNames[j + i * lineCount], selectionsBean.getBackOdds(), playBean, selectionsBean);
                            }
                        }

                        // 对特定选项，若其后对应的选项没有返回数据，则补一个空位
                        if (options == 10002
                                || options == 10003
                                || options == 20003
                                || options == 10004
                                || options == 20004
                                || options == 30004
                                || options == 10005
                                || options == 20005) {
                            // The lookahead reads the next id from the play type's default option
                            // array, and only within its bounds. When that next id is one of the
                            // listed ids and has no selection, a blank is added after the current
                            // cell so later cells keep their columns.
                            if (playTypeOptions.length > j + 1 + i * lineCount) {
                                int nextOptions = playTypeOptions[j + 1 + i * lineCount];
                                if (nextOptions == 10001
                                        || nextOptions == 20002
                                        || nextOptions == 30003
                                        || nextOptions == 40004
                                        || nextOptions == 50005
                                        || nextOptions == 60006
                                        || nextOptions == 70007
                                        || nextOptions == 3) {
                                    MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean = selectionsArray.get(nextOptions);
                                    if (selectionsBean == null) {
                                        // 补空位
                                        createEmptyView(lineLayout);
                                    }
                                }
                            }
                        }

                    }
                    // The row is added even if it received no cells, so it still takes its 55dp
                    // height and margin.
                    layout.addView(lineLayout);
                }
            }

        } else {
            // 停牌
            createSuspendedView(layout);
        }
    }

    /**
     * 根据各盘口的状态选择大小球要显示的选项
     *
     * @param backPlaysArray 未使用
     * @param playTypeOptionNames 默认的选项名字
     * @return 大小球 [选项id数组, 选项名字数组]
     */
    private Object[] initOverUnderInfo(int[] backPlaysArray, String[] playTypeOptionNames, SparseArray<MatchBetInfoModel.PlaysBean.SelectionsBean> selectionsArray) {
        // Selections in state 2 or 7 count as closed here, matching how createPlayView dims and
        // disables them. Branches are tried from the lowest line upward and the first match wins.
        MatchBetInfoModel.PlaysBean.SelectionsBean o05 = selectionsArray.get(10513);//0.5 大
        MatchBetInfoModel.PlaysBean.SelectionsBean u05 = selectionsArray.get(10511);//0.5 小
        MatchBetInfoModel.PlaysBean.SelectionsBean o15 = selectionsArray.get(20513);//1.5 大
        MatchBetInfoModel.PlaysBean.SelectionsBean u15 = selectionsArray.get(20511);//1.5 小
        MatchBetInfoModel.PlaysBean.SelectionsBean o25 = selectionsArray.get(30513);//2.5 大
        MatchBetInfoModel.PlaysBean.SelectionsBean u25 = selectionsArray.get(30511);//2.5 小
        MatchBetInfoModel.PlaysBean.SelectionsBean o35 = selectionsArray.get(40513);//3.5 大
        MatchBetInfoModel.PlaysBean.SelectionsBean u35 = selectionsArray.get(40511);//3.5 小
        MatchBetInfoModel.PlaysBean.SelectionsBean o45 = selectionsArray.get(50513);//4.5 大
        MatchBetInfoModel.PlaysBean.SelectionsBean u45 = selectionsArray.get(50511);//4.5 小

        // 前一个盘口已停止，而后一个盘口仍可投注时，从后一个盘口开始显示
        if (o05 != null && u05 != null && o15 != null
                && (u05.getState() == 2 || u05.getState() == 7)
                && (o05.getState() == 2 || o05.getState() == 7)
                && ((o15.getState() != 2 && o15.getState() != 7)
                || (u15 != null && u15.getState() != 2 && u15.getState() != 7))) {

            // Example: both 0.5 sides in state 2 and the 1.5 over in state 1 select the 1.5
            // window, labelled for 1.5, 2.5 and 3.5 with the over and under strings.
            backPlaysArray = FootballOption.mOptionsOverUnder15;
            return new Object[]{
                    backPlaysArray,
                    new String[]{
                            String.format("%s 1.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 1.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 2.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 2.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under))
                    }
            };
        } else if (o15 != null && u15 != null && o25 != null
                && (o15.getState() == 2 || o15.getState() == 7)
                && (u15.getState() == 2 || u15.getState() == 7)
                && ((o25.getState() != 2 && o25.getState() != 7)
                || (u25 != null && u25.getState() != 2 && u25.getState() != 7))) {
            // If 0.5 and 1.5 are both fully closed and 2.5 has an open side, the first branch
            // fails because neither 1.5 side is open, and this branch picks the 2.5 window.
            backPlaysArray = FootballOption.mOptionsOverUnder25;
            return new Object[]{
                    backPlaysArray,
                    new String[]{
                            String.format("%s 2.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 2.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under))
                    }
            };
        } else if (o25 != null && u25 != null && o35 != null
                && (o25.getState() == 2 || o25.getState() == 7)
                && (u25.getState() == 2 || u25.getState() == 7)
                && ((o35.getState() != 2 && o35.getState() != 7)
                || (u35 != null && u35.getState() != 2 && u35.getState() != 7))) {
            // Same test one line higher: both 2.5 sides closed and at least one 3.5 side still
            // open.
            backPlaysArray = FootballOption.mOptionsOverUnder35;
            return new Object[]{
                    backPlaysArray,
                    new String[]{
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 3.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 5.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 5.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under))
                    }
            };
        } else if (o35 != null && u35 != null && o45 != null
                && (u35.getState() == 2 || u35.getState() == 7)
                && (o35.getState() == 2 || o35.getState() == 7)
                && ((o45.getState() != 2 && o45.getState() != 7)
                || (u45 != null && u45.getState() != 2 && u45.getState() != 7))) {
            // Highest window, with labels running up to 6.5.
            backPlaysArray = FootballOption.mOptionsOverUnder45;
            return new Object[]{
                    backPlaysArray,
                    new String[]{
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 4.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 5.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 5.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under)),
                            String.format("%s 6.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_over)),
                            String.format("%s 6.5", ResourceUtils.hcString(R.string.match_bet_play_over_under_under))
                    }
            };
        } else {
            // When no shift matches, the 0.5 ids are used with the caller's default names
            // unchanged.
            backPlaysArray = FootballOption.mOptionsOverUnder05;
            return new Object[]{
                    backPlaysArray,
                    playTypeOptionNames
            };
        }
    }

    /**
     * 生成停牌View
     */
    protected void createSuspendedView(LinearLayout layout) {
        // Clearing first means repeated calls replace the notice rather than stack copies of it.
        layout.removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setBackground(ResourceUtils.hcDrawable(R.mipmap.match_bet_play_suspended_bg));
        textView.setTextColor(Color.parseColor("#5b4fff"));
        textView.setGravity(Gravity.CENTER);
        // The text size is given in pixels from dp2px, so it scales by the same conversion as the
        // layout sizes.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 18));
        textView.setText(ResourceUtils.hcString(R.string.match_bet_play_suspended));
        // Fixed at 330dp by 55dp and centred horizontally in the container.
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 330), AutoSizeUtils.dp2px(getContext(), 55));
        textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(textView, textViewParams);
    }

    /**
     * 构建某一个具体的投注选项（单个投注）
     */
    protected void createPlayView(LinearLayout lineLayout, String selectionName, double backOdds, MatchBetInfoModel.PlaysBean playBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean) {
        // A cell is a horizontal LinearLayout holding the name and the odds, centred inside a
        // RelativeLayout that carries the background and the click handling.
        LinearLayout layout = new LinearLayout(getContext());

        TextView selectionTypeTextView = new TextView(getContext());
        // States 2 and 7 draw the name, odds and background in dim colours; the click handler
        // ignores these same states.
        selectionTypeTextView.setTextColor(selectionsBean.getState() == 2 || selectionsBean.getState() == 7 ? Color.parseColor("#5a548f") : Color.parseColor("#bcbaff"));
        // Play type 140 shrinks the names of selection ids 2, 3 and 4 to 9dp, against 14dp for all
        // others.
        if (playBean.getPlayType() == 140 && (selectionsBean.getSelectionId() == 2 || selectionsBean.getSelectionId() == 3 || selectionsBean.getSelectionId() == 4)) {
            selectionTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 9));
        } else {
            selectionTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 14));
        }
        selectionTypeTextView.setText(selectionName);
        LinearLayout.LayoutParams selectionTypeTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectionTypeTextViewParams.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(selectionTypeTextView, selectionTypeTextViewParams);

        TextView backOddsTextView = new TextView(getContext());
        backOddsTextView.setTextColor(selectionsBean.getState() == 2 || selectionsBean.getState() == 7 ? Color.parseColor("#5a548f") : Color.parseColor("#fefa00"));
        backOddsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(getContext(), 17));
        backOddsTextView.setTypeface(Typeface.DEFAULT_BOLD);// 让字体样式变为粗体
        // Odds show two decimals, e.g. 1.5 becomes 1.50 and 2 becomes 2.00.
        backOddsTextView.setText(new DecimalFormat("0.00").format(backOdds));
        LinearLayout.LayoutParams backOddsTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        backOddsTextViewParams.gravity = Gravity.CENTER_VERTICAL;
        backOddsTextViewParams.leftMargin = AutoSizeUtils.dp2px(getContext(), 10);
        layout.addView(backOddsTextView, backOddsTextViewParams);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(layout, layoutParams);
        relativeLayout.setBackgroundColor(selectionsBean.getState() == 2 || selectionsBean.getState() == 7 ? Color.parseColor("#2b255c") : Color.parseColor("#291765"));

        // Zero width with weight 1 makes every cell in a row, blanks included, the same width.
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams.weight = 1;
        // A 1dp left and 0.5dp right margin separate neighbouring cells.
        relativeLayoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 1), 0, AutoSizeUtils.dp2px(getContext(), 0.5f), 0);
        lineLayout.addView(relativeLayout, relativeLayoutParams);

        // 投注框显示时刷新赔率，同步更新投注框数据和已选中选项的背景
        if (mBetDialog != null && mBetDialog.isShowing() && mBetDialog.getPlayBean() != null && mBetDialog.getSelectionsBean() != null) {
            // The rebuilt cell is matched to the open dialog by play type and selection id,
            // because the rebuild removed the old cell views.
            if (mBetDialog.getPlayBean().getPlayType() == playBean.getPlayType() && mBetDialog.getSelectionsBean().getSelectionId() == selectionsBean.getSelectionId()) {
                // The dialog's data is replaced by the fresh play and selection beans.
                mBetDialog.updatePlayModel(playBean, selectionsBean, mMatchBetInfoModel);
                relativeLayout.setBackgroundResource(R.drawable.shape_784fff_bg_weith_fff700);
                // Pointing the field at this cell makes the dialog's dismiss reset target the new
                // cell instead of the removed one.
                mShowBetDialogLayout = relativeLayout;
            }
        }

        // 选项点击监听
        relativeLayout.setOnClickListener(v -> {
            // Closed selections (state 2 or 7) ignore taps.
            if (selectionsBean.getState() != 2 && selectionsBean.getState() != 7) {
                // 判断是否有赛币，如果没有赛币，就不弹出投注dialog界面
                if (UserInfoModel.getUserInfo() != null) {
                    // Zero or negative coins show the get-coins dialog and no bet dialog is
                    // opened.
                    if (UserInfoModel.getUserInfo().getData().getCoin() <= 0) {
                        // 显示不足的dialog
                        MatchBetResultDialog.showGetCoinsDialog(getContext(), 1);
                        return;
                    }
                }
                // The tapped cell is highlighted before the dialog opens, and remembered so the
                // dismiss listener can restore it.
                mShowBetDialogLayout = relativeLayout;
                mShowBetDialogLayout.setBackgroundResource(R.drawable.shape_784fff_bg_weith_fff700);
                // The bet levels come from a static field on MatchBetActivity.
                mBetDialog = new MatchBetDialog(getActivity(), playBean, selectionsBean, mMatchBetInfoModel, MatchBetActivity.mBetLevels);
                mBetDialog.show();
                // On dismiss, whichever cell the field holds at that moment goes back to the
                // normal open background colour.
                mBetDialog.setOnDismissListener(dialog -> mShowBetDialogLayout.setBackgroundColor(Color.parseColor("#291765"))); // 取消选中背景样式
            }

        });
    }

    /**
     * 生成空View
     */
    protected void createEmptyView(LinearLayout lineLayout) {
        // A blank cell with the same zero width and weight as a real cell, so it fills one column;
        // it has no click handling.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams.weight = 1;
        relativeLayoutParams.setMargins(AutoSizeUtils.dp2px(getContext(), 0.5f), 0, AutoSizeUtils.dp2px(getContext(), 0.5f), 0);
        lineLayout.addView(relativeLayout, relativeLayoutParams);
    }

    /**
     * This only stores the model; MatchBetPlayHotFragment overrides it to redraw its sections.
     */
    public void setMatchBetInfo(MatchBetInfoModel matchBetInfo) {
        this.mMatchBetInfoModel = matchBetInfo;
    }
}
