/*
 * Exercises the address book and its edit screen against records held by the test server. The
 * first test adds an address through the country and city pickers; the second edits one, sets the
 * default and deletes one. pick, type and rows wrap the view work. Each save or delete finishes
 * EditAddressActivity, after which the test waits for the book's list to show the server's new
 * state.
 */
package com.rennevan.goalon.ui.activity;

import static com.rennevan.goalon.server.StandInServer.obj;
import static com.rennevan.goalon.ui.activity.ExchangeStoreActivityTest.text;
import static com.rennevan.goalon.ui.activity.ExchangeStoreActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class AddressListActivityTest extends AppTest {

    /** Opens a picker (country or city) and taps its row at this index. */
    private static void pick(EditAddressActivity edit, int picker, int index) {
        // The picker opens as a PopupWindow, and the latest one shown is used.
        click(edit, picker);
        idleUntil(() -> popup() != null && popup().isShowing());
        View list = popup().getContentView();
        // The popup's content is measured and laid out at 600x600 by hand so that its rows exist
        // as views before one is clicked by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        views(list, R.id.tv_city).get(index).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(EditAddressActivity edit, int id, String text) {
        ((TextView) edit.findViewById(id)).setText(text);
    }

    private static List<View> rows(AddressListActivity book, int id) {
        // Searches the book's whole window, giving one view per shown row that has this id.
        return views(book.getWindow().getDecorView(), id);
    }

    @Test
    public void addsAnAddressThroughTheCountryAndCityPickers() {
        signIn();
        // Without a bundle, as a server clickType 27 opens it.
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 27, null);
        AddressListActivity book = started(AddressListActivity.class);
        // With no saved address the book shows its empty view, and its retry button opens the
        // editor here.
        idleUntil(() -> book.findViewById(R.id.include_empty_btn_retry).isShown());
        click(book, R.id.include_empty_btn_retry);
        EditAddressActivity edit = started(EditAddressActivity.class);
        // The editor fills a default code and city by itself; the test waits for +91 and New Delhi
        // before acting.
        idleUntil(() -> "+91".equals(text(edit, R.id.tv_code)) && "New Delhi".equals(text(edit, R.id.tv_city)));
        click(edit, R.id.iv_save_address);
        // Saving with no contact name is refused with this toast.
        assertEquals("Please enter the contact name.", ShadowToast.getTextOfLatestToast());
        idleFor(10);

        // Picking country row 1 changes both the code and the city, to +52 and Mexico City.
        pick(edit, R.id.tv_country, 1);
        assertEquals("+52", text(edit, R.id.tv_code));
        assertEquals("Mexico City", text(edit, R.id.tv_city));
        // City row 2 is picked, which the saved address later shows as Monterrey.
        pick(edit, R.id.tv_city, 2);
        type(edit, R.id.et_name, "Ana");
        type(edit, R.id.et_mobile, "5511112222");
        type(edit, R.id.et_area, "Calle 1");
        idleFor(10);
        click(edit, R.id.iv_save_address);
        idleUntil(edit::isFinishing);
        idleUntil(() -> rows(book, R.id.tv_phone).size() == 1);
        // The phone shows as code-number and the address as area,city,country; the only address is
        // marked default.
        assertEquals("+52-5511112222", text(book, R.id.tv_phone));
        assertEquals("Calle 1,Monterrey,Mexico", text(book, R.id.tv_address));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_default_address).getVisibility());
    }

    @Test
    public void editsSetsTheDefaultAndDeletes() throws InterruptedException {
        // The test holds the server's own record list, so the last assert sees the deletion
        // directly.
        List<Map<String, Object>> saved = server.state.records("address");
        saved.add(obj("id", 1, "name", "Ana", "mobile", "+52-5511112222", "country", "Mexico", "city", "Puebla", "area", "Calle 1", "isDefault", 1));
        saved.add(obj("id", 2, "name", "Luis", "mobile", "+52-5533334444", "country", "Mexico", "city", "Monterrey", "area", "Av 2", "isDefault", 0));
        signIn();
        Bundle fromProfile = new Bundle();
        fromProfile.putInt("type", 0);
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 27, fromProfile);
        AddressListActivity book = started(AddressListActivity.class);
        idleUntil(() -> rows(book, R.id.iv_edit_address).size() == 2);

        // Edits the second row, Luis, whose mobile appears in the editor without its +52- prefix.
        rows(book, R.id.iv_edit_address).get(1).performClick();
        EditAddressActivity edit = started(EditAddressActivity.class);
        assertEquals("Luis", text(edit, R.id.et_name));
        assertEquals("5533334444", text(edit, R.id.et_mobile));
        // The city fills in after the editor loads, so the test waits for it before editing.
        idleUntil(() -> ((TextView) edit.findViewById(R.id.tv_city)).getText().length() > 0);
        type(edit, R.id.et_area, "Av 3");
        // Makes Luis the default, so after saving Ana's default mark must hide and Luis's must
        // show.
        click(edit, R.id.iv_select_default_address);
        idleFor(10);
        click(edit, R.id.iv_save_address);
        idleUntil(edit::isFinishing);
        idleUntil(() -> "Av 3,Monterrey,Mexico".equals(((TextView) rows(book, R.id.tv_address).get(1)).getText().toString()));
        assertEquals(View.GONE, rows(book, R.id.tv_default_address).get(0).getVisibility());
        assertEquals(View.VISIBLE, rows(book, R.id.tv_default_address).get(1).getVisibility());

        // Opening the same screen again within 200 ms would be ignored, so the jump guard is
        // waited out first.
        letJumpGuardPass();
        rows(book, R.id.iv_edit_address).get(0).performClick();
        EditAddressActivity delete = started(EditAddressActivity.class);
        // Deleting Ana through the editor must leave only Luis in the book and only id 2 among the
        // server's records.
        click(delete, R.id.tv_delete);
        idleUntil(delete::isFinishing);
        idleUntil(() -> rows(book, R.id.tv_name).size() == 1);
        assertEquals("Luis", text(book, R.id.tv_name));
        assertTrue(saved.size() == 1 && (int) saved.get(0).get("id") == 2);
    }
}
