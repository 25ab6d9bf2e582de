/*
 * Launches ShowPhotoPlusActivity with two local files and a start position, then checks that the
 * pager and its "n/total" title follow a page change. It long-presses the image on the page in
 * view and saves it through SavePictureDialog. The copy's path is read from the toast, which is
 * the picture_save_into text followed by the path. The copy's byte count shows which file was
 * saved. Finally, the back key must finish the activity with result code 11.
 */
package com.daltavio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.dialog.SavePictureDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowPhotoPlusActivityTest {

    @Before
    public void setUp() {
        // The BackendStandIn returned here is not kept, because both pictures are local files.
        AppTestSupport.setUp();
    }

    /** A picture file on the device (the app's own pictures come from the stand-in's host). */
    private static String picture(String name, int size) throws IOException {
        // The files go in the app cache directory and differ only in length, so the length of a
        // copy tells which picture it came from.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getAbsolutePath();
    }

    /** The images show from the given position; a long press saves the one shown. */
    @Test
    public void showsTheImagesAndSavesTheOneLongPressed() throws IOException {
        ArrayList<String> images = new ArrayList<>();
        images.add(picture("first.png", 12));
        images.add(picture("second.png", 20));
        // Position 1 selects the second of two images, so the title reads 2/2 (position plus one,
        // over the list size).
        Intent intent = new Intent().putStringArrayListExtra("img_list", images).putExtra("position", 1);
        ShowPhotoPlusActivity activity = Robolectric.buildActivity(ShowPhotoPlusActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_toolbar_title);
        ImgViewPager pager = activity.findViewById(R.id.viewPager_show_photo_plus);
        assertEquals("2/2", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // Idling the main looper lets the page-change handling run, which sets the title to 1/2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", title.getText().toString());

        View shown = null;
        // A ViewPager also keeps neighbouring pages as children, so the page in view is the child
        // whose left edge equals the pager's scroll offset, which is 0 for page 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i).findViewById(R.id.img_iv);
            }
        }
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, so they form one gesture. One second of looper time
        // between them exceeds the long-press timeout, and that is what opens the save dialog.
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SavePictureDialog);
        dialog.findViewById(R.id.tv_save).performClick();
        String saved = activity.getString(R.string.picture_save_into);
        // The save finishes after the click, so the test polls until a toast starting with the
        // save message appears.
        AppTestSupport.waitUntil(() -> AppTestSupport.lastToast() != null && AppTestSupport.lastToast().startsWith(saved));
        // The text after that prefix is the saved path. A 12-byte copy means first.png, the page
        // in view after moving to 0, not second.png with 20 bytes.
        File copy = new File(AppTestSupport.lastToast().substring(saved.length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "daltavio_images"), copy.getParentFile());
        // The one shown when pressed.
        assertEquals(12, copy.length());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // The activity is finishing with result code 11, as recorded by the Robolectric shadow.
        assertEquals(11, shadowOf(activity).getResultCode());
    }
}
