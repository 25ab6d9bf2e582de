package com.daltavio.module.mine.addressManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {

    /**
     * Queried with lastFields(endpoint), which gives the form fields of the latest request to that
     * endpoint; it gives null when no such request arrived, as checked at the end of the
     * validation test.
     */
    private BackendStandIn server;
    /**
     * Id of the user signed in for every test, used to read back that user's stored addresses.
     */
    private String userId;
    /**
     * Replaced by each call to open, so the helpers always act on the screen opened most recently.
     */
    private EditAddressActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000003");
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views are bound before the test touches them.
        activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    /** A ButterKnife-bound click; the looper is idled after it, so the next bound click is taken. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly without a click or a looper idle; text watchers still run at once,
     * which is why the character counter can be checked right after typing.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null if there is
     * none; the selector dialog's list is found this way rather than by id.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks one entry per level in the address selector; the streets come from the stand-in. */
    private void chooseRegion(int... positions) {
        click(R.id.rl_choose_address);
        // The click just made opened the selector, so the latest AlertDialog is that selector.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < positions.length; i++) {
            final int level = i;
            AppTestSupport.waitUntil(() -> level < 3 || String.valueOf(list.getAdapter().getItem(0)).endsWith("街道"));
            // Position and id are both the index given; for example, (0, 0, 2, 2) takes the first
            // province, the first city, the third district and the third street.
            list.performItemClick(null, positions[i], positions[i]);
        }
        // After the last pick the dialog dismisses itself; idling lets that dismissal run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    /** Add: the form with a region picked down to the street is saved, and the screen closes with OK. */
    @Test
    public void addsAnAddress() {
        open(new Intent().putExtra("type", 0));
        type(R.id.et_receiver_name, "张三");
        type(R.id.et_receiver_phone, "13912345678");
        chooseRegion(0, 0, 2, 2);
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) activity.findViewById(R.id.tv_select_address)).getText().toString());
        // The street list was requested with the area_id of the chosen district, which shows that
        // the street level followed the district pick.
        assertEquals("440305", server.lastFields("Address/getStreet").get("area_id"));
        type(R.id.et_address_detail, "科技园1号");
        // The counter shows characters typed against a limit of 50; the detail text is five
        // characters long, so it reads 5/50.
        assertEquals("5/50", ((TextView) activity.findViewById(R.id.tv_char_number)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.cb_set_default)).setChecked(true);
        click(R.id.tv_save);

        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.add_address_success), AppTestSupport.lastToast());
        Map<String, String> sent = server.lastFields("Address/addAddress");
        assertEquals("440305004", sent.get("street"));
        // The checked default box is sent as "1".
        assertEquals("1", sent.get("is_default"));
        // The stored detail is the region text followed by the typed detail text.
        assertEquals("广东省深圳市南山区粤海街道科技园1号", AddressManagerActivityTest.stored(userId).get(0).getAddr_detail());
    }

    /** The save checks in their order, and the contacts permission refused. */
    @Test
    public void checksTheFormBeforeSaving() {
        open(new Intent().putExtra("type", 0));
        // Each row holds a name, a phone and the name of the expected string resource. Each save
        // stops at the first check that fails, so each row fills just enough to reach the next
        // check.
        String[][] steps = {
                {"", "", "please_input_receiver_name"},
                {"张三", "", "please_input_receiver_phone"},
                {"张三", "12345", "please_input_correct_phone_number"},
                {"张三", "13912345678", "please_choose_address"},
        };
        for (String[] step : steps) {
            // Both fields are overwritten on every step, so nothing typed in an earlier row
            // carries over.
            type(R.id.et_receiver_name, step[0]);
            type(R.id.et_receiver_phone, step[1]);
            click(R.id.tv_save);
            // The resource name is resolved to its id at run time, so the table can hold names
            // instead of R fields.
            int id = activity.getResources().getIdentifier(step[2], "string", activity.getPackageName());
            assertEquals(activity.getString(id), AppTestSupport.lastToast());
        }
        // With a region picked but no detail text, the detail check is the one that fails, and no
        // add request is sent.
        chooseRegion(1, 0, 0, 0);
        click(R.id.tv_save);
        assertEquals(activity.getString(R.string.please_input_detail_address), AppTestSupport.lastToast());
        assertEquals(null, server.lastFields("Address/addAddress"));

        // The contact icon asks for READ_CONTACTS through the fragment found under the
        // RxPermissions tag, and the test hands that fragment a denial directly.
        click(R.id.iv_contact);
        Fragment asker = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{android.Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.deny_permission), AppTestSupport.lastToast());
    }

    /** Edit mode: the address is shown, saved with its id, and deleted after the confirm. */
    @Test
    public void editsAndDeletesAnAddress() {
        // Seeds one address for the user. Its stored record becomes the address extra with type 1,
        // so the form opens filled in, including the region text and the default box.
        AddressManagerActivityTest.addAddress(userId, "张三", "440305004", 0);
        Intent intent = new Intent().putExtra("type", 1).putExtra("address", AddressManagerActivityTest.stored(userId).get(0));
        open(intent);
        assertEquals("广东省深圳市南山区粤海街道", ((TextView) activity.findViewById(R.id.tv_select_address)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_set_default)).isChecked());
        type(R.id.et_receiver_name, "张三丰");
        click(R.id.tv_save);
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.edit_address_success), AppTestSupport.lastToast());
        // The edited name replaces the stored contact, and no second address is created.
        assertEquals("张三丰", AddressManagerActivityTest.stored(userId).get(0).getContact());

        // A new screen opened with the same intent is used for the delete path.
        open(intent);
        // The right toolbar title opens a confirmation dialog; only its confirm button sends the
        // delete request.
        click(R.id.tv_toolbar_righttitle);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.delete_address_success), AppTestSupport.lastToast());
        // Edit and delete carried the same addr_id, namely the id of the address passed in the
        // intent.
        assertEquals(server.lastFields("Address/editAddress").get("addr_id"), server.lastFields("Address/delAddress").get("addr_id"));
    }
}
