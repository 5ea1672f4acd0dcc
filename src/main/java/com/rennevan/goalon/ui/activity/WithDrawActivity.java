/*
 * Shows the user's balance and a swipeable pager of saved withdrawal accounts, and sends a
 * withdrawal for the account on the current page. onCreate binds the views, then asks
 * WithdrawPresenter for the account list. The presenter hands the result back through updateData,
 * which builds the pager adapter; until then the withdraw button does nothing. The add-card screen
 * posts an "ADD_WITHDRAW_NEW_CARD" event that makes this screen fetch the list again. While a
 * withdrawal request is running, the visible loading overlay acts as the in-flight flag, and
 * CardTransformer stacks the following cards behind the current one.
 */
package com.rennevan.goalon.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.WithdrawAccountModel;
import com.rennevan.goalon.model.WithdrawModel;
import com.rennevan.goalon.presenter.WithdrawPresenter;
import com.rennevan.goalon.ui.adapter.WithdrawAccountPagerAdapter;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.views.WitchCardIndexView;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

public class WithDrawActivity extends BaseActivity implements BaseView {

    @BindView(R.id.withdraw_tv_balance)
    TextView mTvBalance;

    @BindView(R.id.withdraw_edt_amount)
    EditText mEditAmount;

    @BindView(R.id.withdraw_layout_add_card)
    LinearLayout withdrawLayoutAddCard;

    @BindView(R.id.deposit_layout_success)
    ScrollView depositLayoutSuccess;

    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;

    @BindView(R.id.withdraw_layout_add_card_big)
    RelativeLayout mLayoutAddCard;

    @BindView(R.id.withdraw_index_view)
    WitchCardIndexView mIndexView;

    @BindView(R.id.withdraw_iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.withdraw_viewpager)
    ViewPager mViewpager;

    @BindView(R.id.include_progress_loading)
    RelativeLayout mLayoutLoading;


    /**
     * Stays null until updateData receives a non-empty account list, and the withdraw click checks
     * for that. Each refresh with accounts replaces it.
     */
    private WithdrawAccountPagerAdapter mAccountPagerAdapter;

    private WithdrawPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initView();
        // Built after ButterKnife.bind because it is handed the bound state and success layouts;
        // before binding those fields are still null.
        presenter = new WithdrawPresenter(this, includeStateLayout, depositLayoutSuccess);
        presenter.getWithdrawAccount();

        // Observing with this activity as lifecycle owner stops delivery once it is destroyed. The
        // posted DataBean is ignored: the whole list is fetched again so the new card appears with
        // its server id.
        LiveEventBus.get("ADD_WITHDRAW_NEW_CARD", WithdrawAccountModel.DataBean.class)
                .observe(this, dataBean -> presenter.getWithdrawAccount());

        // Passing true draws pages in reverse order, so the current page is drawn over the pages
        // to its right that CardTransformer slides underneath it.
        mViewpager.setPageTransformer(true, new CardTransformer());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the index indicator on the same position as the pager.
                mIndexView.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {
        ResourceUtils.batchSetString(this,
                new int[]{R.id.deposit_h_title, R.id.withdraw_h_your_balance,
                        R.id.withdraw_h_enter_amount, R.id.withdraw_h_usd,
                        R.id.deposit_h_choose_amount, R.id.deposit_h_add_card,
                        R.id.withdraw_h_add_new_card},
                new int[]{R.string.withdraw_mex, R.string.your_balance,
                        R.string.withdraw_mex_enter_amount, R.string.withdraw_mex_usd,
                        R.string.withdraw_mex_bank_account, R.string.withdraw_mex_add_card,
                        R.string.withdraw_mex_add_new});

        // Reads the cached balance from UserInfoModel and prefixes "$", e.g. "$120.50" if
        // getCoinStrPoint returns "120.50".
        mTvBalance.setText(String.format("$%s", UserInfoModel.getCoinStrPoint()));
    }

    @OnClick({R.id.transaction_btn_back, R.id.withdraw_layout_add_card_2,
            R.id.withdraw_layout_add_card, R.id.withdraw_btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transaction_btn_back:
                finish();
                break;
            case R.id.withdraw_btn_withdraw:
                // Returns without feedback when accounts have not loaded, the list is empty, or a
                // request is already running (overlay visible).
                if (mAccountPagerAdapter == null || mAccountPagerAdapter.getCount() < 1
                        || mLayoutLoading.getVisibility() == View.VISIBLE) {
                    return;
                }

                String strAmount = mEditAmount.getText().toString();
                if (StringUtils.isEmpty(strAmount)) {
                    return;
                }

                // Text that is not a number, such as "1.2.3", is dropped without a message;
                // anything Double.parseDouble accepts, e.g. "50.5", is sent as is.
                double amount;
                try {
                    amount = Double.parseDouble(strAmount);
                } catch (NumberFormatException e) {
                    return;
                }
                // Showing the overlay before the call makes repeat taps hit the guard above until
                // a callback hides it again.
                mLayoutLoading.setVisibility(View.VISIBLE);
                // The account id comes from the adapter entry at the pager's current page, so the
                // card the user is looking at is the one charged.
                WithdrawModel.withdraw(mAccountPagerAdapter.getDataList(mViewpager.getCurrentItem()).getId(),
                        amount, new BaseHttpCallBack() {
                    @Override
                    public void onHttpException(int status, String message) {
                        ToastUtil.showToastByIOS(mContext, message);
                        mLayoutLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataFailure(String message) {
                        ToastUtil.showToastByIOS(mContext, message);
                        mLayoutLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onGetDataSucceed(BaseModel model) {
                        // On success the overlay is hidden first, then a result dialog opens whose
                        // confirm button closes this screen.
                        mLayoutLoading.setVisibility(View.GONE);

                        MatchBetResultDialog resultSuccess = new MatchBetResultDialog(mContext, R.mipmap.match_bet_result_icon_success,
                                ResourceUtils.hcString(R.string.result_success_title), "", R.string.btn_confirm) {
                            @Override
                            public void onClickBtn() {
                                WithDrawActivity.this.finish();
                            }
                        };
                        resultSuccess.show();

                        WithdrawModel withdrawModel = (WithdrawModel) model;
                        // Member info is updated only when the response carries data. The balance
                        // label is then read from UserInfoModel again, and the empty-payload event
                        // tells the main screen to refresh its coins.
                        if (withdrawModel.getData() != null) {
                            MemberInfoBean.updateUserInfo(withdrawModel.getData().getMemberInfo());
                        }
                        mTvBalance.setText(String.format("$%s", UserInfoModel.getCoinStrPoint()));
                        //通知首页，更新余额
                        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
                    }
                });

                break;
            // Both add-card entries open the same screen; its result returns through the
            // LiveEventBus observer in onCreate, not through an activity result.
            case R.id.withdraw_layout_add_card:
            case R.id.withdraw_layout_add_card_2:
                Intent intent = new Intent(mContext, WithdrawAddNewCardActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateData(BaseModel baseModel) {
        // Assumes the presenter only passes a WithdrawAccountModel whose getData list is not null.
        WithdrawAccountModel accountModel = ((WithdrawAccountModel) baseModel);
        // An empty list shows the large add-card layout and hides the pager area. The old adapter,
        // if any, is not cleared.
        if (accountModel.getData().isEmpty()) {
            withdrawLayoutAddCard.setVisibility(View.GONE);
            mLayoutAddCard.setVisibility(View.VISIBLE);
        } else {
            mLayoutAddCard.setVisibility(View.GONE);
            withdrawLayoutAddCard.setVisibility(View.VISIBLE);

            // A new adapter is built on every non-empty refresh, so the pager shows the latest
            // list starting from its first page.
            mAccountPagerAdapter = new WithdrawAccountPagerAdapter(mContext, accountModel.getData());
            mViewpager.setAdapter(mAccountPagerAdapter);

            mIndexView.setList(accountModel.getData());
            // The arrow is shown only when more than one account can be swiped to; nothing here
            // hides it again.
            if (accountModel.getData().size() > 1) {
                mIvArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * position is a page's offset from the current page in page widths: 0 is centred, -1 is one
     * page to the left, 1, 2, 3 are pages waiting to the right.
     */
    public class CardTransformer implements ViewPager.PageTransformer {

        private static final int PAGE_OFFSET = 100;//像素偏移
        private static final float MIN_SCALE = 0.5f;//缩放比例

        @SuppressLint("NewApi")
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) {
                //page在左边不可见区域
                view.setAlpha(0);
            } else if (position <= 0) {//page正在显示过程中，包括当前page的alpha.缩放等动画效果
                //page左移
                view.setAlpha(1 + position);
                // Pages leaving to the left fade and shrink together, e.g. position -0.5 gives
                // alpha 0.5 and scale 0.5 + 0.5 * 0.5 = 0.75.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                // This alpha is always overwritten by one of the branches below.
                view.setAlpha(1 + position);
                if (position <= 3) {
                    if (position <= 2) {
                        view.setAlpha(1);
                    } else {
                        // Fades the third page out as it moves further right, e.g. position 2.5
                        // gives alpha 0.5 and position 3 gives 0.
                        view.setAlpha(1 - (position - 2));
                    }
                    // Cancels the pager's own horizontal offset so right-hand pages sit directly
                    // behind the current page instead of beside it.
                    view.setTranslationX(pageWidth * -position);
                } else {
                    //page在右边不可见区域
                    view.setAlpha(0);
                }

                // The scale shrinks with distance: position 1 gives 0.5, 1.5 gives 0.25, and 2
                // gives 0.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Lifts each page by 100 px per step, plus half the height lost to scaling. At
                // position 1 with a 400 px page this is -100 - (400 - 200) / 2 = -200, so the card
                // peeks out above the one in front.
                float translationY = -position * PAGE_OFFSET - (pageHeight - pageHeight * scaleFactor) / 2;
                view.setTranslationY(translationY);
            }
        }
    }
}
