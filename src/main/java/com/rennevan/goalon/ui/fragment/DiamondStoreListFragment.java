/*
 * Lists exchangeable items in one of two modes picked by the tag argument. FRAGMENT_TAG_EXCHANGE,
 * which is also the default, checks the coupon balance, and any other tag checks diamonds. The
 * presenter loads items for the tag into the base list's views and calls back updateData, which
 * builds a ShopListRvAdapter with this fragment as its click listener. A tapped item goes through
 * a balance check in getPosition and then an ExchangeGoodsDialog. When that dialog closes, the
 * hosting parent fragment or activity is asked to refresh its displayed balance.
 */
package com.rennevan.goalon.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.banner.RewardVideoManager;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.ExchangePropModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.ExchangePropPresenter;
import com.rennevan.goalon.ui.activity.ExchangeStoreActivity;
import com.rennevan.goalon.ui.adapter.RechargeListRvAdapter;
import com.rennevan.goalon.ui.adapter.ShopListRvAdapter;
import com.rennevan.goalon.ui.dialog.ExchangeGoodsDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 钻石消耗 优惠券消耗
 *
 */
public class DiamondStoreListFragment extends BaseListFragment implements BaseView, ShopListRvAdapter.OnItemClickListener, RechargeListRvAdapter.OnItemClickListener {
    public static final String FRAGMENT_TAG_SHOP = "FRAGMENT_TAG_SHOP";
    public static final String FRAGMENT_TAG_EXCHANGE = "FRAGMENT_TAG_EXCHANGE";

    private ImageView mIvVideo;
    private RewardVideoManager mVideoManager;
    private ObjectAnimator mVideoAnimator;
    private boolean mCanReceive;
    private List<ExchangePropModel.DataBean> mDataList;
    private ExchangePropPresenter exchangePropPresenter;
    private String mTag;
    private Disposable mWatchVideoObservable;

    /**
     * The tag is stored in the arguments so it survives re-creation; initView reads it back under
     * the same key.
     */
    public static Fragment getInstance(String tag){
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        DiamondStoreListFragment diamondStoreListFragment = new DiamondStoreListFragment();
        diamondStoreListFragment.setArguments(bundle);
        return diamondStoreListFragment;
    }


    @Override
    protected boolean isPullRefresh() {
        return true;
    }


    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        exchangePropPresenter = new ExchangePropPresenter(this,mStateView,mRv);
        // Falls back to exchange mode when no tag was passed.
        mTag = FRAGMENT_TAG_EXCHANGE;
        if (getArguments()!=null && getArguments().containsKey("tag")) {
            mTag = getArguments().getString("tag");
        }
        exchangePropPresenter.getData(mTag);
    }

    @Override
    protected void refresh() {
        // Repeats the first load for the same tag, but with the flag set to true.
        exchangePropPresenter.getData(mTag,true);
    }


    @Override
    public void updateData(BaseModel baseModel) {
        // The refresh is finished first so the spinner stops even when the result has no data; a
        // null result keeps the previous list and adapter.
        mPullToRefreshView.finishRefresh();
        if (baseModel!= null && baseModel.getData()!=null) {
            mDataList = (List<ExchangePropModel.DataBean>) baseModel.getData();
            // A new adapter is built on every load, with the tag passed through.
            ShopListRvAdapter adapter = new ShopListRvAdapter(mContext,mDataList,mTag);
            adapter.setOnItemClickListener(this);
            mRv.setAdapter(adapter);
        }
    }


    @Override
    public void onHttpException(String msg) {
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String msg) {
        mPullToRefreshView.finishRefresh();
    }


    /**
     * Checks the balance before opening the exchange: coupons and diamonds are both compared with
     * the price shown, fromItemNum. If no user info is loaded, the check is skipped.
     */
    @Override
    public void getPosition(int position) {
        if (mDataList == null) {
            return;
        }
        // position comes from the adapter built over mDataList, so it indexes that same list.
        ExchangePropModel.DataBean dataBean = mDataList.get(position);
        if (mTag.equals(FRAGMENT_TAG_EXCHANGE)) {
            // Example: with 5 coupons and an item priced 10, the get-coupon dialog opens and no
            // exchange dialog is shown.
            if (UserInfoModel.getUserInfo()!=null && UserInfoModel.getUserInfo().getData().getCoupon()<dataBean.getFromItemNum()) {
                MatchBetResultDialog.showGetTicketDialog(mContext);
                return;
            }
        }else { //Diamonds
            if (UserInfoModel.getUserInfo()!=null &&UserInfoModel.getUserInfo().getData().getDiamond()<dataBean.getFromItemNum()) {
                MatchBetResultDialog.showGetDianmondDialog(mContext);
                return;
            }
        }


        ExchangeGoodsDialog dialog = new ExchangeGoodsDialog(mContext,dataBean,mTag);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On close, the host is told to refresh its balance: a StoreChildFragment parent
                // updates diamonds and an ExchangeStoreActivity host updates tickets; both checks
                // run, so either or both may apply.
                if (getParentFragment() !=null && getParentFragment() instanceof StoreChildFragment) {
                    ((StoreChildFragment) getParentFragment()).updateDiamondNum();
                }
                if (getActivity()!=null && getActivity() instanceof ExchangeStoreActivity) {
                    ((ExchangeStoreActivity) getActivity()).updateTicketNum();
                }
            }
        });
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the video-watch subscription if one was made, so it cannot call back into a
        // destroyed fragment.
        if (mWatchVideoObservable != null) {
            mWatchVideoObservable.dispose();
        }
    }





}
