/*
 * Lists recommended games, and lets each row download, launch or open its game. Rows are updated
 * from three sources. The presenter supplies the list through updateData. The DownloadAppManager
 * pushes progress through updateDownloadInfo, matched to a row by id. A LiveEventBus install or
 * uninstall event is matched to a row by package name. Each row's download-info state drives what
 * a tap does: state 3 means installed and launches the app, and any other state starts a download.
 * The download observer is added in initView and removed in onDestroyView, while the event-bus
 * observer is tied to this fragment's lifecycle.
 */
package com.rennevan.goalon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.manager.DownloadAppManager;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RecommendedModel;
import com.rennevan.goalon.presenter.RecommendedPresenter;
import com.rennevan.goalon.receiver.PackageReceiver;
import com.rennevan.goalon.ui.adapter.RecommendedListRvAdapter;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.AppUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

/**
 * 推荐游戏列表
 */
public class RecommendedListFragment extends BaseListFragment implements BaseView, DownloadAppManager.DownloadInfoObserver {

    /**
     * Holds the latest list from updateData; the adapter is built over this same list.
     */
    private List<RecommendedModel.DataBean> mList;
    private RecommendedPresenter mPresenter;
    private RecommendedListRvAdapter mAdapter;

    public static Fragment getInstance() {
        return new RecommendedListFragment();
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    protected int getStateLayoutId() {
        return R.layout.include_request_state;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives this list its own background colour on the base layout.
        mLayout.setBackgroundColor(getResources().getColor(R.color.color_3c0b79));
        mPresenter = new RecommendedPresenter(this, mStateView, mRv);
        mPresenter.getRecommendedList(false);
        // The registration is undone in onDestroyView, so the manager stops calling back into a
        // destroyed view.
        DownloadAppManager.getInstance(getActivity()).addDownloadInfoObserver(this);

        // 监听App状态变化
        LiveEventBus
                .get("APP_INSTALL_UNINSTALL_EVENT", PackageReceiver.AppUpdateBean.class)
                .observe(this, (appUpdateBean) -> {
                    // Events that arrive before the first list is loaded are ignored.
                    if (mAdapter != null) {
                        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                            RecommendedModel.DataBean dataBean = (RecommendedModel.DataBean) mAdapter.getDataList().get(i);
                            // Every row with a matching package name is updated, not just the
                            // first.
                            if (dataBean.getPackName().equals(appUpdateBean.packName)) {
                                // State 1 is an install and state 2 is an uninstall; other states
                                // leave the row as it is.
                                if (appUpdateBean.state == 1) {
                                    // 安装成功
                                    DownloadAppManager.DownloadInfoBean downloadInfoBean;
                                    downloadInfoBean = dataBean.getDownloadInfoBean();
                                    // Once the app is installed, any download still subscribed for
                                    // this row is disposed.
                                    if (downloadInfoBean != null && downloadInfoBean.disposable != null) {
                                        downloadInfoBean.disposable.dispose();
                                    }
                                    if (downloadInfoBean == null) {
                                        // If this row never started a download, the manager's
                                        // record for the package name is used instead.
                                        downloadInfoBean = DownloadAppManager.getInstance(getActivity()).getDownloadInfoForPackName(dataBean.getPackName());
                                    }
                                    // State 3 makes onClickDownload launch the app instead of
                                    // downloading it.
                                    downloadInfoBean.state = 3;
                                    ((RecommendedModel.DataBean) mAdapter.getDataList().get(i)).setDownloadInfoBean(downloadInfoBean);
                                    mAdapter.notifyItemChanged(i);
                                } else if (appUpdateBean.state == 2) {
                                    // 卸载成功
                                    DownloadAppManager.DownloadInfoBean downloadInfoBean;
                                    downloadInfoBean = dataBean.getDownloadInfoBean();
                                    if (downloadInfoBean == null) {
                                        downloadInfoBean = DownloadAppManager.getInstance(getActivity()).getDownloadInfoForPackName(dataBean.getPackName());
                                    }
                                    // Resetting to 0 makes the next tap download the app again
                                    // instead of trying to launch it.
                                    downloadInfoBean.state = 0;
                                    ((RecommendedModel.DataBean) mAdapter.getDataList().get(i)).setDownloadInfoBean(downloadInfoBean);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void refresh() {
        // A pull passes true, while the first load in initView passes false.
        mPresenter.getRecommendedList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager outlives this view, so it stops sending download updates to it.
        DownloadAppManager.getInstance(getActivity()).removeDownloadObserver(this);
    }

    @Override
    public void updateData(BaseModel model) {
        // The refresh indicator is stopped before the list is checked, so it stops even for an
        // empty result.
        mPullToRefreshView.finishRefresh();

        // Unchecked cast: the model's data is taken to be a list of recommended games.
        mList = (List<RecommendedModel.DataBean>) model.getData();
        // An empty result returns without replacing the adapter, so rows already shown stay
        // visible.
        if (mList.size() == 0) {
            return;
        }

        // The click handling is overridden here so it can reach the fragment's context and the
        // download manager. A row with no URL does nothing. An installed row launches its app. Any
        // other row starts a download. An installed app that cannot be launched falls through to
        // opening the URL in another screen.
        mAdapter = new RecommendedListRvAdapter(getActivity(), mList) {
            @Override
            public void onClickDownload(RecommendedModel.DataBean bean) {
                // Rows without a URL do nothing, since neither downloading nor opening a page is
                // possible.
                if (StringUtils.isEmpty(bean.getUrl())) {
                    return;
                }
                // 已安装时直接启动应用
                if (bean.getDownloadInfoBean().state == 3) {
                    // With no package name yet, it is read from the downloaded APK file. It is
                    // then saved on both the row and its download info, so later taps skip parsing
                    // the file.
                    if (StringUtils.isEmpty(bean.getPackName())) {
                        String packageName = AppUtil.getApkPackageName(RecommendedListFragment.this.mContext, bean.getDownloadInfoBean().file.getAbsolutePath());
                        if (packageName != null) {
                            bean.getDownloadInfoBean().packName = packageName;
                            bean.setPackName(packageName);
                            Intent intent = RecommendedListFragment.this.mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (intent != null) {
                                startActivity(intent);
                                return;
                            }
                        }
                    } else {
                        Intent intent = RecommendedListFragment.this.mContext.getPackageManager().getLaunchIntentForPackage(bean.getPackName());
                        if (intent != null) {
                            startActivity(intent);
                            return;
                        }
                    }
                }
                // Not installed: the APK is downloaded, its progress comes back through
                // updateDownloadInfo.
                if (bean.getDownloadInfoBean().state != 3) {
                    // The download info returned by loadApk is stored on the row. Its id is the
                    // row id, which updateDownloadInfo matches to route later progress back to
                    // this row.
                    bean.setDownloadInfoBean(DownloadAppManager.getInstance(getActivity()).loadApk(bean.getId(), bean.getUrl()));
                    return;
                }
                // Reached when an installed app cannot be launched: no package name found, or no
                // launch intent.
                Bundle bundle = new Bundle();
                // The URL is passed under the key "url" to the screen picked by ActivityJumpUtils
                // with 3.
                bundle.putString("url", bean.getUrl());
                ActivityJumpUtils.jump(RecommendedListFragment.this.mContext, 3, bundle);
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onHttpException(String msg) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void onRefreshFailure(String msg) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, msg);
    }

    @Override
    public void updateDownloadInfo(DownloadAppManager.DownloadInfoBean downloadInfoBean) {
        // Each download update also stops any running refresh indicator.
        mPullToRefreshView.finishRefresh();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                // Rows are matched by comparing the row id with the download info's id, and each
                // match is updated.
                if (((RecommendedModel.DataBean) mAdapter.getDataList().get(i)).getId() == downloadInfoBean.id) {
                    // 获取应用包名
                    if (downloadInfoBean.state == 2) {
                        // When the state is 2 and no package name is known yet, the name is read
                        // from the APK file, if that file exists. It is then saved on both the
                        // download info and the row, so that install events, which match by
                        // package name, can find this row.
                        if (StringUtils.isEmpty(downloadInfoBean.packName)) {
                            if (downloadInfoBean.file != null && downloadInfoBean.file.exists()) {
                                String packageName = AppUtil.getApkPackageName(getActivity(), downloadInfoBean.file.getAbsolutePath());
                                if (packageName != null) {
                                    downloadInfoBean.packName = packageName;
                                    ((RecommendedModel.DataBean) mAdapter.getDataList().get(i)).setPackName(packageName);
                                }
                            }
                        }
                    }
                    ((RecommendedModel.DataBean) mAdapter.getDataList().get(i)).setDownloadInfoBean(downloadInfoBean);
                    // Only the changed row is redrawn, not the whole list.
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

}
