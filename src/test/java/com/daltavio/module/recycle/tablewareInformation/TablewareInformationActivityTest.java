/*
 * Robolectric tests of TablewareInformationActivity, opened with the picture name under the
 * iamgeUrl extra as the scan screen passes it. With a stored latitude and longitude, the screen
 * asks Index/index for recycling points and lists them. Without a stored location, it sends
 * nothing, shows no dialog and leaves the list empty. Tapping the picture opens the photo viewer
 * with the full upload URL.
 */
package com.daltavio.module.recycle.tablewareInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.ShowPhotoPlusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TablewareInformationActivityTest {
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        AppTestSupport.signIn(server, "13800000015");
    }

    private static TablewareInformationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TablewareInformationActivity.class)
                .putExtra("iamgeUrl", "goods_101.png");
        return Robolectric.buildActivity(TablewareInformationActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndNearbyPoints() {
        // The location is stored in UserPrefs before open, because the screen uses it when it
        // starts.
        UserPrefs.getInstance().setLat("22.5431");
        UserPrefs.getInstance().setLng("114.0579");
        TablewareInformationActivity activity = open();
        assertEquals(activity.getString(R.string.tableware_information), ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView points = activity.findViewById(R.id.rv_recycle_point);
        AppTestSupport.waitUntil(() -> points.getAdapter().getItemCount() > 0);
        assertEquals(3, points.getAdapter().getItemCount());
        // The longitude goes out under the field name lnt.
        assertEquals("114.0579", server.lastFields("Index/index").get("lnt"));
        // A dialog was shown during the request and must be dismissed once the points arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.iv_tableware_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPhotoPlusActivity.class.getName(), photo.getComponent().getClassName());
        // The bare file name reaches the viewer expanded into a full URL under upload/images.
        assertTrue(photo.getStringArrayListExtra("img_list").get(0).endsWith("/upload/images/goods_101.png"));
    }

    @Test
    public void withoutStoredLocationNothingIsAsked() {
        TablewareInformationActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first gives any request the chance to be sent, so null fields show that nothing
        // was asked.
        assertNull(server.lastFields("Index/index"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_recycle_point)).getAdapter().getItemCount());
    }
}
