/*
 * Connects the dialog's fields and its click handler to views in its layout. The one-argument
 * constructor searches the dialog window's decor view. The two-argument constructor looks up each
 * required view by id, casts it to the field's type, and sends clicks on close, the delivery row
 * and confirm to viewClick. unbind clears every field and listener and may be called only once.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ExchangeGoodsDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private ExchangeGoodsDialog target;

    /**
     * The views that received click listeners, kept so unbind can detach them.
     */
    private View view866, view950, view577;

    @UiThread
    public ExchangeGoodsDialog_ViewBinding(ExchangeGoodsDialog target) {
        // The decor view holds the content set by setContentView, so binding must come after that
        // call, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeGoodsDialog_ViewBinding(final ExchangeGoodsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
        // ivClose needs both a field and a click listener, so it is looked up once and the result
        // is reused for both.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view866 = view;
        // The debouncing listener drops clicks that arrive in quick succession, which limits
        // double taps on these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_practical_goods, "field 'rlPracticalGoods' and method 'viewClick'");
        target.rlPracticalGoods = Utils.castView(view, R.id.rl_practical_goods, "field 'rlPracticalGoods'", RelativeLayout.class);
        view950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        target.etPaypal = Utils.findRequiredViewAsType(source, R.id.et_paypal, "field 'etPaypal'", EditText.class);
        target.rlVirtualGoods = Utils.findRequiredViewAsType(source, R.id.rl_virtual_goods, "field 'rlVirtualGoods'", RelativeLayout.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        target.layoutAvatarFrame = Utils.findRequiredViewAsType(source, R.id.layout_avatar_frame, "field 'layoutAvatarFrame'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        // Confirm has no field, only a click handler, so only its listener's view is kept.
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'viewClick'");
        view577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeGoodsDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views.
        target.ivClose = null;
        target.ivGoods = null;
        target.tvDesc = null;
        target.ivType = null;
        target.tvNameAndPhone = null;
        target.tvAddress = null;
        target.rlPracticalGoods = null;
        target.ivPayIcon = null;
        target.etPaypal = null;
        target.rlVirtualGoods = null;
        target.tvAddAddress = null;
        target.layoutAvatarFrame = null;
        target.ivAvatar = null;
        target.ivAvatarFrame = null;
        target.mScrollView = null;

        // Removing the listeners drops the views' references back to the dialog, which the
        // anonymous listeners hold.
        view866.setOnClickListener(null);
        view866 = null;
        view950.setOnClickListener(null);
        view950 = null;
        view577.setOnClickListener(null);
        view577 = null;
    }
}
