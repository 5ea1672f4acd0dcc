/*
 * Shows a win dialog in one of two modes, chosen by which constructor built it: a single prize (an
 * image and a "+amount" line) or a grid of up to ten drawn items. The constructors only store
 * data. onCreate inflates the layout, binds the views and, depending on whether mResultBean is
 * set, hides one mode's views and fills the other. The inner adapter reads the caller's list
 * through mResultBean itself rather than keeping its own copy. Both the confirm button and the
 * close view just dismiss.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.TicketDrawSpinModel;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GameWinDialog extends BaseDialog {


    @BindView(R.id.dialog_game_win_tv_title)
    TextView dialogGameWinTvTitle;
    @BindView(R.id.dialog_game_win_iv_img)
    ImageView dialogGameWinIvImg;
    @BindView(R.id.dialog_game_win_tv_coin)
    TextView dialogGameWinTvCoin;
    @BindView(R.id.dialog_game_win_btn_confirm)
    TextView mBtn;
    @BindView(R.id.ticket_draw_gv_prize)
    GridView mPrizeView;

    /**
     * Drawable resource id for the single-prize image. It stays 0 unless the second constructor
     * sets it, and any value above 0 takes priority over mPrizeUrl.
     */
    private int mPrizeId;
    private final String mTitle;
    private String mPrizeUrl;
    private int mPrize;

    private String mBtnStr;
    /**
     * When this is non-null, onCreate uses grid mode; only the third constructor sets it.
     */
    List<TicketDrawSpinModel.DataBean.ResultBean> mResultBean;


    /**
     * Single-prize mode from an image URL. mBtnStr stays null, so the button keeps its layout
     * text.
     */
    public GameWinDialog(@NonNull Context context, String title, String img, int coin) {
        super(context);
        mTitle = title;
        mPrizeUrl = img;
        mPrize = coin;
    }

    /**
     * Single-prize mode from a resource id with a custom button label. An img of 0 or less leaves
     * the image unloaded, because mPrizeUrl is null here.
     */
    public GameWinDialog(@NonNull Context context, String title, int img, int coin, String btn) {
        super(context);
        mTitle = title;
        mPrizeId = img;
        mPrize = coin;
        mBtnStr = btn;
    }

    public GameWinDialog(@NonNull Context context, String title, List<TicketDrawSpinModel.DataBean.ResultBean> prize) {
        super(context);
        mTitle = title;
        mResultBean = prize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_win_dialog);
        // Binding must come after setContentView, because the bound views are looked up in the
        // window's decor view.
        ButterKnife.bind(this);
        dialogGameWinTvTitle.setText(mTitle);
        try {
            // Example: the third constructor with three results hides the image and coin line,
            // shows three grid cells and moves the button 20dp below the grid.
            if (mResultBean != null) {
                dialogGameWinIvImg.setVisibility(View.INVISIBLE);
                dialogGameWinTvCoin.setVisibility(View.INVISIBLE);
                mPrizeView.setVisibility(View.VISIBLE);
                TicketPrizeAdapter ticketPrizeAdapter = new TicketPrizeAdapter();
                // The button is re-anchored below the grid by changing its existing layout params,
                // which take effect at the next layout pass. INVISIBLE still keeps the hidden
                // views' space in the RelativeLayout.
                mPrizeView.setAdapter(ticketPrizeAdapter);
                ((RelativeLayout.LayoutParams) mBtn.getLayoutParams()).addRule(RelativeLayout.BELOW, mPrizeView.getId());
                ((RelativeLayout.LayoutParams) mBtn.getLayoutParams()).topMargin = AutoSizeUtils.dp2px(mContext, 20f);
            } else {
                mPrizeView.setVisibility(View.INVISIBLE);
                dialogGameWinIvImg.setVisibility(View.VISIBLE);
                dialogGameWinTvCoin.setVisibility(View.VISIBLE);
                // The resource id wins over the URL. The second constructor with a positive id
                // loads that id; the first leaves the id at 0 and loads the URL if it is
                // non-empty. Otherwise the image keeps whatever the layout set.
                if (mPrizeId > 0) {
                    Glide.with(mContext).load(mPrizeId).into(dialogGameWinIvImg);
                } else if (!StringUtils.isEmpty(mPrizeUrl)) {
                    Glide.with(mContext).load(mPrizeUrl).into(dialogGameWinIvImg);
                }
                // For coin 50 this shows "+50"; %s formats the boxed int.
                dialogGameWinTvCoin.setText(String.format("+%s", mPrize));
                if (!StringUtils.isEmpty(mBtnStr)) {
                    mBtn.setText(mBtnStr);
                }
            }


        }catch (Exception exception){
            // An exception anywhere in setup is only printed, and the dialog stays shown with
            // whatever views were already filled.
            exception.printStackTrace();
        }
    }

    @OnClick({R.id.dialog_game_win_btn_confirm, R.id.dialog_game_win_close})
    public void onViewClicked(View view) {
        // Both registered ids dismiss the dialog; any other id does nothing.
        switch (view.getId()) {
            case R.id.dialog_game_win_btn_confirm:
                dismiss();
                break;
            case R.id.dialog_game_win_close:
                dismiss();
                break;
        }
    }


    /**
     * Feeds the grid straight from the outer mResultBean, and is only created when that list is
     * non-null.
     */
    class TicketPrizeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // At most 10 entries are shown, so positions 0 to 9 at most are read from
            // mResultBean.
            return Math.min(10, mResultBean.size());
        }

        @Override
        public Object getItem(int position) {
            return mResultBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is not reused, so each cell
            // is rebuilt as a fixed 60dp square.
            View inflate = View.inflate(mContext, R.layout.item_ticket_draw_prize, null);
            RelativeLayout parent_view = inflate.findViewById(R.id.item_rl_ticket_draw);
            ImageView item_iv_ticket_draw = inflate.findViewById(R.id.item_iv_ticket_draw);
            TextView item_tv_ticket_draw = inflate.findViewById(R.id.item_tv_ticket_draw);
            parent_view.setBackground(ResourceUtils.hcDrawable(R.drawable.shape_ticket_draw_prize));
            parent_view.getLayoutParams().width = AutoSizeUtils.dp2px(mContext, 60);
            parent_view.getLayoutParams().height = AutoSizeUtils.dp2px(mContext, 60);

            // Item id 0 shows only a picture, falling back to a bundled image when itemPic is null
            // or empty. Any other id shows its picture and a count; for example, itemNum 3 gives
            // "×3".
            if (mResultBean.get(position).getItemId() == 0) {
                if (mResultBean.get(position).getItemPic() != null && !mResultBean.get(position).getItemPic().isEmpty()) {
                    Glide.with(mContext).load(mResultBean.get(position).getItemPic()).into(item_iv_ticket_draw);
                } else
                    Glide.with(mContext).load(R.mipmap.ticket_item_1).into(item_iv_ticket_draw);
                item_tv_ticket_draw.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(mResultBean.get(position).getItemPic()).into(item_iv_ticket_draw);
                item_tv_ticket_draw.setText("×" + mResultBean.get(position).getItemNum());
            }

            return inflate;
        }
    }


}
