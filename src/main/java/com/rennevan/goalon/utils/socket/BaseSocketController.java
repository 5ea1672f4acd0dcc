/*
 * Paces match commands arriving from a SocketClient and forwards them to a weakly held
 * SocketCallback. The constructor takes the client from the subclass, clears every pending post on
 * its handler and sends the load request. Start registers the callback and this controller as the
 * client's delegate and starts a one-second TimerCheck loop; End undoes both. Commands that
 * IsQueueCommand marks as queued run one at a time, and any that arrive while one is in progress
 * wait in mCmdQueue and are replayed through handler posts timed against mNextRound. TimerCheck
 * calls ReConnect, which clears the queue and resends the load request, when nothing has been
 * processed for 60 seconds or a reconnect gets no match data within 5 seconds.
 */
package com.rennevan.goalon.utils.socket;

import android.util.Log;

import com.rennevan.goalon.utils.LogUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONObject;

public abstract class BaseSocketController implements SocketClient.SocketClientDelegate {

    private final String TAG = BaseSocketController.class.getSimpleName();

    private SocketClient sSocketClient;

    private WeakReference<SocketCallback> Delegate;

    /**
     * Holds queued command payloads while mActioning is true; every ReConnect clears it.
     */
    private final Queue<String> mCmdQueue = new LinkedList<>();

    private boolean mFirstSend;
    private boolean mActioning;
    /**
     * Earliest time the next queued command may run. ProcessCommand pulls it up to now when it
     * lags, each dispatch adds 5 ms, and a lag of over 60 s makes TimerCheck reconnect.
     */
    private long mNextRound = System.currentTimeMillis();
    /**
     * Time of the last ReConnect, reset to 0 by ProcessMatchData; a non-zero value older than 5 s
     * makes TimerCheck reconnect again.
     */
    private long mOperating;
    private final SocketClient.ClientRequest mLoadClientRequest;
    private final Runnable mTimerRunnable = () -> TimerCheck();

    public BaseSocketController(SocketClient.ClientRequest loadClientRequest) {
        sSocketClient = initSocketClient();

        mLoadClientRequest = loadClientRequest;

        // Removes posts left on the client's handler, such as timer or queue-drain callbacks from
        // an earlier controller using the same client.
        sSocketClient.Handler.removeCallbacksAndMessages(null);

        SendLoadRequest();

        // The load request was just sent, so the first Start call skips resending it, while later
        // Start calls resend it.
        mFirstSend = true;
    }

    public void Start(SocketCallback callback) {
        RegistDelegate(callback);

        Log.e(TAG, "Start , mFirstSend = " + mFirstSend);
        sSocketClient.RegistDelegate(this);

        if (!mFirstSend) SendLoadRequest();
        mFirstSend = false;
        // Removing first keeps repeated Start calls from running two timer chains.
        sSocketClient.Handler.removeCallbacks(mTimerRunnable);
        sSocketClient.Handler.postDelayed(mTimerRunnable, 1000);

    }

    public void End() {
        Delegate = null;
        sSocketClient.Handler.removeCallbacks(mTimerRunnable);
        sSocketClient.CancelDelegate(this);
    }

    public void Leave() {
        SendRequest(new SocketClient.ClientRequest(999));
    }

    public void RegistDelegate(SocketCallback callback) {
        Delegate = new WeakReference<>(callback);
    }

    public void SendRequest(SocketClient.ClientRequest clientRequest) {
        sSocketClient.SendRequest(clientRequest, null);
    }


    void TimerCheck() {
        long now = System.currentTimeMillis();
        if (now - mNextRound > 60000 || (mOperating > 0 && now - mOperating > 5000)) {
            mNextRound = now;
            ReConnect();
        }
        sSocketClient.Handler.postDelayed(mTimerRunnable, 1000);
    }

    void ReConnect() {
        mOperating = System.currentTimeMillis();
        mCmdQueue.clear();
        if (sSocketClient.Connected()) SendLoadRequest();
    }

    void ProcessCommand(String data, boolean isActing) {
        long now = System.currentTimeMillis();
        if (isActing) {
            mActioning = true;
        }
        // Pulls a stale mNextRound up to now so spacing is measured from this command; e.g. now
        // 1000 and mNextRound 900 give 1000, the dispatch makes it 1005, and d below is 5 ms.
        if (mNextRound - now < 1) {
            mNextRound = now;
        }

        LogUtil.showLargeLogE(data, 40000, TAG);

        if (!StringUtils.isEmpty(data)) {
            int command = 0;
            try {
                JSONObject jsonObject = new JSONObject(data);
                // If parsing fails, command stays 0 and the data is still dispatched.
                command = jsonObject.getInt("cmd");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Command 100 is forwarded with sound false, every other command with sound true.
            if (command != 100)
                ProcessMatchData(command, data, true);
            else ProcessMatchData(command, data, false);
        }

        // Commands that bypass the queue stop here and leave mActioning and the queue untouched.
        if (!isActing) return;
        long d = mNextRound - now;
        if (mCmdQueue.size() > 0) {
            String rawData = mCmdQueue.poll();
            sSocketClient.Handler.postDelayed(() -> ProcessCommand(rawData, true), d < 0 ? 0 : d);
        } else {
            // With nothing queued, mActioning stays true until mNextRound passes, so a queued
            // command arriving in that window is buffered and CheckActioning runs it.
            if (d <= 0) {
                mActioning = false;
            }
            else sSocketClient.Handler.postDelayed(() -> CheckActioning(), d < 0 ? 0 : d);
        }
    }

    void CheckActioning() {
        long now = System.currentTimeMillis();
        long d = mNextRound - now;
        // Within 1 ms of mNextRound the next queued command runs; otherwise this re-posts itself
        // for the remaining delay.
        if (d <= 1) {
            if (mCmdQueue.size() > 0) {
                String rawData = mCmdQueue.poll();
                ProcessCommand(rawData, true);
            } else {
                mActioning = false;
            }
        } else {
            sSocketClient.Handler.postDelayed(() -> CheckActioning(), d);
        }
    }

    void ProcessMatchData(int command, String data, boolean sound) {
        mOperating = 0;
        SocketCallback callback = Delegate == null ? null : Delegate.get();
        if (callback != null) {
            callback.OnReceiveMatchData(command, data, sound);
        }
        mNextRound += 5;
    }


    public void SendLoadRequest() {
        Log.i("SendMsg", "SendLoadRequest  ");
        SendRequest(mLoadClientRequest);
    }

    @Override
    public void OnReceiveCommand(int command, String content) {
        boolean isQueueCommand = IsQueueCommand(command);

        // While a queued command is in progress, further queued commands are buffered instead of
        // run immediately.
        if (mActioning && isQueueCommand) {
            mCmdQueue.add(content);
        } else {
            ProcessCommand(content, isQueueCommand);
        }
    }

    @Override
    public void OnErrorReturned(int code, String message) {
        Log.e(TAG, "Error: " + code + " " + message);
        SocketCallback callback = Delegate == null ? null : Delegate.get();
        if (callback == null) return;
        callback.OnErrorReturned(code, message);
    }

    @Override
    public void OnReconnect() {
        ReConnect();

        SocketCallback callback = Delegate == null ? null : Delegate.get();
        if (callback == null) return;
        callback.OnReconnect();
    }

    @Override
    public void OnDisconnect() {
        SocketCallback callback = Delegate == null ? null : Delegate.get();
        if (callback == null) return;
        callback.OnDisconnect();
    }

    /**
     * The listed commands, including 999 that Leave sends, are handled at once; all others go
     * through the queue.
     */
    boolean IsQueueCommand(int command) {
        switch (command) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 101:
            case 104:
            case 105:
            case 106:
            case 999:
                return false;
            default:
                return true;

        }
    }

    protected abstract SocketClient initSocketClient();
}
