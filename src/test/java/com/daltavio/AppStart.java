package com.daltavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltavio.module.recycle.main.RecycleFragmentTest;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start on this machine (README): Robolectric creates the Application and the launcher
 * MainActivity from the manifest, against the backend stand-in on 8090 (the running one, or one
 * started here), on a device with a location fix, and prints the texts the first screen shows. Not part of the test run: start it
 * with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        BackendStandIn.ensureStarted();
        // The device: location permission granted and a fix in Shenzhen, as a phone would have.
        RecycleFragmentTest.grantLocation();
        RecycleFragmentTest.locateAt(22.5431, 114.0579);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("=== " + app.get().getClass().getName() + " shows:");
        print(app.get().getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager holds every tab's page side by side: only the page in view is shown.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    print(child, indent + "  ");
                }
            }
        }
    }
}
