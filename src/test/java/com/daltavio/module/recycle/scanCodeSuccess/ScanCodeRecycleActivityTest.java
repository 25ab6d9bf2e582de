/*
 * Robolectric tests of ScanCodeRecycleActivity, the screen opened after an intelligent cabinet's
 * code. open registers the user at cabinet 1001 to get the timeStamp the screen needs, then waits
 * for the screen's first isSubmitRecover poll. Each test then posts a cabinet event to the server
 * and waits for a poll to show either the recycled total or the logged-out dialog. The controller
 * is static so that closeScreen can destroy the screen after each test and end its polling.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.mine.myRecycle.main.MyRecycleActivity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.stubserver.BackendStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeRecycleActivityTest {
    /** The screen polls the stand-in every 2 s until it is destroyed. */
    private static ActivityController<?> controller;

    private BackendStandIn server;
    private String userId;

    @After
    public void closeScreen() {
        // This check covers a test that fails before open assigns the controller. Setting it to
        // null stops the next test from destroying a screen that is already destroyed.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000013");
    }

    /** The screen as the scan screen opens it after the intelligent cabinet's code. */
    private ScanCodeRecycleActivity open() {
        // The data of the userEquipment answer is the timeStamp the scan screen would pass along.
        String timeStamp = RecycleStandIn.post("Recovery_equipment/userEquipment", "user_id", userId, "re_number", "1001")
                .get("data").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeRecycleActivity.class).putExtra("timeStamp", timeStamp);
        controller = Robolectric.buildActivity(ScanCodeRecycleActivity.class, intent).setup();
        ScanCodeRecycleActivity activity = (ScanCodeRecycleActivity) controller.get();
        AppTestSupport.waitUntil(() -> server.lastFields("Recovery_equipment/isSubmitRecover") != null);
        return activity;
    }

    @Test
    public void submittedRecyclingShowsItsTotal() {
        ScanCodeRecycleActivity activity = open();
        assertEquals(activity.getString(R.string.scan_code_recycle), ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // No total exists until the cabinet reports a submission.
        assertNull(activity.findViewById(R.id.total_amount));

        RecycleStandIn.post("cabinet/submit", "re_number", "1001", "number", "6");
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.total_amount) != null);
        // Six pieces submitted at cabinet 1001 show as ¥0.60, that is 0.10 each with the server's
        // data.
        assertEquals("¥0.60", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());
        activity.findViewById(R.id.tv_view_my_recycle).performClick();
        assertEquals(MyRecycleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAtTheCabinetShowsItsDialog() {
        ScanCodeRecycleActivity activity = open();
        RecycleStandIn.post("cabinet/logout", "re_number", "1001");
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.user_unlogin), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Polls that keep answering "logged out" show no second dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
