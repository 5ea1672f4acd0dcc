/*
 * Exercises the coupon exchange store opened by jump 16, with the server's coupon balance set to
 * 100 before sign-in. One test redeems a PayPal prize, first refused by a toast while the account
 * field is empty, then checks the balance drop and the entry in the exchange record list. The
 * other seeds an address book, swaps the dialog's default address for another and follows the
 * delivery prize to its record detail and share intent. The views helper searches a whole view
 * tree where an id repeats, as in the address list.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ExchangeStoreActivityTest extends AppTest {

    /** Every view with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        // Depth-first and pre-order: the root is checked before its children and each child's
        // subtree is finished before the next child, so results come in layout order; a view that
        // is not a group yields at most itself.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ExchangeStoreActivity openStore() {
        server.state.coupon = 100;
        signIn();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 16, null);
        ExchangeStoreActivity store = started(ExchangeStoreActivity.class);
        assertEquals("100", text(store, R.id.tv_ticket_num));
        // The goods tiles appear only after the store's data arrives, so tests wait for
        // rl_goods_left before clicking either tile.
        idleUntil(() -> store.findViewById(R.id.rl_goods_left) != null);
        return store;
    }

    @Test
    public void exchangesAPrizeForAPayPalAccountAndListsIt() {
        ExchangeStoreActivity store = openStore();
        click(store, R.id.rl_goods_left);
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.iv_confirm).performClick();
        assertEquals("PayPal account", ShadowToast.getTextOfLatestToast());
        idleFor(10);
        ((TextView) dialog.findViewById(R.id.et_paypal)).setText("ana@example.com");
        dialog.findViewById(R.id.iv_confirm).performClick();
        idleUntil(() -> !dialog.isShowing());
        // 100 coupons minus the PayPal prize leaves 50.
        assertEquals("50", text(store, R.id.tv_ticket_num));

        click(store, R.id.iv_exchange_record_list);
        TransparentWithBallActivity records = started(TransparentWithBallActivity.class);
        idleUntil(() -> records.findViewById(R.id.tv_pay_account) != null);
        assertEquals("ana@example.com", text(records, R.id.tv_pay_account));
        assertEquals("$5 PayPal cash", text(records, R.id.tv_title));
    }

    @Test
    public void deliveryPrizeGoesToTheAddressPickedFromTheBook() {
        // The first address has isDefault 1, so the dialog fills in with it before any pick; the
        // second is the one chosen later.
        server.state.records("address").add(obj("id", 1, "name", "Ana", "mobile", "+52-5511112222",
                "country", "Mexico", "city", "Puebla", "area", "Calle 1", "isDefault", 1));
        server.state.records("address").add(obj("id", 2, "name", "Luis", "mobile", "+52-5533334444",
                "country", "Mexico", "city", "Monterrey", "area", "Av 2", "isDefault", 0));
        ExchangeStoreActivity store = openStore();
        click(store, R.id.rl_goods_right);
        Dialog dialog = latestDialog();
        TextView nameAndPhone = dialog.findViewById(R.id.tv_name_and_phone);
        idleUntil(() -> nameAndPhone.getText().toString().startsWith("Ana"));

        dialog.findViewById(R.id.rl_practical_goods).performClick();
        AddressListActivity book = started(AddressListActivity.class);
        idleUntil(() -> views(book.getWindow().getDecorView(), R.id.rl_change_address).size() == 2);
        views(book.getWindow().getDecorView(), R.id.rl_change_address).get(1).performClick();
        assertTrue(book.isFinishing());
        // The book finished itself on the row click and handed the choice back; the dialog joins
        // name and phone with three spaces.
        assertEquals("Luis   +52-5533334444", nameAndPhone.getText().toString());
        dialog.findViewById(R.id.iv_confirm).performClick();
        idleUntil(() -> !dialog.isShowing());
        // 100 - 80 = 20: the delivery prize costs 80 coupons.
        assertEquals("20", text(store, R.id.tv_ticket_num));

        ActivityJumpUtils.jump(store, 47, null);
        ExchangeRecordDetailActivity records = started(ExchangeRecordDetailActivity.class);
        idleUntil(() -> records.findViewById(R.id.tv_express_name) != null);
        assertEquals("Luis", text(records, R.id.tv_express_name));
        // The address parts run area, city, country, joined by commas with no spaces.
        assertEquals("Av 2,Monterrey,Mexico", text(records, R.id.tv_address));
        click(records, R.id.tv_share);
        idleUntil(() -> {
            // Each check takes the next started intent, so earlier non-matching intents are
            // consumed until an ACTION_SEND with a stream attached turns up.
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return share != null && Intent.ACTION_SEND.equals(share.getAction()) && share.getParcelableExtra(Intent.EXTRA_STREAM) != null;
        });
    }
}
