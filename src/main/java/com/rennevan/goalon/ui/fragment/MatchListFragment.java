/*
 * Shows one tab of match rows, and the tab type comes from the arguments. The "all" tab normally
 * takes live socket data from a MatchListSocketPresenter, or shows static guide rows on first
 * launch. The in-play and my-bet tabs get lists through MatchListPresenter and
 * updateMetchListData. The in-play and all tabs keep an unfiltered copy in mAllListData.
 * updateFilter rebuilds the shown rows from that copy, and getFilterMatchListData turns it into
 * one filter entry per competition. EventBus events and the host MatchListActivity push reloads,
 * bet state and tab switches into the fragment.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.MatchListView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EventbusModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchModel;
import com.rennevan.goalon.presenter.MatchListPresenter;
import com.rennevan.goalon.presenter.MatchListSocketPresenter;
import com.rennevan.goalon.ui.activity.MatchListActivity;
import com.rennevan.goalon.ui.adapter.MatchListRvAdapter;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用来表示不同赛事信息的列表
 */
public class MatchListFragment extends BaseListFragment implements MatchListView {
    /**
     * Argument key that holds one of the TYPE_ constants; when it is absent, initView falls back
     * to TYPE_ALL.
     */
    public static final String ACTION_TAG = "ACTION_TAG";

    /**
     * TYPE_ALL uses the socket presenter; TYPE_IN_PLAY_GAME and TYPE_MY_BET_GAME use
     * MatchListPresenter.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IN_PLAY_GAME = 1;
    public static final int TYPE_MY_BET_GAME = 2;
    /**
     * initData sets only one of these two per fragment: presenter for TYPE_ALL, presenterMatchList
     * for the other types. The state updates below pick whichever one is non-null.
     */
    private MatchListSocketPresenter presenter;
    private MatchListPresenter presenterMatchList;
    private MatchListRvAdapter adapter;

    private int mType;
    private boolean mIsGuide;
    private Disposable mCheckSocketSubscribe;

    //用户下注的赛事
    private List<MatchBetInfoModel> mMyBetMatchList;

    /**
     * 筛选的数据
     */
    private List<MatchBetInfoModel> mFilterList;
    /**
     * Unfiltered rows from the last full load. The adapter may hold only a filtered subset, so
     * filtering always starts from this list and not from the adapter.
     */
    private List<MatchBetInfoModel> mAllListData;


    @Override
    protected int getStateLayoutId() {
        return R.layout.include_match_list_request_state;
    }

    @Override
    protected boolean isPullRefresh() {
        return false;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; both @Subscribe handlers below depend on it.
        EventBus.getDefault().register(this);
        //设置RecyclerView的paddings
        mRv.setPadding(AutoSizeUtils.dp2px(getContext(), 10), 0, AutoSizeUtils.dp2px(getContext(), 10), 0);

        mType = TYPE_ALL;
        if (getArguments() != null) {
            mType = getArguments().getInt(ACTION_TAG, TYPE_ALL);
        }
        //当前显示位置是否需要显示主页滚球的引导界面
        mIsGuide = BaseApplication.getSpUtil().getBoolean("GUIDE_SCORE_MATCH", true);

        initData();
    }

    /**
     * 根据请求显示数据
     */
    private void initData() {
        // In guide mode the adapter shows static guide rows. The socket presenter's updateData is
        // empty, so live data never replaces them. The early return skips the normal type setup.
        if (mIsGuide && mType == TYPE_ALL) {
            initGuide();
            presenter = new MatchListSocketPresenter(getContext(), mStateView, mRv, mIsGuide) {
                @Override
                protected void updateData(MatchModel model) {

                }
            };
            return;
        }
        switch (mType) {
            case TYPE_ALL:
                presenter = new MatchListSocketPresenter(getContext(), mStateView, mRv) {
                    @Override
                    protected void updateData(MatchModel model) {

                        mRv.setVisibility(View.VISIBLE);

                        //如果是需要全部替换的数据
                        if (model.getUpdate() == 0) {
                            if (mAllListData == null) {
                                mAllListData = new ArrayList<>();
                            }
                            mAllListData.clear();
                            mAllListData.addAll(model.getList());
                            if (adapter == null) {
                                adapter = new MatchListRvAdapter(getActivity(), model.getList(), mRv);
                                mRv.setAdapter(adapter);
                            } else {
                                adapter.updateData(model.getList());
                            }

                            //更新下注状态
                            if (mMyBetMatchList != null && adapter != null) {
                                adapter.updateMyBetState(mMyBetMatchList);
                            }
                        } //局部变化的数据
                        else {
                            //更新单条数据
                            if (adapter != null && adapter.getDataList() != null) {
                                for (int i = 0; i < adapter.getDataList().size(); i++) {
                                    MatchBetInfoModel itemData = adapter.getDataList().get(i);
                                    for (MatchBetInfoModel socketData : model.getList()) {
                                        if (itemData.getMatchId() == socketData.getMatchId()) {
                                            //局部变化的数据也需要更新下注状态
                                            if (mMyBetMatchList != null) {
                                                for (MatchBetInfoModel myBetData : mMyBetMatchList) {
                                                    if (socketData.getMatchId() == myBetData.getMatchId()) {
                                                        socketData.setBet(true);
                                                    }
                                                }
                                            }

                                            adapter.getDataList().set(i, socketData);
                                            adapter.updateData(i);
                                        }
                                    }
                                }
                                // If no rows are shown after a partial update, the presenter is
                                // switched to state 0, the same code passed elsewhere when a list
                                // is empty.
                                if (adapter.getItemCount() < 1) {
                                    presenter.updateState(0);
                                }
                            }
                            // The full copy also takes the partial changes, so a refilter keeps them.
                            if (mAllListData != null) {
                                for (int i = 0; i < mAllListData.size(); i++) {
                                    for (MatchBetInfoModel socketData : model.getList()) {
                                        if (mAllListData.get(i).getMatchId() == socketData.getMatchId()) {
                                            if (mMyBetMatchList != null) {
                                                for (MatchBetInfoModel myBetData : mMyBetMatchList) {
                                                    if (socketData.getMatchId() == myBetData.getMatchId()) {
                                                        socketData.setBet(true);
                                                    }
                                                }
                                            }
                                            mAllListData.set(i, socketData);
                                        }
                                    }
                                }
                            }
                        }
                        // The full-replacement branch first shows the unfiltered list. Running the
                        // filter again narrows the rows back to the selected competitions.
                        if (mFilterList != null) {
                            updateFilter(mFilterList);
                        }
                    }
                };
                break;
            case TYPE_IN_PLAY_GAME:
                presenterMatchList = new MatchListPresenter(this, mStateView, mRv, mType);
                mLayout.findViewById(R.id.include_match_list_state_empty_btn).setOnClickListener(view -> {
                    // The empty-state button here leaves through ActivityJumpUtils with code 6.
                    ActivityJumpUtils.jump(mContext, 6, null);
                });
                break;
            case TYPE_MY_BET_GAME:
                presenterMatchList = new MatchListPresenter(this, mStateView, mRv, mType);
                // The my-bet list is requested at once with false. Its empty-state button switches
                // the host activity to tab 0, and the retry button is made visible.
                presenterMatchList.getMatchMyBetList(false);

                mLayout.findViewById(R.id.include_match_list_state_empty_btn).setOnClickListener(view -> {
                    ((MatchListActivity) getActivity()).selector(0);
                });

                TextView tvEmptyTips = mLayout.findViewById(R.id.include_match_list_state_tv_empty_tips);
                tvEmptyTips.setText(ResourceUtils.hcString(R.string.request_match_my_game_list_data_empty_tips));

                mLayout.findViewById(R.id.include_error_btn_retry).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initGuide() {
        // The guide adapter gets the guide flag. It is also kept in the adapter field, so later
        // calls such as updateFilter act on it.
        MatchModel guideModel = MatchModel.getGuideData();
        adapter = new MatchListRvAdapter(getActivity(), guideModel.getList(), mRv, mIsGuide);
        mRv.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchListUpdate(EventbusModel eventbusModel) {
        // Both handlers receive every EventbusModel post, so each one filters by its type code.
        // Type 1 carries a MatchModel, which is passed to the list presenter.
        if (eventbusModel.getType() == 1) {
            if (mType == TYPE_IN_PLAY_GAME || mType == TYPE_MY_BET_GAME || presenterMatchList != null) {
                presenterMatchList.setMatchModel((MatchModel) eventbusModel.getData());
            }
        }
    }

    /**
     * 有人下注更新页面
     *
     * @param eventbusModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchBetUpdate(EventbusModel eventbusModel) {
        // Type 2 means a bet was placed. The my-bet tab reloads its list with true, and the host
        // activity refreshes its coin display.
        if (eventbusModel.getType() == 2) {
            if (presenterMatchList != null && mType == TYPE_MY_BET_GAME) {
                presenterMatchList.getMatchMyBetList(true);
            }
            if (getActivity() != null && getActivity() instanceof MatchListActivity) {
                ((MatchListActivity) getActivity()).initCoin();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Lets the adapter release what it holds once the view is gone.
        if (adapter != null) {
            adapter.destroy();
        }
        if (mCheckSocketSubscribe != null) {
            mCheckSocketSubscribe.dispose();
            mCheckSocketSubscribe = null;
        }
    }

    /**
     * 实现刷新数据的方法
     */
    @Override
    protected void refresh() {
    }

    @Override
    public void updateData(BaseModel data) {

    }

    @Override
    public void onHttpException(String exception) {

    }

    @Override
    public void onRefreshFailure(String msg) {

    }

    @Override
    public void updateMetchListData(List<MatchBetInfoModel> list) {
        // A null list is ignored. An empty list still goes through, so the empty state is set at
        // the end.
        if (list == null) {
            return;
        }
        // The in-play tab always gets a fresh adapter. Other types reuse the existing adapter once
        // it is there.
        if (adapter != null && mType != TYPE_IN_PLAY_GAME) {
            adapter.updateData(list);
        } else {
            adapter = new MatchListRvAdapter(getActivity(), list, mRv);
            mRv.setAdapter(adapter);
        }
        //进行中的赛事
        if (mType == TYPE_IN_PLAY_GAME) {
            // When the activity reports no remembered tab and at least three matches are in play,
            // the activity switches to tab 1. A two-match list leaves the tab unchanged.
            if (getActivity() instanceof MatchListActivity && list != null && !list.isEmpty()){
                if (!((MatchListActivity)getActivity()).checkLastSelectorTab() && list.size()>= 3){
                    ((MatchListActivity) getActivity()).selector(1);
                }
            }

            // This copy feeds updateFilter and getFilterMatchListData for the in-play tab.
            if (mAllListData == null) {
                mAllListData = new ArrayList<>();
            }
            mAllListData.clear();
            mAllListData.addAll(list);

            if (mFilterList != null) {
                updateFilter(mFilterList);
            }
        }
        //我的下注
        else if (mType == TYPE_MY_BET_GAME) {
            // The activity receives the user's bets, which setMyBetMatchList uses for bet marks on
            // the all tab.
            if (getActivity() != null && getActivity() instanceof MatchListActivity) {
                ((MatchListActivity) getActivity()).setMyBetMatchList(list);
            }
        }

        // presenterMatchList is checked first here, whereas updateFilter checks presenter first.
        // Only one of them is set, so the order has no effect.
        if (list.size() < 1) {
            if (presenterMatchList != null) {
                presenterMatchList.updateState(0);
            } else if (presenter != null) {
                presenter.updateState(0);
            }
        }
    }

    /**
     * 筛选请求
     */
    public void updateFilter(List<MatchBetInfoModel> filterList) {
        Log.i("mytest", "size = " + filterList.size());
        // The filter is stored even when it cannot be applied yet. Later data arrivals re-run it
        // through mFilterList.
        this.mFilterList = filterList;
        if (adapter != null) {
            // The my-bet tab is never filtered. Nothing changes until both an adapter and
            // mAllListData exist.
            if (mAllListData != null && mType != TYPE_MY_BET_GAME) {
                List<MatchBetInfoModel> itemList = new ArrayList<>();
                // A row is kept when its competition name matches a selected filter entry. For
                // example, with selected entries A and C, rows of competitions A, B and C keep A
                // and C. A row is added once per matching selected entry, so a filter list with
                // duplicate names would duplicate rows.
                for (MatchBetInfoModel itemData : mAllListData) {

                    for (MatchBetInfoModel filterModel : mFilterList) {
                        if (itemData.getCompetitionName().equals(filterModel.getCompetitionName()) && filterModel.isFilterSelector()) {
                            itemList.add(itemData);
                        }
                    }
                }
                adapter.updateData(itemList);
                // An empty result sets state 0, and a non-empty one sets state 2.
                if (itemList.size() <= 0) {
                    if (presenter != null) {
                        presenter.updateState(0);
                    } else if (presenterMatchList != null) {
                        presenterMatchList.updateState(0);
                    }
                } else {
                    if (presenter != null) {
                        presenter.updateState(2);
                    } else if (presenterMatchList != null) {
                        presenterMatchList.updateState(2);
                    }
                }
            }
        }
    }

    /**
     * 整理筛选请求的数据
     */
    public List<MatchBetInfoModel> getFilterMatchListData(int currentSideStatus) {
        // Builds one filter entry per distinct competition in mAllListData, with its selection set
        // by side status. Status 1 clears every entry, status 0 selects every entry, and status 2
        // selects only entries whose superLeague is 1. For example, competitions B(0), A(1), B(0)
        // and C(0) with status 2 give A selected, then B and C unselected.
        if (mAllListData != null) {
            Set<String> dataSet = new HashSet<>();
            List<MatchBetInfoModel> defaultList = new ArrayList<>();
            List<MatchBetInfoModel> starsList = new ArrayList<>();

            for (MatchBetInfoModel itemData : mAllListData) {
                if (!dataSet.contains(itemData.getCompetitionName())) {
                    // This also marks the first source row of each competition in mAllListData as
                    // selected. The returned entries are new objects, not these rows.
                    itemData.setFilterSelector(true);
                    dataSet.add(itemData.getCompetitionName());
                    MatchBetInfoModel renameModel = new MatchBetInfoModel();
                    renameModel.setCompetitionName(itemData.getCompetitionName());
                    renameModel.setSuperLeague(itemData.getSuperLeague());
                    renameModel.setFilterSelector(true);
                    //左边全部界面
                    if (currentSideStatus == 1) {
                        renameModel.setFilterSelector(false);
                    }
                    //右边全选界面
                    else if (currentSideStatus == 0) {
                        renameModel.setFilterSelector(true);
                    }
                    //右边star界面
                    else if (currentSideStatus == 2 && itemData.getSuperLeague() != 1) {
                        renameModel.setFilterSelector(false);
                    }
                    if (itemData.getSuperLeague() != 1) {
                        defaultList.add(renameModel);
                    } else {
                        starsList.add(renameModel);
                    }
                }
            }

            // Each group is sorted by name, and super-league entries come first.
            Collections.sort(defaultList, (o1, o2) -> o1.getCompetitionName().compareTo(o2.getCompetitionName()));
            Collections.sort(starsList, (o1, o2) -> o1.getCompetitionName().compareTo(o2.getCompetitionName()));
            defaultList.addAll(0, starsList);
            return defaultList;
        }
        // Before any data has arrived, the last filter list is returned, which may be null.
        return mFilterList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The socket controller starts when the fragment becomes visible and ends in onStop. Only
        // the all tab has this presenter.
        if (presenter != null) {
            if (presenter.getController() != null) {
                presenter.getController().Start(presenter);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            if (presenter.getController() != null) {
                presenter.getController().End();
            }
        }
    }

    public void setMyBetMatchList(List<MatchBetInfoModel> betMatchList) {
        // Only the all tab keeps the bet list. It is used for the bet marks in both full and
        // partial socket updates.
        if (mType == TYPE_ALL) {
            this.mMyBetMatchList = betMatchList;
            if (adapter != null) {
                adapter.updateMyBetState(betMatchList);
            }
        }
    }

}
