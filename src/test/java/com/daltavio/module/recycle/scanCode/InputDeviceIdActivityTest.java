/*
 * Robolectric test that checks two things about InputDeviceIdActivity. It shows its own title in
 * the toolbar, and tapping submit neither finishes the screen nor starts another one.
 */
package com.daltavio.module.recycle.scanCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputDeviceIdActivityTest {

    @Before
    public void setUp() {
        // The shared app setup runs before the test, but the server it returns is not needed here.
        AppTestSupport.setUp();
    }

    @Test
    public void showsItsTitleAndSubmitDoesNothing() {
        InputDeviceIdActivity activity = Robolectric.buildActivity(InputDeviceIdActivity.class).setup().get();
        assertEquals(activity.getString(R.string.input_device_id), ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        activity.findViewById(R.id.tv_submit).performClick();
        // Idling the main looper runs any work the click posted, so the two checks below see its
        // effects and not a task still waiting to run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
