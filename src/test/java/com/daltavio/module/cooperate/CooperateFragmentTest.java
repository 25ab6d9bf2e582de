package com.daltavio.module.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MainActivity;
import com.daltavio.R;
import com.daltavio.dialog.SuccessTipDialog;
import com.daltavio.stubserver.BackendStandIn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cooperate tab's application: the form's checks in their order, the address picked from the
 * asset tree and the stand-in's streets, and the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperateFragmentTest {

    private BackendStandIn server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800138000");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab button is what shows the cooperate page whose form and toolbar the
        // tests use.
        activity.findViewById(R.id.rb_cooperate).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void check(int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    /** The toolbar of the cooperate page (every tab has its own toolbar with the same ids). */
    private View submit() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CooperateFragment) {
                // Searching inside this fragment's own view returns its toolbar button; a lookup
                // on the whole activity could hit another tab's view with the same id.
                return fragment.getView().findViewById(R.id.tv_toolbar_righttitle);
            }
        }
        throw new AssertionError("no cooperate page");
    }

    private void submitExpecting(int message) {
        submit().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resolving the resource with getString lets the toast text be compared exactly.
        assertEquals(activity.getString(message), AppTestSupport.lastToast());
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null when there
     * is none.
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

    private static void pick(ListView list, String name) {
        AppTestSupport.waitUntil(() -> {
            // Every poll scans the current entries and matches them by String.valueOf. Returning
            // true after the click ends the wait, and false keeps polling while the next level
            // loads.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    // Passes a null view, with the position standing in as the row id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void firstChecksStopAtTheFirstMissingField() {
        // The checks run in a fixed order, and each submit stops at the first one that fails.
        submitExpecting(R.string.please_input_reply_unit);
        type(R.id.et_apply_unit, "某某商场");
        submitExpecting(R.string.please_input_contact);
        type(R.id.et_contacts, "张三");
        submitExpecting(R.string.please_input_contact_number);
        type(R.id.et_contact_phone, "12345");
        // A number that is too short fails the phone format check before the address is ever
        // checked.
        submitExpecting(R.string.please_input_correct_phone_number);
        type(R.id.et_contact_phone, "13800138000");
        submitExpecting(R.string.please_choose_address);
    }

    @Test
    public void pickAddressThenSubmitAfterTheRemainingChecks() {
        type(R.id.et_apply_unit, "某某商场");
        type(R.id.et_contacts, "张三");
        type(R.id.et_contact_phone, "13800138000");

        // The address picker opens as an AlertDialog, the most recent one shown.
        activity.findViewById(R.id.ll_choose_address).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        pick(list, "广东省");
        pick(list, "深圳市");
        pick(list, "福田区");
        pick(list, "园岭街道");
        // The chosen names are joined with no separator in the address field.
        assertEquals("广东省深圳市福田区园岭街道",
                ((TextView) activity.findViewById(R.id.tv_choose_address)).getText().toString());

        submitExpecting(R.string.please_input_detail_address);
        type(R.id.et_address_detail, "福华路1号");
        // Once the detail address is filled, the place check comes next.
        submitExpecting(R.string.please_choose_at_least_one_place);
        check(R.id.rb_other);
        // Ticking the other-place box adds a check that its text field is filled.
        submitExpecting(R.string.please_input_specifity_place);
        type(R.id.et_other, "体育馆");
        submitExpecting(R.string.please_choose_at_least_one_device_type);
        // Ticking one device type passes the last check, so the next submit sends the request.
        check(R.id.cb_lunch_box);

        submit().performClick();
        // The request is asynchronous, so the test waits for the success dialog before reading
        // what was sent.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessTipDialog);
        Map<String, String> sent = server.lastFields("Cooperation/apply_add");
        assertEquals("某某商场", sent.get("title"));
        // The district is sent as its code, not as the name shown in the address field.
        assertEquals("440304", sent.get("district"));
        // use_place and apply_type are each sent as a bracketed list holding one id per ticked
        // box.
        assertEquals("[7]", sent.get("use_place"));
        assertEquals("[2]", sent.get("apply_type"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
