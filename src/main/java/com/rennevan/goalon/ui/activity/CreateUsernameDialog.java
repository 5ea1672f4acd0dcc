/*
 * Activity laid out as a dialog where the user chooses a username and sends it to the trade
 * service. Input is capped at 16 width units, where code points 0–255 count 1 and others 2. The
 * confirm button is dimmed to alpha 150 when the field is empty and 255 otherwise. While a request
 * runs, the visible loading view blocks repeat taps. Success swaps in the welcome layout and
 * updates the cached user models; failure shows the server or exception message. Back presses are
 * ignored, and the ok button finishes the activity.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseParentSubscriber;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateUsernameDialog extends BaseActivity {

    @BindView(R.id.layout_success)
    LinearLayout layoutSuccess;
    @BindView(R.id.create_username_err_tips)
    TextView tvErrTips;
    @BindView(R.id.layout_failed)
    LinearLayout layoutFailed;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.create_username_title)
    TextView createUsernameTitle;
    @BindView(R.id.create_username_edt)
    EditText createUsernameEdt;
    @BindView(R.id.create_username_confirm)
    TextView createUsernameConfirm;
    @BindView(R.id.create_username_success_title)
    TextView createUsernameSuccessTitle;
    @BindView(R.id.create_username_success_tips)
    TextView createUsernameSuccessTips;
    @BindView(R.id.create_username_success_coins)
    TextView createUsernameSuccessCoins;


    /**
     * Limit in the units getWordCount measures, e.g. 16 ASCII letters or 8 characters above code
     * point 255.
     */
    private int maxLength = 16;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false flag lays content under a transparent status bar without the dark-icon flag.
        BaseActivity.fullScreen(CreateUsernameDialog.this, false);
        setContentView(R.layout.dialog_create_username);
        ButterKnife.bind(this);
        createUsernameTitle.setText(ResourceUtils.hcString(R.string.create_username));
        createUsernameSuccessTitle.setText(ResourceUtils.hcString(R.string.create_username_welcome));
        createUsernameSuccessTips.setText(ResourceUtils.hcString(R.string.create_username_welcome_tips));
        // 未输入时，设置按钮透明度
        createUsernameConfirm.getBackground().mutate().setAlpha(150);
        // With a cached login, the field is prefilled and the button starts opaque; without one,
        // the coins line shows 1000.
        if (LoginModel.getLoginModel() != null) {
            createUsernameSuccessCoins.setText(String.format(ResourceUtils.hcString(R.string.create_username_welcome_coins), StringUtils.doubleRemoveDecimal(LoginModel.getLoginModel().getData().getCoin())));
            createUsernameEdt.setText(LoginModel.getLoginModel().getData().getUsername());
            createUsernameConfirm.getBackground().mutate().setAlpha(255);
        } else {
            createUsernameSuccessCoins.setText(String.format(ResourceUtils.hcString(R.string.create_username_welcome_coins), 1000));

        }
        //edt变化监听，动态更改确定按钮透明度
        createUsernameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 超过最大长度处理：超过最大长度以最大长度为界限。
                int wordCout = getWordCount(s.toString());
                // Example: 15 ASCII chars, then "xyz" pasted at the end, gives 18 units with start
                // 15, count 3 and end 18. The inserted part may use 16-(18-3)=1 unit, so only "x"
                // is kept.
                if (wordCout > maxLength) {
                    // 超过最大长度并且 添加文字
                    // 截取新字符串
                    int end = start + count;
                    CharSequence newSequence = s.subSequence(start, end);
                    int newSequenceLength = getWordCount(newSequence.toString());
                    String limitString = getLimitString(newSequence, maxLength - (wordCout - newSequenceLength));
                    // 切分临界点不一致时，分开讨论
                    if (end == s.length()) {
                        // setText calls this watcher again, but the trimmed text is within the
                        // limit, so that call only updates the button alpha.
                        createUsernameEdt.setText(s.subSequence(0, start) + limitString);
                        createUsernameEdt.setSelection(createUsernameEdt.getText().length());
                    } else {
                        createUsernameEdt.setText(s.subSequence(0, start) + limitString + s.subSequence(end, s.length()));
                        // Puts the cursor right after the kept part of a mid-text insertion.
                        createUsernameEdt.setSelection(start + limitString.length());
                    }
                }
                if (wordCout > 0) {
                    createUsernameConfirm.getBackground().mutate().setAlpha(255);

                } else {
                    createUsernameConfirm.getBackground().mutate().setAlpha(150);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.create_username_ok, R.id.create_username_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.create_username_ok) {
            finish();
        } else {
            // The visible loading view acts as the in-flight flag, so a second tap during a
            // request does nothing.
            if (includeProgressLoading.getVisibility() == View.VISIBLE) {
                return;
            }
            String createUsername = createUsernameEdt.getText().toString();
            // Empty input sends no request.
            if (StringUtils.isEmpty(createUsername)) {
                return;
            }
            includeProgressLoading.setVisibility(View.VISIBLE);
            BaseRetrofit.getTradeRetrofit().createUsername(createUsername)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseParentSubscriber<BaseModel>() {
                        @Override
                        public void onHttpException(int code, String message) {
                            // Hides the loading view and shows the server message in the error
                            // line, leaving the input form in place.
                            includeProgressLoading.setVisibility(View.GONE);
                            tvErrTips.setText(message);
                        }

                        @Override
                        public void onException(Throwable e) {
                            tvErrTips.setText(e.getLocalizedMessage());
                            includeProgressLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(BaseModel data) {
                            // Resets the cached edit-name count to 0, stores the new name, clears
                            // the new-user mark, and posts an event so the main screen refreshes
                            // its coins.
                            includeProgressLoading.setVisibility(View.GONE);
                            if (UserInfoModel.getUserInfo() != null) {
                                UserInfoModel.getUserInfo().getData().setEditNameNum(0);
                                UserInfoModel.getUserInfo().getData().setUsername(createUsername);
                            }
                            layoutSuccess.setVisibility(View.VISIBLE);
                            layoutFailed.setVisibility(View.GONE);
                            if (LoginModel.getLoginModel() != null) {
                                LoginModel.getLoginModel().getData().setNewUser(0);
                            }
                            LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
                        }
                    });
        }
    }

    //0-255范围内的字符算1个长度，其他字符算2个长度
    public int getWordCount(String s) {

        // Example: "ab中" gives 1+1+2 = 4. A surrogate pair counts 4: codePointAt at the high
        // surrogate returns the whole code point, and the low surrogate at the next index counts 2
        // again.
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;
        }
        return length;
    }

    /**
     * Copies s until the next character would pass maxLength units. Characters 0–255 stop once the
     * count has reached the cap; wider ones are counted first, at 2 units per char, and stop if
     * that overshoots. With maxLength 3, "a中b" keeps a (1) and 中 (3), then stops at b, giving
     * "a中".
     */
    private String getLimitString(CharSequence s, int maxLength) {
        int length = 0;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255) {
                if (length >= maxLength) {
                    break;
                }
                length++;
                buffer.append(s.charAt(i));
            } else {
                length += 2 * Character.charCount(ascii);
                if (length > maxLength) {
                    break;
                }
                buffer.appendCodePoint(ascii);
                // Skips the low surrogate so a pair is never split.
                i += Character.charCount(ascii) - 1;
            }
        }
        return buffer.toString();
    }
}
