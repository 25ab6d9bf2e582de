/*
 * Robolectric tests that drive the ZBar scanner view of ScanCodeActivity with chosen text and
 * check where each code leads. Before each test, setUp signs in a user against the BackendStandIn
 * server and grants the camera permission. open builds the screen with optional extras, scan feeds
 * it a decoded string, and waitForStart blocks until the screen starts another activity. The
 * server's recorded request fields show what each scan sent.
 */
package com.daltavio.module.recycle.scanCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import cn.szx.simplescanner.zbar.ZBarScannerView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.RecycleTablewareEntity;
import com.daltavio.entity.SweepCodeEntity;
import com.daltavio.module.booking.goodDetail.GoodDetailActivity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.module.recycle.scanCodeSuccess.ScanCodeRecycleActivity;
import com.daltavio.module.recycle.simpleRecycleCabinet.SimpleCabinetScanCodeActivity;
import com.daltavio.module.recycle.tablewareInformation.TablewareInformationActivity;
import com.daltavio.stubserver.BackendStandIn;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {
    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000011");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Extras are put on the intent only when they are non-null, so open(null) starts a screen with
     * no type_scan_tableware opener type.
     */
    private static ActivityController<ScanCodeActivity> open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(ScanCodeActivity.class, intent).setup();
    }

    /** The camera reads this text (the next frame is let through first). */
    private static void scan(Activity activity, String text) {
        // onDecoded returning true means the view took the text. The denied-camera test expects
        // false instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup container = activity.findViewById(R.id.container);
        assertTrue(((ZBarScannerView) container.getChildAt(0)).onDecoded(text));
    }

    private static Intent waitForStart(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, so the wait can poll without using it up; get then
        // removes it and returns it.
        AppTestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void cabinetCodeOpensItsCabinetScreen() {
        ScanCodeActivity simple = open(null).get();
        scan(simple, RecycleStandIn.SIMPLE_CABINET);
        Intent cabinet = waitForStart(simple);
        assertEquals(SimpleCabinetScanCodeActivity.class.getName(), cabinet.getComponent().getClassName());
        assertEquals(RecycleStandIn.SIMPLE_CABINET, cabinet.getStringExtra("scrambling"));
        assertEquals("1003", ((SweepCodeEntity) cabinet.getParcelableExtra("sweepCode")).getRe_id());
        assertEquals("1", server.lastFields("Recovery_equipment/micro_recovery").get("sweep_micro"));
        assertFalse(simple.isFinishing());

        // A second screen is needed because the simple cabinet code leaves the first one open,
        // while the smart cabinet code finishes its screen.
        ScanCodeActivity smart = open(null).get();
        scan(smart, RecycleStandIn.SMART_CABINET);
        Intent recycle = waitForStart(smart);
        assertEquals(ScanCodeRecycleActivity.class.getName(), recycle.getComponent().getClassName());
        assertFalse(recycle.getStringExtra("timeStamp").isEmpty());
        assertEquals("1001", server.lastFields("Recovery_equipment/userEquipment").get("re_number"));
        assertTrue(smart.isFinishing());
    }

    @Test
    public void tablewareCodeByOpener() {
        Bundle booking = new Bundle();
        // With opener type 3, the tableware code leads to the goods detail of goods 101, and the
        // loading dialog must already be dismissed.
        booking.putInt("type_scan_tableware", 3);
        ScanCodeActivity fromBooking = open(booking).get();
        scan(fromBooking, RecycleStandIn.tableware("101", "7"));
        Intent goods = waitForStart(fromBooking);
        assertEquals(GoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("goods_id"));
        assertFalse(fromBooking.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ScanCodeActivity plain = open(null).get();
        // With no opener type, a short link whose first number is the goods id (103 here) opens
        // tableware information with goods_103.png and finishes the scanner.
        scan(plain, "http://short.example/103-9");
        Intent info = waitForStart(plain);
        assertEquals(TablewareInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("goods_103.png", info.getStringExtra("iamgeUrl"));
        assertTrue(plain.isFinishing());

        // From the simple cabinet screen (after the cabinet's code): the piece is returned into the
        // cabinet and handed back.
        ScanCodeActivity first = open(null).get();
        scan(first, RecycleStandIn.SIMPLE_CABINET);
        Bundle fromCabinet = waitForStart(first).getExtras();
        // The extras of the cabinet screen are reused with type 2 added, so the returning scanner
        // carries the cabinet's scrambling and sweepCode.
        fromCabinet.putInt("type_scan_tableware", 2);
        ScanCodeActivity returning = open(fromCabinet).get();
        scan(returning, RecycleStandIn.tableware("102", "1"));
        // In return mode, the scanner finishes with RESULT_OK and a RecycleTablewareEntity under
        // tableware, instead of starting another screen.
        AppTestSupport.waitUntil(returning::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(returning).getResultCode());
        RecycleTablewareEntity tableware = (RecycleTablewareEntity) shadowOf(returning).getResultIntent().getSerializableExtra("tableware");
        assertEquals("不锈钢汤碗", tableware.getResult().get(0).getGoods_name());
        assertEquals("10.00", tableware.getResult().get(0).getPrice());
    }

    @Test
    public void otherTextAndUnknownCodesAreRefused() {
        ScanCodeActivity activity = open(null).get();
        // Text that is not a code is refused with a toast at once, with no wait. Cabinet 9999 and
        // goods 999 are refused only after the server answers, which is why those checks wait.
        scan(activity, "hello");
        assertEquals(activity.getString(R.string.please_scan_daltavio_code), AppTestSupport.lastToast());
        scan(activity, "http://e.recycle.example/re/9999");
        AppTestSupport.waitUntil(() -> "无效的回收柜二维码".equals(AppTestSupport.lastToast()));
        scan(activity, "http://short.example/999-1");
        AppTestSupport.waitUntil(() -> "无法识别的餐具码".equals(AppTestSupport.lastToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedCameraShowsItsToast() {
        // Denying the camera overrides the grant made in setUp. The result is delivered by hand,
        // because Robolectric records the request but shows no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity activity = open(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.waitUntil(() -> activity.getString(R.string.you_deny_camera_permission).equals(AppTestSupport.lastToast()));
        ViewGroup container = activity.findViewById(R.id.container);
        // After the camera is denied, the scanner view rejects decoded text, so even a valid
        // cabinet code returns false.
        assertFalse(((ZBarScannerView) container.getChildAt(0)).onDecoded(RecycleStandIn.SIMPLE_CABINET));
    }

    @Test
    public void event1007ClosesAndDestroyUnregisters() {
        ActivityController<ScanCodeActivity> controller = open(null);
        // Posting the integer 1007 on the default EventBus finishes the screen. Destroying the
        // screen must then unregister it, so later posts no longer reach it.
        EventBus.getDefault().post(1007);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
