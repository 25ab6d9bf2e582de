/*
 * Tests the avatar picker on the personal settings screen for a user signed in during setUp. With
 * both storage permissions granted up front, a click on the avatar must start a GET_CONTENT
 * request with request code 188. The test then writes a 40 by 40 PNG into the cache directory and
 * returns its file URI as the result. The avatar's drawable must then be a different object from
 * the one it had before.
 */
package com.daltavio.module.mine.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PersonnalSettingActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000005");
    }

    /** With the storage permissions the album opens, and the picture picked is shown as the avatar. */
    @Test
    public void picksAndShowsAnAvatar() throws IOException {
        // Granting here lets the click reach the album intent without a permission prompt to
        // answer.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonnalSettingActivity activity = Robolectric.buildActivity(PersonnalSettingActivity.class).setup().get();
        ImageView avatar = activity.findViewById(R.id.civ_avatar);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        // Idling runs any work the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        assertEquals(188, album.requestCode);

        File picture = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult passes the picked file to the activity's onActivityResult under the
        // request code recorded for album.intent.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotSame(before, avatar.getDrawable());
    }
}
