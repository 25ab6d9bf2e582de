/*
 * Opens the recycle code screen for a signed-in user and acts as a cabinet through
 * RecycleStandIn.post reading the code shown. The screen's polling notices the read, starts the
 * recycling screen with the cabinet's time stamp and finishes. The shown code is read by
 * reflection from the private imagePath field. controller is static so the @After hook can tear
 * the screen down and stop its polling before the next test.
 */
package com.daltavio.module.recycle.myRecycleCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.dialog.SavePictureDialog;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.module.recycle.scanCodeSuccess.ScanCodeRecycleActivity;
import com.daltavio.stubserver.BackendStandIn;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyRecycleCodeActivityTest {
    /** The screen polls the stand-in every 2 s until it is destroyed. */
    private static ActivityController<?> controller;

    private BackendStandIn server;

    @After
    public void closeScreen() {
        // Runs the lifecycle down in order; clearing the field keeps a later run from destroying
        // the same screen twice.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000016");
    }

    /**
     * Returns only after the toast confirming the code was created, so imagePath is set.
     */
    private static MyRecycleCodeActivity open() {
        controller = Robolectric.buildActivity(MyRecycleCodeActivity.class).setup();
        MyRecycleCodeActivity activity = (MyRecycleCodeActivity) controller.get();
        AppTestSupport.waitUntil(() -> activity.getString(R.string.create_er_code_success).equals(AppTestSupport.lastToast()));
        return activity;
    }

    /** The code the screen shows (what a cabinet reads from it). */
    private static String shownCode(MyRecycleCodeActivity activity) {
        try {
            Field field = MyRecycleCodeActivity.class.getDeclaredField("imagePath");
            field.setAccessible(true);
            // Reflection failures are rethrown unchecked so callers need no try block.
            return (String) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void cabinetReadingTheCodeOpensTheRecycling() {
        MyRecycleCodeActivity activity = open();
        String addTime = RecycleStandIn.post("cabinet/readUserCode", "re_number", "1001", "code", shownCode(activity))
                .getAsJsonObject("data").get("add_time").getAsString();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in place, so the wait does not consume it.
        AppTestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent recycle = shadow.getNextStartedActivity();
        assertEquals(ScanCodeRecycleActivity.class.getName(), recycle.getComponent().getClassName());
        assertEquals(addTime, recycle.getStringExtra("timeStamp"));
        // The code screen finishes itself once recycling starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bigViewRefreshAndSave() {
        MyRecycleCodeActivity activity = open();
        View big = activity.findViewById(R.id.iv_big);
        activity.findViewById(R.id.iv_code).performClick();
        // 300 ms lets the enlarge animation finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, big.getVisibility());
        big.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, big.getVisibility());

        String first = shownCode(activity);
        activity.findViewById(R.id.tv_refresh).performClick();
        // Refreshing replaces the code asynchronously, so the wait compares against the old value.
        AppTestSupport.waitUntil(() -> !first.equals(shownCode(activity)));
        assertEquals("无效的回收码", RecycleStandIn.post("cabinet/readUserCode", "re_number", "1001", "code", first).get("message").getAsString());

        // A consumed long click returns true and opens the save-picture dialog.
        assertTrue(activity.findViewById(R.id.iv_code).performLongClick());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SavePictureDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
