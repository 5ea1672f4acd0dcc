/*
 * Runs a timed simulated cup round from socket messages. The socket controller built here calls
 * back into this presenter, which queues incoming match states and shows them on the view one at a
 * time. processMatchData passes one queued state from a background loop to a main-thread ticker
 * that fires once a second. The ticker counts that state's remaining seconds down and calls
 * newItem when time runs out; newItem disposes the ticker, reopens the slot and picks the next
 * state. The isNewItem flag, guarded by the queue's lock, stops a second state being taken while
 * one is pending or shown. Other commands relay players, bet results, win messages and team bets
 * to the view, and betting sends bets through the same controller.
 */
package com.rennevan.goalon.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.WordCupImpl;
import com.rennevan.goalon.model.WordCupInfoModel;
import com.rennevan.goalon.model.WordCupTeamBetModel;
import com.rennevan.goalon.ui.views.WordCupIconLayout;
import com.rennevan.goalon.utils.socket.SimulateCupSocketController;
import com.rennevan.goalon.utils.socket.SocketCallback;
import com.rennevan.goalon.utils.socket.SocketClient;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulateCupPresenter implements SocketCallback {

    // 接口实现类
    final WordCupImpl.WordCupView mView;
    private final Gson gson;
    private final SimulateCupSocketController mController;

    public SimulateCupPresenter(Context context, WordCupImpl.WordCupView v) {
        mView = v;
        gson = new Gson();
        mController = new SimulateCupSocketController();
        // Registers this presenter as the controller's callback, so socket replies arrive in
        // OnReceiveMatchData and the other SocketCallback methods.
        mController.RegistDelegate(this);
        mContext = context;
    }

    public SimulateCupSocketController getController() {
        return mController;
    }


    private final String TAG = "WordCupPresenter";
    /**
     * Hint flag copied from the latest match message; the ticker reads it at tick 1 to decide
     * whether to show the round hint.
     */
    boolean mIsStep;
    /**
     * Last parsed match state, kept to compare its status with the next one; it is replaced on
     * every match message, even ones that are not queued.
     */
    private WordCupInfoModel mLastWordCupInfoBean;
    /**
     * True when no state is pending or on screen, so the next one may be taken. The pickup loop
     * sets it false under the queue lock, and it returns to true in newItem or on a null model.
     */
    private volatile boolean isNewItem = true;
    /**
     * Match states waiting to be shown, filled by OnReceiveMatchData and drained one at a time by
     * the pickup loop; its monitor also guards isNewItem.
     */
    LinkedBlockingQueue<WordCupInfoModel> mWordCupInfoQueue = new LinkedBlockingQueue<>();
    private Disposable mDisposable;
    private Disposable mDisposableMain;
    private final Context mContext;

    /**
     * Starts the pickup of the next queued state. It does nothing on an empty queue or while a
     * taken state is pending or shown, and disposes any earlier pickup stream first so only one runs.
     */
    private void processMatchData() {

        if (mWordCupInfoQueue != null && !mWordCupInfoQueue.isEmpty()) {
            synchronized (mWordCupInfoQueue) {
                if (!isNewItem)
                    return;
                if (mDisposableMain != null) {
                    mDisposableMain.dispose();
                    mDisposableMain = null;
                }
            }

            mDisposableMain = Observable
                    .create((ObservableOnSubscribe<WordCupInfoModel>) emitter -> {
                        for (;;) {
                            // Returns without emitting while an earlier state's ticker is still
                            // running, so a new state never replaces one being counted down.
                            if (mDisposable != null && !mDisposable.isDisposed())
                                return;

                            WordCupInfoModel bannerBean;
                            synchronized (mWordCupInfoQueue) {
                                // 当前一场还未结束时停止取下一场
                                if (emitter.isDisposed() || !isNewItem)
                                    break;

                                // Polls without blocking. On an empty queue the loop comes
                                // straight back around, re-checking disposal and the flag each
                                // pass, until a state arrives or the stream is disposed.
                                bannerBean = mWordCupInfoQueue.poll();
                                if (bannerBean == null)
                                    continue;

                                // Clearing the flag before emitting makes the next pass break out,
                                // so each pickup stream hands over at most one state.
                                isNewItem = false;
                            }
                            emitter.onNext(bannerBean);
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        if (model == null) {
                            isNewItem = true;
                            return;
                        }
                        // A model without currentTime gets the present time here, fixing the
                        // reference point for every later remaining-time check on this state.
                        if (model.currentTime < 1) {
                            model.currentTime = BaseApplication.getCurrentTime();
                        }
                        // Remaining seconds = (fullTime − goingTime) − seconds since arrival. For
                        // example, fullTime 90, goingTime 30 and arrival 4000 ms ago give 90 − 30
                        // − 4 = 56. A result under 1 means the state has already expired, so the
                        // whole backlog is dropped and the slot reopens without starting a ticker.
                        if ((model.getFullTime() - model.getGoingTime()) - ((model.currentTime - model.time) / 1000) < 1) {
                            mWordCupInfoQueue.clear();
                            newItem();
                            return;
                        }

                        // Emits 0 at once and then once a second on the main thread. aLong counts
                        // seconds since the state was shown, while res stays fixed because
                        // currentTime is set only once.
                        mDisposable = Observable
                                .interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        if (model.getStatus() == 0) {
                                            if (model.currentTime < 1) {
                                                model.currentTime = BaseApplication.getCurrentTime();
                                            }
                                            long res = (model.getFullTime() - model.getGoingTime()) - ((model.currentTime - model.time) / 1000);
                                            if (res < 1) {
                                                newItem();
                                                return;
                                            }
                                            // Status 0: tick 1 announces the state to the view
                                            // with true and, when mIsStep is set, shows the round
                                            // hint, which tick 3 hides.
                                            if (aLong == 1) {
                                                mView.updateNewMatch(model, true);
                                            }
                                            if (aLong == 1 && mIsStep) {
                                                mView.showHint(model.getRound(), model.getTitle(), model.getIssueText());
                                            }
                                            if (aLong == 3) {
                                                mView.hideHint();
                                            }
                                            // Tick 0 skips all three branches because res is at
                                            // least 1. With res 56, ticks 1–55 show 55 down to 1,
                                            // tick 56 shows 0 and ends betting, and tick 57 moves
                                            // on to the next state.
                                            if (aLong > 0 && (res - aLong) > 0) {
                                                mView.updateTime(res - aLong);
                                            } else if ((res - aLong) == 0) {
                                                mView.updateTime(res - aLong);
                                                mView.updateBetFinish();
                                            } else if ((res - aLong) <= 0) {
                                                newItem();
                                            }

                                        } else if (model.getStatus() == 1) {
                                            if (model.currentTime < 1) {
                                                model.currentTime = BaseApplication.getCurrentTime();
                                            }
                                            long res = (model.getFullTime() - model.getGoingTime()) - ((model.currentTime - model.time) / 1000);
                                            // Status 1 also ends at once when goingTime has passed
                                            // fullTime.
                                            if (model.getGoingTime() > model.getFullTime() || res < 1) {
                                                newItem();
                                                return;
                                            }

                                            // Status 1 is announced with false and passed to
                                            // updateMatch at tick 0, after which the ticker only
                                            // waits. Once res − aLong reaches −1 (tick 57 for res
                                            // 56), newItem moves on.
                                            if (aLong == 0) {
                                                mView.updateNewMatch(model, false);
                                            }

                                            if (aLong == 0) {
                                                mView.updateMatch(model);
                                            } else if ((res - aLong) <= -1) {
                                                newItem();
                                            }
                                        }
                                    }
                                });
                    });
        }
    }

    /**
     * Disposes the shown state's ticker and clears mDisposable so the pickup loop's ticker check
     * passes, reopens the slot, then starts picking the next queued state.
     */
    final void newItem() {
        Log.i(TAG, "重新开始");
        if (mDisposable != null)
            mDisposable.dispose();
        mDisposable = null;
        isNewItem = true;
        processMatchData();
    }

    /**
     * Stops the shown state's ticker and the pickup when the screen is destroyed.
     */
    public void destroy() {
        if (mDisposable != null)
            mDisposable.dispose();
        if (mDisposableMain != null)
            mDisposableMain.dispose();
    }

    /**
     * Sends a bet as request command 101; the amount is truncated to an int, so 12.9 becomes 12.
     * The reply comes back as command 101 carrying the new coin balance.
     */
    public void betting(int id, double money, long tmpIssue, int round, int teamId) {
        JsonObject object = new JsonObject();
        object.addProperty("betAmount", (int) money);
        object.addProperty("issue", tmpIssue);
        object.addProperty("round", round);
        object.addProperty("teamId", teamId);
        object.addProperty("betLevel", id);
        mController.SendRequest(new SocketClient.ClientRequest(101, object));
    }

    @Override
    public void OnReceiveMatchData(int command, String data, boolean isStep) {
        // Commands 100 and 102 carry a match state; it is stamped with its receipt time in time,
        // which the countdown subtracts from currentTime.
        if (command == 102 || command == 100) {
            // 新游戏
            WordCupInfoModel game = gson.fromJson(data, WordCupInfoModel.class);
            if (game != null) {
                game.time = BaseApplication.getCurrentTime();
                if (mLastWordCupInfoBean == null || mLastWordCupInfoBean.getStatus() != game.getStatus()) { // 只在状态与上一个不同时入队
                    mWordCupInfoQueue.offer(game);
                }
                // Even a duplicate-status state replaces the last state and mIsStep, and
                // processMatchData runs either way.
                mLastWordCupInfoBean = game;
                mIsStep = isStep;
                processMatchData();
            }

        }

        if (command == 104) {
            try {
                JSONObject object = new JSONObject(data);
                JSONArray jsonArray = object.optJSONArray("players");
                List<WordCupIconLayout.WordCupPlayPeople> list = new ArrayList<>();
                // A player missing uid, userName, avatarFrame or avatar makes getLong or getString
                // throw, and the catch drops the whole list, so the view keeps its old players.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    WordCupIconLayout.WordCupPlayPeople people = new WordCupIconLayout.WordCupPlayPeople();
                    people.setUid(jsonObject.getLong("uid"));
                    people.setUserName(jsonObject.getString("userName"));
                    people.setAvatarFrame(jsonObject.getString("avatarFrame"));
                    people.setAvatar(jsonObject.getString("avatar"));
                    list.add(people);
                }
                mView.updatePlayers(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Command 106 adds one player and 999 removes one; a parse failure is logged and skipped.
        if (command == 106) {
            try {
                WordCupIconLayout.WordCupPlayPeople people = BaseApplication.getGson().fromJson(data, WordCupIconLayout.WordCupPlayPeople.class);
                mView.addPlayerPeople(people);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (command == 999) {
            try {
                WordCupIconLayout.WordCupPlayPeople people = BaseApplication.getGson().fromJson(data, WordCupIconLayout.WordCupPlayPeople.class);
                mView.removePlayerPeople(people);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reply to betting's command 101; its coin field goes to betSuccess.
        if (command == 101) {
            try {
                JSONObject object = new JSONObject(data);
                double coin = object.getDouble("coin");
                mView.betSuccess(coin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (command == 103) {
            try {
                JSONObject object = new JSONObject(data);
                // Each entry in msgs is shown in order with its own showTime; missing fields fall
                // back to org.json's opt defaults instead of throwing.
                JSONArray jsonArray = object.optJSONArray("msgs");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String msg = jsonObject.optString("msg");
                    int showTime = jsonObject.optInt("showTime");
                    mView.showWinInfo(msg, showTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (command == 105) {
            try {
                WordCupTeamBetModel betModel = BaseApplication.getGson().fromJson(data, WordCupTeamBetModel.class);
                mView.teamBet(betModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Disconnect, reconnect and error callbacks are accepted and ignored.
     */
    @Override
    public void OnDisconnect() {

    }

    @Override
    public void OnReconnect() {

    }

    @Override
    public void OnErrorReturned(int i, String s) {

    }
}
