/*
 * Lets the user create a new contact address or edit an existing one: name, dial code plus mobile
 * number, country, city and area, with a default-address flag. Views are bound in onCreate and an
 * existing address arrives through the sticky "edit_address_event". The presenter then loads the
 * country/dial-code list, and the bundled citys.json asset is parsed into a country-to-cities map
 * that filters that list and feeds two popup pickers. The pickers report row taps back through
 * getCountryPosition and getPosition. Saving or deleting goes through the presenter, and on a 200
 * result it posts "edit_address_success_event" and closes the screen.
 */
package com.rennevan.goalon.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.CountryAndCodesModel;
import com.rennevan.goalon.presenter.SetAddressPresenter;
import com.rennevan.goalon.ui.adapter.CitySelectAdapter;
import com.rennevan.goalon.ui.adapter.CountrySelectAdapter;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Serves as the row-click listener for both picker adapters, so each adapter reports the tapped
 * index here rather than a value.
 */
public class EditAddressActivity extends BaseActivity implements CitySelectAdapter.OnFocusListener , CountrySelectAdapter.CountryPositionListener{

    @BindView(R.id.exchange_record_btn_back)
    ImageView exchangeRecordBtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_waring)
    TextView tvWaring;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.iv_select_default_address)
    ImageView ivSelectDefaultAddress;
    @BindView(R.id.ll_edit_address)
    LinearLayout llEditAddress;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.iv_country_arrow)
    ImageView ivCountryArrow;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;


    /**
     * Starts true, so a new address is sent as the default unless the user untoggles it; save
     * sends it as 1 or 0.
     */
    private boolean isDefaultAddress = true; // 是否默认选项

    /**
     * Stays -1 for a new address, in which case save omits "Id". The edit event replaces it with
     * the stored id that delete and update use.
     */
    private int mId = -1;
    /**
     * An empty mCode means no address or country has been applied yet, and the country response
     * then fills in its first entry. mCountry and mCity follow the same empty-string rule.
     */
    private String mCode = "";
    private String mCountry = "";
    private String mCity = "";

    /**
     * Tracks whether the city picker is meant to be open. It drives the arrow icon and row
     * background, and the popup's dismiss listener resets it.
     */
    private boolean mIsSelectCity = false;
    private boolean mIsSelectCountry = false;


    /**
     * Cities for mCountry, taken from mCountryAndCityMap in initCity; it stays null until the
     * asset map has loaded.
     */
    private List<String> mCityList; // 城市列表
    /**
     * Holds the server's country list, which initCityList later narrows in place to the countries
     * that have an entry in the city map.
     */
    private List<CountryAndCodesModel.DataBean> mCountryList; // 国家列表

    /**
     * Backgrounds for the country and city rows while their picker is open or closed.
     */
    private Drawable mSelectDrawable;
    private Drawable mUnselectDrawable;

    private PopupWindow mPopupWindow;
    private PopupWindow mCountryWindow;
    private CitySelectAdapter mAdapter;
    private CountrySelectAdapter mCountryAdapter;
    private RecyclerView mRvCityList;
    private RecyclerView mRvCountryList;
    private SetAddressPresenter mPresenter;
    /**
     * Set while a save request is in flight so repeated taps on save send nothing. It is cleared
     * on every failure path.
     */
    private boolean isSave = false;
    private long lastClickTime = 0L;
    /**
     * The asset-loading subscription, disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Raw Gson map: each key is a country name, and each value is the parsed JSON array of that
     * country's city names.
     */
    private Map mCountryAndCityMap; // 国家和城市映射表



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);

        tvTitle.setText(R.string.user_info_my_address);

        mPresenter = new SetAddressPresenter();

        mSelectDrawable = getResources().getDrawable(R.drawable.shape_edit_address_edit_bg);
        mUnselectDrawable = getResources().getDrawable(R.drawable.shape_edit_address_bg_normal);

        // The two popup windows are built before initData so that mRvCityList and mRvCountryList
        // already exist when the asynchronous loading steps attach adapters to them.
        initMsg();
        initCityWindow();
        initCountryWindow();
        initData();
        initView();
    }
    /**
     * Applies themed backgrounds, images and texts by view id; each id array is paired index by
     * index with its resource array.
     */
    private void initView() {
        ResourceUtils.batchSetBackground(this,new int[]{R.id.ll_edit_address,R.id.edit_address_b_tips}
                ,new int[]{R.drawable.shape_edit_address_bg,R.drawable.shape_edit_address_waring_bg});
        ResourceUtils.batchSetImage(this, new int[]{R.id.edit_address_i_tips_icon}
                , new int[]{R.mipmap.my_exchange_middle_list_icon});
        ResourceUtils.batchSetString(this, new int[]{R.id.tv_waring, R.id.edit_address_h_default, R.id.iv_save_address}, new int[]{R.string.waring_tips, R.string.default_address, R.string.address_btn_save});
        etName.setHint(ResourceUtils.hcString(R.string.contact_name));
        etMobile.setHint(ResourceUtils.hcString(R.string.phone));
        tvCountry.setHint(ResourceUtils.hcString(R.string.country));
        tvCity.setHint(ResourceUtils.hcString(R.string.city));
        etArea.setHint(ResourceUtils.hcString(R.string.area));
    }

    /**
     * 编辑事件
     */
    private void initMsg() {
        // Being sticky, the observer receives an address posted before this screen opened, which
        // puts the screen in edit mode. Without one, all fields stay empty and mId stays -1.
        LiveEventBus.get("edit_address_event", AddressListModel.DataBean.class).observeSticky(this, new Observer<AddressListModel.DataBean>() {
            @Override
            public void onChanged(AddressListModel.DataBean dataBean) {
                if (dataBean != null) {
                    mId = dataBean.getId();
                    etName.setText(dataBean.getName());
                    // The stored mobile has the form "code-number", the same form save writes. For
                    // example "+1-5550100" gives mCode "+1" and the number "5550100". With no '-',
                    // the whole value goes to the code and the number field stays empty.
                    String[] split = dataBean.getMobile().split("-");
                    mCode = split[0];
                    tvCode.setText(mCode);
                    if (split.length > 1) {
                        etMobile.setText(split[1]);
                    }

                    mCountry = dataBean.getCountry();
                    tvCountry.setText(mCountry);
                    mCity = dataBean.getCity();
                    tvCity.setText(dataBean.getCity());
                    etArea.setText(dataBean.getArea());

                    // An IsDefault of 1 marks the default address; any other value shows the
                    // unticked icon.
                    isDefaultAddress = dataBean.getIsDefault() == 1;
                    ivSelectDefaultAddress.setImageResource(isDefaultAddress ? R.mipmap.address_middle_list_icon_tick_sel : R.mipmap.address_middle_list_icon_tick_nor);
                    // The delete link is only revealed for an existing address, since delete needs
                    // a real mId.
                    tvDelete.setVisibility(View.VISIBLE);
                    Log.i("mytest", "initCity EDIT_ADDRESS_EVENT = " + mCityList);
                }
            }
        });
    }

    private void initData() {
        StringUtils.setUnderline(tvDelete, ResourceUtils.hcString(R.string.delete_address));
        Log.i("mytest", "initCity initData = " + mCityList);

        // Failures are only shown as toasts; the country picker is then never filled.
        mPresenter.getCountryAndCodes(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int status, String errorMsg) {
                ToastUtil.showToastByIOS(mContext, errorMsg);
            }

            @Override
            public void onGetDataFailure(String resultMsg) {
                ToastUtil.showToastByIOS(mContext, resultMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel result) {
                if (result != null) {
                    mCountryList = (List<CountryAndCodesModel.DataBean>)result.getData();
                    // Runs when no edited address has supplied a code yet; the first country and
                    // its code are preselected, shown with a "+" prefix.
                    if (mCode.equals("")){
                        mCountry = mCountryList.get(0).getCountry();
                        mCode = mCountryList.get(0).getCodeX();
                        tvCode.setText("+"+mCode);
                        tvCountry.setText(mCountry);
                    }

                    // The city map needs mCountryList to be present, because the map's subscriber
                    // filters it.
                    initCountry();

                    Log.i("mytest", "initCity onGetDataSucceed = " + mCityList);
                }

            }
        });
    }
    private void initCountry() {
        initCityList();
    }

    /**
     * This does nothing until the asset map exists. Each call builds a fresh city adapter for the
     * current mCountry.
     */
    private void initCity(){
        Log.i("mytest", "initCity 1= " + mCityList);
        if (mCountryAndCityMap != null){
            mCityList = (List<String>)mCountryAndCityMap.get(mCountry);
            Log.i("mytest", "initCity 2= " + mCityList + " ,mCountry = " + mCountry);
            // This requires the map to have an entry for mCountry and the filtered country list to
            // be non-empty.
            if (mCityList != null && mCountryList.size()!=0){
                // For a new address, the first city is shown but mCity stays empty; save reads the
                // text view, not mCity.
                if (mCity.equals("")){
                    tvCity.setText(mCityList.get(0));
                }
                Log.i("mytest", "initCity 3= " + mCityList.size());
                // 初始化
                mAdapter = new CitySelectAdapter(mContext, mCityList);
                mAdapter.setOnFocusListener(EditAddressActivity.this);
                mRvCityList.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The pipeline goes asset name to stream, then stream to UTF-8 text, then text to a Gson Map.
     * All steps run on a new thread, and the result is delivered on the main thread where views
     * can be touched.
     */
    private void initCityList() {
        //创建一个被观察者
        mDisposable = Observable.just("citys.json")
                .map(new Function<String, InputStream>() {
                    @Override
                    public InputStream apply(String name) throws Exception {
                        return getResources().getAssets().open(name);
                    }
                })
                .map(new Function<InputStream, String>() {
                    @Override
                    public String apply(InputStream inputStream) throws Exception {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream() ;  //内存写的输出流

                        // Copies the stream in chunks of up to 1024 bytes. The stream is closed in
                        // finally, even if a read throws.
                        byte[] data = new byte[1024];
                        int len ;
                        try {
                            while ((len = inputStream.read(data))!=-1){
                                byteArrayOutputStream.write(data, 0, len);
                            }
                        } finally {
                            inputStream.close();
                        }

                        return byteArrayOutputStream.toString("UTF-8");
                    }
                })
                .map(new Function<String, Map>() {
                    @Override
                    public Map apply(String s) throws Exception {
                        Gson gson = new Gson();
                        return gson.fromJson(s, Map.class);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // The map is kept so that initCity and getCountryPosition can look up
                        // cities later.
                        mCountryAndCityMap = map;

                        // This keeps the server's countries whose name is a map key, in server
                        // order. For example, server [A, B, C] with keys {A, C} gives [A, C]. Keys
                        // are unique, so each bean is added at most once.
                        List<CountryAndCodesModel.DataBean> countryList = new ArrayList<>();

                        for (CountryAndCodesModel.DataBean bean:mCountryList){
                            Set set = map.keySet();
                            for (Object s:set){
                                if (bean.getCountry().equals(s)){
                                    countryList.add(bean);
                                }
                            }
                        }
                        // The list contents are replaced in place, so the object that mCountryList
                        // refers to does not change.
                        mCountryList.clear();
                        mCountryList.addAll(countryList);

                        mCountryAdapter = new CountrySelectAdapter(mContext, mCountryList);
                        mCountryAdapter.setCountryPositionListener(EditAddressActivity.this);
                        mRvCountryList.setAdapter(mCountryAdapter);

                        // The map is set by now, so the city list for the current country can be
                        // built.
                        initCity();
                    }
                });
    }

    /**
     * 初始化城市选择
     */
    private void initCityWindow() {
        // The layout is inflated without a parent because the popup window hosts it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_select, null);
        mRvCityList = contentView.findViewById(R.id.rv_city_list);
        mRvCityList.setLayoutManager(new LinearLayoutManager(this));
        // The window is 330 by 190 dp and focusable (fourth argument). With the transparent
        // background and outside touches enabled, a tap outside the window closes it.
        mPopupWindow = new PopupWindow(contentView, AutoSizeUtils.dp2px(mContext, 330), AutoSizeUtils.dp2px(mContext, 190), true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.full_transparent)));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // Every dismissal, by outside tap or by hideSelectWindow, resets the open flag and
        // restores the closed arrow and background.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsSelectCity = false;
                ivCityArrow.setImageResource(mIsSelectCity ? R.mipmap.address_middle_list_icon_up : R.mipmap.address_middle_list_icon_down);
                rlCity.setBackground(mIsSelectCity ? mSelectDrawable : mUnselectDrawable);
            }
        });
    }


    /**
     * 初始化国家选择
     */

    private void initCountryWindow() {
        // This inflates its own copy of the same picker layout, so its list is also found by
        // rv_city_list.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_select, null);
        mRvCountryList = contentView.findViewById(R.id.rv_city_list);
        mRvCountryList.setLayoutManager(new LinearLayoutManager(this));
        mCountryWindow = new PopupWindow(contentView, AutoSizeUtils.dp2px(mContext, 330), AutoSizeUtils.dp2px(mContext, 190), true);
        mCountryWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.full_transparent)));
        mCountryWindow.setOutsideTouchable(true);
        // Mirrors the city window's dismiss handling for the country row.
        mCountryWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsSelectCountry = false;
                ivCountryArrow.setImageResource(mIsSelectCountry ? R.mipmap.address_middle_list_icon_up : R.mipmap.address_middle_list_icon_down);
                rlCountry.setBackground(mIsSelectCountry ? mSelectDrawable : mUnselectDrawable);
            }
        });
    }

    /**
     * The tap flips the open flag first, so the arrow and background change at once. The window
     * itself appears only later.
     */
    private void showSelectCountryWindow(){
        mIsSelectCountry = !mIsSelectCountry;
        ivCountryArrow.setImageResource(mIsSelectCountry ? R.mipmap.address_middle_list_icon_up : R.mipmap.address_middle_list_icon_down);
        rlCountry.setBackground(mIsSelectCountry ? mSelectDrawable : mUnselectDrawable);
        tvCountry.setFocusable(mIsSelectCountry);

        // The show is deferred 500 ms, after the keyboard hide that viewClick requests. The timer
        // is not kept, so the isFinishing check skips showing if the screen is closing by then.
        if (mCountryWindow != null && !mCountryWindow.isShowing()) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (!isFinishing()) {
                    mCountryWindow.showAsDropDown(rlCountry, 0, 0);
                }
            });
        } else {
            // A second tap while the window is showing closes it instead.
            hideSelectCountryWindow();
        }
    }

    /**
     * Dismissing fires the dismiss listener, which clears mIsSelectCountry. The rows are then
     * redrawn.
     */
    private void hideSelectCountryWindow() {
        if (mCountryWindow != null && mCountryWindow.isShowing()) {
            mCountryWindow.dismiss();
            mCountryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示选择城市窗口
     */
    private void showSelectWindow() {
        // Same toggle logic as the country picker, applied to the city row and mPopupWindow.
        mIsSelectCity = !mIsSelectCity;
        ivCityArrow.setImageResource(mIsSelectCity ? R.mipmap.address_middle_list_icon_up : R.mipmap.address_middle_list_icon_down);
        rlCity.setBackground(mIsSelectCity ? mSelectDrawable : mUnselectDrawable);
        tvCity.setFocusable(mIsSelectCity);

        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (!isFinishing()) {
                    mPopupWindow.showAsDropDown(rlCity, 0, 0);
                }
            });
        } else {
            hideSelectWindow();
        }
    }

    /**
     * Dismissal resets mIsSelectCity through the window's listener.
     */
    private void hideSelectWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the asset result from reaching views after the screen is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Popups still showing are closed before the activity goes so their windows are not left
        // attached to it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mCountryWindow != null && mCountryWindow.isShowing()) {
            mCountryWindow.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.exchange_record_btn_back, R.id.tv_city, R.id.tv_country, R.id.iv_select_default_address, R.id.iv_save_address, R.id.tv_delete})
    public void viewClick(View v) {
        switch (v.getId()) {
            // The icon is chosen from the old value, then the flag is flipped. For example, true
            // shows the unticked icon and becomes false.
            case R.id.iv_select_default_address:
                ivSelectDefaultAddress.setImageResource(isDefaultAddress ? R.mipmap.address_middle_list_icon_tick_nor : R.mipmap.address_middle_list_icon_tick_sel);
                isDefaultAddress = !isDefaultAddress;
                break;
            case R.id.iv_save_address:
                save();
                break;
            case R.id.tv_city:
                // The keyboard is hidden before the picker's delayed show.
                hideSoftKeyboard(this);
                showSelectWindow();
                break;
            case R.id.tv_country:
                hideSoftKeyboard(this);
                showSelectCountryWindow();
                break;
            // Back leaves without saving.
            case R.id.exchange_record_btn_back:
                finish();
                break;
            case R.id.tv_delete:   // 删除地址
                deleteAddress();
                break;
        }
    }

    /**
     * Deletes the record with mId; the link is only visible for an address loaded from the edit
     * event.
     */
    private void deleteAddress() {
        mPresenter.delAddress(mId, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int status, String errorMsg) {
                ToastUtil.showToastByIOS(mContext,errorMsg);
            }

            @Override
            public void onGetDataFailure(String resultMsg) {
                ToastUtil.showToastByIOS(mContext,resultMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel result) {
                // Only code 200 counts as success. Listeners are told through the success event
                // and the screen closes; other codes do nothing.
                if (result != null && result.getCode() == HttpURLConnection.HTTP_OK) {
                    LiveEventBus.get("edit_address_success_event").post("");
                    finish();
                }
            }
        });
    }

    /**
     * Reads every value from the views, not from mCountry or mCity, so picker and default choices
     * are what gets sent.
     */
    private void save() {
        if (isSave) return;
        String name = etName.getText().toString().trim();
        String code = tvCode.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String country = tvCountry.getText().toString().trim();
        String city = tvCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();

        // The checks run in order: name, mobile, then area; the first empty field shows its toast
        // and stops. Country and city are not checked.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.edit_address_empty_name));
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.edit_address_empty_mobile));
            return;
        }
        if (StringUtils.isEmpty(area)) {
            ToastUtil.showToastByIOS(mContext, ResourceUtils.hcString(R.string.edit_address_empty_add));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // A new address carries no Id; an edited one sends its existing id.
        if (mId != -1) {
            params.put("Id", mId);
        }
        params.put("Name", name);
        // Rebuilds the "code-number" form parsed in initMsg. For example, code "+1" and mobile
        // "5550100" become "+1-5550100".
        params.put("Mobile", code +"-"+ mobile);
        params.put("Country", country);
        params.put("City", city);
        params.put("Area", area);
        params.put("Default", isDefaultAddress ? 1 : 0);

        // Set before the request and left set on success, since the screen then finishes.
        isSave = true; // 防止重复提交
        mPresenter.setAddress(params, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int status, String errorMsg) {
                ToastUtil.showToastByIOS(mContext,errorMsg);
                isSave = false;
            }

            @Override
            public void onGetDataFailure(String resultMsg) {
                isSave = false;
                ToastUtil.showToastByIOS(mContext,resultMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel result) {
                // A non-200 result re-enables saving without any message.
                if (result != null && result.getCode() == HttpURLConnection.HTTP_OK) {
                    LiveEventBus.get("edit_address_success_event").post("");
                    finish();
                } else {
                    isSave = false;
                }
            }
        });
    }

    @Override
    public void getPosition(int p) {
        Log.i("mytest", "initCity getPosition = " + mCityList.size() + " , p = " + p);
        tvCity.setText((CharSequence) mAdapter.getDataList().get(p));
        hideSelectWindow();
    }

    @Override
    public void getCountryPosition(int p) {
        String country = mCountryList.get(p).getCountry();
        tvCountry.setText(mCountryList.get(p).getCountry());
        tvCode.setText("+"+mCountryList.get(p).getCodeX());

        List list = (List)mCountryAndCityMap.get(country);
        Log.i("mytest", "getCountryPosition , country = " + country + " , list = " + list);

        // For a country with cities, the first city is shown and the existing city adapter gets
        // the new list. If initCity never built an adapter, only the text changes.
        if (list != null) {
            tvCity.setText((CharSequence) list.get(0));
            if (mAdapter != null) {
                mAdapter.addNewData(list);
            }
        }
        // Closing the window also resets the country row's arrow and background.
        hideSelectCountryWindow();
    }
}
