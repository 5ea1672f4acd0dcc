/*
 * Drives screens that show one of four views (content, loading, error, empty), with an optional
 * pull-to-refresh layout and load-more list. A subclass starts a request through a showLoading
 * form, which records whether it is a refresh and which page it targets. The HTTP callbacks then
 * send failures through showHttpError or showRefreshError and successes through an updateState
 * overload. Outcomes on page 0 switch the whole screen, while outcomes on later pages go to the
 * loadMoreFailure or onNoLoadMore hooks instead.
 */
package com.rennevan.goalon.presenter;

import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;

import java.util.List;

public abstract class BaseParentPresenter implements BaseHttpCallBack {

    /**
     * Child views of stateLayout, looked up once by id; any of them may be missing, so every use
     * checks for null.
     */
    View loadingView;
    View errorView;
    View emptyView;
    View succeedView;
    View stateLayout;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseView mView;
    protected boolean mIsRefresh = false;

    /**
     * Field initialisers run before this body, so the closing updateState(STATE_SUCCEED) leaves
     * mCurrState at SUCCEED despite the LOADING initialiser and starts with the content view
     * shown.
     */
    protected BaseParentPresenter(View stateLayout, View succeedView) {
        this.succeedView = succeedView;
        this.stateLayout = stateLayout;
        loadingView = stateLayout.findViewById(R.id.include_progress_loading);
        errorView = stateLayout.findViewById(R.id.include_error_layout);
        emptyView = stateLayout.findViewById(R.id.include_empty_layout);
        updateState(STATE_SUCCEED);

        if (errorView != null) {
            // A retry from the error view reloads through the subclass's anewLoad.
            errorView.setOnClickListener(v -> {
                anewLoad();
                updateState(STATE_LOADING);
            });
        }

        if (emptyView != null) {
            View view = emptyView.findViewById(R.id.include_empty_btn_retry);
            if (view != null) {
                view.setOnClickListener(v -> {
                    // As on the error view, LOADING is applied after anewLoad, so a reload that
                    // skips while loading still runs.
                    anewLoad();
                    updateState(STATE_LOADING);
                });
            }
        }
    }

    /**
     * mView is still null while the delegated constructor runs, so nothing in that constructor may
     * use the view.
     */
    protected BaseParentPresenter(BaseView view, View stateLayout, View succeedView) {
        this(stateLayout, succeedView);
        mView = view;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout = smartRefreshLayout;
    }

    /**
     * The refresh layout is finished here as well as in updateState(int), because the refresh and
     * load-more branches of showHttpError leave the screen state unchanged.
     */
    @Override
    public void onHttpException(int code, String msg) {
        showHttpError(code, msg);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onGetDataFailure(String msg) {
        showRefreshError(msg);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * mCurrState holds one of these four values; mPage is 0 for the first page and positive for
     * load-more pages.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_EMPTY = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCEED = 2;
    protected int mCurrState = STATE_LOADING;
    protected int mPage = 0;

    /**
     * 正在加载
     */
    public boolean isLoading() {
        if (mCurrState == STATE_LOADING) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重新加载当前数据
     */
    protected abstract void anewLoad();

    /**
     * 加载更多失败 由presenter实现
     */
    public abstract void loadMoreFailure(int page);

    /**
     * 没有更多数据由presenter实现
     */
    public abstract void onNoLoadMore(int page);

    public void setEmptyViewHint(String hint) {
        if (emptyView != null) {
            TextView emptyTv = emptyView.findViewById(R.id.include_empty_tv_hint);
            if (emptyTv != null) {
                emptyTv.setText(hint);
            }
        }
    }

    /**
     * 隐藏空白界面重试按钮
     */
    public void hideEmptyRetryBtn() {
        if (emptyView != null) {
            View goTry = emptyView.findViewById(R.id.include_empty_btn_retry);
            if (goTry != null) {
                goTry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置错误界面重试按钮的可见性
     */
    public void setErrorViewRetryVisibilty(int visibilty) {
        if (errorView != null) {
            TextView retryBtn = errorView.findViewById(R.id.include_error_btn_retry);
            if (retryBtn != null) {
                retryBtn.setVisibility(visibilty);
            }
        }
    }


    /**
     * Makes visible only the view that matches state, hides the other three, and ends any pending
     * pull-to-refresh on every call.
     */
    public void updateState(int state) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
        mCurrState = state;
        if (succeedView != null) {
            succeedView.setVisibility(state == STATE_SUCCEED ? View.VISIBLE : View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true only when the full-page error was shown; during a refresh it just hides the
     * loader.
     */
    protected boolean showError() {
        if (!mIsRefresh) {
            updateState(STATE_ERROR);
        } else {
            hideLoading();
        }
        return !mIsRefresh;
    }


    /**
     * Three outcomes: during a refresh the loader is hidden and the view is told; otherwise page 0
     * gets the full-page error, and a later page such as mPage 2 gets loadMoreFailure(2) when a
     * view is attached.
     */
    protected void showRefreshError(String msg) {
        if (mIsRefresh) {
            hideLoading();
            mView.onRefreshFailure(msg);
        } else {
            if (mPage < 1) {
                updateState(STATE_ERROR);
            } else if (mView != null) {
                loadMoreFailure(mPage);
            }
        }
    }

    /**
     * Routes like showRefreshError, but in the refresh case it reports through the view's HTTP
     * exception callback.
     */
    protected void showHttpError(int code, String msg) {
        if (mIsRefresh) {
            hideLoading();
            mView.onHttpException(msg);
        } else {
            if (mPage < 1) {
                updateState(STATE_ERROR);
            } else if (mView != null) {
                loadMoreFailure(mPage);
            }
        }
    }


    /**
     * When a page is already recorded, delegates to the two-argument form with that page;
     * otherwise it records the refresh flag and shows the full-page loader only for a non-refresh
     * load.
     */
    protected void showLoading(boolean isRefresh) {
        if (mPage > 0) {
            showLoading(isRefresh, mPage);
        } else {
            mIsRefresh = isRefresh;
            if (!isRefresh) {
                updateState(STATE_LOADING);
            }
        }
    }

    /**
     * The full-page loader appears only for a non-refresh first page; a refresh or a later page
     * leaves the current view, so the content stays on screen.
     */
    protected void showLoading(boolean isRefresh, int pageNo) {
        mIsRefresh = isRefresh;
        mPage = pageNo;
        if (!isRefresh && pageNo < 1) {
            updateState(STATE_LOADING);
        }
    }

    /**
     * Sets LOADING and shows the loader without hiding the content, error or empty view, unlike
     * updateState(STATE_LOADING).
     */
    public void showLoading() {
        mCurrState = STATE_LOADING;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the state SUCCEED and hides the loader, but neither shows the content view nor hides
     * the error and empty views.
     */
    public void hideLoading() {
        mCurrState = STATE_SUCCEED;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新状态
     *
     * @param state  状态
     * @param pageNo 当前页码
     */
    protected void updateState(int state, int pageNo) {
        // On later pages only an error has an effect, reported through loadMoreFailure; any other
        // state just records the page.
        mPage = pageNo;
        if (pageNo < 1) {
            updateState(state);
        } else if (state == STATE_ERROR && mView != null) {
            loadMoreFailure(pageNo);
        }
    }

    /**
     * 更新状态
     *
     * @param code   状态
     * @param pageNo 当前页码
     */
    protected boolean updateState(int code, int pageNo, List list) {
        // Code 200 means success. Example: page 0 with an empty list shows EMPTY and returns
        // false; page 2 with an empty list or any non-200 code calls onNoLoadMore(2) and returns
        // false.
        boolean succeed = true;
        mPage = pageNo;
        if (code == 200) {
            if (list == null || list.size() < 1) {
                if (mPage == 0) {
                    updateState(STATE_EMPTY);
                }
                succeed = false;
            } else if (mPage == 0) {
                updateState(STATE_SUCCEED);
            }
        } else {
            succeed = false;
            if (mPage == 0) {
                updateState(STATE_ERROR);
            }
        }
        if (mPage > 0 && !succeed) {
            onNoLoadMore(mPage);
        }
        return succeed;
    }

    /**
     * 更新状态
     *
     * @param list 数据列表
     */
    protected boolean updateState(List list) {
        // Judged against the stored mPage; unlike the paged overloads, a non-empty list switches
        // to SUCCEED on any page.
        boolean succeed = true;
        if (list == null || list.size() < 1) {
            if (mPage == 0) {
                updateState(STATE_EMPTY);
            }
            succeed = false;
        } else {
            updateState(STATE_SUCCEED);
        }

        if (mPage > 0 && !succeed) {
            onNoLoadMore(mPage);
        }
        return succeed;
    }

    /**
     * 更新状态
     */
    protected boolean updateState(BaseModel model) {
        // Page 0 with code 200: null data shows EMPTY and returns false, an empty List shows EMPTY
        // and returns true, and anything else shows SUCCEED. A non-200 code shows ERROR and
        // returns false.
        if (mPage == 0) {
            if (model.getCode() == 200) {
                if (model.getData() == null) {
                    updateState(STATE_EMPTY);
                    return false;
                } else if (model.getData() != null && model.getData() instanceof List) {
                    if (((List) model.getData()).size() < 1) {
                        updateState(STATE_EMPTY);
                        return true;
                    }
                }
                updateState(STATE_SUCCEED);
                return true;
            } else {
                updateState(STATE_ERROR);
            }
            return false;
        } else {
            // mPage is non-zero here, so the two-argument overload takes its later-page branch and
            // never calls back into this method.
            return updateState(model, mPage);
        }
    }


    /**
     * 更新状态
     */
    protected boolean updateState(BaseModel model, int pageNo) {
        boolean succeed = true;
        mPage = pageNo;
        // With page 0 the one-argument overload runs with mPage already set to 0, so it decides
        // the screen itself and never calls back here.
        if (mPage == 0) {
            succeed = updateState(model);
        } else if (model.getCode() != 200 || model.getData() == null ||
                (model.getData() != null && model.getData() instanceof List && ((List) model.getData()).size() < 1)) {
            succeed = false;
        }

        // Example: pageNo 3 with an empty list sets succeed to false and calls onNoLoadMore(3).
        if (mPage > 0 && !succeed) {
            onNoLoadMore(mPage);
        }
        return succeed;
    }

    public void setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    public boolean getIsRefresh() {
        return mIsRefresh;
    }
}
