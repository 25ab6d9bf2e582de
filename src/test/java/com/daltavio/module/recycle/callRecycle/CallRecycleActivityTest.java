/*
 * setUp grants location, and open() sets the device fix through RecycleFragmentTest.locateAt
 * before building CallRecycleActivity, so the screen's reverse geocoding asks about that point.
 * Screens the form opens for a result are built from the captured intent and a row is clicked
 * there. The result is then handed back with receiveResult, after which the form fields and the
 * map centre are compared. row() lays the window out first so the list's holders exist. What each
 * request sent is read back with server.lastFields.
 */
package com.daltavio.module.recycle.callRecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.module.recycle.callRecycleHistory.CallRecycleHistoryActivity;
import com.daltavio.module.recycle.callRecycleSite.CallRecycleSiteActivity;
import com.daltavio.module.recycle.chooseAddress.ChooseAddressActivity;
import com.daltavio.module.recycle.main.RecycleFragmentTest;
import com.daltavio.module.recycle.myCall.MyCallActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.WebViewActivity;
import com.tencent.mapsdk.raster.model.LatLng;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Calling a pickup. The fix and the geocoder stand-in fill the region; the input checks;
 * the call (Recovery/addRecovery) and its success screen; a past call or a nearby place picked in
 * the history and choose-address screens fills the form; the explanation, the coverage list; a
 * place outside the service area (500).
 */
@RunWith(RobolectricTestRunner.class)
public class CallRecycleActivityTest {

    /**
     * The region text expected from the geocoder for the fix at 22.5431, 114.0579.
     */
    private static final String CIVIC_CENTRE = "广东省深圳市福田区莲花街道福中三路市民中心B区市民中心回收点";

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        RecycleFragmentTest.grantLocation();
    }

    private CallRecycleActivity open(double lat, double lng) {
        // The fix is set before the activity exists, so it is in place when the screen first asks
        // for it.
        RecycleFragmentTest.locateAt(lat, lng);
        return Robolectric.buildActivity(CallRecycleActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets the work it posted run before the test inspects toasts or
        // started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity screen, RecyclerView list, int i) {
        // Lays out the whole window at 1080 by 2400 so the RecyclerView attaches holders; if row i
        // has no holder the lookup returns null and itemView throws.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void theFixNamesTheRegionAndACallIsSentAfterTheInputChecks() {
        String userId = AppTestSupport.signIn(server, "13800000031");
        CallRecycleActivity call = open(22.5431, 114.0579);
        AppTestSupport.waitUntil(() -> CIVIC_CENTRE.equals(call.tvAddress.getText().toString()));
        // The geocoder request carries the fix as lat,lng in that order.
        assertEquals("22.5431,114.0579", server.lastFields("ws/geocoder/v1").get("location"));

        View submit = call.findViewById(R.id.tv_call_recycle);
        click(submit);
        // Each failed check shows its toast and keeps the call from being sent, as the null check
        // below confirms.
        assertEquals("请输入详细地址", AppTestSupport.lastToast());
        call.etAddress.setText("B区3楼");
        click(submit);
        assertEquals("请输入手机号", AppTestSupport.lastToast());
        call.etPhone.setText("1380000");
        click(submit);
        assertEquals("请输入正确的手机号", AppTestSupport.lastToast());
        assertNull(server.lastFields("Recovery/addRecovery"));

        call.etPhone.setText("13800000031");
        click(submit);
        // The call is answered in the background, so the test waits for the success screen to be
        // started.
        AppTestSupport.waitUntil(() -> shadowOf(call).peekNextStartedActivity() != null);
        assertEquals(CallRecycleSuccessActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = server.lastFields("Recovery/addRecovery");
        assertEquals(userId, sent.get("user_id"));
        assertEquals(CIVIC_CENTRE, sent.get("region"));
        assertEquals("B区3楼", sent.get("address"));
        assertEquals("13800000031", sent.get("tel"));
        // The longitude goes out under the field name lnt.
        assertEquals("114.0579", sent.get("lnt"));

        // Built without an intent; only its link to MyCallActivity is checked.
        CallRecycleSuccessActivity success = Robolectric.buildActivity(CallRecycleSuccessActivity.class).setup().get();
        click(success.tvViewMyCall);
        assertEquals(MyCallActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPastCallOrANearbyPlaceFillsTheForm() {
        AppTestSupport.signIn(server, "13800008888");
        CallRecycleActivity call = open(22.5431, 114.0579);
        AppTestSupport.waitUntil(() -> CIVIC_CENTRE.equals(call.tvAddress.getText().toString()));

        click(call.tvRecycleHistory);
        Intent toHistory = shadowOf(call).getNextStartedActivityForResult().intent;
        assertEquals(CallRecycleHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        CallRecycleHistoryActivity history = Robolectric.buildActivity(CallRecycleHistoryActivity.class, toHistory).setup().get();
        RecyclerView pastCalls = history.findViewById(R.id.recyclerView);
        // The signed-in account is expected to have three past calls; row 1 is the one picked
        // below.
        AppTestSupport.waitUntil(() -> pastCalls.getAdapter().getItemCount() == 3);
        View past = row(history, pastCalls, 1);
        assertEquals("详细地址：福华三路111号", ((TextView) past.findViewById(R.id.tv_address_detail)).getText().toString());
        past.findViewById(R.id.ll_history).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        // receiveResult passes the history screen's result intent to the form's onActivityResult.
        shadowOf(call).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals("广东省深圳市福田区", call.tvAddress.getText().toString());
        assertEquals("福华三路111号", call.etAddress.getText().toString());
        assertEquals("13800008888", call.etPhone.getText().toString());
        // Picking a past call moves the map to that call's coordinates as well as filling the
        // region, address and phone.
        assertEquals(new LatLng(22.5313, 114.0575), call.mapView.getMap().getMapCenter());

        click(call.findViewById(R.id.fl_choose_address));
        Intent toChoose = shadowOf(call).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAddressActivity.class.getName(), toChoose.getComponent().getClassName());
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, toChoose).setup().get();
        RecyclerView places = choose.findViewById(R.id.choose_address_recyclerView);
        // The choose screen lists three nearby places for the fix; row 2 is picked.
        assertEquals(3, places.getAdapter().getItemCount());
        row(choose, places, 2).findViewById(R.id.ll_address).performClick();
        shadowOf(call).receiveResult(toChoose, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("广东省深圳市福田区华强北街道华强北路1019号华强北回收点", call.tvAddress.getText().toString());
        assertEquals(new LatLng(22.5452, 114.0853), call.mapView.getMap().getMapCenter());
        // The current-place button moves the map back to the fix.
        click(call.tvCurrentAddress);
        // Recentring is waited for, not asserted at once.
        AppTestSupport.waitUntil(() -> new LatLng(22.5431, 114.0579).equals(call.mapView.getMap().getMapCenter()));

        // Opened before any reverse geocoding has answered: no places to list.
        Intent early = new Intent(call, ChooseAddressActivity.class).putExtra("lat", 22.5).putExtra("lng", 114.0);
        ChooseAddressActivity empty = Robolectric.buildActivity(ChooseAddressActivity.class, early).setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.choose_address_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void explanationCoverageNoHistoryAndAPlaceOutsideTheServiceArea() {
        AppTestSupport.signIn(server, "13800000032");
        // Shanghai: no seed district within the service range, so the geocoder finds nothing.
        CallRecycleActivity call = open(31.23, 121.47);
        // With no region found, the test only waits for the geocoder request to have been made.
        AppTestSupport.waitUntil(() -> server.lastFields("ws/geocoder/v1") != null);

        click(call.tvCallIntroduce);
        AppTestSupport.waitUntil(() -> shadowOf(call).peekNextStartedActivity() != null);
        Intent page = shadowOf(call).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The explanation page is expected at the server's base address joined with the h5 path.
        assertEquals("http://127.0.0.1:8090/h5/call_recovery_explain.html", page.getStringExtra("url"));

        click(call.tvCoverArea);
        Intent sites = shadowOf(call).getNextStartedActivity();
        assertEquals(CallRecycleSiteActivity.class.getName(), sites.getComponent().getClassName());
        CallRecycleSiteActivity site = Robolectric.buildActivity(CallRecycleSiteActivity.class, sites).setup().get();
        // The coverage list shows four sites.
        assertEquals(4, ((RecyclerView) site.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The user signed in here has no past calls, so the container of the no-data view is
        // expected to become visible.
        CallRecycleHistoryActivity history = Robolectric.buildActivity(CallRecycleHistoryActivity.class).setup().get();
        View empty = history.findViewById(R.id.tvNoData);
        AppTestSupport.waitUntil(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);

        call.etAddress.setText("人民广场1号");
        call.etPhone.setText("13800000032");
        click(call.findViewById(R.id.tv_call_recycle));
        // The server rejects a call for this place with its out-of-range message, and the screen
        // shows it instead of starting the success screen.
        AppTestSupport.waitUntil(() -> "该地址不在上门回收服务范围内".equals(AppTestSupport.lastToast()));
        assertNull(shadowOf(call).getNextStartedActivity());
    }
}
